/*
 * Packet under ORDER_ACCEPT that accepts an order, carrying the start address, order id and
 * arrival time inside I.
 */
package com.telnelia.network.tx.models;

import com.telnelia.model.impl.common.PacketNumbers;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "D")
public class TAcceptMandatoryOrderModel extends TBaseModel {
    @Element(name = "StartAddress", required = false)
    @Path("I")
    private String startAddress;
    /**
     * Though marked optional, N and G are primitive ints, so they are always written, as 0 when
     * their setters were never called; only StartAddress drops out while null.
     */
    @Element(name = "N", required = false)
    @Path("I")
    private int orderID;
    @Element(name = "G", required = false)
    @Path("I")
    private int arrivalTime;

    public TAcceptMandatoryOrderModel() {
        super(PacketNumbers.ORDER_ACCEPT);
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public void setArrivalTime(int arrivalTime) {
        this.arrivalTime = arrivalTime;
    }
}
