/*
 * Declares how callers get an order's cancellation stream and report that an order was confirmed.
 */
package com.telnelia.notificationtimer;

import com.telnelia.storage.model.Order;

import rx.Observable;

public interface IOrderNotificationManager {
    Observable<Long> getOnOrderCancelledObservable(Order order);
    void notifyOrderWasConfirmed(Integer orderId);
}
