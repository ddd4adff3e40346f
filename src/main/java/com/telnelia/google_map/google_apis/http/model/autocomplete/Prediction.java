/*
 * Gson model of one autocomplete prediction; it keeps only the reference string, which stays null
 * when the JSON has no such member.
 */
package com.telnelia.google_map.google_apis.http.model.autocomplete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Prediction {

    @Expose
    @SerializedName("reference")
    private String reference;

    public String getReference() {
        return reference;
    }
}
