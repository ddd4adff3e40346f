/*
 * Carries the orders to add and the order IDs to remove from the UI list, as filtered for display.
 * Both lists are stored and returned as passed in.
 */
package com.telnelia.ui.model;

import com.telnelia.model.impl.dao.EtherOrder;

import java.util.ArrayList;

public class FilteredUIEtherOrdersDiff {
    private final ArrayList<EtherOrder> newOrders;
    private final ArrayList<Integer> removedOrderIDs;

    public FilteredUIEtherOrdersDiff(ArrayList<EtherOrder> newOrders, ArrayList<Integer> removedOrderIDs) {
        this.newOrders = newOrders;
        this.removedOrderIDs = removedOrderIDs;
    }

    public ArrayList<EtherOrder> getNewOrders() {
        return newOrders;
    }


    public ArrayList<Integer> getRemovedOrderIDs() {
        return removedOrderIDs;
    }
}
