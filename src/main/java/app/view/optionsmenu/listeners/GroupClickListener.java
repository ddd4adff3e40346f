/*
 * Hands clicks on group headers of an expandable list to the menu's onGroupClick handler.
 */
package app.view.optionsmenu.listeners;

import android.view.View;
import android.widget.ExpandableListView;

import com.telnelia.view.optionsmenu.AbstractMenu;

public final class GroupClickListener
        implements ExpandableListView.OnGroupClickListener {

    private final AbstractMenu menu;

    public GroupClickListener(AbstractMenu menu) {
        this.menu = menu;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent,
                                View view, int position, long id) {
        menu.onGroupClick(parent, view, position, id);
        // Returning true marks the click as handled, so the list skips its default expand or
        // collapse of the group.
        return true;
    }
}
