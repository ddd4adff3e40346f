package app.orders.filter;

import com.telnelia.storage.model.Order;

import k.v.e_2;

public final class OrderNotNullCheck implements e_2<Order, Boolean> {
    public static final OrderNotNullCheck instance = new OrderNotNullCheck();

    @Override
    public Boolean call(Order order) {
        // Returns false only for null; every non-null order passes as is.
        return order != null;
    }
}
