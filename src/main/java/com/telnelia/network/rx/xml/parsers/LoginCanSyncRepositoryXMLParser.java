/*
 * Adds a reader that returns the data element's P child as an int, 0 when it is missing.
 */
package com.telnelia.network.rx.xml.parsers;

import com.ximpleware.VTDNav;

public class LoginCanSyncRepositoryXMLParser extends ServerTimeXMLParser {

    private static final String PING_INTERVAL = "P";

    public static int getDelayBeforeReconnection(VTDNav vn) {
        return getDataElementValueInt(vn, PING_INTERVAL, 0);
    }

}
