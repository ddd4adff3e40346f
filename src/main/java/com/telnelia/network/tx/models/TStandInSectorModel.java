/*
 * Packet under ENTER_SECTOR sending a sector name as the required T element inside I, separate
 * from the base T that holds the packet number.
 */
package com.telnelia.network.tx.models;

import com.telnelia.model.impl.common.PacketNumbers;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "D")
public class TStandInSectorModel extends TBaseModel {

    @Element(name = "T")
    @Path("I")
    private String sectorName;

    public TStandInSectorModel() {
        super(PacketNumbers.ENTER_SECTOR);
    }

    public void setSectorName(String sectorName) {
        this.sectorName = sectorName;
    }
}
