/*
 * Gson target for a whole directions reply: the geocoded waypoints, the routes and the status
 * string, with the lists left null when their keys are absent.
 */
package com.telnelia.google_map.google_apis.http.model.directions;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Directions {

    /**
     * Avoid and DrivingMode are plain constants and have no JSON mapping in this class.
     */
    public enum Avoid{
        TOLLS,
        HIGHWAYS,
        NONE
    }

    public enum DrivingMode{
        DRIVING,
        MASS_TRANSIT,
        BICYCLE,
        WALKING
    }

    @SerializedName("geocoded_waypoints")
    private ArrayList<GeocodedWaypoint> geocodedWaypoints;

    @SerializedName("routes")
    private ArrayList<Route> routes;

    @SerializedName("status")
    private String status;

    public ArrayList<GeocodedWaypoint> getGeocodedWaypoints() {
        return geocodedWaypoints;
    }

    public ArrayList<Route> getRoutes() {
        return routes;
    }

    public String getStatus() {
        return status;
    }

}
