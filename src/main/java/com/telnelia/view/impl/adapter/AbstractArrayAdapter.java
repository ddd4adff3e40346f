/*
 * Base for typed ArrayAdapter subclasses: it hands the list to ArrayAdapter with 0 as the row
 * layout ID and caches one LayoutInflater from the same context.
 */
package com.telnelia.view.impl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public abstract class AbstractArrayAdapter<T> extends ArrayAdapter<T> {

	public LayoutInflater layoutInflater;

	public AbstractArrayAdapter(Context context, ArrayList<T> data) {
		super(context, 0, data);
		layoutInflater = LayoutInflater.from(context);
	}
}
