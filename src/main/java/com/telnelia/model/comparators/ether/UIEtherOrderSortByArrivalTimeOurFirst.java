package com.telnelia.model.comparators.ether;

import com.telnelia.ui.model.UIEtherOrder;

/**
 * UIEtherOrder comparator sorted by arrival time, our's order first
 */
public class UIEtherOrderSortByArrivalTimeOurFirst extends UIEtherOrderSortByArrivalTime {
    @Override
    public int compare(UIEtherOrder lhs, UIEtherOrder rhs) {
        // Orders marked isOur come first; within each group, arrival-time order applies.
        return lhs.isOur && !rhs.isOur ? -1 :
                (!lhs.isOur && rhs.isOur ? 1 : super.compare(lhs, rhs));
    }
}
