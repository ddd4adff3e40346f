/*
 * Two optional attributes for auto-accept filter options: whether cancel messages are discarded
 * and a giving time.
 */
package com.telnelia.network.tx.models.inner;

import org.simpleframework.xml.Attribute;

public class TAutoAcceptFilterOptions {

    public TAutoAcceptFilterOptions() {
    }

    public void setDiscardCancelMessage(boolean discardCancelMessage) {
        this.discardCancelMessage = discardCancelMessage;
    }

    public void setGivingTime(int givingTime) {
        this.givingTime = givingTime;
    }

    /**
     * Primitive fields are false and 0 until set, so these optional attributes still carry a value
     * when written.
     */
    @Attribute(name = "DiscardCancelMessage", required = false)
    private boolean discardCancelMessage;

    @Attribute(name = "GivingTime", required = false)
    private int givingTime;
}
