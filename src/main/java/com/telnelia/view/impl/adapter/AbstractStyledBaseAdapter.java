/*
 * Base for BaseAdapter subclasses that keeps the Context it was given and a LayoutInflater built
 * from it, both public for subclasses.
 */
package com.telnelia.view.impl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

public abstract class AbstractStyledBaseAdapter extends BaseAdapter {

	public LayoutInflater layoutInflater;
	public Context context;

	public AbstractStyledBaseAdapter(Context context) {
		this.context = context;
		layoutInflater = LayoutInflater.from(context);

	}

}
