/*
 * Arrival time types for extended filter blocks: HOT is sent as "Hot" and COLD as "Prior".
 */
package com.telnelia.network.tx.models.inner;

public enum TExtendedFilterArrivalType {
    HOT("Hot"),
    COLD("Prior");

    TExtendedFilterArrivalType(String packetValue) {
        this.packetValue = packetValue;
    }

    public String getPacketValue() {
        return packetValue;
    }

    private final String packetValue;

}
