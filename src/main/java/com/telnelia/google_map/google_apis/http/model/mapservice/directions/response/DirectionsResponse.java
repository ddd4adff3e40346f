/*
 * Gson target for the route service reply fetched through MapServiceAPI: inside, outside and total
 * lengths as doubles, the service string, a list of route points and a list of named waypoints.
 * Absent numbers stay 0 and absent lists stay null.
 */
package com.telnelia.google_map.google_apis.http.model.mapservice.directions.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirectionsResponse {
    @SerializedName("insideLength")
    private double insideLength;

    @SerializedName("outsideLength")
    private double outsideLength;

    @SerializedName("points")
    private List<PointsItem> points;
    @SerializedName("service")
    private String service;

    @SerializedName("totalLength")
    private double totalLength;

    @SerializedName("waypoints")
    private List<WaypointsItem> waypoints;


    public double getInsideLength() {
        return insideLength;
    }

    public double getOutsideLength() {
        return outsideLength;
    }

    public List<PointsItem> getPoints() {
        return points;
    }

    public String getService() {
        return service;
    }

    public double getTotalLength() {
        return totalLength;
    }

    public List<WaypointsItem> getWaypoints() {
        return waypoints;
    }
}
