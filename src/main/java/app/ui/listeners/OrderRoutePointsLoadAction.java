/*
 * Fills the route-points screen from a snapshot of orders. It finds the order whose id was passed
 * in the intent and copies its route point addresses into the list. Then it refreshes the adapter.
 */
package app.ui.listeners;

import com.telnelia.storage.OrdersUtils;
import com.telnelia.storage.model.Orders;
import com.telnelia.view.impl.OrderRoutePointsActivity;

import rx.functions.Action1;

public final class OrderRoutePointsLoadAction implements Action1 {

    public final OrderRoutePointsActivity activity;

    public OrderRoutePointsLoadAction(OrderRoutePointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object data) {
        OrderRoutePointsActivity activity = this.activity;
        // The intent extras must be present and carry "OrderFragment.KeyMyOrderID". When no order
        // matches, the current list is left untouched.
        activity.myOrder = OrdersUtils.get((Orders) data, activity.getIntent().getExtras().getInt("OrderFragment.KeyMyOrderID"));
        if (activity.myOrder == null) {
            return;
        }
        activity.pointItemsList.clear();
        int i = 0;
        // Copying stops at the first null point or null address. For points [A, null, C], only A
        // is shown.
        while (i < activity.myOrder.getSavedOrderRoutePoints().length
                && activity.myOrder.getSavedOrderRoutePoints()[i] != null
                && activity.myOrder.getSavedOrderRoutePoints()[i].getAddress() != null) {
            activity.pointItemsList.add(activity.myOrder.getSavedOrderRoutePoints()[i].getAddress());
            i = i + 1;
        }
        activity.adapter.notifyDataSetChanged();
    }

}
