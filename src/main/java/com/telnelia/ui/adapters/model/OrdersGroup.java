/*
 * An order group: a named list of Order objects built by copying the given list, with no behaviour
 * of its own.
 */
package com.telnelia.ui.adapters.model;

import com.telnelia.storage.model.Order;

import java.util.AbstractList;

public class OrdersGroup extends AbstractItemsGroup<Order> {

    public OrdersGroup(AbstractList<Order> childList, String groupName) {
        super(childList, groupName);
    }
}
