/*
 * Gson target for one waypoint of the route service reply, carrying its name and type, its
 * locality and its sector (each as an id and a name), and its coordinates. Unlike the shared
 * Location model, lat and lng are doubles here, so they keep full precision; ids default to 0 and
 * strings to null when absent.
 */
package com.telnelia.google_map.google_apis.http.model.mapservice.directions.response;

import com.google.gson.annotations.SerializedName;

public class WaypointsItem {

    @SerializedName("localityName")
    private String localityName;

    @SerializedName("name")
    private String name;

    @SerializedName("localityId")
    private int localityId;

    @SerializedName("sectorId")
    private int sectorId;

    @SerializedName("lng")
    private double lng;

    @SerializedName("sectorName")
    private String sectorName;

    @SerializedName("lat")
    private double lat;

    @SerializedName("type")
    private String type;

    public String getLocalityName() {
        return localityName;
    }

    public String getName() {
        return name;
    }

    public int getLocalityId() {
        return localityId;
    }

    public int getSectorId() {
        return sectorId;
    }

    public double getLng() {
        return lng;
    }

    public String getSectorName() {
        return sectorName;
    }

    public double getLat() {
        return lat;
    }

    public String getType() {
        return type;
    }
}
