package com.telnelia.network.rx.xml.processors;

import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.xml.parsers.ExtendedFilterResetXMLParser;

/**
 * Packet 80: the server reset the extended filter with the given id.
 */
public class ExtendedFilterResetPacketProcessor extends BaseXMLPacketProcessor {

    @Override
    public void process(RPacket packet) {
        super.process(packet);
        NetService.getFilterManager().getEFResetObserver().onNext(ExtendedFilterResetXMLParser.getFilterID(packet.getVTDNav()));
    }
}
