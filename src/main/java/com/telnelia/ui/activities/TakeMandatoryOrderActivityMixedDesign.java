/*
 * Shows a mandatory incoming order and lets the driver take it or, when allowed, decline it before
 * a countdown ends. prepareData and onNewIntent read the Order from the "data" extra, rebuild the
 * data-bound layout inside the parent's content view, and start a timer subscription from the
 * notification manager. That subscription drives the progress bar and closes the screen when it
 * completes or fails. Preference updates toggle the decline button and reset the bar, and a
 * cancelled-order stream closes the screen when the shown order's key matches. The map is added
 * only after a layout pass, so its size can be computed from the measured panels.
 */
package com.telnelia.ui.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;


import com.telnelia.R;
import com.telnelia.databinding.ScreenTakeMandatoryOrderMixedDesignBinding;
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

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import org.joda.time.DateTime;

public class TakeMandatoryOrderActivityMixedDesign extends AbstractTakeMandatoryOrderActivity {

  public static final int ZERO = 0;

  /**
   * Set by the members injector in onCreate before super.onCreate; startTimeout, stopTimeout and
   * both button handlers depend on it.
   */
  public IOrderNotificationManager orderNotificationManager;
  /**
   * Zero means "not set": getDeliveryTime then reads the default from Settings, so
   * setDeliveryTime(0) restores the default on the next read.
   */
  private int deliveryTime = 0;

  /**
   * Current countdown subscription, or null when none is active; it is kept so a restart or onStop
   * can detach it.
   */
  private Subscription timerSubscription;

  /**
   * Replaced on every updateBinding call and null before the first one, which is why
   * updateMapVisibility checks it.
   */
  private ScreenTakeMandatoryOrderMixedDesignBinding binding;

  /**
   * Removes any fragment already under the same tag first, so rebinding does not stack two maps in
   * the container.
   */
  private void addMapFragmentToView() {
    FragmentManager fragmentManager = getSupportFragmentManager();

    SmallMapFragment smallMapFragment = (SmallMapFragment) fragmentManager.findFragmentByTag("smallMapFragment");
    if (smallMapFragment != null) {
      FragmentTransaction ft = fragmentManager.beginTransaction();
      ft.remove(smallMapFragment);
      ft.commit();
    }

    SmallMapFragment mapFragment = new SmallMapFragment();
    FragmentTransaction ft = fragmentManager.beginTransaction();
    // adds the map fragment to its container under its tag
    ft.add(R.id.mapFragmentContainer, mapFragment, "smallMapFragment");
    ft.commit();
    // Runs the committed transactions now instead of on a later main-loop pass.
    fragmentManager.executePendingTransactions();
  }

  /**
   * Only registers a listener; the size is applied later, on the first layout change of llData
   * after a global layout pass.
   */
  private void calculateMapSize() {
    binding.llData.getViewTreeObserver()
        .addOnGlobalLayoutListener(onGlobalLayoutListener);
  }

