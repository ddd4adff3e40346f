/*
 * Shows an ether order and lets the driver take it; subclasses supply the layout, the delivery
 * time holder and the map handling through the abstract methods at the end. The order is looked up
 * in the transient ether order storage by the intent's int extra "data", first in prepareData and
 * again right before taking, and each lookup rebuilds the subclass binding. A main-thread
 * subscription to received preferences turns the map on and rebuilds the delivery time buttons,
 * and a click on one of those buttons stores a time and takes the order. Taking sends an accept
 * request, records the taken order ID and finishes the screen.
 */
package com.telnelia.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.telnelia.R;
import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.network.MyOrdersRequester;
import com.telnelia.network.TPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.tx.models.TEtherOrderActionModel;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.Settings;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.TimeContainerHelper;
import com.telnelia.util.cryptoutil.CryptoBlockStorage;
import com.telnelia.util.cryptoutil.ProtocolVersion;
import com.telnelia.view.AbstractBaseActivityND;
import com.telnelia.view.CustomButton;
import com.telnelia.view.LockableScrollView;
import com.telnelia.view.SmallMapFragment;

import java.util.ArrayList;
import java.util.Collections;

import rx.subscriptions.CompositeSubscription;

/**
 * Base Activity class for taking new ether orders in new design Activity
 * and old design Activity.
 */
public abstract class TakeEtherOrderActivityND extends AbstractBaseActivityND {
    public EtherOrder order;
    /**
     * This is only ever set to true here, by checkMapVisibilityByServer, so once the server
     * enables the map it stays enabled for this screen.
     */
    public boolean showMap; // turned on when the server enables the map

    // Delivery time button: remembers the chosen time and takes the order
    public View.OnClickListener listener = view -> {
        // The button's tag holds the delivery time as an Integer. It is stored before
        // onClickTakeOrder runs so that sendRequest can read it back through getDeliveryTime.
        setDeliveryTime((Integer) view.getTag());
        onClickTakeOrder();
    };

    @Override
    public void setInteractionHandlers() {
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription subscriptionCollector) {
        super.subscribe(dataSubjects, subscriptionCollector);
        // Preferences are delivered on the main thread because the handler changes views.
        subscriptionCollector.add(NetService.getPreferencesManager().getReceivedPreferencesObservable().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onReceivedPreferencesUpdate));
    }

    private void checkMapVisibilityByServer(ReceivedPreferences preferences) {
        // Check permissions
        if (FunctionalPermissionsUtils.isShowMapEnabledOnServer(preferences.getFunctionalPermissions())) {
            showMap = true;
        }

        updateMapVisibility();
    }

    @Override
    public void prepareData() {
        super.prepareData();
        updateEtherOrder();
    }

    @Override
    public void applyStyle() {
        super.applyStyle();
    }

    @Override
    public void fillViews() {
        super.fillViews();

    }

    public void onClickTakeOrder() {
        updateEtherOrder();
        // The order is re-read first, so taking an order that has since left storage shows a toast
        // and closes the screen instead of sending a request.
        if (finishIfOrderRemoved()) return;

        // When the arrival time is undefined, the driver's delivery time goes with the accept.
        // Otherwise an action model with the order ID and start address is sent, wrapped in a
        // TPacket with this order's crypto list when the advanced protocol is active.
        if (order.isArrivalTimeUndefined) {
            sendRequest();
        } else {
            int orderID = order.id;
            // This local variable shadows the field, so the ether order is reached through
            // this.order below.
            TEtherOrderActionModel order = new TEtherOrderActionModel();
            order.setOrderID(orderID);
            order.setStartAddress(this.order.firstAddress);
            if (CryptoBlockStorage.getProtocol() == ProtocolVersion.ADVANCED_VERSION.getValue()) {
                SocketWriter.addRequest(new TPacket(order, CryptoBlockStorage.getListForOrderAccepting(orderID)));
            } else {
                SocketWriter.addRequest(order);
            }
        }
        // This runs after both branches and records which ether order was taken before the screen
        // closes.
        NetService.getTransientStorage().getTakenEtherOrderID().setId(this.order.id);

        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both resource IDs turns off the closing animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SmallMapFragment) {
            // Without an order there is nothing to pass, so the fragment is left without
            // arguments.
            if (order == null) return;

            Bundle bundle = new Bundle();
            bundle.putSerializable("order", order);
            fragment.setArguments(bundle);
            ((SmallMapFragment) fragment).setScrollView(getScrollView());
        }
    }

    private boolean finishIfOrderRemoved() {
        if (order == null) {
            Toast.makeText(this, getResources().getText(R.string.toast_order_deleted_from_ether), Toast.LENGTH_LONG).show();
            finish();
        }
        // Returns true when the latest lookup found no order, after the toast has been shown and
        // the screen finished.
        return order == null;
    }


    public void onReceivedPreferencesUpdate(ReceivedPreferences receivedPreferences) {
        checkMapVisibilityByServer(receivedPreferences);
        View timeLayout = getTimeLayout();
        // Stops when TimeContainerHelper hides the time area, or when the layout is a single
        // CustomButton rather than a container of buttons.
        if(!TimeContainerHelper.checkTimeVisibility(order, timeLayout)) return;
        if(timeLayout instanceof CustomButton) return;
        LinearLayout timeContainer = (LinearLayout) timeLayout;
        timeContainer.removeAllViews();
        if(receivedPreferences.getFunctionalPermissions().getEtherOrderDeliveryTimes() != null) {
            ArrayList<Integer> times = new ArrayList<>(receivedPreferences.getFunctionalPermissions().getEtherOrderDeliveryTimes());
            // Times are shown in ascending order; for example, server values 30, 10, 20 become 10,
            // 20, 30. A list of exactly three uses the fixed row without scrolling, and any other
            // count uses a scrolling row with a minutes suffix; the Settings default time is
            // passed to both.
            Collections.sort(times);
            int defaultTime = Settings.getDefaultDeliveryTimeForEtherOrders(getResources());
            if(times.size() == 3) TimeContainerHelper.getTimeButtonsNoScroll(timeContainer, times, defaultTime, getLayoutInflater(), listener);
            else
                TimeContainerHelper.setupTimeButtonsInsideScroll(timeContainer, times, defaultTime, " " + getString(R.string.minutes), getLayoutInflater(), listener);
        }
    }

    public void sendRequest() {
        int time = getDeliveryTime();
        MyOrdersRequester.sendAcceptEtherOrderWithTime(order.id,time, order.firstAddress);

    }

    public void updateEtherOrder() {
        // Get the latest version of this order object.
        order = NetService.getTransientStorage().getEtherOrdersStorage()
                .getEtherOrder(getIntent().getIntExtra("data", -1));

        // Update binding.
        updateBinding();
    }

    public abstract void updateBinding();
    public abstract void updateMapVisibility();
    public abstract LockableScrollView getScrollView();

    public abstract View getTimeLayout();
    public abstract int getDeliveryTime();
    public abstract void setDeliveryTime(int time);
}
