/*
 * Forwards child-item clicks of an expandable list to the menu's own onChildClick handler, passing
 * every argument unchanged.
 */
package app.view.optionsmenu.listeners;

import android.view.View;
import android.widget.ExpandableListView;

import com.telnelia.view.optionsmenu.AbstractMenu;

public final class ChildClickListener
        implements ExpandableListView.OnChildClickListener {

    private final AbstractMenu menu;

    public ChildClickListener(AbstractMenu menu) {
        this.menu = menu;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent,
                                View view, int groupPos, int childPos, long id) {
        menu.onChildClick(parent, view, groupPos, childPos, id);
        // Returning true tells the list that the click was handled.
        return true;
    }
}
