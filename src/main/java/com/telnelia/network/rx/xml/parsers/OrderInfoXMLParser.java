/*
 * Builds an Order from a VTD-navigated packet by reading each field from its own data element
 * through inherited helpers. getOrder is the entry point: it fills the id, description, save
 * policy, telephone, driver choice, creation time, route points, TimeQuanetro flag and start
 * address, then calls updateGprsTagPositions last. Driver choice and save policy codes are mapped
 * to enum constants by comparing them with each constant's packet value, with UNKNOWN as the
 * fallback. Route points are collected with an XPath AutoPilot that walks the child elements of
 * every matched Point.
 */
package com.telnelia.network.rx.xml.parsers;

import android.text.TextUtils;

import com.ximpleware.AutoPilot;
import com.ximpleware.VTDNav;

import com.telnelia.storage.model.DriverChoicesEnum;
import com.telnelia.storage.model.Order;
import com.telnelia.storage.model.Order.SavedOrderRoutePoint;
import com.telnelia.storage.model.SaveNewOrderToDBOptionsEnum;
import com.ximpleware.NavException;
import com.ximpleware.XPathEvalException;
import com.ximpleware.XPathParseException;

import java.util.LinkedList;
import java.util.List;

public class OrderInfoXMLParser extends AbstractXMLPacketParser {
	
	// <N>123123123</N> - order ID
	private static final String ORDER_INFO_NUMBER                         = "N";
	
	// <T>Description:</T> sample description
	private static final String ORDER_INFO_DESCRIPTION                    = "T";
	
	// <W>1</W> - when to save the order to the DB
	private static final String ORDER_INFO_WHEN_SAVE_TO_DB                = "W";
	
	// <P> - telephone
	private static final String ORDER_INFO_PHONE                          = "P";
	
	// <D>3</D> - driver choice
	private static final String ORDER_INFO_DRIVER_CHOICE                  = "D";
	
	// <C>2013:4:12:9:26:52</C> - server time of order creation
	private static final String ORDER_INFO_ORDER_CREATION_TIME           = "C";
	
	// <Route> ... </Route> - route traject for Order
	public static final String ORDER_INFO_ROUTE_POINTS_XPATH_RELATIVE    = "/Route/Point";
	
	/**
	 * Absolute XPath that getOrder passes to getRoutePoints; it selects every Point under Route
	 * inside /D/I.
	 */
	private static final String ORDER_INFO_ROUTE_POINTS_XPATH_FULL       = "/D/I/Route/Point";
	
	private static final String ORDER_INFO_ROUTE_POINT_LATITUDE          = "Lat";
	
	private static final String ORDER_INFO_ROUTE_POINT_LONGITUDE         = "Lon";
	
	private static final String ORDER_INFO_ROUTE_POINT_ADDRESS           = "Address";
	
	private static final String ORDER_INFO_ROUTE_POINT_START_ADDRESS     = "StartAddress";
	
	private static final String ORDER_INFO_SETTINGS                       = "Settings";
	
	private static final String ORDER_INFO_SETTINGS_TIME_QUANETRO_ATTRIBUTE     = "TimeQuanetro";


	
	/**
	 * Compares the text exactly and case-sensitively with each constant's packet value; null or
	 * empty text, or text that no constant carries, gives UNKNOWN.
	 */
	public static DriverChoicesEnum getDriverChoice(String driverChoice) {
		if (TextUtils.isEmpty(driverChoice)) {
			return DriverChoicesEnum.UNKNOWN;
		}
		if (driverChoice.equals(DriverChoicesEnum.ETHER_ORDER_INFO.getPacketValue())) {
			return DriverChoicesEnum.ETHER_ORDER_INFO;
		}
		if (driverChoice.equals(DriverChoicesEnum.DRIVER_CAN_ACCEPT_OR_DECLINE.getPacketValue())) {
			return DriverChoicesEnum.DRIVER_CAN_ACCEPT_OR_DECLINE;
		}
		if (driverChoice.equals(DriverChoicesEnum.DRIVER_CAN_CHOOSE_ARRIVAL_TIME_AND_ACCEPT_OR_DECLINE.getPacketValue())) {
			return DriverChoicesEnum.DRIVER_CAN_CHOOSE_ARRIVAL_TIME_AND_ACCEPT_OR_DECLINE;
		}
		if (driverChoice.equals(DriverChoicesEnum.NO_CHOICE.getPacketValue())) {
			return DriverChoicesEnum.NO_CHOICE;
		}
		return DriverChoicesEnum.UNKNOWN;
	}
	
	/**
	 * Reads the D element text and maps it with the String overload.
	 */
	public static DriverChoicesEnum getDriverChoice(VTDNav vtdNav) {
		String driverChoiceStr = getDataElementValueString(vtdNav, ORDER_INFO_DRIVER_CHOICE); 
		return getDriverChoice(driverChoiceStr);
	}
	
