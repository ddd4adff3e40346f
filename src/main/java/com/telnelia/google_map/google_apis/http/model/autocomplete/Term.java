/*
 * Gson target for one term of a prediction: an integer offset, 0 when absent, and its text value.
 */
package com.telnelia.google_map.google_apis.http.model.autocomplete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Term {

    @Expose
    @SerializedName("offset")
    private int offset;
    @Expose
    @SerializedName("value")
    private String value;

    public int getOffset() {
        return offset;
    }

    public String getValue() {
        return value;
    }
}
