/*
 * Packet under BE_LATE_PACKET that sends an order id through the parent's Param element, plus a
 * delay in minutes as the required G element, which is 0 until setMinutes runs.
 */
package com.telnelia.network.tx.models;

import com.telnelia.model.impl.common.PacketNumbers;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "D")
public class TBeLaterModel extends TEmptyWithOrderIdModel {
    @Element(name = "G")
    @Path("I")
    private int minutes;

    public TBeLaterModel(int orderNumber) {
        super(PacketNumbers.BE_LATE_PACKET, orderNumber);
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }
}
