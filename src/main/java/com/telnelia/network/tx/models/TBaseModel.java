/*
 * Root of every outgoing packet, writing the packet number as T and then the action id as A; A
 * stays null and is omitted until generateActionId pre-increments a counter shared by all
 * instances, so the first id handed out is 1.
 */
package com.telnelia.network.tx.models;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

@Order(elements = {"T", "A"})
public abstract class TBaseModel {

    private static int actionIdGen = 0;

    @Element(name = "T")
    private int packetNumber;
    @Element(name = "A", required = false)
    private Integer actionId;

    public int getPacketNumber() {
        return packetNumber;
    }

    public TBaseModel(int packetNumber) {
        this.packetNumber = packetNumber;
    }

    public int generateActionId() {
        return actionId = ++actionIdGen;
    }

}
