/*
 * Shows one order inside a container layout, choosing among three data-bound screen designs.
 * onCreateView inflates the container. onResume applies styles and subscribes an
 * OrderTariffsSubscriber to the quanetro order subject on the main thread, and onPause clears
 * every subscription. updateQuanetroOrder finds the matching order, saves its id as current and
 * rebuilds the screen: it empties the container, inflates the chosen design into it, binds the
 * order and adjusts a few views. The design depends on the new-design setting and on the order's
 * structure version.
 */
package com.telnelia.quanetro.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.databinding.DataBindingUtil;

import com.telnelia.R;
import com.telnelia.databinding.ScreenQuanetroOrderMixedDesignBinding;
import com.telnelia.databinding.ScreenQuanetroOrderNewDesignBinding;
import com.telnelia.databinding.ScreenQuanetroOrderOldDesignBinding;
import com.telnelia.databinding.TakeOrderContainerBinding;
import com.telnelia.interfaces.IListDialogFragmentContainer;
import com.telnelia.interfaces.IObserverContainer;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.OrdersUtils;
import com.telnelia.storage.Settings;
import com.telnelia.storage.model.Order;
import com.telnelia.storage.model.Orders;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.quanetro.model.implementations.IQuanetroOrder;
import com.telnelia.ui.IStyleable;
import com.telnelia.ui.presenters.OrderPresenter;
import com.telnelia.util.BindingUtils;
import tariffs.ui.OrderTariffsSubscriber;

import java.io.Serializable;
import java.util.HashSet;

import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;

public class ViewOrderQuanetroFragment extends Fragment implements IStyleable, IObserverContainer, IListDialogFragmentContainer {

    /**
     * Being a set, adding the same view twice styles it only once; null entries are skipped in
     * applyStyle.
     */
    private final HashSet<IStyleable> styleableViews = new HashSet<>();
    public Order order;
    /**
     * Reused across resumes: clear in onPause unsubscribes everything but leaves the group usable,
     * so onResume can add to it again.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();
    public boolean quanetroIsAllowed = false;

    /**
     * Only the binding for the most recently built design is attached; each rebuild replaces one
     * of these three.
     */
    private ScreenQuanetroOrderOldDesignBinding oldBinding;
    private ScreenQuanetroOrderMixedDesignBinding mixBinding;
    private ScreenQuanetroOrderNewDesignBinding newBinding;
    public TakeOrderContainerBinding mainBinding;

    /**
     * Example: with the new design on and a supported version of 3, an order of version 2 gets the
     * mixed screen and version 3 or higher gets the new screen; with the new design off, any
     * version gets the old screen.
     */
    private void checkOrderVersion() {
        boolean isNewDesign = Settings.isNewDesign();
        int orderVersion = order.getStructureVersion();
        if (order.getStructureVersion() < Settings.getSupportOrderVersion() && isNewDesign) {
            setOrderMixedView();
        }
        else if (orderVersion >= Settings.getSupportOrderVersion() && isNewDesign) {
            setOrderNewDesignView();
        }
        else {
            setOrderOldDesignView();
        }
    }

    private void setOrder(Order order){
        // Must be assigned before checkOrderVersion, which reads the version from it, and before
        // the update methods bind it.
        this.order = order;
        OrdersUtils.saveCurrentOrder(order.getId());
        checkOrderVersion();
    }

    private void setOrderMixedView() {
        updateBindingMixedDesign();
        setOrderViewMixedDesign();
    }

    private void setOrderNewDesignView() {
        updateBindingNewDesign();
        setOrderViewNewDesign();
    }

    private void setOrderOldDesignView() {
        updateBindingOldDesign();
        setOrderViewOldDesign();
    }

    /**
     * Mixed and new designs get the order only through setItem; here the additional-cost text is
     * just hidden.
     */
    private void setOrderViewMixedDesign() {
        mixBinding.rlPriceAndTime.tvAddCost.setVisibility(View.GONE);
    }

