/*
 * Confirmation sent under packet number 0, carrying the number to confirm as K directly under the
 * root rather than inside I.
 */
package com.telnelia.network.tx.models;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "D")
public class TPacketConfirmationModel extends TBaseModel {

    @Element(name = "K")
    private final int packetConfirmationNumber;

    public TPacketConfirmationModel(int packetConfirmationNumber) {
        super(0);
        this.packetConfirmationNumber = packetConfirmationNumber;
    }
}
