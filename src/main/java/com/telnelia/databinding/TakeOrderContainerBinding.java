/*
 * Base binding for the take_order_container layout, exposing its single FrameLayout and static
 * factories that inflate or bind that layout. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.take_order_container, and the
 * non-deprecated overloads pass a null binding component.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.telnelia.R;

public abstract class TakeOrderContainerBinding extends ViewDataBinding {

    /**
     * The only view field, filled in by the subclass constructor.
     */
    public final FrameLayout flContainer;

    public TakeOrderContainerBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout flContainer
        ) {
            super(bindingComponent, root, localFieldCount);
            this.flContainer = flContainer;
    }
    /**
     * Forwards to the four-argument overload with a null binding component.
     */
    public static TakeOrderContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        final DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static TakeOrderContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        // inflateInternal inflates take_order_container into root, attaching it only when
        // attachToRoot is true, and returns the binding created for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.take_order_container, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, by way of the two-argument overload.
     */
    public static TakeOrderContainerBinding inflate(LayoutInflater inflater) {
        final DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static TakeOrderContainerBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.take_order_container, null, false, bindingComponent);
    }
    public static TakeOrderContainerBinding bind(View view) {
        final DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static TakeOrderContainerBinding bind(View view, Object bindingComponent) {
        // Binds an already inflated view. The cast assumes the view comes from the
        // take_order_container layout.
        return (TakeOrderContainerBinding)bind(bindingComponent, view, R.layout.take_order_container);
    }
}
