/*
 * Reads the MaxDistance value of the packet's data element as an int, 0 when it is missing.
 */
package com.telnelia.network.rx.xml.parsers;

import com.ximpleware.VTDNav;

public class ExtendedFilterPreferencesXMLParser extends AbstractXMLPacketParser {
	
	private static final String MAX_DISTANCE = "MaxDistance";

	public static int getMaxDistance(VTDNav vn) {
		return getDataElementValueInt(vn, MAX_DISTANCE, 0);
	}
}
