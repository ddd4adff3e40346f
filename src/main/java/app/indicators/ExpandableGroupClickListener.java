/*
 * Group click listener, shared through INSTANCE, that returns true only for an expanded group,
 * consuming that click so expanded groups stay open while collapsed ones expand normally.
 */
package app.indicators;

import android.view.View;
import android.widget.ExpandableListView;

public final class ExpandableGroupClickListener implements ExpandableListView.OnGroupClickListener {

    public static final ExpandableGroupClickListener INSTANCE = new ExpandableGroupClickListener();

    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int position, long id) {
        return expandableListView.isGroupExpanded(position);
    }
}
