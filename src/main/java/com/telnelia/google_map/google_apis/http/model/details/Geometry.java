/*
 * Gson target for the geometry of a place details reply, which only wraps the shared Location
 * model with the place's coordinates.
 */
package com.telnelia.google_map.google_apis.http.model.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.telnelia.google_map.google_apis.http.model.Location;

public class Geometry {

    @Expose
    @SerializedName("location")
    private Location location;

    public Location getLocation() {
        return location;
    }
}
