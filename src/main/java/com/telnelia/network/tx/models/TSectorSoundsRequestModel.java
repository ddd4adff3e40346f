/*
 * Request for sector sounds whose P element names the sound type, preset to SectorSounds-mp3; the
 * no-argument constructor sends under SECTOR_SOUNDS_REQUEST, and subclasses pass other numbers
 * through the int constructor.
 */
package com.telnelia.network.tx.models;

import com.telnelia.model.impl.common.PacketNumbers;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "D")
public class TSectorSoundsRequestModel extends TBaseModel {
    @Element(name = "P")
    @Path("I")
    private String sectorSoundsType = "SectorSounds-mp3";

    public TSectorSoundsRequestModel(int packetNumber) {
        super(packetNumber);
    }

    public void setSectorSoundsType(String sectorSoundsType) {
        this.sectorSoundsType = sectorSoundsType;
    }

    public TSectorSoundsRequestModel() {
        this(PacketNumbers.SECTOR_SOUNDS_REQUEST);
    }
}
