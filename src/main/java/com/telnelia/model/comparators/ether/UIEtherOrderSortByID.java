/*
 * Sorts ether orders by ascending id, which the time-based comparators use as their tie-breaker.
 */
package com.telnelia.model.comparators.ether;

import com.telnelia.ui.model.UIEtherOrder;

/**
 * UIEtherOrder comparator sorted by id
 */
public class UIEtherOrderSortByID implements IUIEtherOrderComparator {

    @Override
    public int compare(UIEtherOrder lhs, UIEtherOrder rhs) {
        // Id 3 against 7 returns -1, so 3 sorts first; equal ids return 0.
        return lhs.id > rhs.id ? 1 : (lhs.id < rhs.id ? -1 : 0);
    }
}
