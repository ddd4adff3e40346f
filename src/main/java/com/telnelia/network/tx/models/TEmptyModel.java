/*
 * Packet holding nothing but the inherited packet number and action id.
 */
package com.telnelia.network.tx.models;

import org.simpleframework.xml.Root;

@Root(name = "D")
public class TEmptyModel extends TBaseModel {

    public TEmptyModel(int packetNumber) {
        super(packetNumber);
    }
}
