/*
 * Gson target for one aspect of place details: a type string and an integer rating that defaults
 * to 0 when absent.
 */
package com.telnelia.google_map.google_apis.http.model.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Aspect {

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("rating")
    private int rating;

    public int getRating() {
        return rating;
    }

    public String getType() {
        return type;
    }
}
