/*
 * Immutable figures for one tariff counter: the tariff name, its rate and units, and the distance,
 * time and cost recorded against it.
 */
package com.telnelia.quanetro.model.implementations;

import com.telnelia.quanetro.model.tariffs.Tariff;

public class CounterDetails {
    private final String tariffName;
    private final float rate;
    private final Tariff.Units units;
    private final float distance;
    private final long time;
    private final float cost;

    /**
     * Arguments come as cost, distance, time, rate, units while the fields are declared in another
     * order; cost, distance and rate are all floats, so a swap compiles without error.
     */
    public CounterDetails(String tariffName, float cost, float distance, long time, float rate, Tariff.Units units) {
        this.tariffName = tariffName;
        this.rate = rate;
        this.units = units;
        this.distance = distance;
        this.time = time;
        this.cost = cost;
    }

    public float getCost() {
        return cost;
    }

    public float getDistance() {
        return distance;
    }

    public float getRate() {
        return rate;
    }

    public String getTariffName() {
        return tariffName;
    }

    public long getTime() {
        return time;
    }

    public Tariff.Units getUnits() {
        return units;
    }
}
