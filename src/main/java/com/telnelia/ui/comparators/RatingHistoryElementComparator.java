/*
 * Orders rating history entries by time, largest first, using explicit comparisons. For example,
 * lhs 5 and rhs 9 give 1, placing 9 first, and equal times give 0.
 */
package com.telnelia.ui.comparators;

import com.telnelia.network.rx.models.RatingHistoryListElement;

import java.util.Comparator;

public class RatingHistoryElementComparator implements Comparator<RatingHistoryListElement> {
    
    @Override
    public int compare(RatingHistoryListElement lhs, RatingHistoryListElement rhs) {
        if (lhs.getTime() < rhs.getTime()) {
            return 1;
        }
        if (lhs.getTime() > rhs.getTime()) {
            return -1;
        }
        return 0;
    }
}
