/*
 * Reads the data element's FilterId value as an int, -1 when it is missing or has no text.
 */
package com.telnelia.network.rx.xml.parsers;

import com.ximpleware.VTDNav;

public class ExtendedFilterResetXMLParser extends AbstractXMLPacketParser {
	
	private static final String FILTER_ID = "FilterId";

	public static int getFilterID(VTDNav vn) {
		return getDataElementValueInt(vn, FILTER_ID, -1);
	}
	
}
