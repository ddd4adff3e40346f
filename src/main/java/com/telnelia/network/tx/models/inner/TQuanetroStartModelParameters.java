/*
 * Identifies an order and its tariff type for a Quanetro start packet, written as the Id and Type
 * attributes.
 */
package com.telnelia.network.tx.models.inner;

import com.telnelia.network.rx.xml.processors.QuanetroStartPacketProcessor;

import org.simpleframework.xml.Attribute;

public class TQuanetroStartModelParameters {

    public TQuanetroStartModelParameters() {
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    /**
     * type must not be null, because its packet string is read on assignment; only that string is
     * kept.
     */
    public void setType(QuanetroStartPacketProcessor.TariffType type) {
        this.type = type.getPacketValue();
    }

    @Attribute(name = "Id")    private int orderID;
    @Attribute(name = "Type")  private String type;
}
