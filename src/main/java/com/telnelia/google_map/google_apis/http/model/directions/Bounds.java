/*
 * Gson target for a directions bounding box, mapping the southwest and northeast keys to two
 * shared Location corners; a corner is null when its key is absent.
 */
package com.telnelia.google_map.google_apis.http.model.directions;

import com.google.gson.annotations.SerializedName;

import com.telnelia.google_map.google_apis.http.model.Location;

public class Bounds {

    @SerializedName("southwest")
    private Location southWest;

    @SerializedName("northeast")
    private Location northEast;

    public Location getNorthEast() {
        return northEast;
    }

    public Location getSouthWest() {
        return southWest;
    }

}
