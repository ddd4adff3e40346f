/*
 * Sorts ether orders with the latest arrival first, breaking ties by ascending id.
 */
package com.telnelia.model.comparators.ether;

import com.telnelia.ui.model.UIEtherOrder;

/**
 * UIEtherOrder comparator sorted by arrival time
 */
public class UIEtherOrderSortByArrivalTime extends UIEtherOrderSortByID {
    @Override
    public int compare(UIEtherOrder lhs, UIEtherOrder rhs) {
        // Arrival 10 against 5 returns -1, so 10 comes first; equal times defer to the id
        // comparison.
        return (lhs.arrivalTime > rhs.arrivalTime ? -1 :
                (lhs.arrivalTime < rhs.arrivalTime ? 1 : super.compare(lhs, rhs)));
    }
}
