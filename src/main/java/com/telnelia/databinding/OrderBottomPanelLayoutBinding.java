/*
 * Declares the typed handle for the order bottom panel layout: seven final view references set
 * once by the constructor, two bound variables, and static factories that inflate or bind that
 * layout through ViewDataBinding. Subclasses supply setItem and setTextSize, and the getters only
 * return the stored fields.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.telnelia.R;

public abstract class OrderBottomPanelLayoutBinding extends ViewDataBinding {
    // views
    public final Button btnCancel;
    public final Button btnTake;
    public final LinearLayout llAction;
    public final LinearLayout llButtons;
    public final LinearLayout llTimeLayout;
    public final View vEnd;
    public final View vStart;
    // variables
            public com.telnelia.model.impl.dao.BaseOrder mItem;
            /**
             * Both variables are written by the subclass setters and read back through getItem and
             * getTextSize.
             */
            public com.telnelia.ui.adapters.BindingTextSize mTextSize;

    public OrderBottomPanelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCancel
        , android.widget.Button btnTake
        , android.widget.LinearLayout llAction
        , android.widget.LinearLayout llButtons
        , android.widget.LinearLayout llTimeLayout
        , android.view.View vEnd
        , android.view.View vStart
        ) {
        // _localFieldCount sizes the observer slots kept by the base class; the concrete class
        // passes its own count.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnTake = btnTake;
        this.llAction = llAction;
        this.llButtons = llButtons;
        this.llTimeLayout = llTimeLayout;
        this.vEnd = vEnd;
        this.vStart = vStart;
    }

    @Deprecated
    public static OrderBottomPanelLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates order_bottom_panel_layout and casts the binding the framework returns for it to
        // this type.
        return (OrderBottomPanelLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_bottom_panel_layout, root, attachToRoot, component);
    }

    public static OrderBottomPanelLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The non-deprecated forms fetch the default component and delegate to the four-argument
        // form.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }
    public static OrderBottomPanelLayoutBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // With no parent and attachToRoot false, the caller has to add the returned root view to a
        // parent itself.
        return inflate(inflater, null, false, defaultComponent);
    }

    @Deprecated
    public static OrderBottomPanelLayoutBinding inflate(LayoutInflater inflater, Object component) {
        return inflate(inflater, null, false, component);
    }

    @Deprecated
    public static OrderBottomPanelLayoutBinding bind(View view, Object component) {
        // Binds a view already inflated from the same layout instead of inflating a new one.
        return (OrderBottomPanelLayoutBinding)bind(component, view, com.telnelia.R.layout.order_bottom_panel_layout);
    }

    public static OrderBottomPanelLayoutBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, defaultComponent);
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
