/*
 * Splits the new status packet into two updates: a NewStatus, published only when the status code
 * is present, and a QueueInfo, published for every packet. Both read one navigator clone and go to
 * separate observers on the data subjects.
 */
package com.telnelia.network.rx.xml.processors;

import android.text.TextUtils;

import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.models.NewStatus;
import com.telnelia.network.rx.xml.parsers.NewStatusXMLParser;
import com.telnelia.storage.QueueInfo;
import com.telnelia.util.StringUtils;
import com.telnelia.util.Utils;
import com.ximpleware.VTDNav;

/**
 * Packet 14: the driver's status (NS code, with the closed-for time in T) and place in the sector
 * queue (NS attributes, with the drivers of the sector as lines of T).
 */
public class NewStatusPacketProcessor extends BaseXMLPacketProcessor {

    @Override
    public void process(RPacket packet) {
        super.process(packet);
        final VTDNav vtdNav = packet.getVTDNav();

        if (NewStatusXMLParser.isNewStatusPresent(vtdNav)) {
            final NewStatus newStatus = new NewStatus();
            newStatus.setNewStatusEnum(NewStatusXMLParser.getNewStatus(vtdNav));
            if (newStatus.getNewStatusEnum() == NewStatus.NewStatusEnum.CLOSED_FOR_TIME) {
                // Only the closed-for-time status reads T, and a missing or unparseable value
                // becomes the fallback of 0 passed here.
                newStatus.setTimeDriverIsClosedFor(Utils.parseFloat(NewStatusXMLParser.getTimeDriverIsClosedFor(vtdNav), 0));
            }
            NetService.getDataSubjects().getNewStatusObserver().onNext(newStatus);
        }

        final QueueInfo queueInfo = new QueueInfo();
        queueInfo.setCurrentSector(NewStatusXMLParser.getCurrentSector(vtdNav));
        queueInfo.setPlaceInFreeQueue(NewStatusXMLParser.getQueuePlace(vtdNav));
        queueInfo.setPlaceInTotalQueue(NewStatusXMLParser.getFullQueuePlace(vtdNav));
        final String sectorAndQueue = NewStatusXMLParser.getSectorAndQueue(vtdNav);
        // With no T text the drivers list is left unset on the new QueueInfo; otherwise each line
        // of T becomes one entry.
        if (!TextUtils.isEmpty(sectorAndQueue)) {
            queueInfo.setDriversInSector(StringUtils.PATTERN_NEXT_LINE.split(sectorAndQueue));
        }
        // This is sent even when the status block was absent, so queue subscribers get an update
        // for each packet 14.
        NetService.getDataSubjects().getQueueInfoObserver().onNext(queueInfo);
    }
}
