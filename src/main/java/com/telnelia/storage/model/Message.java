/*
 * Stores one message about an order, keyed by its timestamp, with its text, an action string,
 * delivered and ordered flags, and an order description.
 */
package com.telnelia.storage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message extends AbstractMessageAndOrderStorageItem<Long> {

    /**
     * Order id stored as "orderId"; 0 until setOrderId is called.
     */
    @Expose(serialize = true, deserialize = true)
    @SerializedName("orderId")
    private int orderId;

    @Expose(serialize = true, deserialize = true)
    @SerializedName("message")
    private String message;

    @Expose(serialize = true, deserialize = true)
    @SerializedName("action")
    private String action;

    /**
     * The order text is the only field here without the Expose marking that the other fields carry.
     */
    private String orderText;

    @Expose(serialize = true, deserialize = true)
    @SerializedName("isDelivered")
    private boolean isDelivered;

    @Expose(serialize = true, deserialize = true)
    @SerializedName("isOrdered")
    private boolean isOrdered;

    public void delivered() {
        // Acts as a one-way switch: once the flag is true a second call returns without change,
        // and only setIsDelivered can set it back to false.
        if (isDelivered)
            return;

        isDelivered = true;
    }

    public String getAction() {
        return action;
    }

    /**
     * The order description accessors read and write orderText, while getText and setText map to
     * the field stored as "message".
     */
    public String getOrderDescription() {
        return orderText;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getText() {
        return message;
    }

    public boolean isDelivered() {
        return isDelivered;
    }

    public boolean isOrdered() {
        return isOrdered;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setIsDelivered(boolean isDelivered) {
        this.isDelivered = isDelivered;
    }

    public void setOrderDescription(String orderText){
        this.orderText = orderText;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setText(String message) {
        this.message = message;
    }

    @Override
    public Long getKey() {
        // The key is the inherited dateLong, so two messages with the same date get the same key.
        return dateLong;
    }
}
