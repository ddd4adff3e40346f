/*
 * Cancel reasons for an order, each tied to a string resource id that getResourceIdNumber returns;
 * @Keep stops code shrinking from removing or renaming the enum.
 */
package com.telnelia.storage.model;

import androidx.annotation.Keep;

import com.telnelia.R;

import java.io.Serializable;

@Keep
public enum OrderCancelReasonEnum implements Serializable {

    DEFAULT(R.string.order_canceled),
    TIMEOUT(R.string.order_ignored);

    private final int resourceId;

    OrderCancelReasonEnum(int resource) {
        this.resourceId = resource;
    }

    public int getResourceIdNumber() {
        return resourceId;
    }
}
