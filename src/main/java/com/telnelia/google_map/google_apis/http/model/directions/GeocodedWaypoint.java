/*
 * Gson target for one geocoded waypoint of a directions reply: the geocoder status, the place id
 * and the list of type strings, each kept exactly as received.
 */
package com.telnelia.google_map.google_apis.http.model.directions;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GeocodedWaypoint {

    @SerializedName("geocoder_status")
    private String geoCoderStatus;

    @SerializedName("place_id")
    private String placeId;

    @SerializedName("types")
    private ArrayList<String> types;

    public String getGeoCoderStatus() {
        return geoCoderStatus;
    }

    public String getPlaceId() {
        return placeId;
    }

    public ArrayList<String> getTypes() {
        return types;
    }

}
