/*
 * Declares the binding type for order_delivery_time_item, whose root is a CheckableTimeButton
 * holding a single time TextView. The static bind and inflate methods obtain the concrete binding
 * for that layout from ViewDataBinding and cast it. No data variables are declared, so callers
 * write to llButton and tvTime directly.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.telnelia.R;
import com.telnelia.view.CheckableTimeButton;

public abstract class OrderDeliveryTimeItemBinding extends ViewDataBinding {
    /**
     * The root view of the item.
     */
    public final CheckableTimeButton llButton;
    public final TextView tvTime;

    /**
     * Takes the root button and its text view after mapping, and passes localFieldCount on to
     * ViewDataBinding.
     */
    public OrderDeliveryTimeItemBinding(Object bindingComponent, View root, int localFieldCount,
            CheckableTimeButton llButton, TextView tvTime) {
        super(bindingComponent, root, localFieldCount);
        this.llButton = llButton;
        this.tvTime = tvTime;
    }

    /**
     * Forwards to the deprecated overload with a null component.
     */
    public static OrderDeliveryTimeItemBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Uses the four-argument inflate with a null component.
     */
    public static OrderDeliveryTimeItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Resolves the binding tied to the view and casts it. A view from another layout fails the
     * cast.
     */
    @Deprecated
    public static OrderDeliveryTimeItemBinding bind(View view, Object component) {
        return (OrderDeliveryTimeItemBinding) ViewDataBinding.bind(component, view, R.layout.order_delivery_time_item);
    }

    /**
     * Inflates order_delivery_time_item into root and returns the binding attached to it.
     */
    @Deprecated
    public static OrderDeliveryTimeItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return (OrderDeliveryTimeItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.order_delivery_time_item, root, attachToRoot, component);
    }

    /**
     * Inflates a detached item with no parent.
     */
    public static OrderDeliveryTimeItemBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Uses a null parent with attachToRoot false.
     */
    @Deprecated
    public static OrderDeliveryTimeItemBinding inflate(LayoutInflater inflater, Object component) {
        return (OrderDeliveryTimeItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.order_delivery_time_item, null, false, component);
    }
}
