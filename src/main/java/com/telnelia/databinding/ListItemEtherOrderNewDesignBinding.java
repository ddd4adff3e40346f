/*
 * Declares the binding for the list_item_ether_order_new_design layout, holding its views, three
 * nested bindings and the bound text size and ether order. It follows the mixed-design row but
 * adds fields such as ivCommentIcon, tvComment, llRaitingLayout, ivSOZIcon, tvCarTypeName and
 * tvCustomExtraCharges, and its extra-route container is a FrameLayout. A subclass implements
 * setTextSize and setItem and must store into mTextSize and mItem for the getters to return them.
 * The static inflate and bind methods build an instance from the layout resource or an existing
 * view through ViewDataBinding and cast the result.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
public abstract class ListItemEtherOrderNewDesignBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView ivCommentIcon;
    @NonNull
    public final ImageView ivExtraRouteIcon;
    @NonNull
    public final ImageView ivRaiting;
    @NonNull
    public final ImageView ivSOZIcon;
    @NonNull
    public final LinearLayout llAddOptionIconContainer;
    @NonNull
    public final LinearLayout llData;
    /**
     * A nested binding for the included end-address layout, like llStartAddress and
     * rlPriceAndTime, so its views are reached through its own fields rather than directly.
     */
    @NonNull
    public final OrderEndAddressLineBinding llEndAddress;
    @NonNull
    public final LinearLayout llRaitingLayout;
    @NonNull
    public final OrderStartAddressLineBinding llStartAddress;
    @NonNull
    public final RelativeLayout rlCommentBlock;
    /**
     * Typed as FrameLayout here, unlike the RelativeLayout of the mixed-design binding, so code
     * written against one type does not compile against the other.
     */
    @NonNull
    public final FrameLayout rlExtraRoute;
    @NonNull
    public final OrderPriceTimeItemBinding rlPriceAndTime;
    @NonNull
    public final LinearLayout rlThirdLayout;
    @NonNull
    public final TextView tvCarTypeName;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvCustomExtraCharges;
    @NonNull
    public final CustomTextView tvDeleted;
    @NonNull
    public final TextView tvExtraRoutePointCount;
    @NonNull
    public final View vLine;

    /**
     * Bound variables, public so the subclass can write them; both are null until set.
     */
    public BindingTextSize mTextSize;
    public EtherOrder mItem;

    /**
     * Receives every view from the subclass's binding array; _localFieldCount sets how many
     * observable slots the base class reserves.
     */
    public ListItemEtherOrderNewDesignBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCommentIcon
        , ImageView ivExtraRouteIcon
        , ImageView ivRaiting
        , ImageView ivSOZIcon
        , LinearLayout llAddOptionIconContainer
        , LinearLayout llData
        , OrderEndAddressLineBinding llEndAddress
        , LinearLayout llRaitingLayout
        , OrderStartAddressLineBinding llStartAddress
        , RelativeLayout rlCommentBlock
        , FrameLayout rlExtraRoute
        , OrderPriceTimeItemBinding rlPriceAndTime
        , LinearLayout rlThirdLayout
        , TextView tvCarTypeName
        , TextView tvComment
        , TextView tvCustomExtraCharges
        , CustomTextView tvDeleted
        , TextView tvExtraRoutePointCount
        , View vLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.ivCommentIcon = ivCommentIcon;
            this.ivExtraRouteIcon = ivExtraRouteIcon;
            this.ivRaiting = ivRaiting;
            this.ivSOZIcon = ivSOZIcon;
            this.llAddOptionIconContainer = llAddOptionIconContainer;
            this.llData = llData;
            this.llEndAddress = llEndAddress;
            this.llRaitingLayout = llRaitingLayout;
            this.llStartAddress = llStartAddress;
            this.rlCommentBlock = rlCommentBlock;
            this.rlExtraRoute = rlExtraRoute;
            this.rlPriceAndTime = rlPriceAndTime;
            this.rlThirdLayout = rlThirdLayout;
            this.tvCarTypeName = tvCarTypeName;
            this.tvComment = tvComment;
            this.tvCustomExtraCharges = tvCustomExtraCharges;
            this.tvDeleted = tvDeleted;
            this.tvExtraRoutePointCount = tvExtraRoutePointCount;
            this.vLine = vLine;
    }
    /**
     * Abstract so the subclass controls observation and rebinding; null is accepted.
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
    public static ListItemEtherOrderNewDesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ListItemEtherOrderNewDesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding returned for this layout is of another
        // class.
        return (ListItemEtherOrderNewDesignBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_ether_order_new_design, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemEtherOrderNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ListItemEtherOrderNewDesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListItemEtherOrderNewDesignBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_ether_order_new_design, null, false, bindingComponent);
    }
    @NonNull
    public static ListItemEtherOrderNewDesignBinding bind(@NonNull View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static ListItemEtherOrderNewDesignBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id with the view so the base class can bind it; the result is then
        // cast to this type.
        return (ListItemEtherOrderNewDesignBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.list_item_ether_order_new_design);
    }
}
