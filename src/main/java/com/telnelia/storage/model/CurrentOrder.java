/*
 * Holds the id of a single order for storage, written to JSON under "orderId".
 */
package com.telnelia.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Хранимая информация о заявке (идентификатор заявки).
 */

public class CurrentOrder {

    /**
     * The -1 initializer is replaced by the constructor's argument whenever an instance is built
     * through that constructor.
     */
    @Expose(serialize = true, deserialize = true)
    @SerializedName("orderId")
    private int orderId = -1;

    public CurrentOrder(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }
}
