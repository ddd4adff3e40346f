/*
 * Payment types for extended filter blocks, sent through getPacketValue as "Cash" and "Cashless".
 */
package com.telnelia.network.tx.models.inner;

public enum TExtendedFilterPaymentType {
    CASH("Cash"),
    CASHLESS("Cashless");

    TExtendedFilterPaymentType(String packetValue) {
        this.packetValue = packetValue;
    }

    public String getPacketValue() {
        return packetValue;
    }

    private final String packetValue;

}
