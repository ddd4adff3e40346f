/*
 * Declares the three views of the order_status_layout layout and storage for its quanetroAllowed,
 * textSize and item variables. Static factories inflate or bind that layout through
 * ViewDataBinding and cast the result to this type. Values go in through the abstract setters. The
 * getters return the public m-fields, which hold false or null until assigned.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.telnelia.R;
import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.ui.adapters.BindingTextSize;

public abstract class OrderStatusLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivOrderStatus;
    @NonNull
    public final TextView tvOrderStatus;
    @NonNull
    public final TextView tvOrderTitle;
    /**
     * These start as false and null. The subclass setters assign them, and its binding pass reads
     * all three.
     */
    public boolean mQuanetroAllowed;
    public BindingTextSize mTextSize;
    public BaseOrder mItem;

    /**
     * _localFieldCount is passed on to ViewDataBinding as the number of observable slots the
     * subclass may register.
     */
    public OrderStatusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivOrderStatus, TextView tvOrderStatus, TextView tvOrderTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOrderStatus = ivOrderStatus;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderTitle = tvOrderTitle;
    }

    public abstract void setQuanetroAllowed(boolean QuanetroAllowed);

    public boolean getQuanetroAllowed() {
        return mQuanetroAllowed;
    }

    public abstract void setTextSize(@Nullable BindingTextSize TextSize);

    @Nullable
    public BindingTextSize getTextSize() {
        return mTextSize;
    }

    public abstract void setItem(@Nullable BaseOrder Item);

    @Nullable
    public BaseOrder getItem() {
        return mItem;
    }

    @NonNull
    @Deprecated
    public static OrderStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent the view is inflated unattached, and its root layout parameters are not
        // applied.
        return (OrderStatusLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_status_layout, null, false, bindingComponent);
    }

    @NonNull
    public static OrderStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload taking a binding component, passing DataBindingUtil.getDefaultComponent().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderStatusLayoutBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplies the default binding component to the four-argument form.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderStatusLayoutBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent
            , @Nullable Object bindingComponent) {
        return (OrderStatusLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_status_layout, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static OrderStatusLayoutBinding bind(@NonNull View view) {
        // view must be the root of an order_status_layout layout, or the cast in the two-argument
        // form fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderStatusLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (OrderStatusLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.order_status_layout);
    }

}
