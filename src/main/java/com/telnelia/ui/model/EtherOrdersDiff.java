/*
 * Holds one batch of order changes: orders keyed by integer ID that were added or changed, plus
 * the IDs that were removed. A flag marks whether the batch is a full diff. Both collections are
 * stored and returned as passed in, so callers share the same instances.
 */
package com.telnelia.ui.model;

import com.telnelia.model.impl.dao.EtherOrder;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.ints.IntArrayList;

public class EtherOrdersDiff {
    private final Int2ObjectOpenHashMap<EtherOrder> updatedOrders;
    private final IntArrayList removedOrderIDs;
    private final boolean isFullDiff;

    public EtherOrdersDiff(Int2ObjectOpenHashMap<EtherOrder> updatedOrders, IntArrayList removedOrderIDs, boolean isFullDiff) {
        this.updatedOrders = updatedOrders;
        this.removedOrderIDs = removedOrderIDs;
        this.isFullDiff = isFullDiff;
    }

    public IntArrayList getRemovedOrderIDs() {
        return removedOrderIDs;
    }

    public Int2ObjectOpenHashMap<EtherOrder> getUpdatedOrders() {
        return updatedOrders;
    }

    public boolean isFullDiff() {
        return isFullDiff;
    }

    /**
     * A diff built with this constructor is never a full diff.
     */
    public EtherOrdersDiff(Int2ObjectOpenHashMap<EtherOrder> updatedOrders, IntArrayList removedOrderIDs) {
        this(updatedOrders, removedOrderIDs, false);
    }
}
