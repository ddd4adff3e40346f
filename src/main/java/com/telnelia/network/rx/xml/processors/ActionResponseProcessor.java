package com.telnelia.network.rx.xml.processors;

import android.text.TextUtils;

import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.models.ActionResponse;
import com.telnelia.network.rx.xml.parsers.AbstractXMLPacketParser;
import com.ximpleware.VTDNav;

/**
 * Packet 99, the answer to a packet sent with an action id: the id in A and the outcome in
 * I/State (Success, Fail, Thankee, any case). A missing or other outcome is UNKNOWN.
 */
public class ActionResponseProcessor extends BaseXMLPacketProcessor {

    private static final String STATE = "State";

    private static ActionResponse.StateEnum getState(VTDNav vtdNav) {
        final String state = AbstractXMLPacketParser.getDataElementValueString(vtdNav, STATE);
        if (!TextUtils.isEmpty(state)) {
            for (ActionResponse.StateEnum value : ActionResponse.StateEnum.values()) {
                if (value.name().equalsIgnoreCase(state.trim())) {
                    return value;
                }
            }
        }
        return ActionResponse.StateEnum.UNKNOWN;
    }

    @Override
    public void process(RPacket packet) {
        super.process(packet);
        final VTDNav vtdNav = packet.getVTDNav();
        NetService.getDataSubjects().getActionIdResponseSubject()
                .onNext(new ActionResponse(getState(vtdNav), AbstractXMLPacketParser.getActionId(vtdNav)));
    }
}
