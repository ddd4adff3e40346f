/*
 * Holds a Gson-persisted order filter: a master enabled flag, a tariff part, a sector part and an
 * AND/OR mode. The tariff part holds minimum distance, minimum cost and distance cost thresholds,
 * and the sector part is keyed by one sector name. Both parts are final and created with the
 * filter, and their getters return those same instances for in-place editing.
 */
package com.telnelia.storage.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SimpleFilter {
    @Expose(deserialize = true, serialize = true)
    @SerializedName("isEnabled")
    private boolean isEnabled;

    @Expose(deserialize = true, serialize = true)
    @SerializedName("tariffsFilter")
    private final TariffsFilter tariffsFilter = new TariffsFilter();

    @Expose(deserialize = true, serialize = true)
    @SerializedName("sectorsFilter")
    private final SectorsFilter sectorsFilter = new SectorsFilter();

    /**
     * Defaults to AND for a filter built by the constructor.
     */
    @Expose(deserialize = true, serialize = true)
    @SerializedName("mode")
    private SimpleFilterModeEnum mode = SimpleFilterModeEnum.AND;

    public SimpleFilterModeEnum getMode() {
        return mode;
    }

    public SectorsFilter getSectorsFilter() {
        return sectorsFilter;
    }

    public TariffsFilter getTariffsFilter() {
        return tariffsFilter;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setMode(SimpleFilterModeEnum mode) {
        this.mode = mode;
    }

    /**
     * Sector part whose effective state depends on its name as well as on its flag.
     */
    public static class SectorsFilter {
        @Expose(deserialize = true, serialize = true)
        @SerializedName("isEnabled")
        private boolean isEnabled;
        @Expose(deserialize = true, serialize = true)
        @SerializedName("sectorName")
        private String sectorName;

        public String getSectorName() {
            return sectorName;
        }

        /**
         * Reports enabled only when the flag is set and the name is non-empty; e.g. flag true with
         * name "" still gives false.
         */
        public boolean isEnabled() {
            return isEnabled && !TextUtils.isEmpty(sectorName);
        }

        public void setIsEnabled(boolean enabled) {
            isEnabled = enabled;
        }

        /**
         * Setting a name also sets the flag: a non-empty name turns it on, and null or "" turns it
         * off, overriding any earlier setIsEnabled.
         */
        public void setSectorName(String sectorName) {
            this.sectorName = sectorName;
            this.isEnabled = !TextUtils.isEmpty(sectorName);
        }
    }

    /**
     * Tariff thresholds as floats, zero until set; the getters say Minimum where the fields and
     * setters say Minimal.
     */
    public static class TariffsFilter {
        @Expose(deserialize = true, serialize = true)
        @SerializedName("isEnabled")
        private boolean isEnabled;

        @Expose(deserialize = true, serialize = true)
        @SerializedName("minimalDistance")
        private float minimalDistance;

        @Expose(deserialize = true, serialize = true)
        @SerializedName("minimalCost")
        private float minimalCost;

        @Expose(deserialize = true, serialize = true)
        @SerializedName("distanceCost")
        private float distanceCost;

        public float getDistanceCost() {
            return distanceCost;
        }

        public float getMinimumCost() {
            return minimalCost;
        }

        public float getMinimumDistance() {
            return minimalDistance;
        }

        /**
         * A plain flag, not tied to the thresholds, unlike the sector part.
         */
        public boolean isEnabled() {
            return isEnabled;
        }

        public void setDistanceCost(float cost) {
            this.distanceCost = cost;
        }

        public void setIsEnabled(boolean enabled) {
            isEnabled = enabled;
        }

        public void setMinimalCost(float cost) {
            this.minimalCost = cost;
        }

        public void setMinimalDistance(float cost) {
            this.minimalDistance = cost;
        }

    }

    public enum SimpleFilterModeEnum {AND, OR}
}
