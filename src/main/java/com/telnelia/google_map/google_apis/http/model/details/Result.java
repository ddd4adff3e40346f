/*
 * Gson model of a place details result, holding the adr_address string, the geometry and the name.
 * Any member missing from the JSON leaves its getter returning null.
 */
package com.telnelia.google_map.google_apis.http.model.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("adr_address")
    private String adrAddress;
    @Expose
    @SerializedName("geometry")
    private Geometry geometry;
    @Expose
    @SerializedName("name")
    private String name;

    public String getAdrAddress() {
        return adrAddress;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public String getName() {
        return name;
    }
}
