/*
 * Updates the shared ServerTime from a packet's local and UTC server times and emits it on the
 * server-time observer.
 */
package com.telnelia.network.rx.xml.processors;

import com.ximpleware.VTDNav;

import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.xml.parsers.ServerTimeXMLParser;
import com.telnelia.time.ServerTime;

import org.joda.time.DateTime;

public class ServerTimePacketProcessor extends BaseXMLPacketProcessor {

    /**
     * Nothing changes unless both times parse to non-null values. The ServerTime held by the
     * preferences manager is updated in place and re-emitted, not replaced.
     */
    public static void updateServerTime(VTDNav vtdNav, BaseXMLPacketProcessor processor) {
        final DateTime serverTime = ServerTimeXMLParser.getServerTime(vtdNav);
        final DateTime serverTimeUTC = ServerTimeXMLParser.getServerTimeUTC(vtdNav);

        if ((serverTime != null) && (serverTimeUTC != null)) {
            final ServerTime newTime = NetService.getPreferencesManager().getServerTime();
            newTime.updateServerTime(serverTime, serverTimeUTC);
            NetService.getPreferencesManager().getServerTimeObserver().onNext(newTime);
        }
    }

    @Override
    public void process(RPacket packet) {
        super.process(packet);
        updateServerTime(packet.getVTDNav(), this);
    }
}
