/*
 * Forwards each ping packet unchanged to the ping subject once the base processing has run.
 */
package com.telnelia.network.rx.xml.processors;

import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;

public class PingPacketProcessor extends BaseXMLPacketProcessor {
    @Override
    public void process(RPacket packet) {
        super.process(packet);
        NetService.getDataSubjects().getPingSubject().onNext(packet);
    }
}
