/*
 * Packet under GPS_PACKET sending a preformatted coordinates string.
 */
package com.telnelia.network.tx.models;

import com.telnelia.model.impl.common.PacketNumbers;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "D")
public class TGPSCoordinatesModel extends TBaseModel {

    /**
     * This T sits inside I, so it is a separate element from the base T that carries the packet
     * number.
     */
    @Element(name = "T")
    @Path("I")
    private String coordinatesString;

    public TGPSCoordinatesModel() {
        super(PacketNumbers.GPS_PACKET);
    }

    public void setCoordinatesString(String coordinatesString) {
        this.coordinatesString = coordinatesString;
    }
}
