package com.telnelia.network.rx.xml.processors;

import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.xml.parsers.SectorSoundsXMLParser;

public class SectorSoundsPacketProcessor extends BaseXMLPacketProcessor {
    @Override
    public void process(RPacket packet) {
        super.process(packet);

        // Keeps the announced sector-speak version for SectorSoundsMP3PacketProcessor, which compares
        // it with the stored one and stores it once the files are requested.
        final String sectorSpeakVersion = SectorSoundsXMLParser.getSectorSpeakVersion(packet.getVTDNav());
        NetService.getTransientStorage().setSectorSpeakVersion(sectorSpeakVersion);
    }

}
