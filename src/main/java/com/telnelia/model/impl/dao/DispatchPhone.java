/*
 * Immutable pair of a display label and a phone number, both fixed when the object is built.
 */
package com.telnelia.model.impl.dao;

public class DispatchPhone {

    private final String itemName;
    private final String phone;

    public DispatchPhone(final String item, final String ph) {
        this.itemName = item;
        this.phone = ph;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPhone() {
        return phone;
    }

}
