package com.telnelia.storage.model;

import c.c.f.a0.a_2;
import c.c.f.a0.c_2;

/**
 * Both filters are final and created at construction, so neither getter returns null for an
 * instance built this way.
 */
public class Filters {

    @a_2(serialize = true, deserialize = true)
    @c_2("simpleFilter")
    private final SimpleFilter simpleFilter = new SimpleFilter();

    @a_2(serialize = true, deserialize = true)
    @c_2("extendedFilter")
    private final ExtendedFilter extendedFilter = new ExtendedFilter();

    public ExtendedFilter getExtendedFilter() {
        return extendedFilter;
    }

    public SimpleFilter getSimpleFilter() {
        return simpleFilter;
    }
}
