/*
 * Declares the binding type for order_bottom_panel_time_layout, holding the scroll view, inner
 * linear layout, root RelativeLayout and title view that its constructor receives. The static bind
 * and inflate methods resolve a concrete instance through ViewDataBinding for that layout resource
 * and cast it to this type. Subclasses supply setItem and setTextSize, which fill mItem and
 * mTextSize for the getters to return.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.telnelia.R;
import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.ui.adapters.BindingTextSize;

public abstract class OrderBottomPanelTimeLayoutBinding extends ViewDataBinding {
    /**
     * Holds whatever the last setItem stored. It stays null until a subclass assigns it.
     */
    public BaseOrder mItem;
    /**
     * Holds the last text size passed to setTextSize, and is null before that.
     */
    public BindingTextSize mTextSize;
    public final HorizontalScrollView hscroll;
    public final LinearLayout llTimeLayout;
    public final RelativeLayout rlTimes;
    public final TextView tvTimeTitle;

    /**
     * localFieldCount tells ViewDataBinding how many observable variables a subclass tracks; the
     * implementation in this package passes 2.
     */
    public OrderBottomPanelTimeLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            HorizontalScrollView hscroll, LinearLayout llTimeLayout, RelativeLayout rlTimes,
            TextView tvTimeTitle) {
        super(bindingComponent, root, localFieldCount);
        this.hscroll = hscroll;
        this.llTimeLayout = llTimeLayout;
        this.rlTimes = rlTimes;
        this.tvTimeTitle = tvTimeTitle;
    }

    /**
     * Forwards with a null component, so the lookup in ViewDataBinding.bind decides which
     * component applies.
     */
    public static OrderBottomPanelTimeLayoutBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Delegates to the four-argument overload with a null component. attachToRoot has the usual
     * LayoutInflater meaning.
     */
    public static OrderBottomPanelTimeLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public BaseOrder getItem() {
        return mItem;
    }

    public BindingTextSize getTextSize() {
        return mTextSize;
    }

    /**
     * The cast succeeds only when the view was inflated from order_bottom_panel_time_layout and
     * maps to a binding of this type.
     */
    @Deprecated
    public static OrderBottomPanelTimeLayoutBinding bind(View view, Object component) {
        return (OrderBottomPanelTimeLayoutBinding) ViewDataBinding.bind(component, view,
                R.layout.order_bottom_panel_time_layout);
    }

    /**
     * inflateInternal inflates order_bottom_panel_time_layout into root and returns its binding,
     * cast to this type.
     */
    @Deprecated
    public static OrderBottomPanelTimeLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return (OrderBottomPanelTimeLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.order_bottom_panel_time_layout, root, attachToRoot, component);
    }

    /**
     * Shorthand for inflating without a parent and without attaching.
     */
    public static OrderBottomPanelTimeLayoutBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Always passes a null parent and false for attachToRoot, so the returned view is detached.
     */
    @Deprecated
    public static OrderBottomPanelTimeLayoutBinding inflate(LayoutInflater inflater, Object component) {
        return (OrderBottomPanelTimeLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.order_bottom_panel_time_layout, null, false, component);
    }

    /**
     * Implementations store the item in mItem.
     */
    public abstract void setItem(BaseOrder item);

    public abstract void setTextSize(BindingTextSize textSize);
}
