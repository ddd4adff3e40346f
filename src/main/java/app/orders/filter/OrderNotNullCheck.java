/*
 * A predicate that passes non-null orders and rejects null ones.
 */
package app.orders.filter;

import com.telnelia.storage.model.Order;

import rx.functions.Func1;

public final class OrderNotNullCheck implements Func1<Order, Boolean> {
    public static final OrderNotNullCheck instance = new OrderNotNullCheck();

    @Override
    public Boolean call(Order order) {
        return order != null;
    }
}
