/*
 * Tariff filter attributes: distance cost, minimal cost, minimal distance and a required state
 * string. The cost and distance attributes are optional in the mapping, but as primitives they
 * always hold a value.
 */
package com.telnelia.network.tx.models.inner;

import org.simpleframework.xml.Attribute;

public class TTariffFilterElement {

    public TTariffFilterElement() {
    }

    public void setDistanceCost(float distanceCost) {
        this.distanceCost = distanceCost;
    }

    public void setMinimalCost(float minimalCost) {
        this.minimalCost = minimalCost;
    }

    public void setMinimalDistance(float minimalDistance) {
        this.minimalDistance = minimalDistance;
    }

    /**
     * packetValue must not be null, since getPacketValue is called on it; ENABLED stores "Enabled"
     * and DISABLED stores "Disabled".
     */
    public void setState(TTariffsFilterStateEnum packetValue) {
        this.state = packetValue.getPacketValue();
    }

    @Attribute(name = "DistanceCost", required = false)  private float distanceCost;
    @Attribute(name = "MinCost", required = false)       private float minimalCost;
    /**
     * minimalDistance is written under the MinAmount attribute name.
     */
    @Attribute(name = "MinAmount", required = false)     private float minimalDistance;
    @Attribute(name = "State", required = true)          private String state;
}
