package com.telnelia.ui.fragments.dialogues.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Base for list adapters that inflate their own rows through the shared inflater.
 */
public abstract class AbstractListAdapter<T> extends ArrayAdapter<T> {

    public LayoutInflater layoutInflater;

    public AbstractListAdapter(Context context, List<T> objects) {
        // Resource 0 means no default row layout, so subclasses must override getView.
        super(context, 0, objects);
        layoutInflater = LayoutInflater.from(context);
    }
}
