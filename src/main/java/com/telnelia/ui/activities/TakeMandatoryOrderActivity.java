/*
 * Shows an incoming mandatory order, read from the serializable intent extra "data", and waits for
 * the driver to take or decline it before a timer from the notification manager ends. The timer
 * subscription is restarted in prepareData, onStart and onNewIntent and dropped in onStop; when
 * the timer completes or fails, the screen finishes. Taking, declining, returning from time choice
 * with OK, or a cancel event for this order each tell the manager to stop the timeout, hide
 * notification 2 and finish. Received preferences decide whether the decline button is shown.
 */
package com.telnelia.ui.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.actions.ChooseDeliveryTimeClickListener;

import com.telnelia.R;
import com.telnelia.network.MyOrdersRequester;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.tx.models.TDeclineMandatoryOrderModel;
import com.telnelia.notificationtimer.IOrderNotificationManager;
import com.telnelia.storage.OrdersUtils;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.Settings;
import com.telnelia.storage.model.Order;
import com.telnelia.storage.model.SaveNewOrderToDBOptionsEnum;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.presenters.OrderPresenter;
import com.telnelia.view.MTCAApplication;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;
import rx.Subscription;
import rx.Observable;

import org.joda.time.DateTime;

public class TakeMandatoryOrderActivity extends AbstractTakeOrderActivity {

    @Inject
    public IOrderNotificationManager orderNotificationManager;
    public static final int ZERO = 0;
  
