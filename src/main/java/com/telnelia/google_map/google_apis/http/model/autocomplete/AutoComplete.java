/*
 * Gson target for an autocomplete reply, holding the prediction list and the status text.
 */
package com.telnelia.google_map.google_apis.http.model.autocomplete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AutoComplete {

    /**
     * Starts as an empty list, so it stays non-null when the reply has no predictions key.
     */
    @Expose
    @SerializedName("predictions")
    private ArrayList<Prediction> predictions = new ArrayList<>();

    @Expose
    @SerializedName("status")
    private String status;

    public ArrayList<Prediction> getPredictions() {
        return predictions;
    }

    public String getStatus() {
        return status;
    }
}
