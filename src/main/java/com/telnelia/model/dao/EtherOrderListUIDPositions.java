/*
 * Maps order UIDs to their positions in a list, with lookup, write and bulk removal by UID wrapped
 * around the plain HashMap calls.
 */
package com.telnelia.model.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class EtherOrderListUIDPositions extends HashMap<Integer, Integer> {

    private static final long serialVersionUID = -1848457042016758385L;

    public EtherOrderListUIDPositions(final int initialCapacity) {
        super(initialCapacity);
    }

    public Integer getPosition(final Integer uid) {
        return get(uid);
    }

    public Set<Integer> getUIDs() {
        return keySet();
    }

    /**
     * Removing through the live key set also drops each matching position; UIDs that are not in
     * the map are ignored.
     */
    public void removeSet(final List<Integer> uids) {
        keySet().removeAll(uids);
    }

    public Integer setPosition(final Integer uid, final Integer position) {
        return put(uid, position);
    }

    public EtherOrderListUIDPositions() {
    }

}
