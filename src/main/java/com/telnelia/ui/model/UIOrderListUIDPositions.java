/*
 * Maps each order UID to its position in the UI order list, as a HashMap with named accessors.
 */
package com.telnelia.ui.model;

import java.util.HashMap;
import java.util.Set;

public class UIOrderListUIDPositions extends HashMap<Integer, Integer> {
    private static final long serialVersionUID = -1848457042016758385L;

    public UIOrderListUIDPositions(final int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Returns null when the UID has no entry.
     */
    public Integer getPosition(final Integer orderUID) {
        return get(orderUID);
    }

    public Set<Integer> getUIDs() {
        return keySet();
    }

    /**
     * Removing through keySet() drops the matching map entries. UIDs that are not in the map are
     * ignored.
     */
    public void removeSet(final Set<Integer> uids) {
        keySet().removeAll(uids);
    }

    /**
     * Returns the position previously stored for this UID, or null if there was none.
     */
    public Integer setPosition(final Integer orderUID, final Integer position) {
        return put(orderUID, position);
    }

    public UIOrderListUIDPositions() {
        super();
    }
}
