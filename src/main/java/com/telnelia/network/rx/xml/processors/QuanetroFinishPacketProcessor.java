/*
 * Reads the finished order's id from the packet's XML and emits it on the Quanetro finish-order
 * subject after the base processing.
 */
package com.telnelia.network.rx.xml.processors;

import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.xml.parsers.QuanetroXmlParser;

public class QuanetroFinishPacketProcessor extends BaseXMLPacketProcessor {

    @Override
    public void process(RPacket packet) {
        super.process(packet);

        Integer orderNumber = QuanetroXmlParser.getFinishOrderId(packet.getVTDNav());
        NetService.getDataSubjects().getQuanetroFinishOrderId().onNext(orderNumber);
    }

}
