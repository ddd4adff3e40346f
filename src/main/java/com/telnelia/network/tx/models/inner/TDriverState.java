/*
 * Driver availability states with their packet strings: FREE is sent as "Free" and BUSY as "Busy".
 */
package com.telnelia.network.tx.models.inner;

public enum TDriverState {
    FREE("Free"),
    BUSY("Busy");

    TDriverState(String packetValue) {
        this.packetValue = packetValue;
    }

    public String getPacketValue() {
        return packetValue;
    }


    private final String packetValue;
}
