/*
 * Defines the shared shape of the old-design order screen binding. Final public fields hold the
 * views and two included child bindings found in the inflated layout, while the mutable m-prefixed
 * fields back the order, the quanetro flag and the text size. Subclasses implement the three
 * setters, and static inflate and bind helpers return the binding for the
 * screen_view_order_old_design layout.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.telnelia.R;
import com.telnelia.storage.model.Order;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.CustomButton;
import com.telnelia.view.CustomTextView;

/**
 * Every view field is final and assigned once in the constructor; only mItem, mQuanetroAllowed and
 * mTextSize change afterwards, and the getters return them as stored.
 */
public abstract class ScreenViewOrderOldDesignBinding extends ViewDataBinding {
    public final CustomButton btnMap;
    public final CustomButton btnOrderActions;
    public final CustomButton btnQuanetro;
    public final ImageView ivNextOrder;
    public final ImageView ivPrevOrder;
    public Order mItem;
    public boolean mQuanetroAllowed;
    public BindingTextSize mTextSize;
    public final OrderStatusLayoutBinding llOrderStatusLayout;
    public final LinearLayout orderButtonContainer;
    public final RelativeLayout rlHeaderLeayout;
    public final CustomTextView tvEmpty;
    public final CustomTextView tvHeader;
    public final OrderHasNotSupportedFieldsLayoutBinding tvNotSupportLayout;
    public final CustomTextView tvOrderDescription;

    public ScreenViewOrderOldDesignBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomButton btnMap
        , CustomButton btnOrderActions
        , CustomButton btnQuanetro
        , ImageView ivNextOrder
        , ImageView ivPrevOrder
        , OrderStatusLayoutBinding llOrderStatusLayout
        , LinearLayout orderButtonContainer
        , RelativeLayout rlHeaderLeayout
        , CustomTextView tvEmpty
        , CustomTextView tvHeader
        , OrderHasNotSupportedFieldsLayoutBinding tvNotSupportLayout
        , CustomTextView tvOrderDescription
    ) {
        // _localFieldCount is passed through unchanged and tells the base class how many
        // observed-field slots to reserve.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMap = btnMap;
        this.btnOrderActions = btnOrderActions;
        this.btnQuanetro = btnQuanetro;
        this.ivNextOrder = ivNextOrder;
        this.ivPrevOrder = ivPrevOrder;
        this.llOrderStatusLayout = llOrderStatusLayout;
        this.orderButtonContainer = orderButtonContainer;
        this.rlHeaderLeayout = rlHeaderLeayout;
        this.tvEmpty = tvEmpty;
        this.tvHeader = tvHeader;
        this.tvNotSupportLayout = tvNotSupportLayout;
        this.tvOrderDescription = tvOrderDescription;
    }
    /**
     * Each subclass decides which views to refresh when this is called; getItem only returns the
     * last stored value and starts no binding.
     */
    public abstract void setItem(Order Item);
    public Order getItem() {
        return mItem;
    }

    public abstract void setQuanetroAllowed(boolean quanetroAllowed);
    public boolean getQuanetroAllowed() {
        return mQuanetroAllowed;
    }

    public abstract void setTextSize(BindingTextSize TextSize);
    public BindingTextSize getTextSize() {
        return mTextSize;
    }

    /**
     * Delegates with a null component. The cast assumes the inflated layout produced a subclass of
     * this type.
     */
    public static ScreenViewOrderOldDesignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static ScreenViewOrderOldDesignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ScreenViewOrderOldDesignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screen_view_order_old_design, root, attachToRoot, bindingComponent);
    }
    public static ScreenViewOrderOldDesignBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static ScreenViewOrderOldDesignBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ScreenViewOrderOldDesignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screen_view_order_old_design, null, false, bindingComponent);
    }
    /**
     * Attaches to an already inflated view of this layout instead of inflating a new one, using
     * the inherited ViewDataBinding bind that takes the component first.
     */
    public static ScreenViewOrderOldDesignBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static ScreenViewOrderOldDesignBinding bind(View view, Object bindingComponent) {
        return (ScreenViewOrderOldDesignBinding)bind(bindingComponent, view, R.layout.screen_view_order_old_design);
    }
}
