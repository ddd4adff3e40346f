/*
 * Gson target for a lat/lng JSON pair; both values are held as float, which keeps about seven
 * significant digits.
 */
package com.telnelia.google_map.google_apis.http.model;

import com.google.gson.annotations.SerializedName;

public class Location {
    @SerializedName("lat")
    private float latitude;

    @SerializedName("lng")
    private float longitude;

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }
}