    public Order order;
    public ActivityResultLauncher<Intent> activityResultLauncher;
    private Subscription timerSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((MTCAApplication) getApplication()).getNotificationManagerComponent().inject(this);
        super.onCreate(savedInstanceState);
        onActivityResultHandler();
    }

    @Override
    public void onStop() {
        unsubscribeTimer();
        super.onStop();
    }

    @Override
    public void prepareData() {
        super.prepareData();
        // The same extra is read again in onNewIntent when a new order arrives for this running
        // screen.
        order = (Order) getIntent().getSerializableExtra("data");
        startTimeout();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes later getIntent reads return the new order instead of the one
        // that started the screen.
        setIntent(intent);
        order = (Order) getIntent().getSerializableExtra("data");
        tvOrder.setText(order.getDescription());
        // Restarting the timer ties the timeout to the new order.
        startTimeout();
    }

    @Override
    public void onStart() {
        super.onStart();
        startTimeout();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super skips the base class's back-key handling for
            // this screen.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription subscriptionCollector) {
        super.subscribe(dataSubjects, subscriptionCollector);
        subscriptionCollector.add(NetService.getPreferencesManager().getReceivedPreferencesObservable().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onReceivedPreferencesUpdate));
        // Null cancel IDs are dropped before onOrderCanceled compares them with this order.
        subscriptionCollector.add(dataSubjects.getCanceledOrderObservable().filter(canceledOrderId -> canceledOrderId != null).subscribe(this::onOrderCanceled));
    }

    @Override
    public void fillViews() {
        super.fillViews();

        tvHeader.setText(R.string.mandatory_order_rceiving);
        tvOrder.setText(OrderPresenter.getDescription(this, order));

        // If the driver may only accept or decline, cancel is shown and time choice is hidden. If
        // the driver may also choose a time, both are shown and the take button gets the arrival
        // time in parentheses after its text. Any other choice hides both, leaving take as the
        // only action until a preferences update changes the cancel button.
        switch (order.getDriverChoice()) {
            case DRIVER_CAN_ACCEPT_OR_DECLINE:
                btnCancel.setVisibility(View.VISIBLE);
                btnChooseTime.setVisibility(View.GONE);
                break;
            case DRIVER_CAN_CHOOSE_ARRIVAL_TIME_AND_ACCEPT_OR_DECLINE:
                btnCancel.setVisibility(View.VISIBLE);
                btnChooseTime.setVisibility(View.VISIBLE);
                btnTake.setText(getString(R.string.take) + " (" + order.getArrivalTime() + ")");
                break;
            default:
                btnCancel.setVisibility(View.GONE);
                btnChooseTime.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setInteractionHandlers() {
        super.setInteractionHandlers();

        if(order!=null) {
            // An order with a newer structure version than Settings supports shows the
            // not-supported notice.
            if (order.getStructureVersion() > Settings.getSupportOrderVersion()) {
                tvOrderNotSupport.setVisibility(View.VISIBLE);
            } else {
                tvOrderNotSupport.setVisibility(View.GONE);
            }
        }

        btnTake.setOnClickListener(this::onTakeClicked);

        btnCancel.setOnClickListener(view -> {
          // Declining tells the manager to stop this order's timeout, sends a decline packet with
          // the order ID and start address, then closes the screen.
          stopTimeout();
          TDeclineMandatoryOrderModel packet = new TDeclineMandatoryOrderModel();
          packet.setOrderID(order.getId());
          packet.setStartAddress(order.getFirstAddress());
          SocketWriter.addRequest(packet);
          hideNotification(2);
          finish();
        });

        btnChooseTime.setOnClickListener(new ChooseDeliveryTimeClickListener(this));
    }

    private void onActivityResultHandler() {
        // This is registered in onCreate, before the activity starts, as AndroidX requires; its
        // results go to onTakeResult.
        activityResultLauncher =  registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onTakeResult);
    }

    public void onTakeResult(ActivityResult result) {
        if (result.getResultCode() != RESULT_OK) return;

        Intent data = result.getData();
        stopTimeout();
        // A missing "keyTime" gives -1, which is stored as the arrival time and sent with the
        // accept.
        int time = data.getIntExtra("keyTime", -1);
        order.setArrivalTime(time);
        // The order is saved with its new arrival time on the computation scheduler, keeping the
        // write off the main thread.
        Observable.just(order).subscribeOn(rx.schedulers.Schedulers.computation()).subscribe(OrdersUtils::add);
        // The accepted ID comes from the result's "keyOrderId" extra, which is -1 when absent, not
        // from the displayed order.
        int orderId = data.getIntExtra("keyOrderId", -1);
        MyOrdersRequester.sendAcceptMandatoryOrder(orderId, time, order.getFirstAddress());
        NetService.getTransientStorage().getTakenEtherOrderID().setId(orderId);

        hideNotification(2);
        finish();
    }

    public void onTakeClicked(View view) {
        stopTimeout();
        // Only orders marked to be saved after accepting are written here, and on the calling
        // thread, since no scheduler is set. The arrival time already stored in the order is cast
        // to int and sent with the accept.
        if (order.getWhenSaveOrderToDB() == SaveNewOrderToDBOptionsEnum.SAVE_AFTER_ACCEPTING_ORDER) {
            // Add order to database.
            Observable.just(order).subscribe(OrdersUtils::add);
        }
        MyOrdersRequester.sendAcceptMandatoryOrder(order.getId(), (int) order.getArrivalTime(), order.getFirstAddress());
        NetService.getTransientStorage().getTakenEtherOrderID().setId(order.getId());
        hideNotification(2);
        finish();
    }

    private void onOrderCanceled(Integer canceledOrderId) {
        // Cancel events are compared with getKey, not getId; events for any other order are
        // ignored.
        if (!canceledOrderId.equals(order.getKey())) {
            return;
        }
        stopTimeout();

        // The order is kept in storage, marked cancelled with the current time in milliseconds.
        order.setIsCanceled(true);
        order.setCanceledDate(DateTime.now().getMillis());
        OrdersUtils.add(order);

        hideNotification(2);
        finish();
    }

    private void onReceivedPreferencesUpdate(ReceivedPreferences receivedPreferences) {
        // The server permission decides whether declining is offered, replacing whatever
        // visibility fillViews set for the cancel button.
        if(receivedPreferences.getFunctionalPermissions().canDriverDeclineMandatoryOrder())
            btnCancel.setVisibility(View.VISIBLE);
        else
            btnCancel.setVisibility(View.GONE);
    }

    private void startTimeout() {
        // The previous subscription is dropped first, so only one timer is active even though this
        // runs from prepareData, onStart and onNewIntent.
        unsubscribeTimer();
        if(order == null) return;

        timerSubscription = orderNotificationManager.getOnOrderCancelledObservable(order)
            .subscribe(progress -> { }, throwable -> timerHasStopped(), this::timerHasStopped);
    }

    private void stopTimeout() {
        // The order is identified by getKey, the same value that cancel events are compared with.
        orderNotificationManager.notifyOrderWasConfirmed(order.getKey());
    }

    private void unsubscribeTimer() {
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
            timerSubscription = null;
        }
    }

    public void timerHasStopped() {
        finish();
    }

}
