/*
 * Bundles the simple and the extended filter into one object that Gson stores under "simpleFilter"
 * and "extendedFilter".
 */
package com.telnelia.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Filters {

    @Expose(serialize = true, deserialize = true)
    @SerializedName("simpleFilter")
    private final SimpleFilter simpleFilter = new SimpleFilter();

    @Expose(serialize = true, deserialize = true)
    @SerializedName("extendedFilter")
    private final ExtendedFilter extendedFilter = new ExtendedFilter();

    /**
     * Both filters are created along with this object and never reassigned here, so callers change
     * them in place through these getters.
     */
    public ExtendedFilter getExtendedFilter() {
        return extendedFilter;
    }

    public SimpleFilter getSimpleFilter() {
        return simpleFilter;
    }
}
