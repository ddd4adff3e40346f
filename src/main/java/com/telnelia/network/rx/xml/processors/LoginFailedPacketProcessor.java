package com.telnelia.network.rx.xml.processors;

import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.models.NewStatus;

/**
 * Packet 4, login refused. Reported as the wrong login or password status, which ends the session
 * without a reconnect and tells the driver why.
 */
public class LoginFailedPacketProcessor extends BaseXMLPacketProcessor {

    @Override
    public void process(RPacket packet) {
        super.process(packet);
        final NewStatus newStatus = new NewStatus();
        newStatus.setNewStatusEnum(NewStatus.NewStatusEnum.WRONG_LOGIN_OR_PASSWORD);
        NetService.getDataSubjects().getNewStatusObserver().onNext(newStatus);
    }
}
