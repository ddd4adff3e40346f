/*
 * Tariff bounds for an extended filter block, each written as a required XML attribute.
 */
package com.telnelia.network.tx.models.inner;

import org.simpleframework.xml.Attribute;

public class TExtendedFilterTariff {

    public TExtendedFilterTariff() {
    }

    /**
     * All four setters take primitive floats, so none of them can receive null.
     */
    public void setDistanceCost(float distanceCost) {
        this.distanceCost = distanceCost;
    }

    public void setMinAmount(float minAmount) {
        this.minAmount = minAmount;
    }

    public void setMinCost(float minCost) {
        this.minCost = minCost;
    }

    public void setOutCityDistanceCost(float outCityDistanceCost) {
        this.outCityDistanceCost = outCityDistanceCost;
    }

    /**
     * Primitive floats default to 0.0, so every required attribute has a value even when its
     * setter was never called.
     */
    @Attribute(name = "DistanceCost")         private float distanceCost;
    @Attribute(name = "MinAmount")            private float minAmount;
    @Attribute(name = "MinCost")              private float minCost;
    @Attribute(name = "OutCityDistanceCost")  private float outCityDistanceCost;
}
