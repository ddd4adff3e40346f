package com.telnelia.notificationtimer;

import com.telnelia.storage.model.Order;

import k.j_2;

public interface IOrderNotificationManager {
    /**
     * Repeated calls for the same order share one timer.
     */
    j_2<Long> getOnOrderCancelledObservable(Order order);
    /**
     * Stops the order's timeout so the order is not cancelled.
     */
    void notifyOrderWasConfirmed(Integer orderId);
}
