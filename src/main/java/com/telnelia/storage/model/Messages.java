package com.telnelia.storage.model;

import c.c.f.a0.a_2;
import c.c.f.a0.c_2;

import java.util.ArrayList;

/**
 * Список сообщений для хранения.
 */
public class Messages {

    @a_2(serialize = true, deserialize = true)
    @c_2("items")
    private final ArrayList<Message> items = new ArrayList<>();

    /**
     * Returns the live list, not a copy; changes made through it alter the stored messages.
     */
    public ArrayList<Message> getItems() {
        return items;
    }

}
