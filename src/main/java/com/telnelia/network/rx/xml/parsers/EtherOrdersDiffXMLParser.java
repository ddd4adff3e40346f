/*
 * Reads an ether-order diff from the data element. Children A and U hold added and updated orders
 * in the newline format read by parseEtherOrders, D holds removed order IDs one per line, and the
 * EtherClearDone element's Counter attribute carries a counter.
 */
package com.telnelia.network.rx.xml.parsers;

import android.text.TextUtils;

import com.ximpleware.VTDNav;

import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.util.Utils;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.ints.IntArrayList;

import java.util.Arrays;
import java.util.Iterator;

public class EtherOrdersDiffXMLParser extends AbstractEtherOrdersXMLParser {
	
	private static final String ETHER_CLEAR_DONE = "EtherClearDone";
	
	private static final String ETHER_CLEAR_DONE_COUNTER_ATTRIBUTE = "Counter";
	
	/** Added orders */
	private static final String ETHER_ORDERS_ADDED = "A";

	/** Deleted orders */
	private static final String ETHER_ORDERS_DELETED = "D";
	
	/** Updated orders */
	private static final String ETHER_ORDERS_UPDATED = "U";

	
	/**
	 * -1 when the attribute is missing; isEtherClearDoneCounterPresent tells that apart from a
	 * real -1.
	 */
	public static int getEtherClearDoneCounter(VTDNav vn) {
		return getDataElementAttributeInt(vn, ETHER_CLEAR_DONE, ETHER_CLEAR_DONE_COUNTER_ATTRIBUTE, -1);
	}

	public static Int2ObjectOpenHashMap<EtherOrder> getNewOrders(VTDNav vn) {
        return parseEtherOrders(getDataElementValueString(vn, ETHER_ORDERS_ADDED));
	}

    public static IntArrayList getRemovedOrdersIDs(VTDNav vn) {
        String orderIDs = getDataElementValueString(vn, ETHER_ORDERS_DELETED);
        if (TextUtils.isEmpty(orderIDs)) {
            return new IntArrayList(0);
        }
        // The -1 limit keeps empty entries, so "12\n34\n" adds three values: 12, 34 and the result
        // of parsing an empty string with INVALID_ORDER_ID passed as the second argument.
        Iterator<String> ids = Arrays.asList(FIELDS_SPLITTER.split(orderIDs, -1)).iterator();
        final IntArrayList ret = new IntArrayList(100);
        while (ids.hasNext()) {
            ret.add( Utils.parseInt( ids.next(), INVALID_ORDER_ID ));
        }
        return  ret;
    }
	
	public static Int2ObjectOpenHashMap<EtherOrder> getUpdatedOrders(VTDNav vn) {
        return parseEtherOrders(getDataElementValueString(vn, ETHER_ORDERS_UPDATED));
	}

	public static boolean isEtherClearDoneCounterPresent(VTDNav vn) {
        return isPresent(vn, ROOT_DATA_TAG, ETHER_CLEAR_DONE, ETHER_CLEAR_DONE_COUNTER_ATTRIBUTE);
	}
}
