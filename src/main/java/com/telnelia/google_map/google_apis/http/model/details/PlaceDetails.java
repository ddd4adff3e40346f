package com.telnelia.google_map.google_apis.http.model.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the place details request; result stays null when the response has none.
 */
public class PlaceDetails {

    @Expose
    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }
}
