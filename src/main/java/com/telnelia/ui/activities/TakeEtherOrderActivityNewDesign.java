/*
 * New-design take screen. Each updateBinding clears mainBinding.content and inflates a fresh
 * layout bound to the current order, so repeated refreshes do not stack copies. When MapUtil
 * allows the map, its container is sized once llData has been laid out, and a SmallMapFragment is
 * added after the next layout pass through post. The delivery time picked with a time button is
 * kept in deliveryTime until the order is taken.
 */
package com.telnelia.ui.activities;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telnelia.R;
import com.telnelia.databinding.ScreenTakeOrderNewDesignBinding;
import com.telnelia.google_map.utils.MapUtil;
import com.telnelia.storage.Settings;
import com.telnelia.util.BindingUtils;
import com.telnelia.view.LockableScrollView;
import com.telnelia.view.SmallMapFragment;

public class TakeEtherOrderActivityNewDesign extends TakeEtherOrderActivityND {

    private ScreenTakeOrderNewDesignBinding binding;
    /**
     * A value of 0 means no time has been chosen yet; getDeliveryTime then falls back to the
     * default from Settings.
     */
    private int deliveryTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.screen_take_order_new_design;
    }

    @Override
    public void setInteractionHandlers() {

    }

    @Override
    public void updateBinding() {
        if (order == null) finish();
        mainBinding.content.removeAllViews();
        binding = DataBindingUtil.inflate(getLayoutInflater(),getLayoutId(), mainBinding.content, true);
        setClickListeners();
        binding.setItem(order);
        binding.setTextSize(BindingUtils.prepareTextSize());
        binding.executePendingBindings();
        updateMapVisibility();
    }

    @Override
    public void updateMapVisibility() {
        // A preferences update can toggle the map before any layout has been inflated; the map is
        // handled again from updateBinding.
        if (binding == null) return;
        if (MapUtil.checkMapVisibility(order, showMap)) {
            calculateMapSize();
            binding.mapFragmentContainer.setVisibility(View.VISIBLE);
            // Posting waits until llData has been laid out, so the container exists with its size
            // before the fragment is added.
            binding.llData.post(this::addMapFragmentToView);
        } else {
            binding.mapFragmentContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public LockableScrollView getScrollView() {
        return binding.svScroll;
    }

    @Override
    public View getTimeLayout() {
        return binding.llBottomPanel.llTimeLayout;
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
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    private boolean finishIfOrderRemoved() {
        if (order == null) {
            Toast.makeText(this, getResources().getText(R.string.toast_order_deleted_from_ether), Toast.LENGTH_LONG).show();
            finish();
        }
        return order == null;
    }

    private void addMapFragmentToView() {
        FragmentManager fm = getSupportFragmentManager();

        // previous map, if any
        SmallMapFragment mapFragment = (SmallMapFragment) fm.findFragmentByTag("smallMapFragment");
        // Removing the earlier tagged map keeps only one SmallMapFragment in the container after
        // each refresh.
        if (mapFragment != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(mapFragment);
            transaction.commit();
        }

        // create new map
        mapFragment = new SmallMapFragment();

        // add new map
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.mapFragmentContainer, mapFragment, "smallMapFragment");
        transaction.commit();
        // Executing the pending transactions attaches the fragment now, so the base
        // onAttachFragment hands it the order and scroll view straight away.
        fm.executePendingTransactions();
    }

    @Override
    public int getDeliveryTime() {
        // For example, with no button pressed deliveryTime is 0, so the default is read from
        // Settings and cached; later calls return the cached value.
        if(deliveryTime == 0) deliveryTime = Settings.getDefaultDeliveryTimeForEtherOrders(getResources());
        return deliveryTime;
    }

    @Override
    public void setDeliveryTime(int time) {
        deliveryTime = time;
    }

    private void setClickListeners() {
        binding.llBottomPanel.btnCancel.setOnClickListener(view -> finish());
        binding.llBottomPanel.btnTake.setOnClickListener(view -> onClickTakeOrder());
    }

    /**
     * Fires on the first layout change after a global layout and detaches both listeners, so
     * sizing happens once per calculateMapSize call. It then sizes the map container from llData
     * and the bottom action panel.
     */
    public View.OnLayoutChangeListener onLayoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
        removeListeners();
        MapUtil.setMapSize(binding.llData, binding.llBottomPanel.llAction, binding.mapFragmentContainer, TakeEtherOrderActivityNewDesign.this);
    };

    /**
     * Waits for a global layout before watching llData for a layout change, which chains the two
     * listeners together.
     */
    public ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = () -> binding.llData.addOnLayoutChangeListener(onLayoutChangeListener);

    private void calculateMapSize() {
        binding.llData.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

    }

    private void removeListeners() {
        binding.llData.removeOnLayoutChangeListener(onLayoutChangeListener);
        binding.llData.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }
}
