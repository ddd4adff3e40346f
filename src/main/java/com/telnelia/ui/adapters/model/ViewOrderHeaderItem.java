/*
 * A header row for an order list that carries a date and a title. Both are set only through the
 * constructor, and getType always reports TYPE_HEADER.
 */
package com.telnelia.ui.adapters.model;

import org.joda.time.DateTime;

public class ViewOrderHeaderItem extends OrderListItem {

    private DateTime date;
    private String title;

    public ViewOrderHeaderItem(DateTime date, String title) {
        this.date = date;
        this.title = title;
    }

    @Override
    public int getType() {
        return TYPE_HEADER;
    }

    public DateTime getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }
}
