/*
 * Shows a mandatory order with a countdown progress bar and lets the driver take it or, when
 * allowed, decline it. prepareData or onNewIntent reads the order from the intent extra "data".
 * updateBinding then re-inflates the layout into mainBinding.content, and startTimeout subscribes
 * to the notification manager's per-order observable. Its values drive the progress bar and its
 * completion finishes the activity. Taking, declining or a matching cancellation each call
 * stopTimeout before finish. The timer subscription is dropped in onStop and recreated in onStart.
 * The map container is sized through a global-layout listener that installs a one-shot
 * layout-change listener.
 */
package com.telnelia.ui.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.actions.NewDesignDeliveryTimeNotNullFilter;
import app.actions.TimerStopErrorHandler;

import com.telnelia.R;
import com.telnelia.databinding.ScreenTakeMandatoryOrderNewDesignBinding;
import com.telnelia.google_map.utils.MapUtil;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.tx.models.TDeclineMandatoryOrderModel;
import com.telnelia.notificationtimer.IOrderNotificationManager;
import com.telnelia.storage.OrdersUtils;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.Settings;
import com.telnelia.storage.model.Order;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.util.BindingUtils;
import com.telnelia.view.LockableScrollView;
import com.telnelia.view.MTCAApplication;
import com.telnelia.view.SmallMapFragment;

import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

import org.joda.time.DateTime;

public class TakeMandatoryOrderActivityNewDesign extends AbstractTakeMandatoryOrderActivity {

