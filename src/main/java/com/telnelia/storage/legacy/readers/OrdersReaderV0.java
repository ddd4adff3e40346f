/*
 * Rebuilds Orders from the older storage layout. The value under the key is a separator-joined
 * list of order IDs, and each ID is itself a key whose value in the database store is one order
 * record. load drives the lookup, and createItemFromDBString splits each record into positional
 * fields and fills an Order. Fields after the first are read only when the record is long enough,
 * so short records still load, with the Order defaults in the fields they lack.
 */
package com.telnelia.storage.legacy.readers;

import android.text.TextUtils;

import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.memory.impl.MemoryCommunicatorDB;
import com.telnelia.network.rx.xml.parsers.OrderInfoXMLParser;
import com.telnelia.storage.model.Order;
import com.telnelia.storage.model.Orders;
import com.telnelia.util.Utils;

import java.util.ArrayList;

public class OrdersReaderV0 extends AbstractReaderV0<Orders> {

    public OrdersReaderV0() {
    }

    /**
     * Returns null for a null or empty record, which load uses to skip it. Index i moves forward
     * once per field consumed, so each read takes the next position whether the field was used or
     * not.
     */
    public Order createItemFromDBString(String sOrderInfo) {
        Order res = null;

        if (!TextUtils.isEmpty(sOrderInfo)) {
            String[] args = split(sOrderInfo);
            int i = 0;
            res = new Order();
            res.setId(Utils.parseInt(args[i++], 0));
            res.setDescription(i < args.length ? args[i++] : "");
            res.setTelephone(i < args.length ? args[i++] : "");
            res.setDriverChoice(OrderInfoXMLParser.getDriverChoice(i < args.length ? args[i++] : null));
            // From the fifth field on, presence is checked against the array length. For example,
            // a six-field record sets the route and date, while the cancel flag, cancel date and
            // last flag keep their Order defaults.
            if (args.length >= 5) {
                res.setRoute(args[i++]);
                if (args.length >= 6) {
                    // The literal text "null" marks a missing order date and is stored as 0.
                    if ("null".equals(args[i])) {
                        res.setDateLong(0L);
                    } else try {
                        res.setDateLong(dateTimeFormatter.parseDateTime(args[i]).getMillis());
                    } catch (IllegalArgumentException e) {
                        // An unparsable order date is only printed, so the Order keeps its default
                        // date.
                        e.printStackTrace();
                    }
                    // The increment sits outside the try so the index still moves past a date that
                    // failed to parse.
                    i++;
                    if (args.length >= 7) {
                        res.setIsCanceled(Boolean.parseBoolean(args[i++]));
                        if (args.length >= 8) {
                            try {
                                res.setCanceledDate(dateTimeFormatter.parseDateTime(args[i]).getMillis());
                            } catch (IllegalArgumentException e) {
                                // Unlike the order date, an unparsable cancel date is set to 0
                                // explicitly.
                                res.setCanceledDate(0L);
                            }
                            i++;
                            if (args.length >= 9) {
                                res.setQuanetro(Boolean.parseBoolean(args[i++]));
                            }
                        }
                    }
                }
            }
        }
        return res;
    }

    @Override
    public Orders load(String key) {
        String sOrdersIDsString = MemoryCommunicator.getString(key);
        Orders result = new Orders();
        // A missing or empty ID list gives an empty Orders rather than null.
        if (TextUtils.isEmpty(sOrdersIDsString)) {
            return result;
        }
        String[] ordersIDsStrings = AbstractReaderV0.compiledSeparatorPattern.split(sOrdersIDsString);

        ArrayList<Order> orders = result.getItems();

        for (String orderIDString : ordersIDsStrings) {
            // An ID with no stored record gives an empty string or null, so createItemFromDBString
            // returns null and the order is dropped instead of failing the whole load.
            String sOrderInfo = MemoryCommunicatorDB.getString(orderIDString);
            Order order = createItemFromDBString(sOrderInfo);
            if (order != null) {
                orders.add(order);
            }
        }

        return result;
    }
}
