package com.telnelia.network.rx.xml.parsers;

import c.g.q;

public class ExtendedFilterPreferencesXMLParser extends AbstractXMLPacketParser {
	
	private static final String MAX_DISTANCE = "MaxDistance";

	/**
	 * MaxDistance under the data element; 0 when missing or unreadable.
	 */
	public static int getMaxDistance(q vn) {
		return getDataElementValueInt(vn, MAX_DISTANCE, 0);
	}
}
