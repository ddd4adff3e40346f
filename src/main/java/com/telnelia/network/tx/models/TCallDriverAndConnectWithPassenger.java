/*
 * Packet under QUERY_CALLWAY_DRIVER_TO_PASSENGER carrying only the order id as the required N
 * element inside I, written as 0 if setOrderID is never called.
 */
package com.telnelia.network.tx.models;

import com.telnelia.model.impl.common.PacketNumbers;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "D")
public class TCallDriverAndConnectWithPassenger extends TBaseModel {

    @Element(name = "N")
    @Path("I")
    private int orderID;

    public TCallDriverAndConnectWithPassenger() {
        super(PacketNumbers.QUERY_CALLWAY_DRIVER_TO_PASSENGER);
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }
}
