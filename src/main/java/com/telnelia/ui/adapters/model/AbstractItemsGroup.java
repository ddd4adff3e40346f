/*
 * A named group that is itself a list of its children: the constructor copies the given children
 * into the group and keeps a fixed name.
 */
package com.telnelia.ui.adapters.model;

import java.util.AbstractList;
import java.util.ArrayList;

public abstract class AbstractItemsGroup<T> extends ArrayList<T> {

    private final String groupName;

    public AbstractItemsGroup(AbstractList<T> childList, String groupName) {
        super(childList);
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    public T getChild(int pos) {
        return get(pos);
    }
}
