/*
 * Turns an auto-accept state packet into an AutoAcceptState for its observer, then answers any
 * acknowledgement request. The base class confirms the packet first, then the state is published,
 * then the acknowledgement is queued.
 */
package com.telnelia.network.rx.xml.processors;

import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.rx.models.AutoAcceptState;
import com.telnelia.network.rx.xml.parsers.AutoTakeStateXMLParser;
import com.telnelia.network.tx.models.TOrderAutoAcceptStatusModel;
import com.ximpleware.VTDNav;

/**
 * Packet 85, the auto-accept state. A request id in it is acknowledged with packet 86.
 */
public class AutoTakeStatePacketProcessor extends BaseXMLPacketProcessor {

    @Override
    public void process(RPacket packet) {
        super.process(packet);
        // One cursor serves all the parser calls below, while the base class read its own clone.
        final VTDNav vtdNav = packet.getVTDNav();

        final AutoAcceptState state = new AutoAcceptState();
        state.setIsAutotakeActive(AutoTakeStateXMLParser.isAutotakeActive(vtdNav));
        state.setAcceptPauseActive(AutoTakeStateXMLParser.isAcceptPauseActive(vtdNav));
        state.setSetupPauseActive(AutoTakeStateXMLParser.isSetupPauseActive(vtdNav));
        state.setFilterSetupAction(AutoTakeStateXMLParser.getAutoAcceptFilterSetupAction(vtdNav));
        NetService.getDataSubjects().getAutoAcceptStateObserver().onNext(state);

        final String acknowledgeRequestID = AutoTakeStateXMLParser.getAcknowledgeRequestID(vtdNav);
        // A null id means no acknowledgement was asked for, so nothing is sent, though the state
        // is published either way.
        if (acknowledgeRequestID != null) {
            final TOrderAutoAcceptStatusModel model = new TOrderAutoAcceptStatusModel();
            model.setId(acknowledgeRequestID);
            SocketWriter.addRequest(model);
        }
    }
}
