/*
 * Gson target for one leg of a directions route, holding start and end locations and addresses,
 * distance, duration, the step list and any via waypoints. Each field is filled only from its
 * snake_case JSON key and stays null when that key is missing, so callers must check before use.
 */
package com.telnelia.google_map.google_apis.http.model.directions;

import com.google.gson.annotations.SerializedName;

import com.telnelia.google_map.google_apis.http.model.Location;

import java.util.ArrayList;
import java.util.List;

public class Leg {

    @SerializedName("start_location")
    private Location startLocation;

    /**
     * Declared as List while steps is an ArrayList; Gson builds an ArrayList for either one.
     */
    @SerializedName("via_waypoint")
    private List<ViaWaypoint> viaWayPoint;

    @SerializedName("end_location")
    private Location endLocation;

    @SerializedName("start_address")
    private String startAddress;

    @SerializedName("end_address")
    private String endAddress;

    @SerializedName("distance")
    private Distance distance;

    @SerializedName("duration")
    private Duration duration;


    @SerializedName("steps")
    private ArrayList<Step> steps;

    public Location getStartLocation() {
        return startLocation;
    }

    public Location getEndLocation() {
        return endLocation;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public Distance getDistance() {
        return distance;
    }

    public Duration getDuration() {
        return duration;
    }

    public ArrayList<Step> getSteps() {
        return steps;
    }

    public List<ViaWaypoint> getViaWayPoint() {
        return viaWayPoint;
    }

}
