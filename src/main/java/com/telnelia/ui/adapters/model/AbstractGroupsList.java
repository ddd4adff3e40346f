/*
 * A list of groups that adds getGroup as a typed alias for get.
 */
package com.telnelia.ui.adapters.model;

import java.util.ArrayList;

public abstract class AbstractGroupsList<C, G extends AbstractItemsGroup<C>> extends ArrayList<G> {
    public G getGroup(int groupPos) {
        return get(groupPos);
    }
}
