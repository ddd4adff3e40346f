/*
 * Orders dated groups newest first by comparing rhs's date with lhs's, the reverse of natural
 * order.
 */
package com.telnelia.ui.comparators;

import com.telnelia.ui.adapters.model.DatedItemsGroup;

import java.util.Comparator;

public class DatedItemsGroupComparator implements Comparator<DatedItemsGroup> {
    @Override
    public int compare(DatedItemsGroup lhs, DatedItemsGroup rhs) {
        return rhs.getDateTime().compareTo(lhs.getDateTime());
    }
}
