/*
 * Order types for auto-accept blocks: HOT is sent as "Hot" and COLD as "Prior".
 */
package com.telnelia.network.tx.models.inner;

public enum TAutoAcceptFilterOrderType {
    HOT("Hot"),
    COLD("Prior");

    TAutoAcceptFilterOrderType(String packetValue) {
        this.packetValue = packetValue;
    }

    public String getPacketValue() {
        return packetValue;
    }

    private final String packetValue;

}
