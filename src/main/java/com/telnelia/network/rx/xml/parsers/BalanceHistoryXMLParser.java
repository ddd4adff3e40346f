/*
 * Builds a list of balance history entries from every /D/I/History element, using an XPath
 * AutoPilot over the shared navigator. Each matched element's text becomes the reason, and its
 * Date, Balance and Delta attributes fill the other fields; other attributes are ignored.
 */
package com.telnelia.network.rx.xml.parsers;

import com.ximpleware.AutoPilot;
import com.ximpleware.VTDNav;

import com.telnelia.network.rx.models.BalanceHistoryElement;
import com.telnelia.util.Utils;
import com.ximpleware.NavException;
import com.ximpleware.XPathEvalException;
import com.ximpleware.XPathParseException;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class BalanceHistoryXMLParser extends AbstractXMLPacketParser {
	
	private static final String BALANCE_HISTORY_ELEMENT_XPATH = "/D/I/History";

	private static final String BALANCE_HISTORY_ELEMENT_ATTRIBUTE_DATE = "Date";
	
	private static final String BALANCE_HISTORY_ELEMENT_ATTRIBUTE_BALANCE = "Balance";
	
	private static final String BALANCE_HISTORY_ELEMENT_ATTRIBUTE_DELTA = "Delta";
	
	public static ArrayList<BalanceHistoryElement> getBalanceHistoryList(VTDNav vn) {
		final AutoPilot ap = new AutoPilot(vn);
		try {
			ap.selectXPath(BALANCE_HISTORY_ELEMENT_XPATH);
		} catch (XPathParseException e1) {}
		final ArrayList<BalanceHistoryElement> list = new ArrayList<BalanceHistoryElement>();
		
		try {
			int index = -1;
			// Each evalXPath moves the cursor to the next match, which
			// getCurrentElementValueString then reads.
			while ((index = ap.evalXPath()) != -1) {
				BalanceHistoryElement he = new BalanceHistoryElement();
				he.setReason(getCurrentElementValueString(vn));
				ap.selectAttr("*");
				while ((index = ap.iterateAttr()) != -1) {
					// iterateAttr returns the attribute name's token index, and the value token
					// follows it, hence index + 1.
					final String value = vn.toString(index+1);
					switch (vn.toString(index)) {
						case BALANCE_HISTORY_ELEMENT_ATTRIBUTE_DATE: {
							// Date is read as milliseconds since the epoch, in UTC.
							he.setDate(new DateTime(Utils.parseLong(value, 0), DateTimeZone.UTC));
							break;
						}
						case BALANCE_HISTORY_ELEMENT_ATTRIBUTE_BALANCE: {
							he.setBalance( value);
							break;
						}
						case BALANCE_HISTORY_ELEMENT_ATTRIBUTE_DELTA: {
							he.setDelta( value);
							// Zero counts as positive: "0" sets true and "-1.5" sets false.
							he.setDeltaIsPositive(Utils.parseFloat(value, 0) >= 0);
							break;
						}
					}
				}
				list.add(he);
			}
		} catch (XPathEvalException e) {
			e.printStackTrace();
		} catch (NavException e) {
			e.printStackTrace();
		}

		return list;
	}

}
