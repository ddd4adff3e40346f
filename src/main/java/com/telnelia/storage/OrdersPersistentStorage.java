/*
 * Persists the Orders container as Gson JSON under the key "myOrder" and returns the DataSubjects
 * orders observer from getObserver; OrdersUtils reads and writes orders through it.
 */
package com.telnelia.storage;

import com.telnelia.storage.model.Orders;
import com.telnelia.storage.observables.DataSubjects;

import rx.Observer;

public class OrdersPersistentStorage extends AbstractPersistentStorage<Orders> {
    @Override
    public Observer<Orders> getObserver(DataSubjects dataSubjects) {
        return dataSubjects.getOrdersObserver();
    }

    @Override
    public Orders deserialize(String value) {
        return gson.fromJson(value, Orders.class);
    }

    @Override
    public String serialize(Orders value) {
        return gson.toJson(value);
    }

    @Override
    public String getGlobalKey() {
        return "myOrder";
    }
}
