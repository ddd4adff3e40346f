/*
 * True when the order is non-null, so a filter drops null orders.
 */
package app.orders;

import com.telnelia.storage.model.Order;

import rx.functions.Func1;

public final class OrderPresentCheck implements Func1<Order, Boolean> {
    public static final OrderPresentCheck instance = new OrderPresentCheck();

    @Override
    public Boolean call(Order order) {
        return order != null;
    }
}
