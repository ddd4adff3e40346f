/*
 * Reads a rating history response: a status code mapped to RatingHistoryStatusEnum, and a list
 * built from History elements. getRatingHistoryList starts wherever vtdNav's cursor stands and
 * visits each following sibling named History. It takes the element's text as the value and its
 * Time, Delta, Address and Reason attributes as the other fields.
 */
package com.telnelia.network.rx.xml.parsers;

import com.ximpleware.VTDNav;

import com.telnelia.network.rx.models.RatingHistoryListElement;
import com.ximpleware.NavException;

import java.util.ArrayList;

public class RatingHistoryXMLParser extends AbstractXMLPacketParser {
	
	
	/**
	 * Pairs each status with the text that the ResponseStatus element carries; UNKNOWN is the
	 * fallback when no other constant matches.
	 */
	public enum RatingHistoryStatusEnum {
		SUCCESS("Success")
		, NO_HISTORY("NoRating")
		, CONNECTION_FAILURE("ConnectionFailure")
		, SERVICE_NOT_CONFIGURED("ServiceNotConfigured")
		, UNKNOWN("")
		;
		
		private final String packetValue;
		
		private RatingHistoryStatusEnum(String packetValue) {
			this.packetValue = packetValue;
		}
		
		public String getPacketValue() {
			return packetValue;
		}
	}

	private static final String STATUS                           = "ResponseStatus";
	
	private static final String HISTORY_LIST_ELEMENT_ROOT        = "History";
	
	private static final String HISTORY_LIST_ELEMENT_TIME        = "Time";
	
	private static final String HISTORY_LIST_ELEMENT_DELTA       = "Delta";
	
	private static final String HISTORY_LIST_ELEMENT_ADDRESS     = "Address";
	
	private static final String HISTORY_LIST_ELEMENT_REASON      = "Reason";
	
	
	/**
	 * Compares the text with each packet value using equals, so null or differently cased text
	 * gives UNKNOWN.
	 */
	public static RatingHistoryStatusEnum getStatus(VTDNav vtdNav){
		
		String statusStr = getDataElementValueString(vtdNav, STATUS);
		if (RatingHistoryStatusEnum.SUCCESS.getPacketValue().equals(statusStr)) {
			return RatingHistoryStatusEnum.SUCCESS;
		} else if (RatingHistoryStatusEnum.NO_HISTORY.getPacketValue().equals(statusStr)) {
			return RatingHistoryStatusEnum.NO_HISTORY;
		} else if (RatingHistoryStatusEnum.CONNECTION_FAILURE.getPacketValue().equals(statusStr)) {
			return RatingHistoryStatusEnum.CONNECTION_FAILURE;
		} else if (RatingHistoryStatusEnum.SERVICE_NOT_CONFIGURED.getPacketValue().equals(statusStr)) {
			return RatingHistoryStatusEnum.SERVICE_NOT_CONFIGURED;
		}
		return RatingHistoryStatusEnum.UNKNOWN;
	}
	
	
	public static  ArrayList <RatingHistoryListElement> getRatingHistoryList(VTDNav vtdNav){
		
		ArrayList <RatingHistoryListElement> resultList = new ArrayList<>();
		
		try {
			// NEXT_SIBLING searches only after the current element, so the cursor must sit on a
			// sibling before the first History element; the element the cursor starts on is never
			// read.
			while(vtdNav.toElement(VTDNav.NEXT_SIBLING, HISTORY_LIST_ELEMENT_ROOT)){
								
				RatingHistoryListElement ratingHistoryListElement = new RatingHistoryListElement();
				
				int currentElementIndex = vtdNav.getText();
				String ratingHistoryListElementValue = vtdNav.toString(currentElementIndex);
				ratingHistoryListElement.setValue(ratingHistoryListElementValue);
				
				int currentElementIndexTimeTag = vtdNav.getAttrVal(HISTORY_LIST_ELEMENT_TIME);
				// Time is parsed as a long and Delta as an int from each attribute's token index.
				long ratingHistoryListElementTimeValue = vtdNav.parseLong(currentElementIndexTimeTag);
				ratingHistoryListElement.setTime(ratingHistoryListElementTimeValue);
				
				int currentElementIndexDeltaTag = vtdNav.getAttrVal(HISTORY_LIST_ELEMENT_DELTA);
				int ratingHistoryListElementDeltaValue = vtdNav.parseInt(currentElementIndexDeltaTag);
				ratingHistoryListElement.setDelta(ratingHistoryListElementDeltaValue);
				
				int currentElementIndexAddressTag = vtdNav.getAttrVal(HISTORY_LIST_ELEMENT_ADDRESS);
				String ratingHistoryListElementAddressValue = vtdNav.toString(currentElementIndexAddressTag);
				ratingHistoryListElement.setAddress(ratingHistoryListElementAddressValue);
				
				int currentElementIndexReasonTag = vtdNav.getAttrVal(HISTORY_LIST_ELEMENT_REASON);
				String ratingHistoryListElementReasonValue = vtdNav.toString(currentElementIndexReasonTag);
				ratingHistoryListElement.setReason(ratingHistoryListElementReasonValue);
				// An element is added only after all five reads succeed, so one that throws
				// partway is dropped.
				resultList.add(ratingHistoryListElement);
			}
		}
		catch (NavException e) {
			e.printStackTrace();
		}
		
		return resultList;
	}
}
