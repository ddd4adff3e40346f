/*
 * Returns the text of the T and SH data elements through the inherited reader, each by its own
 * getter.
 */
package com.telnelia.network.rx.xml.parsers;

import com.ximpleware.VTDNav;

public class SectorsListXMLParser extends AbstractXMLPacketParser {
	
	private final static String DATA = "T";
	private final static String HASH = "SH";
	
	public static String getData64Str(VTDNav vtdNav){
		return getDataElementValueString(vtdNav, DATA);
	}
	
	public static String getHash(VTDNav vtdNav){
		return getDataElementValueString(vtdNav, HASH);
	}

	
}
