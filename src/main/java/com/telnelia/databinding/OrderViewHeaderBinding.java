/*
 * Declares the single CustomTextView of the order_view_header layout and storage for its textSize
 * and title variables. Static factories inflate or bind that layout through ViewDataBinding and
 * cast the result to this type. The setters are abstract. The getters return the public fields as
 * they stand, and both start as null.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.telnelia.R;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.CustomTextView;

public abstract class OrderViewHeaderBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView tvTitle;
    public BindingTextSize mTextSize;
    public String mTitle;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding as the number of observable slots
     * the concrete binding may register.
     */
    public OrderViewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    public abstract void setTextSize(@Nullable BindingTextSize TextSize);

    @Nullable
    public BindingTextSize getTextSize() {
        return mTextSize;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    @Deprecated
    public static OrderViewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated without a parent, the view stays unattached and its root layout parameters are
        // not applied.
        return (OrderViewHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_view_header, null, false, bindingComponent);
    }

    @NonNull
    public static OrderViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload taking a binding component, passing DataBindingUtil.getDefaultComponent().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderViewHeaderBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the view is added to parent, and the returned binding still
        // wraps the inflated layout root.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderViewHeaderBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent
            , @Nullable Object bindingComponent) {
        return (OrderViewHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_view_header, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static OrderViewHeaderBinding bind(@NonNull View view) {
        // view must be the root of an order_view_header layout for the cast in the two-argument
        // bind to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderViewHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (OrderViewHeaderBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.order_view_header);
    }

}
