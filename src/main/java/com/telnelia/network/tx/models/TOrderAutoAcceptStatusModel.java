/*
 * Packet under ORDER_AUTO_ACCEPT_STATUS_ACK acknowledging an auto-accept status by sending its id
 * as the required StatusAcknowledgeId element, so setId has to be called before writing.
 */
package com.telnelia.network.tx.models;

import com.telnelia.model.impl.common.PacketNumbers;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "D")
public class TOrderAutoAcceptStatusModel extends TBaseModel {

    @Element(name = "StatusAcknowledgeId")
    @Path("I")
    private String id;

    public TOrderAutoAcceptStatusModel() {
        super(PacketNumbers.ORDER_AUTO_ACCEPT_STATUS_ACK);
    }

    public void setId(String id) {
        this.id = id;
    }
}
