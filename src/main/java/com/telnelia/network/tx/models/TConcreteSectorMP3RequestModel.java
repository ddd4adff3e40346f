/*
 * Sector MP3 request sent under CONCRETE_SECTOR_MP3_REQUEST; the setter override only delegates,
 * so the F and P elements behave as in the parent.
 */
package com.telnelia.network.tx.models;

import com.telnelia.model.impl.common.PacketNumbers;

public class TConcreteSectorMP3RequestModel extends TSectorSoundsMP3RequestModel {
    public TConcreteSectorMP3RequestModel() {
        super(PacketNumbers.CONCRETE_SECTOR_MP3_REQUEST);
    }

    @Override
    public void setSectorMP3FileName(String sectorMP3FileName) {
        super.setSectorMP3FileName(sectorMP3FileName);
    }
}
