/*
 * Maps the stored orders to the one order named by the bundle's order-ID argument, wrapped as a
 * TaxiOrder, or to null when none qualifies.
 */
package app.map.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.telnelia.google_map.old_model.TaxiOrder.TaxiOrder;
import com.telnelia.storage.model.Order;
import com.telnelia.storage.model.Orders;

public final class OrderRouteFunction implements rx.functions.Func1<Object, TaxiOrder> {
    public final Bundle bundle;

    public OrderRouteFunction(Bundle args) {
        bundle = args;
    }

    @Override
    public final TaxiOrder call(Object object) {
        Orders orders = (Orders) object;
        // Without the ID key no search runs and null comes back.
        if (bundle.containsKey("OrderFragment.KeyMyOrderID")) {
            // The fallback applies only when the stored value isn't an int, since the key is known
            // to be present.
            int orderId = bundle.getInt("OrderFragment.KeyMyOrderID", Integer.MIN_VALUE);
            for (int i = 0; i < orders.getItems().size(); i++) {
                // Each order's key must be non-null for intValue; a matching order without a route
                // is skipped and the scan goes on.
                Order order = orders.getItems().get(i);
                // Only an order that has a route can be shown on the map.
                if (order.getKey().intValue() == orderId
                        && (!TextUtils.isEmpty(order.getRoute()) || order.getSavedOrderRoutePoints() != null)) {
                    return new TaxiOrder(order);
                }
            }
        }
        return null;
    }
}
