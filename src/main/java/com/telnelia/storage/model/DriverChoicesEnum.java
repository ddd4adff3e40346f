/*
 * Lists the choices a driver has for an order, each constant tied to the string that represents it
 * in a packet.
 */
package com.telnelia.storage.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Варианты выбора водителя по заявке.
 */

@Keep
public enum DriverChoicesEnum implements Serializable {

    /**
     * Значение, используемое в пакете, хранится строкой.
     */
    ETHER_ORDER_INFO("0"),
    DRIVER_CAN_ACCEPT_OR_DECLINE("1"),
    DRIVER_CAN_CHOOSE_ARRIVAL_TIME_AND_ACCEPT_OR_DECLINE("2"),
    NO_CHOICE("3"),
    UNKNOWN(""),;

    /**
     * Fixed for each constant when it is declared and read back through getPacketValue; nothing
     * here maps a packet string back to a constant.
     */
    private final String packetValue;

    DriverChoicesEnum(String packetValue) {
        this.packetValue = packetValue;
    }

    public String getPacketValue() {
        return packetValue;
    }
}
