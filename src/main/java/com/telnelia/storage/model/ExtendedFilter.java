/*
 * Holds the list of extended filter items for storage under the JSON key "items".
 */
package com.telnelia.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExtendedFilter {

    @Expose(serialize = true, deserialize = true)
    @SerializedName("items")
    private final ArrayList<ExtendedFilterItem> items = new ArrayList<>();

    /**
     * Returns the list itself, so callers add or remove items by changing it directly.
     */
    public ArrayList<ExtendedFilterItem> getItems() {
        return items;
    }
}
