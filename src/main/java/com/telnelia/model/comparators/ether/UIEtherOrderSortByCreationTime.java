/*
 * Sorts ether orders with the newest creation time first, breaking ties by ascending id.
 */
package com.telnelia.model.comparators.ether;

import com.telnelia.ui.model.UIEtherOrder;

/**
 * UIEtherOrder comparator sorted by creation time
 */
public class UIEtherOrderSortByCreationTime extends UIEtherOrderSortByID {
    @Override
    public int compare(UIEtherOrder lhs, UIEtherOrder rhs) {
        // Creation 10 against 5 returns -1, so 10 comes first; equal times defer to the id
        // comparison.
        return (lhs.creationTime > rhs.creationTime ? -1 :
                (lhs.creationTime < rhs.creationTime ? 1 : super.compare(lhs, rhs)));
    }
}
