/*
 * Builds an IdleState from the order number and idle flag in the packet and stores it through the
 * data subjects setter instead of an observer's onNext.
 */
package com.telnelia.network.rx.xml.processors;

import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.models.IdleState;
import com.telnelia.network.rx.xml.parsers.IdleStateXMLParser;
import com.ximpleware.VTDNav;

/**
 * Packet 110: whether the car is standing (idling) at the given order.
 */
public class IdleStatePacketProcessor extends BaseXMLPacketProcessor {

    @Override
    public void process(RPacket packet) {
        super.process(packet);
        // Both parser calls read this one clone.
        final VTDNav vtdNav = packet.getVTDNav();
        NetService.getDataSubjects().setIdleState(new IdleState(IdleStateXMLParser.getOrderNo(vtdNav), IdleStateXMLParser.getIdleState(vtdNav)));
    }
}
