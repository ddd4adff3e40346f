/*
 * Declares the views of one order row and the three bound values, leaving the setters to a
 * subclass that stores each value and schedules a rebind. The public view fields are set once in
 * the constructor, and the included address lines are held as bindings of their own. The static
 * factories all go through ViewDataBinding.inflateInternal or bind with R.layout.view_order_item,
 * passing a null binding component unless a deprecated overload is used.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.telnelia.R;
import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.ui.adapters.BindingTextSize;

/**
 * Base binding for the view_order_item layout. It binds a BaseOrder, a text size and a quanetro
 * flag onto one order row.
 */
public abstract class ViewOrderItemBinding extends ViewDataBinding {

    public final ImageView ivExtraRouteIcon;
    public final ImageView ivOrderStatus;
    public final LinearLayout llData;
    /**
     * The included end-address line is held as its own binding object rather than as a plain view.
     */
    public final OrderEndAddressLineBinding llEndAddress;
    public final OrderStartAddressLineBinding llStartAddress;
    public final RelativeLayout rlExtraRoute;
    public final LinearLayout rlThirdLayout;
    public final RelativeLayout rlTotalPrice;
    public final TextView tvCost;
    public final TextView tvCurrencyAbbr;
    public final TextView tvExtraRoutePointCount;
    public final TextView tvTime;
    public final View vLine;
    /**
     * Holds the last value given to setItem; the getter below returns it without any further work.
     */
    public com.telnelia.model.impl.dao.BaseOrder mItem;
    /**
     * Held as a primitive, so its default is false until setQuanetroAllowed is called.
     */
    public boolean mQuanetroAllowed;
    public BindingTextSize mTextSize;

    public ViewOrderItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView ivExtraRouteIcon
        , ImageView ivOrderStatus
        , LinearLayout llData
        , OrderEndAddressLineBinding llEndAddress
        , OrderStartAddressLineBinding llStartAddress
        , RelativeLayout rlExtraRoute
        , LinearLayout rlThirdLayout
        , RelativeLayout rlTotalPrice
        , TextView tvCost
        , TextView tvCurrencyAbbr
        , TextView tvExtraRoutePointCount
        , TextView tvTime
        , View vLine
        ) {
            // localFieldCount comes from the subclass and sizes the observed-field slots for
            // updateRegistration.
            super(bindingComponent, root, localFieldCount);
            this.ivExtraRouteIcon = ivExtraRouteIcon;
            this.ivOrderStatus = ivOrderStatus;
            this.llData = llData;
            this.llEndAddress = llEndAddress;
            this.llStartAddress = llStartAddress;
            this.rlExtraRoute = rlExtraRoute;
            this.rlThirdLayout = rlThirdLayout;
            this.rlTotalPrice = rlTotalPrice;
            this.tvCost = tvCost;
            this.tvCurrencyAbbr = tvCurrencyAbbr;
            this.tvExtraRoutePointCount = tvExtraRoutePointCount;
            this.tvTime = tvTime;
            this.vLine = vLine;
    }
    //getters
    public abstract void setItem(com.telnelia.model.impl.dao.BaseOrder Item);
    /**
     * Returns the stored order, which is null until a subclass setter has stored one.
     */
    public com.telnelia.model.impl.dao.BaseOrder getItem() {
        return mItem;
    }

    public abstract void setQuanetroAllowed(boolean QuanetroAllowed);
    public boolean getQuanetroAllowed() {
        return mQuanetroAllowed;
    }

    public abstract void setTextSize(BindingTextSize TextSize);
    public BindingTextSize getTextSize() {
        return mTextSize;
    }

    /**
     * Uses a null binding component and forwards to the four-argument overload.
     */
    public static ViewOrderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        final DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static ViewOrderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        // Inflates view_order_item into root, attaching it only when attachToRoot is true, and
        // returns its binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_order_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Creates an unattached row with no parent.
     */
    public static ViewOrderItemBinding inflate(LayoutInflater inflater) {
        final DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static ViewOrderItemBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_order_item, null, false, bindingComponent);
    }
    public static ViewOrderItemBinding bind(View view) {
        final DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static ViewOrderItemBinding bind(View view, Object bindingComponent) {
        // Binds an existing view. The cast assumes the view was inflated from view_order_item.
        return (ViewOrderItemBinding)bind(bindingComponent, view, R.layout.view_order_item);
    }
}
