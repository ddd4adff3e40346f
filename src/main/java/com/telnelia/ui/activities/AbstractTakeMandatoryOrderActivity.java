/*
 * Base for screens that accept a mandatory order. Each received-preferences update turns on the
 * map when the server allows it and rebuilds the delivery-time buttons. takeButtonClick saves the
 * order if needed and sends the acceptance. Subclasses supply the time layout, the scroll view,
 * the map toggle and the chosen delivery time, and the shared listener handles taps on time
 * buttons. The order field is read when preferences arrive and when the map fragment attaches;
 * onAttachFragment skips a null order.
 */
package com.telnelia.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.actions.MandatoryDeliveryTimeClickListener;

import com.telnelia.R;
import com.telnelia.network.MyOrdersRequester;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.OrdersUtils;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.Settings;
import com.telnelia.storage.model.Order;
import com.telnelia.storage.model.SaveNewOrderToDBOptionsEnum;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.time.ServerTime;
import com.telnelia.ui.TimeContainerHelper;
import com.telnelia.view.AbstractBaseActivityND;
import com.telnelia.view.LockableScrollView;
import com.telnelia.view.SmallMapFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.subscriptions.CompositeSubscription;
import rx.Observable;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public abstract class AbstractTakeMandatoryOrderActivity extends AbstractBaseActivityND {

   public boolean showMap;
   public Order order;

   public View.OnClickListener listener = new MandatoryDeliveryTimeClickListener(this);

   public abstract LinearLayout getTimeLayout();
   public abstract LockableScrollView getScrollView();
   public abstract void updateMapVisibility();
   public abstract void setDeliveryTime(int time);
   public abstract int getDeliveryTime();
   public abstract void updateBinding();

   /**
    * This method only ever sets showMap to true, and subclasses then apply it in
    * updateMapVisibility.
    */
   private void checkMapVisiblityFromServer(ReceivedPreferences receivedPreferences) {
      if (FunctionalPermissionsUtils.isShowMapEnabledOnServer(receivedPreferences.getFunctionalPermissions()))
         showMap = true;

      updateMapVisibility();
   }

   @Override
   public void applyStyle() {
      super.applyStyle();
   }

   @Override
   public void fillViews() {
      super.fillViews();
   }

   @Override
   public void subscribe(DataSubjects dataSubjects, CompositeSubscription subscription) {
      super.subscribe(dataSubjects, subscription);
      subscription.add( NetService.getPreferencesManager().getReceivedPreferencesObservable().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(this::onReceivedPreferencesUpdate)
      );
   }

   @Override
   public void onAttachFragment(Fragment fragment) {
      super.onAttachFragment(fragment);
      // The map fragment receives the order as its "order" argument and receives the scroll view
      // from getScrollView. With no order it receives neither.
      if (fragment instanceof SmallMapFragment) {
         if (order == null)
            return;

         Bundle bundle = new Bundle();
         bundle.putSerializable("order", order);
         fragment.setArguments(bundle);
         SmallMapFragment mapFragment = (SmallMapFragment) fragment;
         mapFragment.setScrollView(getScrollView());
      }
   }

   @Override
   public void finish() {
      super.finish();
      overridePendingTransition(0, 0);
   }

   public void onReceivedPreferencesUpdate(ReceivedPreferences receivedPreferences) {
      checkMapVisiblityFromServer(receivedPreferences);

      LinearLayout localTimeLayout = getTimeLayout();
      if (localTimeLayout == null)
         return;

      // Stops when the helper reports that times should not be shown. Otherwise the old buttons
      // are removed before rebuilding, so repeated preference updates do not duplicate them.
      if (!TimeContainerHelper.checkTimeVisibility(order, localTimeLayout)) {
         return;
      }
      localTimeLayout.removeAllViews();

      if (receivedPreferences.getFunctionalPermissions().getMandatoryOrderDeliveryTimes() != null) {
         // The times are copied before being sorted ascending, so the list held by the preferences
         // keeps its order. An arrival time of 0 is replaced by the default from Settings. Exactly
         // three times get the non-scrolling row; any other count gets the scrolling row with a
         // minutes suffix.
         ArrayList<Integer> mandatoryDeliveryTimes = new ArrayList<>(receivedPreferences.getFunctionalPermissions().getMandatoryOrderDeliveryTimes());
         Collections.sort(mandatoryDeliveryTimes);
         int deliveryTime = (int)order.getArrivalTime();
         if (deliveryTime == 0) {
            deliveryTime = Settings.getDefaultDeliveryTimeForMandatoryOrders(getResources());
         }
         if (mandatoryDeliveryTimes.size() == 3) {
            TimeContainerHelper.getTimeButtonsNoScroll(localTimeLayout, mandatoryDeliveryTimes, deliveryTime, getLayoutInflater(),
                    listener);
         } else {
            String timer = " " + getString(R.string.minutes);
            TimeContainerHelper.setupTimeButtonsInsideScroll(localTimeLayout, mandatoryDeliveryTimes, deliveryTime, timer, getLayoutInflater(),
                    listener);
         }
      }
   }

   public void updateOrderTime() {
      if (order == null)
         return;

      // Runs only when the order has a creation time and a positive date. Arrival time is in
      // minutes: 15 adds 900000 ms to the server's current time, so 14:50 becomes "15:05". With no
      // arrival time, the order time falls back to the creation time.
      if (!TextUtils.isEmpty(order.getOrderCreationTime()) && order.getDateLong() > 0) {
         ServerTime serverTime = NetService.getPreferencesManager().getServerTime();
         if (order.getArrivalTime() != 0) {
            DateTime future = serverTime.getRealCurrentTime().plus(order.getArrivalTime() * 60000L);
            DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm");
            String newArrivalTime = formatter.print(future);
            order.setOrderTime(newArrivalTime);
         } else {
            order.setOrderTime(order.getOrderCreationTime());
         }
      }
   }

   /**
    * When the order is saved only after acceptance, the chosen time is stored and the order is
    * added locally before the accept request. updateOrderTime acts on the order field, not on this
    * parameter. Observable.just with no scheduler runs the add on the calling thread.
    */
   public void takeButtonClick(Order order) {
      if (order.getWhenSaveOrderToDB() == SaveNewOrderToDBOptionsEnum.SAVE_AFTER_ACCEPTING_ORDER) {
         order.setArrivalTime(getDeliveryTime());
         updateOrderTime();
         Observable.just(order).subscribe(OrdersUtils::add);
      }

      MyOrdersRequester.sendAcceptMandatoryOrder(order.getId(), getDeliveryTime(), order.getFirstAddress());

      // Records this order's id as the taken order id in transient storage.
      NetService.getTransientStorage().getTakenEtherOrderID().setId(order.getId());
      hideNotification(2);
   }
}
