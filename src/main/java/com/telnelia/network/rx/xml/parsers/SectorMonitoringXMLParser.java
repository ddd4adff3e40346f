/*
 * Returns the text of the T data element through the inherited reader.
 */
package com.telnelia.network.rx.xml.parsers;

import com.ximpleware.VTDNav;

public class SectorMonitoringXMLParser extends AbstractXMLPacketParser {
	
	private final static String DATA = "T";
	
	public static String getData(VTDNav vtdNav){
		return getDataElementValueString(vtdNav, DATA);
	}
}
