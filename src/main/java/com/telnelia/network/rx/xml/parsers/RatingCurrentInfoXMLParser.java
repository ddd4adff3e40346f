/*
 * Returns the text of the Rating data element through the inherited reader.
 */
package com.telnelia.network.rx.xml.parsers;

import com.ximpleware.VTDNav;

public class RatingCurrentInfoXMLParser extends AbstractXMLPacketParser {
	
	private final static String RATING = "Rating";
	
	public static String getCurrentRating(VTDNav vtdNav){
		return getDataElementValueString(vtdNav, RATING);
	}
}
