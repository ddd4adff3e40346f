package com.telnelia.notificationtimer;

import android.app.NotificationManager;
import android.content.Context;

import com.telnelia.network.impl.NetService;
import com.telnelia.storage.OrdersUtils;
import com.telnelia.storage.model.Order;
import com.telnelia.storage.model.OrderCancelReasonEnum;
import com.telnelia.view.MTCAApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import k.b0.b_2;
import k.j_2;
import k.t;
import k.u.b.a_2;

import app.network.sync.SubtractFromBase;

import org.joda.time.DateTime;

public class OrderNotificationManager implements IOrderNotificationManager {

    /**
     * Both maps are keyed by order.getKey(). Entries exist while a timer runs and are removed on
     * confirm, completion or error. They are not synchronized.
     */
    private Map<Integer, j_2> orderCancellationObservables = new HashMap<>();
    private Map<Integer, t> timerSubscriptions = new HashMap<>();

    private Context context = MTCAApplication.getApplication();

    /**
     * Cancelled time is device-local DateTime.now(), not the corrected server time.
     */
    private void cancelOrder(Order order) {
        order.setIsCanceled(true);
        order.setCancelReason(OrderCancelReasonEnum.TIMEOUT);
        order.setCanceledDate(DateTime.now().getMillis());
        OrdersUtils.add(order);
    }

    private void hideNotification(int notificationID) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationID);
    }

    private j_2 createNewOrderTimerObservable(Order order) {
        b_2 eventSubject = b_2.S();

        // Registered before the timer starts, so the entry is present before any timer callback
        // runs.
        orderCancellationObservables.put(order.getKey(), eventSubject);

        //Запускаем тайме
        startNewTimer(order, eventSubject);

        return eventSubject;
    }

    private void startNewTimer(Order order, b_2 eventSubject) {
        int orderDisplayTimeSeconds = NetService.getPreferencesManager().getReceivedPreferences().getKeepMyOrderOnDisplayTime();

        t subscription = j_2.p(1L, 1L, TimeUnit.SECONDS, k.a0.a_2.c())
                .J(orderDisplayTimeSeconds)
                .s(new SubtractFromBase(orderDisplayTimeSeconds))
                .H(k.a0.a_2.a())
                .t(a_2.a())
                .G(
                        eventSubject::onNext,
                        error -> handleTimerError(order, eventSubject, error),
                        () -> handleTimerCompleted(order, eventSubject)

                );
        timerSubscriptions.put(order.getKey(), subscription);
    }

    private void unsubscribeTimer(Integer orderId) {
        if (orderCancellationObservables.containsKey(orderId))
            orderCancellationObservables.remove(orderId);

        if (timerSubscriptions.containsKey(orderId)) {
            timerSubscriptions.get(orderId).unsubscribe();
            timerSubscriptions.remove(orderId);
        }
    }

    /**
     * Error and completion are handled the same way: notification 2 is hidden, the order is
     * cancelled as TIMEOUT, and the maps are cleared.
     */
    public void handleTimerError(Order order, b_2 eventSubject, Throwable error) {
        hideNotification(2);
        cancelOrder(order);
        unsubscribeTimer(order.getKey());
        // The entries are already removed, so a later request for this order starts a new timer.
        eventSubject.onCompleted();
    }

    public void handleTimerCompleted(Order order, b_2 eventSubject) {
        hideNotification(2);
        cancelOrder(order);
        unsubscribeTimer(order.getKey());
        eventSubject.onCompleted();
    }

    @Override
    public j_2<Long> getOnOrderCancelledObservable(Order order) {
        // Returns the existing subject so a second timer is never started for the same order.
        if (orderCancellationObservables.containsKey(order.getKey()))
            return orderCancellationObservables.get(order.getKey());

        return createNewOrderTimerObservable(order);
    }

    @Override
    public void notifyOrderWasConfirmed(Integer orderId) {
        // Stops the timer without completing the subject, so its subscribers receive no
        // completion.
        unsubscribeTimer(orderId);
    }
}
