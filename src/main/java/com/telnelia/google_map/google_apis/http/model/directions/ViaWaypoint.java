/*
 * Gson target for a via waypoint of a leg: its location plus the step_index and step_interpolation
 * values. The fields are public, so they can be read or changed directly as well as through the
 * getters.
 */
package com.telnelia.google_map.google_apis.http.model.directions;

import com.google.gson.annotations.SerializedName;

import com.telnelia.google_map.google_apis.http.model.Location;

public class ViaWaypoint {
    @SerializedName("step_index")
    public int stepIndex;
    @SerializedName("step_interpolation")
    public float stepInterpolation;

    @SerializedName("location")
    public Location location;

    public Location getLocation() {
        return location;
    }

    public int getStepIndex() {
        return stepIndex;
    }

    public float getStepInterpolation() {
        return stepInterpolation;
    }
}