	/**
	 * Runs xpathQuery against vtdNav and builds one SavedOrderRoutePoint per matched element from
	 * its Address, Lat and Lon children; other child names are ignored, and a point lacking a
	 * child never has that setter called. No match yields a zero-length array.
	 */
	public static SavedOrderRoutePoint[] getRoutePoints(VTDNav vtdNav, String xpathQuery) {
		
		List<SavedOrderRoutePoint> resultArr = new LinkedList<>();
		
		AutoPilot xpathSel = new AutoPilot(vtdNav);
		
		try {
			xpathSel.selectXPath(xpathQuery);
		} catch (XPathParseException e) {
			
		}
		
		try {
			
			// evalXPath moves vtdNav's cursor to the next match and returns -1 once the matches
			// are used up.
			while (xpathSel.evalXPath() != -1) {
				
				SavedOrderRoutePoint orderRoutePoint = new SavedOrderRoutePoint();
				// The inner loop runs only while a first child or next sibling exists; navigation
				// returns false at the end of the children.
				boolean readingAttriutesDone = navigateToFirstChild(vtdNav);
				while (readingAttriutesDone) {
					String pointProperty = getCurrentElementName(vtdNav);
					// Children whose name comes back empty are skipped without their value being
					// read.
					if (TextUtils.isEmpty(pointProperty)) {
						readingAttriutesDone = navigateToNextSibling(vtdNav);
						continue;
					}
					String pointValue = getCurrentElementValueString(vtdNav);
					switch (pointProperty) {
						case ORDER_INFO_ROUTE_POINT_ADDRESS:
							orderRoutePoint.setAddress(pointValue);
							break;
						case ORDER_INFO_ROUTE_POINT_LATITUDE:
							orderRoutePoint.setLatitude(pointValue);
							break;
						case ORDER_INFO_ROUTE_POINT_LONGITUDE:
							orderRoutePoint.setLongitude(pointValue);
							break;
					}
					readingAttriutesDone =  navigateToNextSibling(vtdNav);
				}
				
				resultArr.add(orderRoutePoint);
				
				// The child walk leaves the cursor on a child element, so it is moved back up
				// before evalXPath continues.
				navigateToParent(vtdNav);
			}
		} catch (XPathEvalException | NavException e) {
			e.printStackTrace();
		}

		return resultArr.toArray(new SavedOrderRoutePoint[resultArr.size()]);
	}
	
	public static SaveNewOrderToDBOptionsEnum getWhenSaveOrderToDB(VTDNav vtdNav) {
		
		// 0 is the fallback handed to the int reader; the value is then compared with each
		// option's packet value, and no match gives UNKNOWN.
		int whenSaveToDBInt = getDataElementValueInt(vtdNav, ORDER_INFO_WHEN_SAVE_TO_DB, 0);
		
		if (whenSaveToDBInt == SaveNewOrderToDBOptionsEnum.DO_NOT_SAVE.getPacketValue()) {
			return SaveNewOrderToDBOptionsEnum.DO_NOT_SAVE;
		}
		if (whenSaveToDBInt == SaveNewOrderToDBOptionsEnum.SAVE_IMMEDIATELY.getPacketValue()) {
			return SaveNewOrderToDBOptionsEnum.SAVE_IMMEDIATELY;
		}
		if (whenSaveToDBInt == SaveNewOrderToDBOptionsEnum.SAVE_AFTER_ACCEPTING_ORDER.getPacketValue()) {
			return SaveNewOrderToDBOptionsEnum.SAVE_AFTER_ACCEPTING_ORDER;
		}
		return SaveNewOrderToDBOptionsEnum.UNKNOWN;
	}

	private static boolean isQuanetro(VTDNav vtdNav) {
        String quanetroStr = getDataElementAttributeString(vtdNav, ORDER_INFO_SETTINGS, ORDER_INFO_SETTINGS_TIME_QUANETRO_ATTRIBUTE);
        // Only the exact text "Enabled" turns the quanetro on. Null, different casing or any
        // other value means off.
        return "Enabled".equals(quanetroStr);
	}
	
	public static Order getOrder(VTDNav vtdNav){
		
		Order order = new Order();
		// Integer.MIN_VALUE is the fallback given to the int reader for the N element.
		order.setId(getDataElementValueInt(vtdNav, ORDER_INFO_NUMBER, Integer.MIN_VALUE));
		order.setDescription(getDataElementValueString(vtdNav, ORDER_INFO_DESCRIPTION)); 
		order.setWhenSaveOrderToDB(getWhenSaveOrderToDB(vtdNav));
		order.setTelephone(getDataElementValueString(vtdNav, ORDER_INFO_PHONE)); 
		order.setDriverChoice(getDriverChoice(vtdNav)); 
		order.setOrderCreationTime(getDataElementValueString(vtdNav, ORDER_INFO_ORDER_CREATION_TIME));
		order.setSavedOrderRoutePoints(getRoutePoints(vtdNav, ORDER_INFO_ROUTE_POINTS_XPATH_FULL));
		order.setQuanetro(isQuanetro(vtdNav));
        order.setFirstAddress(getDataElementValueString(vtdNav, ORDER_INFO_ROUTE_POINT_START_ADDRESS));
		// Runs as the last step, after the route points and first address have been set.
		order.updateGprsTagPositions();

		
		return order;
	}
	
}
