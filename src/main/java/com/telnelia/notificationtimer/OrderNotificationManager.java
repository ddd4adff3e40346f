/*
 * Runs a per-order display timer, keyed by the order's key. The first
 * getOnOrderCancelledObservable call for an order creates and stores a PublishSubject and starts a
 * one-second interval that ticks into it; later calls get the same subject. When the timer ends or
 * fails, the order is marked cancelled by timeout and saved, notification 2 is hidden, and both
 * map entries are dropped. notifyOrderWasConfirmed drops the entries early and stops the ticks.
 */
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

import rx.subjects.PublishSubject;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import app.network.sync.SubtractFromBase;

import org.joda.time.DateTime;

public class OrderNotificationManager implements IOrderNotificationManager {

    /**
     * Both maps use the order key and are filled and emptied together, so an entry here goes with
     * a running timer in timerSubscriptions.
     */
    private Map<Integer, Observable> orderCancellationObservables = new HashMap<>();
    private Map<Integer, Subscription> timerSubscriptions = new HashMap<>();

    private Context context = MTCAApplication.getApplication();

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

    private Observable createNewOrderTimerObservable(Order order) {
        PublishSubject eventSubject = PublishSubject.create();

        // The subject is stored before the timer starts, so a repeated call during the countdown
        // finds it instead of starting a second timer.
        orderCancellationObservables.put(order.getKey(), eventSubject);

        //Запускаем тайме
        startNewTimer(order, eventSubject);

        return eventSubject;
    }

    private void startNewTimer(Order order, PublishSubject eventSubject) {
        int orderDisplayTimeSeconds = NetService.getPreferencesManager().getReceivedPreferences().getKeepMyOrderOnDisplayTime();

        // interval first ticks after one second, and take limits it to the configured number of
        // ticks. With 30, the stream completes about 30 seconds later; with 0, it completes at
        // once and the order is cancelled straight away. Ticks are delivered on the main thread.
        Subscription subscription = Observable.interval(1L, 1L, TimeUnit.SECONDS, rx.schedulers.Schedulers.io())
                .take(orderDisplayTimeSeconds)
                .map(new SubtractFromBase(orderDisplayTimeSeconds))
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        eventSubject::onNext,
                        error -> handleTimerError(order, eventSubject, error),
                        () -> handleTimerCompleted(order, eventSubject)

                );
        timerSubscriptions.put(order.getKey(), subscription);
    }

    /**
     * Unsubscribing stops the ticks but sends no completion to the subject, so its subscribers
     * simply stop receiving values.
     */
    private void unsubscribeTimer(Integer orderId) {
        if (orderCancellationObservables.containsKey(orderId))
            orderCancellationObservables.remove(orderId);

        if (timerSubscriptions.containsKey(orderId)) {
            timerSubscriptions.get(orderId).unsubscribe();
            timerSubscriptions.remove(orderId);
        }
    }

    /**
     * An error takes the same path as normal completion, so a failed timer also cancels the order.
     */
    public void handleTimerError(Order order, PublishSubject eventSubject, Throwable error) {
        hideNotification(2);
        cancelOrder(order);
        unsubscribeTimer(order.getKey());
        eventSubject.onCompleted();
    }

    public void handleTimerCompleted(Order order, PublishSubject eventSubject) {
        hideNotification(2);
        cancelOrder(order);
        unsubscribeTimer(order.getKey());
        eventSubject.onCompleted();
    }

    @Override
    public Observable<Long> getOnOrderCancelledObservable(Order order) {
        if (orderCancellationObservables.containsKey(order.getKey()))
            return orderCancellationObservables.get(order.getKey());

        return createNewOrderTimerObservable(order);
    }

    @Override
    public void notifyOrderWasConfirmed(Integer orderId) {
        unsubscribeTimer(orderId);
    }
}
