/*
 * Ways to combine simple filter conditions, with the strings sent in packets: AND is "And" and OR
 * is "Or".
 */
package com.telnelia.network.tx.models.inner;

public enum TSimpleFilterCombinationEnum {
    AND("And"),
    OR("Or");
    
    TSimpleFilterCombinationEnum(String packetValue) {
        this.packetValue = packetValue;
    }
    
    public String getPacketValue() {
        return packetValue;
    }
    
    private final String packetValue;
}
