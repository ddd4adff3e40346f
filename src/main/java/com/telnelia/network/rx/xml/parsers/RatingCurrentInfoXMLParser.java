package com.telnelia.network.rx.xml.parsers;

import c.g.q;

public class RatingCurrentInfoXMLParser extends AbstractXMLPacketParser {
	
	private final static String RATING = "Rating";
	
	/**
	 * Returns the Rating text unconverted.
	 */
	public static String getCurrentRating(q vtdNav){
		return getDataElementValueString(vtdNav, RATING);
	}
}
