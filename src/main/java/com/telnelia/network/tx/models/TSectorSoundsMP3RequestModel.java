/*
 * Sector sounds request that adds an MP3 file name as F, which starts as the empty string so the
 * required element has a value unless it is set to null.
 */
package com.telnelia.network.tx.models;

import com.telnelia.model.impl.common.PacketNumbers;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "D")
public class TSectorSoundsMP3RequestModel extends TSectorSoundsRequestModel {
    @Element(name = "F")
    @Path("I")
    private String sectorMP3FileName = "";

    public TSectorSoundsMP3RequestModel(int packetNumber) {
        super(packetNumber);
    }

    public void setSectorMP3FileName(String sectorMP3FileName) {
        this.sectorMP3FileName = sectorMP3FileName;
    }

    /**
     * Without arguments this request goes out under SECTOR_SOUNDS_MP3_REQUEST; subclasses pass
     * their own number through the int constructor.
     */
    public TSectorSoundsMP3RequestModel() {
        this(PacketNumbers.SECTOR_SOUNDS_MP3_REQUEST);
    }
}
