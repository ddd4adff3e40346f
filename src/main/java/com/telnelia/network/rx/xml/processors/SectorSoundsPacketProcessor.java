package com.telnelia.network.rx.xml.processors;

import com.telnelia.network.RPacket;
import com.telnelia.network.rx.xml.parsers.SectorSoundsXMLParser;
import com.telnelia.storage.Settings;

public class SectorSoundsPacketProcessor extends BaseXMLPacketProcessor {
    @Override
    public void process(RPacket packet) {
        super.process(packet);

        // Stores the announced sector-speak version; SectorSoundsMP3PacketProcessor reads it back
        // through Settings.
        final String sectorSpeakVersion = SectorSoundsXMLParser.getSectorSpeakVersion(packet.getVTDNav());
        Settings.setSpeakSectorVersion(sectorSpeakVersion);
    }

}
