/*
 * Wraps one order as a list row of type TYPE_ITEM and hands the order back unchanged through
 * getOrder.
 */
package com.telnelia.ui.adapters.model;

import com.telnelia.storage.model.Order;

/**
 * An item row holding one order.
 */
public class ViewOrderItem extends OrderListItem {

    private Order order;

    public ViewOrderItem(Order order) {
        this.order = order;
    }

    @Override
    public int getType() {
        return TYPE_ITEM;
    }

    public Order getOrder() {
        return order;
    }
}
