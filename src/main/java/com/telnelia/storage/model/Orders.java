/*
 * Wraps a list of orders under the JSON key "items"; the final list starts empty and is returned
 * directly for in-place edits.
 */
package com.telnelia.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Orders {
    @Expose(deserialize = true, serialize = true)
    @SerializedName("items")
    private final ArrayList<Order> items = new ArrayList<Order>();

    public ArrayList<Order> getItems() {
        return items;
    }
}
