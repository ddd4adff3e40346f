package com.telnelia.storage.model;

import c.c.f.a0.a_2;
import c.c.f.a0.c_2;

import java.util.ArrayList;

public class ExtendedFilter {

    @a_2(serialize = true, deserialize = true)
    @c_2("items")
    private final ArrayList<ExtendedFilterItem> items = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so callers add and remove items through it.
     */
    public ArrayList<ExtendedFilterItem> getItems() {
        return items;
    }
}
