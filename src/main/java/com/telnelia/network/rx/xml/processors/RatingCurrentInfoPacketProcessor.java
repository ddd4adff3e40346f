/*
 * Parses the current rating from the packet's XML and emits it on the rating-current-info observer
 * after the base processing.
 */
package com.telnelia.network.rx.xml.processors;

import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.xml.parsers.RatingCurrentInfoXMLParser;

public class RatingCurrentInfoPacketProcessor extends BaseXMLPacketProcessor {
    @Override
    public void process(RPacket packet) {
        super.process(packet);
        NetService.getDataSubjects().getRatingCurrentInfoObserver().onNext(RatingCurrentInfoXMLParser.getCurrentRating(packet.getVTDNav()));
    }
}
