/*
 * Maps the State text of the packet's data element onto a DriverStatesEnum value.
 */
package com.telnelia.network.rx.xml.parsers;

import android.text.TextUtils;

import com.ximpleware.VTDNav;

import com.telnelia.network.rx.models.DriverStatesEnum;

public class DriverStateXMLParser extends AbstractXMLPacketParser {

    private static final String STATE = "State";

    /**
     * Exact, case-sensitive match against the FREE and BUSY packet values; null, empty or any
     * other text gives UNAVAILABLE, so a missing State element also reads as UNAVAILABLE.
     */
    public static DriverStatesEnum convertStringToEnum(String packetNonformatString) {
        if(TextUtils.isEmpty(packetNonformatString)) {
            return DriverStatesEnum.UNAVAILABLE;
        }

        if (DriverStatesEnum.FREE.getPacketValue().equals(packetNonformatString)) {
            return DriverStatesEnum.FREE;
        }

        if (DriverStatesEnum.BUSY.getPacketValue().equals(packetNonformatString)) {
            return DriverStatesEnum.BUSY;
        }

        return DriverStatesEnum.UNAVAILABLE;
    }

    public static DriverStatesEnum getDriverState(VTDNav vn) {
        return convertStringToEnum(getDataElementValueString(vn, STATE));
    }
}
