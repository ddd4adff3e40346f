/*
 * Sorts balance history newest first by comparing rhs's date with lhs's, so a later date sorts
 * earlier.
 */
package com.telnelia.ui.comparators;

import com.telnelia.network.rx.models.BalanceHistoryElement;

import java.util.Comparator;

public class BalanceHistoryComparator implements Comparator<BalanceHistoryElement> {
    @Override
    public int compare(BalanceHistoryElement lhs, BalanceHistoryElement rhs) {
        return rhs.getDate().compareTo(lhs.getDate());
    }
}
