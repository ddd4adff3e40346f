package com.telnelia.network.rx.xml.processors;

import com.telnelia.network.RPacket;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.rx.xml.parsers.AbstractXMLPacketParser;
import com.telnelia.network.tx.models.TPacketConfirmationModel;

/**
 * Base of the processors that XMLPacketProcessors creates, one per packet. A packet that carries a
 * confirmation number Q is confirmed with packet 0 before its own handling.
 */
public abstract class BaseXMLPacketProcessor {

    public void process(RPacket packet) {
        final int confirmationNumber = AbstractXMLPacketParser.getPacketConfirmationNumber(packet.getVTDNav());
        if (confirmationNumber >= 0) {
            SocketWriter.addRequest(new TPacketConfirmationModel(confirmationNumber));
        }
    }
}
