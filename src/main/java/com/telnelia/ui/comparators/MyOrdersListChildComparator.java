/*
 * Sorts orders newest first: lhs 200 and rhs 100 compare as 100 against 200, giving -1, so 200
 * comes first.
 */
package com.telnelia.ui.comparators;

import com.telnelia.storage.model.Order;

import java.util.Comparator;

public class MyOrdersListChildComparator implements Comparator<Order> {
    @Override
    public int compare(Order lhs, Order rhs) {
        return Long.valueOf(rhs.getDateLong()).compareTo(lhs.getDateLong());
    }
}
