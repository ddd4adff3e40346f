/*
 * Declares the typed handle for a panel with three checkable time buttons in a radio group and
 * their labels, plus item and text-size variables. The constructor stores nine view references
 * once, and static factories inflate or bind order_bottom_panel_time3_layout. Subclasses supply
 * the two setters, while the getters return the stored fields.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.telnelia.R;
import com.telnelia.view.CheckableTimeButton;

public abstract class OrderBottomPanelTime3LayoutBinding extends ViewDataBinding {
    // views
    public final CheckableTimeButton llButtonOne;
    public final CheckableTimeButton llButtonThree;
    public final CheckableTimeButton llButtonTwo;
    public final RadioGroup rgChoiceTime;
    public final LinearLayout rlTimes;
    public final TextView tvTimeOne;
    public final TextView tvTimeThree;
    public final TextView tvTimeTitle;
    public final TextView tvTimeTwo;
    // variables
            public com.telnelia.model.impl.dao.BaseOrder mItem;
            /**
             * Written by the subclass setters and read back through getItem and getTextSize.
             */
            public com.telnelia.ui.adapters.BindingTextSize mTextSize;

    public OrderBottomPanelTime3LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.telnelia.view.CheckableTimeButton llButtonOne
        , com.telnelia.view.CheckableTimeButton llButtonThree
        , com.telnelia.view.CheckableTimeButton llButtonTwo
        , android.widget.RadioGroup rgChoiceTime
        , android.widget.LinearLayout rlTimes
        , android.widget.TextView tvTimeOne
        , android.widget.TextView tvTimeThree
        , android.widget.TextView tvTimeTitle
        , android.widget.TextView tvTimeTwo
        ) {
        // _localFieldCount sizes the observer slots kept by the base class; the concrete class
        // decides it.
        super(_bindingComponent, _root, _localFieldCount);
        this.llButtonOne = llButtonOne;
        this.llButtonThree = llButtonThree;
        this.llButtonTwo = llButtonTwo;
        this.rgChoiceTime = rgChoiceTime;
        this.rlTimes = rlTimes;
        this.tvTimeOne = tvTimeOne;
        this.tvTimeThree = tvTimeThree;
        this.tvTimeTitle = tvTimeTitle;
        this.tvTimeTwo = tvTimeTwo;
    }

    @Deprecated
    public static OrderBottomPanelTime3LayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates order_bottom_panel_time3_layout and casts the framework's binding for it to
        // this type.
        return (OrderBottomPanelTime3LayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_bottom_panel_time3_layout, root, attachToRoot, component);
    }

    public static OrderBottomPanelTime3LayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form with null as the component.
        return inflate(inflater, root, attachToRoot, null);
    }
    public static OrderBottomPanelTime3LayoutBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Two arguments resolve to inflate(LayoutInflater, Object), so this ends in the
        // four-argument form with no parent, attachToRoot false and a null component.
        return inflate(inflater, null);
    }

    @Deprecated
    public static OrderBottomPanelTime3LayoutBinding inflate(LayoutInflater inflater, Object component) {
        return inflate(inflater, null, false, component);
    }

    @Deprecated
    public static OrderBottomPanelTime3LayoutBinding bind(View view, Object component) {
        // Binds a view already inflated from the same layout instead of inflating a new one.
        return (OrderBottomPanelTime3LayoutBinding)bind(component, view, com.telnelia.R.layout.order_bottom_panel_time3_layout);
    }

    public static OrderBottomPanelTime3LayoutBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Binds with null as the component.
        return bind(view, null);
    }

    public abstract void setTextSize(com.telnelia.ui.adapters.BindingTextSize TextSize);
    public com.telnelia.ui.adapters.BindingTextSize getTextSize() {
        return mTextSize;
    }
    public abstract void setItem(com.telnelia.model.impl.dao.BaseOrder Item);
    public com.telnelia.model.impl.dao.BaseOrder getItem() {
        return mItem;
    }
}