    private void setOrderViewNewDesign() {
        newBinding.rlPriceAndTime.tvAddCost.setVisibility(View.GONE);
    }

    private void setOrderViewOldDesign() {
        // The old design fills the description in code from OrderPresenter and hides tvEmpty.
        oldBinding.tvOrderDescription.setText(OrderPresenter.getDescription(getActivity(), order));
        oldBinding.tvEmpty.setVisibility(View.GONE);
    }

    /**
     * The order is looked up by quanetro number. If it is not found, the view shown now stays as
     * it is.
     */
    private void setQuanetroOrder(IQuanetroOrder quanetroOrder, Orders orders){
        Order selected = OrdersUtils.get(orders, quanetroOrder.getNumber());
        if(selected != null)setOrder(selected);
    }

    private void updateBindingMixedDesign() {
        // The container is cleared first because inflate attaches the new layout (last argument
        // true), so only one design's views stay in it.
        mainBinding.flContainer.removeAllViews();
        mixBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.screen_quanetro_order_mixed_design, mainBinding.flContainer, true);
        // Without an order, the layout is still inflated but left unbound.
        if(order == null) return;
        mixBinding.setItem(order);
        mixBinding.setTextSize(BindingUtils.prepareTextSize());
        // quanetroIsAllowed is read only here, so a later change has no effect until the next
        // rebuild.
        mixBinding.setQuanetroAllowed(quanetroIsAllowed);
        // Applies the bound values now instead of on the next frame, before the set...View method
        // changes visibility.
        mixBinding.executePendingBindings();
    }

    private void updateBindingNewDesign() {
        mainBinding.flContainer.removeAllViews();
        // Same steps as the mixed design, using the new-design layout.
        newBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.screen_quanetro_order_new_design, mainBinding.flContainer, true);
        if(order == null) return;
        newBinding.setItem(order);
        newBinding.setTextSize(BindingUtils.prepareTextSize());
        newBinding.setQuanetroAllowed(quanetroIsAllowed);
        newBinding.executePendingBindings();
    }

    private void updateBindingOldDesign() {
        mainBinding.flContainer.removeAllViews();
        // Same steps again, using the old-design layout.
        oldBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.screen_quanetro_order_old_design, mainBinding.flContainer, true);
        if(order == null) return;
        oldBinding.setItem(order);
        oldBinding.setTextSize(BindingUtils.prepareTextSize());
        oldBinding.setQuanetroAllowed(quanetroIsAllowed);
        oldBinding.executePendingBindings();
    }

    public void addStyleableView(IStyleable view) {
        styleableViews.add(view);
    }

    @Override
    public void applyStyle() {
        for (IStyleable view : styleableViews) {
            if (view != null)
                view.applyStyle();
        }
    }

    /**
     * Public entry for order updates; setQuanetroOrder does the lookup and the rebuild.
     */
    public void updateQuanetroOrder(IQuanetroOrder quanetroOrder, Orders orders) {
        setQuanetroOrder(quanetroOrder, orders);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Attach is false because the returned root is added by the fragment manager; the design
        // layouts go into its flContainer later.
        mainBinding = DataBindingUtil.inflate(inflater, R.layout.take_order_container, container, false);
        return mainBinding.getRoot();
    }

    @Override
    public void onListDialogFragmentResult(Serializable result, int requestCode) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops order updates while paused, so no rebuild runs while the fragment is not resumed.
        compositeSubscription.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        applyStyle();
        // Pairs with clear in onPause, so only one order subscriber is active at a time.
        subscribe(NetService.getDataSubjects(), compositeSubscription);
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription subscriptionGroup) {
        // The subscriber also receives the group, so anything it adds there is cleared in onPause
        // as well.
        subscriptionGroup.add(dataSubjects.getQuanetroOrderSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(new OrderTariffsSubscriber(this, subscriptionGroup, dataSubjects)));
    }
}
