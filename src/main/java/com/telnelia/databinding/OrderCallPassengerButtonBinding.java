/*
 * Declares the binding type for the order_call_passenger_button layout: a LinearLayout button
 * holding an image and a title. The static bind and inflate methods obtain the concrete binding
 * from ViewDataBinding for that resource and cast it. Subclasses implement setItem and setTextSize
 * for a storage Order and a BindingTextSize, and the getters return the stored fields.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.telnelia.R;
import com.telnelia.storage.model.Order;
import com.telnelia.ui.adapters.BindingTextSize;

public abstract class OrderCallPassengerButtonBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setItem; it is null until then.
     */
    public Order mItem;
    /**
     * Filled by setTextSize and returned by getTextSize.
     */
    public BindingTextSize mTextSize;
    public final LinearLayout btnCallPassenger;
    public final ImageView ivCallPassenger;
    public final TextView tvCallPassengerTitle;

    /**
     * The three views are kept in final fields. localFieldCount is forwarded so ViewDataBinding
     * can size its observer slots.
     */
    public OrderCallPassengerButtonBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout btnCallPassenger, ImageView ivCallPassenger, TextView tvCallPassengerTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnCallPassenger = btnCallPassenger;
        this.ivCallPassenger = ivCallPassenger;
        this.tvCallPassengerTitle = tvCallPassengerTitle;
    }

    /**
     * Calls the two-argument bind with a null component.
     */
    public static OrderCallPassengerButtonBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Passes a null component to the four-argument inflate.
     */
    public static OrderCallPassengerButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public Order getItem() {
        return mItem;
    }

    public BindingTextSize getTextSize() {
        return mTextSize;
    }

    /**
     * Throws ClassCastException if the view's binding belongs to another layout type.
     */
    @Deprecated
    public static OrderCallPassengerButtonBinding bind(View view, Object component) {
        return (OrderCallPassengerButtonBinding) ViewDataBinding.bind(component, view,
                R.layout.order_call_passenger_button);
    }

    /**
     * Inflates order_call_passenger_button under root, attaching only when attachToRoot is true.
     */
    @Deprecated
    public static OrderCallPassengerButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return (OrderCallPassengerButtonBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.order_call_passenger_button, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent via the two-argument overload.
     */
    public static OrderCallPassengerButtonBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static OrderCallPassengerButtonBinding inflate(LayoutInflater inflater, Object component) {
        return (OrderCallPassengerButtonBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.order_call_passenger_button, null, false, component);
    }

    /**
     * Implementations decide whether the item is observed and how a rebind is triggered.
     */
    public abstract void setItem(Order item);

    public abstract void setTextSize(BindingTextSize textSize);
}
