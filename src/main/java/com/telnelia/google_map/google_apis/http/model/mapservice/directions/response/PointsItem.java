package com.telnelia.google_map.google_apis.http.model.mapservice.directions.response;

import com.google.gson.annotations.SerializedName;

/**
 * One point of the route line; missing coordinates read as 0.
 */
public class PointsItem {

    @SerializedName("lng")
    private double lng;

    @SerializedName("lat")
    private double lat;

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }
}
