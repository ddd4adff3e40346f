/*
 * Confirms the packet through the base class, then publishes the parsed driver state to its
 * observer.
 */
package com.telnelia.network.rx.xml.processors;

import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.xml.parsers.DriverStateXMLParser;

/**
 * Packet 90, the driver's state: free or busy.
 */
public class DriverStatePacketProcessor extends BaseXMLPacketProcessor {

    @Override
    public void process(RPacket packet) {
        super.process(packet);
        // The state is read from a fresh navigator clone, so no cursor position is shared with the
        // base class's confirmation lookup.
        NetService.getDataSubjects().getDriverStateObserver().onNext(DriverStateXMLParser.getDriverState(packet.getVTDNav()));
    }
}
