/*
 * Holds the list of messages stored under the JSON key "items".
 */
package com.telnelia.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Список сообщений для хранения.
 */
public class Messages {

    @Expose(serialize = true, deserialize = true)
    @SerializedName("items")
    private final ArrayList<Message> items = new ArrayList<>();

    /**
     * Returns the list itself, so callers add or remove messages by changing it directly.
     */
    public ArrayList<Message> getItems() {
        return items;
    }

}
