/*
 * Reads the auto-accept state carried in the data element. The text of AutoAcceptStatus gives the
 * on/off state, and its attributes carry the two pause flags and an acknowledge ID. A separate
 * AutoAcceptFilterSetupAction element gives an action and a filter ID.
 */
package com.telnelia.network.rx.xml.parsers;

import android.text.TextUtils;

import com.ximpleware.VTDNav;

import com.telnelia.network.rx.models.AutoAcceptFilterSetupActions;

public class AutoTakeStateXMLParser extends AbstractXMLPacketParser {
	
	private static final String ACKNOWLEDGE_REQUEST_ID = "AcknowledgeRequestId";
	
	private static final String AUTO_ACCEPT_STATUS = "AutoAcceptStatus";
	
	private static final String ACCEPT_PAUSE = "AcceptPause";
	
	private static final String SETUP_PAUSE = "SetupPause";
	
	private static final String AUTO_ACCEPT_FILTER_ID = "FilterId";
	
	private static final String AUTO_ACCEPT_FILTER_SETUP_ACTION = "AutoAcceptFilterSetupAction";
	
	/**
	 * Compares with each constant's packet value exactly, case included; null, empty or unmatched
	 * text gives UNKNOWN.
	 */
	private static AutoAcceptFilterSetupActions convertStringToAction(String string) {
		if(TextUtils.isEmpty(string)) {
			return AutoAcceptFilterSetupActions.UNKNOWN;
		}
		if(string.equals(AutoAcceptFilterSetupActions.ACCEPT.getPacketValue())) {
			return AutoAcceptFilterSetupActions.ACCEPT;
		}
		if(string.equals(AutoAcceptFilterSetupActions.RESET.getPacketValue())) {
			return AutoAcceptFilterSetupActions.RESET;
		}
		return AutoAcceptFilterSetupActions.UNKNOWN;
	}
	
	/**
	 * Only exactly 1 is true: 0, 2 or a missing value defaulted to 0 all give false.
	 */
	private static boolean convertIntToBoolean(int value) {
		return value == 1;
	}
	
	/**
	 * Null when AutoAcceptStatus or its AcknowledgeRequestId attribute is missing.
	 */
	public static String getAcknowledgeRequestID(VTDNav vn) {
		return getDataElementAttributeString(vn, AUTO_ACCEPT_STATUS, ACKNOWLEDGE_REQUEST_ID);
	}
	
	public static AutoAcceptFilterSetupActions getAutoAcceptFilterSetupAction(VTDNav vn) {
		return convertStringToAction(getDataElementValueString(vn, AUTO_ACCEPT_FILTER_SETUP_ACTION));
	}
	
	/**
	 * 0 when the FilterId attribute is missing.
	 */
	public static int getAutoAcceptFilterSetupFilterID(VTDNav vn) {
		return getDataElementAttributeInt(vn, AUTO_ACCEPT_FILTER_SETUP_ACTION, AUTO_ACCEPT_FILTER_ID, 0);
	}
	
	public static boolean isAcceptPauseActive(VTDNav vn) {
		return convertIntToBoolean(getDataElementAttributeInt(vn, AUTO_ACCEPT_STATUS, ACCEPT_PAUSE, 0));
	}
	
	public static boolean isAutotakeActive(VTDNav vn) {
		return convertIntToBoolean(getDataElementValueInt(vn, AUTO_ACCEPT_STATUS, 0));
	}

	public static boolean isSetupPauseActive(VTDNav vn) {
		return convertIntToBoolean(getDataElementAttributeInt(vn, AUTO_ACCEPT_STATUS, SETUP_PAUSE, 0));
	}
}
