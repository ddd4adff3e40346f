/*
 * Packet under ETHER_ORDER_ACCEPT that takes an order, sending the start address, arrival time and
 * order id inside I.
 */
package com.telnelia.network.tx.models;

import com.telnelia.model.impl.common.PacketNumbers;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "D")
public class TEtherOrderActionModel extends TBaseModel {

    @Element(name = "StartAddress", required = false)
    @Path("I")
    private String startAddress;
    @Element(name = "G", required = false)
    @Path("I")
    private int arrivalTime;
    /**
     * Boxed, unlike arrivalTime, so N is left out until setOrderID runs, while G is primitive and
     * always written, as 0 by default.
     */
    @Element(name = "N", required = false)
    @Path("I")
    private Integer orderID;

    public TEtherOrderActionModel() {
        super(PacketNumbers.ETHER_ORDER_ACCEPT);
    }

    public void setArrivalTime(int arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }
}
