/*
 * Expands every group of an ExpandableListView and installs a shared group-click listener, either
 * separately or both together.
 */
package com.telnelia.ui;

import android.widget.ExpandableListView;

import app.indicators.ExpandableGroupClickListener;

public class UIUtils
{
	public static void blockAllGroupsInExpandableListView( final ExpandableListView expandableListView )
	{
		expandableListView.setOnGroupClickListener( ExpandableGroupClickListener.INSTANCE );
	}

	public static void expandAllGroupsInExpandableListView( final ExpandableListView expandableListView )
	{
		// The list must already have an adapter; groups are expanded by index from 0 up to the
		// adapter's group count minus one.
		final int count = expandableListView.getExpandableListAdapter().getGroupCount();
		for( int position = 0; position < count; position++ )
		{
			expandableListView.expandGroup( position );
		}
	}

	public static void expandAndBlockAllGroupsInExpandableListView( final ExpandableListView expandableListView )
	{
		expandAllGroupsInExpandableListView( expandableListView );
		blockAllGroupsInExpandableListView( expandableListView );
	}
}
