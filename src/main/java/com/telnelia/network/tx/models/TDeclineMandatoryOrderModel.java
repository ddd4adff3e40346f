/*
 * Packet under ORDER_DECLINE that declines an order, sending its id as N and an optional start
 * address inside I.
 */
package com.telnelia.network.tx.models;

import com.telnelia.model.impl.common.PacketNumbers;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "D")
public class TDeclineMandatoryOrderModel extends TBaseModel {
    /**
     * Primitive, so N is still written, as 0 when unset, even though it is marked optional.
     */
    @Element(name = "N", required = false)
    @Path("I")
    private int orderID;

    @Element(name = "StartAddress", required = false)
    @Path("I")
    private String startAddress;

    public TDeclineMandatoryOrderModel() {
        super(PacketNumbers.ORDER_DECLINE);
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }
}