    /**
     * Sentinel for deliveryTime: 0 means no time has been chosen yet, so getDeliveryTime falls
     * back to the settings default.
     */
    public static final int ZERO = 0;
    /**
     * Set by the members injector in onCreate; startTimeout and stopTimeout both depend on it
     * being non-null.
     */
    public IOrderNotificationManager orderNotificationManager;
    /**
     * Replaced by every updateBinding call and null until the first one, which is why
     * updateMapVisibility guards against null.
     */
    private ScreenTakeMandatoryOrderNewDesignBinding binding;
    private int deliveryTime = 0;
    /**
     * At most one live timer: startTimeout unsubscribes the previous one before storing the new
     * subscription.
     */
    private Subscription timerSubscription;
    /**
     * Removes any fragment tagged "smallMapFragment" before adding a new one, so repeated calls
     * after re-inflation do not stack maps; executePendingTransactions runs both commits now
     * instead of later.
     */
    private void addMapFragmentToView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        SmallMapFragment mapFragment = (SmallMapFragment) fragmentManager.findFragmentByTag("smallMapFragment");
        if (mapFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(mapFragment);
            transaction.commit();
        }
        SmallMapFragment newMapFragment = new SmallMapFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.mapFragmentContainer, newMapFragment, "smallMapFragment");
        transaction.commit();
        fragmentManager.executePendingTransactions();
    }

    /**
     * Only arms the listeners; the real sizing happens in onLayoutChangeListener after the next
     * layout of llData.
     */
    private void calculateMapSize() {
        binding.llData.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * Cancel and the vStart/vEnd views are always toggled opposite each other, here and in
     * enableCancelButton.
     */
    private void disableCancelButton(){
        binding.llBottomPanel.btnCancel.setVisibility(View.GONE);
        binding.llBottomPanel.vStart.setVisibility(View.VISIBLE);
        binding.llBottomPanel.vEnd.setVisibility(View.VISIBLE);
    }

    private void enableCancelButton(){
        binding.llBottomPanel.btnCancel.setVisibility(View.VISIBLE);
        binding.llBottomPanel.vStart.setVisibility(View.GONE);
        binding.llBottomPanel.vEnd.setVisibility(View.GONE);
    }

    @Override
    public void fillViews() {
        super.fillViews();
        binding.tvHeader.setText(R.string.mandatory_order_rceiving);
        // Sets the initial button state from the order's driver choice;
        // onReceivedPreferencesUpdate later overrides Cancel visibility from the server
        // permission.
        switch (order.getDriverChoice()) {
            case DRIVER_CAN_ACCEPT_OR_DECLINE:
                enableCancelButton();
                break;
            case DRIVER_CAN_CHOOSE_ARRIVAL_TIME_AND_ACCEPT_OR_DECLINE:
                enableCancelButton();
                binding.llBottomPanel.btnTake.setText(getString(R.string.take));
                break;
            default:
                disableCancelButton();
                break;
        }
    }

    @Override
    public int getDeliveryTime() {
        // Lazy default: while the value is 0 the settings default is read and stored, so after
        // setDeliveryTime(0) the next read returns the default again.
        if (deliveryTime == ZERO) {
            deliveryTime = Settings.getDefaultDeliveryTimeForMandatoryOrders(getResources());
        }
        return deliveryTime;
    }

    @Override
    public LockableScrollView getScrollView() {
        return binding.svScroll;
    }

    @Override
    public LinearLayout getTimeLayout() {
        return binding.llBottomPanel.llTimeLayout;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MTCAApplication application = (MTCAApplication) getApplication();
        // Injection runs before super.onCreate, so orderNotificationManager is already set if the
        // base class calls prepareData there.
        application.getNotificationManagerComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed on this screen
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so this and later getIntent calls read the new order rather
        // than the launch one.
        setIntent(intent);
        order = (Order) getIntent().getSerializableExtra("data");
        updateBinding();
        startTimeout();
    }

    @Override
    public void onReceivedPreferencesUpdate(ReceivedPreferences receivedPreferences) {
        super.onReceivedPreferencesUpdate(receivedPreferences);
        // Runs on every preferences emission, so the permission wins over the driver choice
        // applied in fillViews.
        if (receivedPreferences.getFunctionalPermissions().canDriverDeclineMandatoryOrder()) {
            enableCancelButton();
        } else {
            disableCancelButton();
        }
        // Max and current progress both get the display time, so the bar starts full; timer values
        // then move it down from there.
        int maxProgress = NetService.getPreferencesManager().getReceivedPreferences().getKeepMyOrderOnDisplayTime();
        binding.pbProgress.setMax(maxProgress);
        binding.pbProgress.setProgress(maxProgress);
        // The time picker row is hidden only when the order already has a defined arrival time.
        if(order!=null&&!order.isArrivalTimeUndefined) binding.llBottomPanel.llTimeLayout.setVisibility(View.GONE);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the timer that onStop cancelled; because startTimeout unsubscribes first,
        // running it from prepareData and then onStart still leaves a single subscription.
        startTimeout();
    }

    @Override
    public void onStop() {
        // Cancels before super.onStop so no progress updates reach the views while the screen is
        // stopped.
        unsubscribeTimer();
        super.onStop();
    }

    @Override
    public void prepareData() {
        super.prepareData();
        order = (Order) getIntent().getSerializableExtra("data");
        updateBinding();
        startTimeout();
    }

    @Override
    public void setDeliveryTime(int deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    @Override
    public void setInteractionHandlers() {
        binding.llBottomPanel.btnTake.setOnClickListener((v) -> {
            // The manager is told the order is confirmed before the take request is sent and the
            // screen closes.
            stopTimeout();
            super.takeButtonClick(order);
            finish();
        });

        binding.llBottomPanel.btnCancel.setOnClickListener((v) -> {
            stopTimeout();
            // The decline request carries the order id and first address and is queued on the
            // socket writer before the notification is hidden.
            TDeclineMandatoryOrderModel model = new TDeclineMandatoryOrderModel();
            model.setOrderID(order.getId());
            model.setStartAddress(order.getFirstAddress());
            SocketWriter.addRequest(model);
            hideNotification(2);
            finish();
        });
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription compositeSubscription) {
        super.subscribe(dataSubjects, compositeSubscription);
        // Preferences are observed on the main thread because the handler changes view visibility
        // and progress.
        compositeSubscription.add(NetService.getPreferencesManager().getReceivedPreferencesObservable()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onReceivedPreferencesUpdate));
        // Cancelled-order keys pass through NewDesignDeliveryTimeNotNullFilter first;
        // onOrderCanceled then drops keys of other orders.
        compositeSubscription.add(dataSubjects.getCanceledOrderObservable().filter(NewDesignDeliveryTimeNotNullFilter.INSTANCE).subscribe(orderKey -> onOrderCanceled(orderKey)));
    }

    private void startTimeout() {
        // Without an order there is nothing to time, and any running timer is left untouched.
        if (order == null) {
            return;
        }
        unsubscribeTimer();
        // Each emitted value sets the progress bar, errors go to TimerStopErrorHandler, and
        // completion calls timerHasStopped, which closes the screen.
        timerSubscription = orderNotificationManager.getOnOrderCancelledObservable(order)
                .subscribe((progress) -> {
                    int p = progress.intValue();
                    updateProgress(p);
                }, new TimerStopErrorHandler(this), this::timerHasStopped);
    }

    private void stopTimeout() {
        // Requires order to be set; it dereferences order for its key.
        orderNotificationManager.notifyOrderWasConfirmed(order.getKey());
    }

    /**
     * Completion callback of the order timer: the screen closes once the countdown ends.
     */
    public void timerHasStopped() {
        finish();
    }

    /**
     * Nulling the field lets onStop and startTimeout call this any number of times.
     */
    private void unsubscribeTimer() {
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
            timerSubscription = null;
        }
    }

    private void updateProgress(long progress) {
        // Narrowing cast; the values passed from startTimeout are already ints.
        binding.pbProgress.setProgress((int) progress);
    }

    @Override
    public void updateBinding() {
        if (order == null) {
            finish();
        }
        // The old root is removed first because the inflate call attaches the new root to content,
        // which would otherwise hold two layouts.
        if (binding != null) {
            mainBinding.content.removeView(binding.getRoot());
        }
        binding = androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), mainBinding.content, true);
        // Handlers must be set again because inflation created new button views.
        setInteractionHandlers();
        updateOrderTime();
        binding.setItem(order);
        binding.setTextSize(BindingUtils.prepareTextSize());
        // Applies the bound order and text size immediately, before map visibility and layout
        // depend on them.
        binding.executePendingBindings();
        updateMapVisibility();
    }


    @Override
    public void updateMapVisibility() {
        if (binding == null) {
            return;
        }
        // When the map is shown, the listeners are armed first, then the container is made visible
        // so the next layout triggers sizing.
        if (MapUtil.checkMapVisibility(order, showMap)) {
            calculateMapSize();
            binding.mapFragmentContainer.setVisibility(View.VISIBLE);
            // Posted to llData's queue so the fragment is added after the current pass, once the
            // container is visible.
            binding.llData.post(() -> addMapFragmentToView());
        } else {
            binding.mapFragmentContainer.setVisibility(View.GONE);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_take_mandatory_order_new_design;
    }


    /**
     * Removes both listeners first, so each calculateMapSize call sizes the map once from the data
     * area, the action row and the container.
     */
    public View.OnLayoutChangeListener onLayoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
        removeListeners();
        ScreenTakeMandatoryOrderNewDesignBinding binding = this.binding;
        MapUtil.setMapSize(binding.llData, binding.llBottomPanel.llAction, binding.mapFragmentContainer, this);
    };

    private void removeListeners() {
        binding.llData.removeOnLayoutChangeListener(onLayoutChangeListener);
        binding.llData.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);

    }

    /**
     * Does no sizing itself; it only waits for a global layout and then hands over to the
     * layout-change listener.
     */
    public ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = () -> {
        binding.llData.addOnLayoutChangeListener(onLayoutChangeListener);
    };

    private void onOrderCanceled(Integer key) {
        // Integer keys are compared with equals, so keys of other orders return early with no
        // effect.
        if (!key.equals(order.getKey()))
            return;
        stopTimeout();
        // The order is marked cancelled with the current time and stored through OrdersUtils
        // before the notification is hidden and the screen closed.
        order.setIsCanceled(true);
        order.setCanceledDate(DateTime.now().getMillis());
        OrdersUtils.add(order);
        hideNotification(2);
        finish();
    }

    @Override
    public boolean prepareDataInOnCreate() {
        return true;
    }
}
