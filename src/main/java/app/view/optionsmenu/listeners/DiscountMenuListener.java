/*
 * Menu child handler that opens the discount screen through Navigator, taking the context from the
 * menu at click time instead of storing one.
 */
package app.view.optionsmenu.listeners;

import com.telnelia.view.optionsmenu.AbstractMenu;
import com.telnelia.view.optionsmenu.Navigator;

public final class DiscountMenuListener
        implements AbstractMenu.ChildListener {

    private final AbstractMenu menu;

    public DiscountMenuListener(AbstractMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick() {
        Navigator.toDiscount(menu.getContext());
    }
}
