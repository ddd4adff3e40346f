/*
 * Tariff bounds for an auto-accept block. Each bound is a required XML attribute.
 */
package com.telnelia.network.tx.models.inner;

import org.simpleframework.xml.Attribute;

public class TAutoAcceptTariff {

    public TAutoAcceptTariff() {
    }

    public void setDistanceCost(float distanceCost) {
        this.distanceCost = distanceCost;
    }

    public void setMinAmount(float minAmount) {
        this.minAmount = minAmount;
    }

    public void setMinCost(float minCost) {
        this.minCost = minCost;
    }

    /**
     * Takes a boxed Float but stores a primitive float, so the argument is unboxed on assignment
     * and must not be null.
     */
    public void setOutCityDistanceCost(Float outCityDistanceCost) {
        this.outCityDistanceCost = outCityDistanceCost;
    }

    /**
     * Primitive floats start at 0.0, so each required attribute has a value even if its setter was
     * never called.
     */
    @Attribute(name = "DistanceCost")
    private float distanceCost;

    @Attribute(name = "MinAmount")
    private float minAmount;

    @Attribute(name = "MinCost")
    private float minCost;

    @Attribute(name = "OutCityDistanceCost")
    private float outCityDistanceCost;
}
