/*
 * Reads two attributes of the top-level T element: the MTData string, and the MT list split with
 * StringUtils.PATTERN_COMMA.
 */
package com.telnelia.network.rx.xml.parsers;

import com.ximpleware.VTDNav;

import com.telnelia.util.StringUtils;

public class LoginRequestXMLParser extends AbstractXMLPacketParser {
	
	private static final String SUPPORTED_VERSIONS = "MT";
	private static final String ENCRYPTION_INIT_STRING = "MTData";
	
	public static String getEncryptionString(VTDNav vn) {
		// Null when T or its MTData attribute is missing.
		return AbstractXMLPacketParser.getAttributeString(vn, ROOT_PACKET_NUMBER, null, ENCRYPTION_INIT_STRING);
	}
	
	public static String[] getSupportedVersions(VTDNav vn) {
		final String packetNumberAttributeString = AbstractXMLPacketParser.getAttributeString(vn, ROOT_PACKET_NUMBER, null, SUPPORTED_VERSIONS);
        return StringUtils.PATTERN_COMMA.split(packetNumberAttributeString);
	}
}
