/*
 * Pairs each save option with the integer getPacketValue returns: 0, 1, 2, and Integer.MAX_VALUE
 * for UNKNOWN.
 */
package com.telnelia.storage.model;

public enum SaveNewOrderToDBOptionsEnum {
    DO_NOT_SAVE(0),
    SAVE_IMMEDIATELY(1),
    SAVE_AFTER_ACCEPTING_ORDER(2),
    UNKNOWN(Integer.MAX_VALUE);

    private final int packetValue;

    private SaveNewOrderToDBOptionsEnum(int packetValue) {
        this.packetValue = packetValue;
    }

    public int getPacketValue() {
        return packetValue;
    }
}
