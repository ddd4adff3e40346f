package com.telnelia.network.rx.xml.parsers;

import android.text.TextUtils;

import com.ximpleware.VTDNav;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ServerTimeXMLParser extends AbstractXMLPacketParser {
	
	private static final String SERVER_TIME = "C";
	
	private static final String SERVER_TIME_UTC = "CU";
	
	/**
	 * Unpadded fields, so "2013:4:12:9:26:52" parses. Month, day and time parts may have one or
	 * two digits.
	 */
	private static final String DATE_FORMAT = "yyyy:M:d:H:m:s";

	public static DateTime getServerTime(VTDNav vtdNav) {
		 String serverTimeStr = getDataElementValueString(vtdNav, SERVER_TIME);
		 return getTime(serverTimeStr);
	}
	
	public static DateTime getServerTimeUTC(VTDNav vtdNav) {
	   String serverTimeUTCStr = getDataElementValueString(vtdNav, SERVER_TIME_UTC);
	   return getTime(serverTimeUTCStr, DateTimeZone.UTC);
	}
	
	/**
	 * Returns null for empty text or text not matching DATE_FORMAT, so callers must handle null.
	 * Joda parses into the default time zone; the CU value is parsed in UTC.
	 */
	private static DateTime getTime(String serverTime){
		return getTime(serverTime, null);
	}

	private static DateTime getTime(String serverTime, DateTimeZone zone){
		if (TextUtils.isEmpty(serverTime)) { 
			return null;
		}
		try {
			DateTimeFormatter formatter = DateTimeFormat.forPattern(DATE_FORMAT).withZone(zone);
			
			return formatter.parseDateTime(serverTime);
		} catch (UnsupportedOperationException | IllegalArgumentException e) {
			e.printStackTrace();
		}
        
		return null;
	}
}
