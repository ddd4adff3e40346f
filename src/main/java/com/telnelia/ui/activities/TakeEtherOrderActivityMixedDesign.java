/*
 * A mixed-design variant of the ether-order screen. It inflates its own data-bound layout into the
 * main content, wires the cancel and take buttons, and shows a small map only when MapUtil allows
 * it. The map container is sized after layout through a global-layout listener that in turn adds a
 * layout-change listener. The layout-change listener removes both listeners and sets the map size.
 * The delivery time falls back to a default from Settings while it is 0.
 */
package com.telnelia.ui.activities;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.actions.TakeEtherOrderCloseListener;
import app.actions.TakeEtherOrderSubmitListener;

import com.telnelia.R;
import com.telnelia.databinding.ScreenTakeOrderMixedDesignBinding;
import com.telnelia.google_map.utils.MapUtil;
import com.telnelia.storage.Settings;
import com.telnelia.util.BindingUtils;
import com.telnelia.view.LockableScrollView;
import com.telnelia.view.SmallMapFragment;

public class TakeEtherOrderActivityMixedDesign extends TakeEtherOrderActivityND {

    private ScreenTakeOrderMixedDesignBinding binding;

    /**
     * 0 means not set; getDeliveryTime replaces it with the default from Settings.
     */
    private int deliveryTime = 0;

    /**
     * Removes both listeners before sizing, so each calculateMapSize call leads to one sizing
     * pass. The size is derived from the data layout, the action panel and the map container.
     */
    public View.OnLayoutChangeListener onLayoutChangeListener = (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
    {
        removeListeners();
        MapUtil.setMapSize(binding.llData, binding.llBottomPanel.llAction, binding.mapFragmentContainer, this);
    };

    /**
     * Second step of the chain: after a global layout pass, the layout-change listener is attached
     * to the data layout so sizing waits for its next layout change.
     */
    public ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = () -> binding.llData.addOnLayoutChangeListener(onLayoutChangeListener);

    @Override
    public int getLayoutId() {
        return R.layout.screen_take_order_mixed_design;
    }

    @Override
    public void setInteractionHandlers() {

    }

    @Override
    public void applyStyle() {
        super.applyStyle();
    }

    @Override
    public int getDeliveryTime() {
        // Lazy default: a stored 0, including one set through setDeliveryTime(0), is replaced by
        // the Settings default on the next call.
        if (deliveryTime == 0) {
            deliveryTime = Settings.getDefaultDeliveryTimeForEtherOrders(getResources());
        }
        return deliveryTime;
    }

    @Override
    public void setDeliveryTime(int deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    @Override
    public void updateBinding() {
        if (order == null) {
            finish();
        }
        // Inflates the layout and attaches it to the main binding's content. Binding the order and
        // text size and then running executePendingBindings fills the views before the map
        // visibility is decided.
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), mainBinding.content, true);
        setClickListeners();
        binding.setItem(order);
        binding.setTextSize(BindingUtils.prepareTextSize());
        binding.executePendingBindings();
        updateMapVisibility();
    }

    @Override
    public void updateMapVisibility() {
        // Before updateBinding has run there are no views to show or hide, so the call is ignored.
        if (binding == null) {
            return;
        }

        if (MapUtil.checkMapVisibility(order, showMap)) {
            calculateMapSize();

            binding.mapFragmentContainer.setVisibility(View.VISIBLE);

            // Posting to the data layout delays attaching the fragment until after the current
            // message, by which point the container has been made visible.
            binding.llData.post(this::addMapFragmentToView);
        } else {
            binding.mapFragmentContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void fillViews() {
        super.fillViews();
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
    public void finish() {
        super.finish();
        // Passing 0 for both animations closes the screen without a transition animation.
        overridePendingTransition(0, 0);
    }

    // Removes a previously attached map fragment and attaches a fresh one
    private void addMapFragmentToView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        SmallMapFragment smallMapFragment = (SmallMapFragment) fragmentManager.findFragmentByTag("smallMapFragment");

        if (smallMapFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(smallMapFragment);
            transaction.commit();
        }

        smallMapFragment = new SmallMapFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.mapFragmentContainer, smallMapFragment, "smallMapFragment");
        transaction.commit();
        // executePendingTransactions runs the committed remove and add at once, so a later call
        // finds the new fragment by its tag.
        fragmentManager.executePendingTransactions();
    }

    // Map size is computed once the data layout has been laid out
    private void calculateMapSize() {
        binding.llData.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    private void removeListeners() {
        // Both listeners are removed by the same instances that were added, which is why they are
        // kept in fields.
        binding.llData.removeOnLayoutChangeListener(onLayoutChangeListener);
        binding.llData.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    private void setClickListeners() {
        // Cancel and take actions are delegated to listeners that receive this activity.
        binding.llBottomPanel.btnCancel.setOnClickListener(new TakeEtherOrderCloseListener(this));
        binding.llBottomPanel.btnTake.setOnClickListener(new TakeEtherOrderSubmitListener(this));
    }
}
