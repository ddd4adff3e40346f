/*
 * Test helpers that act on an activity's views the way a driver's taps would. find walks the view
 * tree from the decor view to the first view of a wanted type. menu and row use it to reach the
 * side menu's expandable list or the screen's list and fire item clicks, and text reads a TextView
 * by id.
 */
package com.telnelia;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnelia.view.optionsmenu.AbstractMenu;

/** What a driver's finger does on the app's screens. */
public final class Taps {
    private Taps() {
    }

    /** A tap on the side menu's entry. */
    public static void menu(Activity activity, AbstractMenu.ItemType item) {
        AbstractMenu menu = find(activity.getWindow().getDecorView(), AbstractMenu.class);
        // Converts the group index into a flat list position, which also counts the rows of any
        // expanded groups above it.
        int flat = menu.elv.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(item.getPosition()));
        menu.elv.performItemClick(null, flat, item.getPosition());
    }

    /** A tap on a row of the screen's list. */
    public static void row(Activity activity, int position) {
        ListView list = find(activity.getWindow().getDecorView(), ListView.class);
        // Builds a fresh row view from the adapter, so the click listener receives a real view and
        // the adapter's own item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth-first in pre-order: the view itself wins, then its children in index order,
     * and the result is null when nothing matches.
     */
    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