  public ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
    @Override
    public void onGlobalLayout() {
      binding.llData.addOnLayoutChangeListener(onLayoutChangeListener);
    }
  };

  public View.OnLayoutChangeListener onLayoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight,
      oldBottom) -> {
    // Both listeners are detached before resizing, so the layout change caused by setMapSize does
    // not call this callback again.
    removeListeners();
    MapUtil.setMapSize(binding.llData, binding.llBottomPanel.llAction, binding.mapFragmentContainer, TakeMandatoryOrderActivityMixedDesign.this);
  };

  /**
   * Swaps the decline button for the two spacer views; enableCancelButton does the reverse.
   */
  private void disableCancelButton() {
    binding.llBottomPanel.btnCancel.setVisibility(View.GONE);
    binding.llBottomPanel.vStart.setVisibility(View.VISIBLE);
    binding.llBottomPanel.vEnd.setVisibility(View.VISIBLE);
  }

  private void enableCancelButton() {
    binding.llBottomPanel.btnCancel.setVisibility(View.VISIBLE);
    binding.llBottomPanel.vStart.setVisibility(View.GONE);
    binding.llBottomPanel.vEnd.setVisibility(View.GONE);

  }

  /**
   * Ignores cancellations of other orders. For the shown order it reports it to the manager, marks
   * it cancelled with the current time, stores it, hides notification 2 and closes.
   */
  private void onOrderCanceled(Integer orderId) {
    if (!orderId.equals(order.getKey())) {
      return;
    }
    stopTimeout();
    order.setIsCanceled(true);
    order.setCanceledDate(DateTime.now().getMillis());
    OrdersUtils.add(order);
    hideNotification(2);
    finish();
  }


  private void removeListeners() {
    binding.llData.removeOnLayoutChangeListener(onLayoutChangeListener);
    binding.llData.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
  }

  /**
   * Drops any earlier subscription first, so onStart, prepareData and onNewIntent never leave two
   * timers writing to the same bar. Each emitted value becomes the bar position, and both an error
   * and completion close the screen.
   */
  private void startTimeout() {
    if (order == null) {
      return;
    }

    unsubscribeTimer();
    timerSubscription = orderNotificationManager.getOnOrderCancelledObservable(order)
        .subscribe(this::updateProgress, throwable -> timerHasStopped(), this::timerHasStopped);
  }

  /**
   * Only informs the manager; the local subscription stays until onStop.
   */
  private void stopTimeout() {
    orderNotificationManager.notifyOrderWasConfirmed(order.getKey());
  }

  private void unsubscribeTimer() {
    if (timerSubscription != null) {
      timerSubscription.unsubscribe();
      timerSubscription = null;
    }
  }

  private void updateProgress(long progress) {
    binding.pbProgress.setProgress((int) progress);
  }

  @Override
  public boolean prepareDataInOnCreate() {
    return true;
  }

  @Override
  public void fillViews() {
    super.fillViews();
    binding.tvHeader.setText(R.string.mandatory_order_rceiving);

    // Any other driver choice hides decline. Both accept-or-decline choices show it, and the
    // arrival-time variant also relabels the take button. A later preferences update can override
    // this.
    switch (order.getDriverChoice()) {
      default:
        disableCancelButton();
        break;
      case DRIVER_CAN_ACCEPT_OR_DECLINE:
        enableCancelButton();
        break;
      case DRIVER_CAN_CHOOSE_ARRIVAL_TIME_AND_ACCEPT_OR_DECLINE:
        enableCancelButton();
        binding.llBottomPanel.btnTake.setText(getString(R.string.take));
        break;
    }
  }

  @Override
  public int getDeliveryTime() {
    if (deliveryTime == 0) {
      this.deliveryTime = Settings.getDefaultDeliveryTimeForMandatoryOrders(getResources());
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

  /**
   * Injection comes before super.onCreate, so the field is set before any override reached from
   * the parent's creation runs.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    ((MTCAApplication) getApplication()).getNotificationManagerComponent().inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is not passed to super, so it cannot close the screen the usual way; the driver must
    // take, decline or wait out the timer.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      return false;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Stored so later getIntent calls return the new order instead of the one the activity started
    // with.
    setIntent(intent);
    order = (Order)getIntent().getSerializableExtra("data");
    updateBinding();
    startTimeout();
  }

  @Override
  public void onReceivedPreferencesUpdate(ReceivedPreferences preferences) {
    super.onReceivedPreferencesUpdate(preferences);
    // The permission overrides the button state chosen in fillViews.
    if (preferences.getFunctionalPermissions().canDriverDeclineMandatoryOrder()) {
      enableCancelButton();
    } else {
      disableCancelButton();
    }
    int keepMyOrderOnDisplayTime = NetService.getPreferencesManager().getReceivedPreferences().getKeepMyOrderOnDisplayTime();
    // Max and progress both get the display time so the bar starts full; timer emissions then move
    // it.
    binding.pbProgress.setMax(keepMyOrderOnDisplayTime);
    binding.pbProgress.setProgress(keepMyOrderOnDisplayTime);
    // The time picker is hidden when the order already carries a defined arrival time.
    if (order != null && !order.isArrivalTimeUndefined) {
      binding.llBottomPanel.llTimeLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    startTimeout();
  }

  @Override
  public void onStop() {
    // Only detaches the local timer without telling the manager; onStart subscribes again.
    unsubscribeTimer();
    super.onStop();
  }

  @Override
  public void prepareData() {
    super.prepareData();
    order = (Order)getIntent().getSerializableExtra("data");
    updateBinding();
    startTimeout();
  }

  @Override
  public void setDeliveryTime(int deliveryTime) {
    this.deliveryTime = deliveryTime;
  }

  @Override
  public void setInteractionHandlers() {
    // Reports confirmation before the parent's take handling, then closes.
    binding.llBottomPanel.btnTake.setOnClickListener(v -> {
      stopTimeout();
      TakeMandatoryOrderActivityMixedDesign.super.takeButtonClick(order);
      finish();
    });

    // Queues a decline request holding the order id and first address, then hides notification 2
    // and closes.
    binding.llBottomPanel.btnCancel.setOnClickListener(v -> {
      stopTimeout();
      TDeclineMandatoryOrderModel request = new TDeclineMandatoryOrderModel();
      request.setOrderID(order.getId());
      request.setStartAddress(order.getFirstAddress());
      SocketWriter.addRequest(request);
      hideNotification(2);
      finish();
    });
  }

  @Override
  public void subscribe(DataSubjects dataSubjects, CompositeSubscription newSubscription) {
    super.subscribe(dataSubjects, newSubscription);
    // Preferences are observed on the main thread because the handler changes views.
    newSubscription.add(NetService.getPreferencesManager().getReceivedPreferencesObservable()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onReceivedPreferencesUpdate));
    // Null ids are filtered out because onOrderCanceled calls equals on the id.
    newSubscription.add(dataSubjects.getCanceledOrderObservable().filter(orderId -> orderId != null).subscribe(this::onOrderCanceled));
  }

  /**
   * Shared by timer completion and timer error.
   */
  public void timerHasStopped() {
    TakeMandatoryOrderActivityMixedDesign.this.finish();
  }

  @Override
  public int getLayoutId() {
    return R.layout.screen_take_mandatory_order_mixed_design;
  }

  @Override
  public void updateMapVisibility() {
    if (binding == null) {
      return;
    }
    // The map fragment is posted to llData so it is added after the current binding pass.
    if (MapUtil.checkMapVisibility(order, showMap)) {
      calculateMapSize();
      binding.mapFragmentContainer.setVisibility(View.VISIBLE);
      binding.llData.post(this::addMapFragmentToView);
    } else {
      binding.mapFragmentContainer.setVisibility(View.GONE);
    }
  }

  @Override
  public void updateBinding() {
    if (order == null) {
      finish();
    }
    if (binding != null) {
      // The old layout is removed first because inflate below attaches the new one to content,
      // leaving one copy.
      mainBinding.content.removeView(binding.getRoot());
    }
    binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), mainBinding.content, true);
    // Handlers must be set again because the earlier views were discarded.
    setInteractionHandlers();
    updateOrderTime();
    binding.setItem(order);
    binding.setTextSize(BindingUtils.prepareTextSize());
    binding.executePendingBindings();
    updateMapVisibility();
  }
}
