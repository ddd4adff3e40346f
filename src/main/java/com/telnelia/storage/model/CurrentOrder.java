package com.telnelia.storage.model;

import c.c.f.a0.a_2;
import c.c.f.a0.c_2;

/**
 * Хранимая информация о заявке (идентификатор заявки).
 */

public class CurrentOrder {

    @a_2(serialize = true, deserialize = true)
    @c_2("orderId")
    private int orderId = -1;

    /**
     * The constructor always overwrites the -1 field default with the given id.
     */
    public CurrentOrder(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }
}
