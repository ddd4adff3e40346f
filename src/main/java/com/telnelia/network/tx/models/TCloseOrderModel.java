/*
 * Packet under CLOSE_ORDER carrying the order id through the inherited Param element plus an
 * optional start address.
 */
package com.telnelia.network.tx.models;

import com.telnelia.model.impl.common.PacketNumbers;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "D")
public final class TCloseOrderModel extends TEmptyWithOrderIdModel {
    @Element(name = "StartAddress", required = false)
    @Path("I")
    private String startAddress;

    public TCloseOrderModel(int orderNumber, String startAddress) {
        super(PacketNumbers.CLOSE_ORDER, orderNumber);
        setStartAddress(startAddress);
    }

    /**
     * Final and called from the constructor, so the address given at construction can be replaced
     * later; null omits StartAddress.
     */
    public final void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

}
