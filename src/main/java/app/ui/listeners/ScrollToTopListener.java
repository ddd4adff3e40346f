/*
 * Options-menu child callback that scrolls the main home screen's current ether order list back to
 * its top when clicked.
 */
package app.ui.listeners;

import com.telnelia.view.impl.MainHomeActivity;
import com.telnelia.view.optionsmenu.AbstractMenu;

public final class ScrollToTopListener implements AbstractMenu.ChildListener {

    public final MainHomeActivity owner;

    public ScrollToTopListener(MainHomeActivity owner) {
        this.owner = owner;
    }

    @Override // com.telnelia.view.optionsmenu.AbstractMenu.ChildListener
    public final void onClick() {
        this.owner.scrollCurrentEtherOrderListToTop();
    }

}
