/*
 * Packet under SEND_MESSAGE sending a text message and the login it is addressed to, both as
 * required strings inside I.
 */
package com.telnelia.network.tx.models;

import com.telnelia.model.impl.common.PacketNumbers;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "D")
public class TMessageModel extends TBaseModel {

    /**
     * The addressee login is text here, unlike the int login sent in the login packet.
     */
    @Element(name = "N")
    @Path("I")
    private String addresseeLogin;
    @Element(name = "T")
    @Path("I")
    private String message;

    public TMessageModel() {
        super(PacketNumbers.SEND_MESSAGE);
    }

    public void setAddresseeLogin(String addresseeLogin) {
        this.addresseeLogin = addresseeLogin;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
