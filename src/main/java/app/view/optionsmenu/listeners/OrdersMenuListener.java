/*
 * Menu child handler that opens the orders screen through Navigator with the context supplied at
 * construction.
 */
package app.view.optionsmenu.listeners;

import android.content.Context;

import com.telnelia.view.optionsmenu.AbstractMenu;
import com.telnelia.view.optionsmenu.Navigator;

public final class OrdersMenuListener
        implements AbstractMenu.ChildListener {

    private final Context context;

    public OrdersMenuListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick() {
        Navigator.toOrders(context);
    }
}
