/*
 * Reads the idling flag and order number from children of the data element; the flag is true only
 * for "true" text, and the number defaults to -1.
 */
package com.telnelia.network.rx.xml.parsers;

import com.ximpleware.VTDNav;

public class IdleStateXMLParser extends AbstractXMLPacketParser {

	private static final String IDLE_ROOT_NAME = ROOT_DATA_TAG;

	private static final String IDLE_STATE = "IsIdling";
	
	private static final String IDLE_ORDER_NO = "N";

	public static boolean getIdleState(VTDNav vn) {
		return getValueBoolean(vn, IDLE_ROOT_NAME, IDLE_STATE, false);
	}
	
	public static int getOrderNo(VTDNav vn) {
		return getValueInt(vn, IDLE_ROOT_NAME, IDLE_ORDER_NO, -1);
	}

}
