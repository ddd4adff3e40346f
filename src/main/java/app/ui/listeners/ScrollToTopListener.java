package app.ui.listeners;

import com.telnelia.view.impl.MainHomeActivity$1;
import com.telnelia.view.optionsmenu.AbstractMenu;

public final class ScrollToTopListener implements AbstractMenu.ChildListener {

    public final MainHomeActivity$1 owner;

    public ScrollToTopListener(MainHomeActivity$1 owner) {
        this.owner = owner;
    }

    @Override // com.telnelia.view.optionsmenu.AbstractMenu.ChildListener
    public final void onClick() {
        // Menu child action: scrolls the owning MainHomeActivity's current ether order list back
        // to the top.
        this.owner.this$0.scrollCurrentEtherOrderListToTop();
    }

}
