/*
 * Declares the fields and accessors shared by bindings of the screen_quanetro_order_mixed_design
 * layout, along with the static factories that create them. The constructor receives the layout's
 * views and included-layout bindings already resolved and stores them in final fields. item,
 * quanetroAllowed and textSize are held in fields that the getters read but only the abstract
 * setters are meant to write. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout's resource ID, and bind ends in ViewDataBinding.bind, with the result cast to this
 * type.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.telnelia.R;
import com.telnelia.storage.model.Order;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.CustomTextView;

/**
 * Base for the quanetro order screen binding; subclasses store item, quanetroAllowed and
 * textSize and schedule the rebind.
 */
public abstract class ScreenQuanetroOrderMixedDesignBinding extends ViewDataBinding {
    public final LinearLayout llData;
    public final OrderEndAddressLineBinding llEndAddress;
    public final LinearLayout llExtraRouteContainer;
    public final OrderStartAddressLineBinding llStartAddress;
    public final OrderPriceTimeItemBinding rlPriceAndTime;
    public final ScrollView svScroll;
    public final CustomTextView tvData;
    /**
     * Backing fields for the bindable variables; being public and non-final they can also be
     * written directly, bypassing the setters' rebind, and they start as Java defaults null, false
     * and null.
     */
    public Order mItem;
    public boolean mQuanetroAllowed;
    public BindingTextSize mTextSize;

    public ScreenQuanetroOrderMixedDesignBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llData, OrderEndAddressLineBinding llEndAddress, LinearLayout llExtraRouteContainer
        , OrderStartAddressLineBinding llStartAddress, OrderPriceTimeItemBinding rlPriceAndTime
        , ScrollView svScroll, CustomTextView tvData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llData = llData;
        this.llEndAddress = llEndAddress;
        this.llExtraRouteContainer = llExtraRouteContainer;
        this.llStartAddress = llStartAddress;
        this.rlPriceAndTime = rlPriceAndTime;
        this.svScroll = svScroll;
        this.tvData = tvData;
    }
    public abstract void setItem(Order item);

    public Order getItem() {
        return mItem;
    }

    public abstract void setQuanetroAllowed(boolean quanetroAllowed);

    public boolean getQuanetroAllowed() {
        return mQuanetroAllowed;
    }

    public abstract void setTextSize(BindingTextSize textSize);

    public BindingTextSize getTextSize() {
        return mTextSize;
    }

    /**
     * Delegates with a null component, so inflateInternal receives no binding component from this
     * overload.
     */
    public static ScreenQuanetroOrderMixedDesignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root view is neither attached nor
     * given layout params from a parent.
     */
    public static ScreenQuanetroOrderMixedDesignBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ScreenQuanetroOrderMixedDesignBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.screen_quanetro_order_mixed_design, null, false, component);
    }

    @Deprecated
    public static ScreenQuanetroOrderMixedDesignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.screen_quanetro_order_mixed_design into root and returns the binding
        // generated for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.screen_quanetro_order_mixed_design, root, attachToRoot, component);
    }

    /**
     * The view must come from screen_quanetro_order_mixed_design.
     */
    public static ScreenQuanetroOrderMixedDesignBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ScreenQuanetroOrderMixedDesignBinding bind(View view, Object component) {
        // The layout ID lets ViewDataBinding.bind pick the generated implementation; the cast
        // holds only when the view really comes from this layout.
        return (ScreenQuanetroOrderMixedDesignBinding) ViewDataBinding.bind(component, view, R.layout.screen_quanetro_order_mixed_design);
    }
}
