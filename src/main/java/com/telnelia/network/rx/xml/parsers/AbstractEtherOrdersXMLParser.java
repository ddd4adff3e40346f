/*
 * Turns the newline-separated text of ether orders into EtherOrder objects keyed by order ID.
 * parseEtherOrders walks the split lines with one shared iterator. An inner loop fills one order
 * field by field, counting positions in paramId, and an empty line ends that order so that the
 * outer loop can start the next. Subclasses pass it the text of a packet element and share the
 * splitter and the invalid-ID constant.
 */
package com.telnelia.network.rx.xml.parsers;

import android.text.TextUtils;

import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.util.Utils;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.Arrays;
import java.util.Iterator;
import java.util.regex.Pattern;

public abstract class AbstractEtherOrdersXMLParser extends AbstractXMLPacketParser {

	/**
	 * Msg format: <p>
	 * {ID}\n
	 * {IsArrivalTimeUndefined("1" / "0")}\n
	 * {DetailsText}\n
	 * {ShortRoute}\n
	 * {IsHot("1" / "0")}\n
	 * {IsThisOurOrder("0" / "1")}\n
	 * {ArrivalTime}\n
	 * {ArrivalTimePartStringLength}\n
	 * {CreationTime}\n
	 * {Addresses}\n
	 * \n
	 * {ID}\n
	 * {IsArrivalTimeUndefined("1" / "0")}\n
	 * {DetailsText}\n
	 * {ShortRoute}\n
	 * {IsHot("1" / "0")}\n
	 * {IsThisOurOrder("0" / "1")}\n 
	 * {ArrivalTime}\n
	 * {ArrivalTimePartStringLength}\n
	 * {CreationTime}\n
	 * {Addresses}\n
	 * \n
	 * ...
	*/

	public static final int INVALID_ORDER_ID = -2147483648;
	// Splits on '\n'; an empty record marks the end of one order
	public static final Pattern FIELDS_SPLITTER = Pattern.compile("\n");
	
	public static Int2ObjectOpenHashMap<EtherOrder> parseEtherOrders(String ethersString) {
		if (TextUtils.isEmpty(ethersString)) {
			return new Int2ObjectOpenHashMap<EtherOrder>(0);
		}
		// The -1 limit keeps trailing empty strings, so text ending in "\n\n" leaves empty
		// entries, and the paramId == 0 check below drops them.
		final Iterator<String> it = Arrays.asList(FIELDS_SPLITTER.split(ethersString, -1)).iterator();
        String record;
        int paramId;
		final Int2ObjectOpenHashMap<EtherOrder> newOrders = new Int2ObjectOpenHashMap<EtherOrder>(10);
		while (it.hasNext()) {
			EtherOrder order = new EtherOrder();
			paramId = 0;
			while (it.hasNext()) {
				record = it.next();
				// Any empty line ends the current order, whatever position it falls at, and the
				// lines after it are then read from field 0 of a new order.
				if (TextUtils.isEmpty(record)) {
					break;
				}
				// Position 7 (ArrivalTimePartStringLength) has no case, so that line is consumed
				// and ignored, as are any lines past position 9.
				switch (paramId) {
					case 0: 
                        //ID
						order.id = Utils.parseInt(record, 0);
						break;
					case 1: 
                        //IsArrivalTimeUndefined("1" / "0")
						order.isArrivalTimeUndefined = "1".equals(record);
						break;
					case 2: 
                        //DetailsText
                        order.setTitle(record);
                        break;
					case 3: 
                        //ShortRoute
						order.route = record;
						break;
					case 4: 
                        //IsHot("1" / "0")
						order.isHot = "0".equals(record);
						break;
					case 5: 
                        //IsThisOurOrder("0" / "1")
						order.isThisOurOrder = "0".equals(record);
						break;
					case 6: 
                        //ArrivalTime
                        order.arrivalTime = Utils.parseLong(record, 0L);
                        break;
					case 8: 
                        //CreationTime
                        order.creationTime = Utils.parseLong(record, 0L);
                        break;
					case 9: 
                        //Addresses
						order.firstAddress = record;
						break;
				}
				paramId++;
			}
			// Reached when the first line read is empty, such as the second of two blank lines in
			// a row, so no empty order is stored.
			if (paramId == 0) {
				continue;
			}
			order.updateTagPositions(null);
			// A later order with the same ID replaces the earlier one in the map.
			newOrders.put(order.id, order);
			
		}
		return newOrders;
	}
	
}
