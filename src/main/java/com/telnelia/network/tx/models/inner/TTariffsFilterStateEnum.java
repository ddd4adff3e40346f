/*
 * Tariff filter states with their packet strings: ENABLED is sent as "Enabled" and DISABLED as
 * "Disabled".
 */
package com.telnelia.network.tx.models.inner;

public enum TTariffsFilterStateEnum {
    ENABLED("Enabled"),
    DISABLED("Disabled");
    
    TTariffsFilterStateEnum(String packetValue) {
        this.packetValue = packetValue;
    }
    
    public String getPacketValue() {
        return packetValue;
    }
    
    private final String packetValue;
   
}
