/*
 * Payment types for auto-accept blocks, sent through getPacketValue as "Cash" and "Cashless".
 */
package com.telnelia.network.tx.models.inner;

public enum TAutoAcceptFilterPaymentType {
    CASH("Cash"),
    CASHLESS("Cashless");

    TAutoAcceptFilterPaymentType(String packetValue) {
        this.packetValue = packetValue;
    }

    public String getPacketValue() {
        return packetValue;
    }

    private final String packetValue;

}
