package com.telnelia.view.impl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

/**
 * Base for expandable adapters over a list of groups. Subclasses read items and build rows with
 * layoutInflater; ids are the positions and every child is selectable.
 */
public abstract class AbstractExpandableListAdapter<T> extends BaseExpandableListAdapter {

	public LayoutInflater layoutInflater;
	public List<T> items;

	public AbstractExpandableListAdapter(Context context, List<T> items) {
		this.items = items;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
