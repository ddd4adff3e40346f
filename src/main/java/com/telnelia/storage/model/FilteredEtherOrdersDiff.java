/*
 * Carries the result of comparing filtered ether orders: the orders that are new and the ids of
 * orders that were removed.
 */
package com.telnelia.storage.model;

import com.telnelia.model.impl.dao.EtherOrder;

import java.util.ArrayList;

public class FilteredEtherOrdersDiff {

    private final ArrayList<EtherOrder> newOrders;
    private final ArrayList<Integer> removedOrderIDs;

    /**
     * Keeps the given lists themselves rather than copies, so later changes made by the caller
     * stay visible through the getters.
     */
    public FilteredEtherOrdersDiff(ArrayList<EtherOrder> newOrders, ArrayList<Integer> removedOrderIDs) {
        this.newOrders = newOrders;
        this.removedOrderIDs = removedOrderIDs;
    }

    public ArrayList<com.telnelia.model.impl.dao.EtherOrder> getNewOrders() {
        return newOrders;
    }

    public ArrayList<Integer> getRemovedOrderIDs() {
        return removedOrderIDs;
    }
}
