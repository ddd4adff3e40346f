package com.telnelia.storage.model;

import c.c.f.a0.a_2;
import c.c.f.a0.c_2;

public class Message extends AbstractMessageAndOrderStorageItem<Long> {

    @a_2(serialize = true, deserialize = true)
    @c_2("orderId")
    private int orderId;

    @a_2(serialize = true, deserialize = true)
    @c_2("message")
    private String message;

    @a_2(serialize = true, deserialize = true)
    @c_2("action")
    private String action;

    /**
     * The order text is the only field here without the a_2 marking that the other fields carry.
     */
    private String orderText;

    @a_2(serialize = true, deserialize = true)
    @c_2("isDelivered")
    private boolean isDelivered;

    @a_2(serialize = true, deserialize = true)
    @c_2("isOrdered")
    private boolean isOrdered;

    /**
     * One-way: after this call isDelivered stays true unless setIsDelivered(false) is called.
     */
    public void delivered() {
        if (isDelivered)
            return;

        isDelivered = true;
    }

    public String getAction() {
        return action;
    }

    /**
     * Returns orderText; the getter and field names differ.
     */
    public String getOrderDescription() {
        return orderText;
    }

    public int getOrderId() {
        return orderId;
    }

    /**
     * Returns the message field; the getter and field names differ.
     */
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
        return dateLong;
    }
}
