/*
 * Builds a RatingHistory model from the packet's status and history list and emits it on the
 * rating-history observer. A non-empty list is first sorted with RatingHistoryElementComparator.
 * The first element's value is then also emitted as the current rating, on the same observer that
 * RatingCurrentInfoPacketProcessor feeds.
 */
package com.telnelia.network.rx.xml.processors;

import com.ximpleware.VTDNav;

import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.models.RatingHistoryListElement;
import com.telnelia.network.rx.xml.parsers.RatingHistoryXMLParser;
import com.telnelia.storage.RatingHistory;
import com.telnelia.ui.comparators.RatingHistoryElementComparator;

import java.util.ArrayList;
import java.util.Collections;

public class RatingHistoryPacketProcessor extends BaseXMLPacketProcessor {
    @Override
    public void process(RPacket packet) {
        super.process(packet);
        VTDNav vtdNav = packet.getVTDNav();
        RatingHistory model = new RatingHistory();
        model.setStatus(RatingHistoryXMLParser.getStatus(vtdNav));
        ArrayList<RatingHistoryListElement> sectors = RatingHistoryXMLParser.getRatingHistoryList(vtdNav);
        if (sectors.size() > 0) {
            // Sorting happens in place before setItems, so the model receives the list in sorted
            // order.
            Collections.sort(sectors, new RatingHistoryElementComparator());
            NetService.getDataSubjects().getRatingCurrentInfoObserver().onNext(sectors.get(0).getValue());
        }
        model.setItems(sectors);
        NetService.getDataSubjects().getRatingHistoryObserver().onNext(model);
    }


}
