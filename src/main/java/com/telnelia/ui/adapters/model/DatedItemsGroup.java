/*
 * Holds a date, a display name and a list of items. DatedItemsGroupComparator orders groups by the
 * date, and the name is the header text in OrdersExpandableAdapter.
 */
package com.telnelia.ui.adapters.model;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class DatedItemsGroup<T> {

    private final DateTime dateTime;
    private final String groupName;
    private final ArrayList<T> items = new ArrayList<>();

    public DatedItemsGroup(DateTime dateTime, String groupName) {
        this.dateTime = dateTime;
        this.groupName = groupName;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Returns the live list, which starts empty; callers add items by changing it directly.
     */
    public ArrayList<T> getItems() {
        return items;
    }
}
