/*
 * Declares the binding for the list_item_ether_order_mixed_design layout. It holds that layout's
 * views and nested bindings, plus two bound variables: a text size object and an ether order. A
 * subclass supplies setTextSize and setItem, which must store into mTextSize and mItem for the
 * getters to report them. The static inflate and bind methods build an instance from the layout
 * resource or from an already inflated view by handing the layout id to ViewDataBinding and
 * casting the result to this type.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.telnelia.R;
import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.CustomTextView;

@SuppressWarnings("unchecked")
public abstract class ListItemEtherOrderMixedDesignBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView ivExtraRouteIcon;
    @NonNull
    public final LinearLayout llData;
    /**
     * A nested binding for the included end-address layout rather than a plain view, so its views
     * are reached through its own fields and it takes its own variables.
     */
    @NonNull
    public final OrderEndAddressLineBinding llEndAddress;
    @NonNull
    public final OrderStartAddressLineBinding llStartAddress;
    @NonNull
    public final RelativeLayout rlExtraRoute;
    @NonNull
    public final OrderPriceTimeItemBinding rlPriceAndTime;
    @NonNull
    public final LinearLayout rlThirdLayout;
    @NonNull
    public final CustomTextView tvData;
    @NonNull
    public final CustomTextView tvDeleted;
    @NonNull
    public final TextView tvExtraRoutePointCount;
    @NonNull
    public final View vLine;

    /**
     * Bound variables, public so the subclass can write them; both are null until set, and the
     * getters below read them back.
     */
    public BindingTextSize mTextSize;
    public EtherOrder mItem;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve for variables and
     * nested bindings; every view argument comes from the subclass's binding array.
     */
    public ListItemEtherOrderMixedDesignBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivExtraRouteIcon
        , LinearLayout llData
        , OrderEndAddressLineBinding llEndAddress
        , OrderStartAddressLineBinding llStartAddress
        , RelativeLayout rlExtraRoute
        , OrderPriceTimeItemBinding rlPriceAndTime
        , LinearLayout rlThirdLayout
        , CustomTextView tvData
        , CustomTextView tvDeleted
        , TextView tvExtraRoutePointCount
        , View vLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.ivExtraRouteIcon = ivExtraRouteIcon;
            this.llData = llData;
            this.llEndAddress = llEndAddress;
            this.llStartAddress = llStartAddress;
            this.rlExtraRoute = rlExtraRoute;
            this.rlPriceAndTime = rlPriceAndTime;
            this.rlThirdLayout = rlThirdLayout;
            this.tvData = tvData;
            this.tvDeleted = tvDeleted;
            this.tvExtraRoutePointCount = tvExtraRoutePointCount;
            this.vLine = vLine;
    }
    /**
     * Abstract so the subclass decides how the value is observed and when views refresh; null is
     * accepted.
     */
    public abstract void setTextSize(@Nullable BindingTextSize TextSize);
    @Nullable
    public BindingTextSize getTextSize() {
        return mTextSize;
    }
    /**
     * Accepts null; getItem returns whatever the subclass last stored in mItem.
     */
    public abstract void setItem(@Nullable EtherOrder Item);
    @Nullable
    public EtherOrder getItem() {
        return mItem;
    }

    @NonNull
    public static ListItemEtherOrderMixedDesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ListItemEtherOrderMixedDesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding returned for this layout is of another
        // class.
        return (ListItemEtherOrderMixedDesignBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_ether_order_mixed_design, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemEtherOrderMixedDesignBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ListItemEtherOrderMixedDesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListItemEtherOrderMixedDesignBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_ether_order_mixed_design, null, false, bindingComponent);
    }
    @NonNull
    public static ListItemEtherOrderMixedDesignBinding bind(@NonNull View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static ListItemEtherOrderMixedDesignBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id with the view so the base class can bind it; the result is then
        // cast to this type.
        return (ListItemEtherOrderMixedDesignBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.list_item_ether_order_mixed_design);
    }
}
