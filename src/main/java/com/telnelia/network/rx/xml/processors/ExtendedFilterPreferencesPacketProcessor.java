/*
 * Updates the preferences manager's extended filter preferences object in place with the radius
 * from the packet. It then republishes that object, so subscribers see the new limit next to the
 * other filter settings.
 */
package com.telnelia.network.rx.xml.processors;

import com.telnelia.memory.ExtendedFilterPreferences;
import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.xml.parsers.ExtendedFilterPreferencesXMLParser;

/**
 * Packet 87: limits of the extended filter, the largest radius in metres.
 */
public class ExtendedFilterPreferencesPacketProcessor extends BaseXMLPacketProcessor {

    @Override
    public void process(RPacket packet) {
        super.process(packet);
        final ExtendedFilterPreferences preferences = NetService.getPreferencesManager().getExtendedFilterPreferences();
        preferences.setMaxRadius(ExtendedFilterPreferencesXMLParser.getMaxDistance(packet.getVTDNav()));
        // The object just changed is the one passed on.
        NetService.getPreferencesManager().getExtendedFilterPreferencesObserver().onNext(preferences);
    }
}
