/*
 * Loads orders stored as a JSON array under the key and copies the parsed elements into a new
 * Orders. If gson returns null, as for a missing string, the result is an empty Orders.
 */
package com.telnelia.storage.legacy.readers;

import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.storage.model.Order;
import com.telnelia.storage.model.Orders;

import java.util.Collections;

public class OrdersReaderV1 extends AbstractReaderV1<Orders> {

    @Override
    public Orders load(String key) {
        Orders result = new Orders();
        String jsonString = MemoryCommunicator.getString(key);
        Order[] orders = gson.fromJson(jsonString, Order[].class);
        if (orders != null) {
            Collections.addAll(result.getItems(), orders);
        }
        return result;
    }
}
