/*
 * Declares the three views of the order_quanetro_button layout and the storage for its three bound
 * variables, and offers static factories that inflate or bind that layout. Each factory passes the
 * layout id to ViewDataBinding, which builds the binding for that layout, and casts the result to
 * this type. Callers then pass values through the abstract setters. The getters only read back the
 * public m-fields, so a getter returns the default (false or null) until something assigns that
 * field.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.telnelia.R;
import com.telnelia.storage.model.Order;
import com.telnelia.ui.adapters.BindingTextSize;

/**
 * Holds the views of order_quanetro_button and its three variables. Setters are implemented by
 * the subclass.
 */
public abstract class OrderQuanetroButtonBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout btnQuanetro;
    @NonNull
    public final ImageView ivQuanetro;
    @NonNull
    public final TextView tvQuanetroTitle;
    /**
     * These start as false and null. The getters below return them unchanged, and the subclass
     * setters assign them.
     */
    public boolean mQuanetroAllowed;
    public BindingTextSize mTextSize;
    public Order mOrder;

    /**
     * _localFieldCount is passed on to ViewDataBinding as the number of observable slots the
     * subclass may register. The three views arrive already cast from the mapped layout.
     */
    public OrderQuanetroButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout btnQuanetro, ImageView ivQuanetro, TextView tvQuanetroTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnQuanetro = btnQuanetro;
        this.ivQuanetro = ivQuanetro;
        this.tvQuanetroTitle = tvQuanetroTitle;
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

    public abstract void setOrder(@Nullable Order Order);

    @Nullable
    public Order getOrder() {
        return mOrder;
    }

    @NonNull
    @Deprecated
    public static OrderQuanetroButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToParent false leaves the inflated view unattached, and the
        // layout root's layout parameters are not applied.
        return (OrderQuanetroButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_quanetro_button, null, false, bindingComponent);
    }

    @NonNull
    public static OrderQuanetroButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload taking a binding component, passing DataBindingUtil.getDefaultComponent().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderQuanetroButtonBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderQuanetroButtonBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent
            , @Nullable Object bindingComponent) {
        // With attachToParent true the view is added to parent. The returned binding still wraps
        // the inflated layout root, not the parent.
        return (OrderQuanetroButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_quanetro_button, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static OrderQuanetroButtonBinding bind(@NonNull View view) {
        // view must be the root of an order_quanetro_button layout. The default binding component
        // is supplied here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderQuanetroButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from order_quanetro_button.
        return (OrderQuanetroButtonBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.order_quanetro_button);
    }

}
