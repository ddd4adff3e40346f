/*
 * Reads the T data element either as raw text, returned by two getters, or split into a list of
 * first lines.
 */
package com.telnelia.network.rx.xml.parsers;

import com.ximpleware.VTDNav;

import com.telnelia.util.StringUtils;

public class SectorSoundsXMLParser extends AbstractXMLPacketParser {
	
	private final static String DATA = "T";
	
	public static String getSectorSpeakVersion(VTDNav vtdNav) {
		return getDataElementValueString(vtdNav, DATA);
	}
	
	/**
	 * Splits T into blocks on PATTERN_DOUBLE_NEXT_LINE and keeps only the text of each block
	 * before its first PATTERN_NEXT_LINE match.
	 */
	public static String[] getAllSectorMP3fileNames(VTDNav vtdNav){
		String[] fileNames = StringUtils.PATTERN_DOUBLE_NEXT_LINE.split(getDataElementValueString(vtdNav, DATA));
		for (int i = 0, resultStringsCount = fileNames.length; i < resultStringsCount; i++) {
			fileNames[i] = StringUtils.PATTERN_NEXT_LINE.split(fileNames[i])[0];
		}
		return fileNames;
	}
	
	public static String getBase64MP3File(VTDNav vtdNav){
		return getDataElementValueString(vtdNav, DATA);
	}

}
