/*
 * Base for order list rows; getType reports a header as 0 and an item as 1.
 */
package com.telnelia.ui.adapters.model;

public abstract class OrderListItem {
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_HEADER = 0;

    public abstract int getType();
}
