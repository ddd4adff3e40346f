package com.telnelia.network.tx.models;

/**
 * Same payload as the parent class, but sent as packet 45 instead of 43.
 */
public class TConcreteSectorMP3RequestModel extends TSectorSoundsMP3RequestModel {
    public TConcreteSectorMP3RequestModel() {
        super(45);
    }

    @Override
    public void setSectorMP3FileName(String sectorMP3FileName) {
        super.setSectorMP3FileName(sectorMP3FileName);
    }
}
