package com.telnelia.storage;

import com.telnelia.storage.model.Orders;
import com.telnelia.storage.observables.DataSubjects;

import k.k_2;

/**
 * Binds the Orders model to the key "myOrder" and to the orders observer of the given
 * DataSubjects.
 */
public class OrdersPersistentStorage extends AbstractPersistentStorage<Orders> {
    @Override
    public k_2<Orders> getObserver(DataSubjects dataSubjects) {
        return dataSubjects.getOrdersObserver();
    }

    @Override
    public Orders deserialize(String value) {
        return gson.c(value, Orders.class);
    }

    @Override
    public String serialize(Orders value) {
        return gson.h(value);
    }

    @Override
    public String getGlobalKey() {
        return "myOrder";
    }
}
