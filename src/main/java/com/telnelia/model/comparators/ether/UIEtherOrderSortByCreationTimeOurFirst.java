package com.telnelia.model.comparators.ether;

import com.telnelia.ui.model.UIEtherOrder;

/**
 * UIEtherOrder comparator sorted by creation time, our's order first
 */
public class UIEtherOrderSortByCreationTimeOurFirst extends UIEtherOrderSortByCreationTime {
    @Override
    public int compare(UIEtherOrder lhs, UIEtherOrder rhs) {
        // Orders marked isOur come first; ties use creation-time order, then id.
        return lhs.isOur && !rhs.isOur ? -1 :
                (!lhs.isOur && rhs.isOur ? 1 : super.compare(lhs, rhs));
    }
}
