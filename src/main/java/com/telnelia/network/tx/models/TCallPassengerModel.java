/*
 * Packet under CALL_PASSENGER that sends the order id through the inherited Param element and an
 * optional start address.
 */
package com.telnelia.network.tx.models;

import com.telnelia.model.impl.common.PacketNumbers;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "D")
public class TCallPassengerModel extends TEmptyWithOrderIdModel {

    @Element(name = "StartAddress", required = false)
    @Path("I")
    private String startAddress;

    public TCallPassengerModel(int orderNumber, String startAddress) {
        super(PacketNumbers.CALL_PASSENGER, orderNumber);
        // Assigned directly rather than through the setter; a null address leaves StartAddress out
        // of the packet.
        this.startAddress = startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }
}
