/*
 * Declares the view handles and the two bindable variables of the screen_take_order layout, and
 * leaves setItem and setTextSize to a subclass, which stores the values and schedules rebinding.
 * The static inflate and bind methods use that layout resource and cast the binding the data
 * binding library returns to this type; the overloads without a component pass null.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.telnelia.R;
import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.CustomButton;
import com.telnelia.view.CustomTextView;

public abstract class ScreenTakeOrderBinding extends ViewDataBinding {
    public final CustomButton btnCancel;
    public final CustomButton btnChooseTime;
    public final CustomButton btnTake;
    public final CustomTextView tvHeader;
    public final OrderHasNotSupportedFieldsLayoutBinding tvNotSupportLayout;
    public final CustomTextView tvOrder;
    /**
     * Current order and text size: written by the subclass setters, read when bindings execute,
     * and null until set.
     */
    public EtherOrder mItem;
    public BindingTextSize mTextSize;

    /**
     * localFieldCount is the number of observable slots the subclass will register; the view
     * arguments arrive already located in the inflated hierarchy.
     */
    public ScreenTakeOrderBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnCancel
            , CustomButton btnChooseTime
            , CustomButton btnTake
            , CustomTextView tvHeader
            , OrderHasNotSupportedFieldsLayoutBinding tvNotSupportLayout
            , CustomTextView tvOrder
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnChooseTime = btnChooseTime;
        this.btnTake = btnTake;
        this.tvHeader = tvHeader;
        this.tvNotSupportLayout = tvNotSupportLayout;
        this.tvOrder = tvOrder;
    }

    public EtherOrder getItem() {
        return mItem;
    }

    public abstract void setItem(EtherOrder item);

    public BindingTextSize getTextSize() {
        return mTextSize;
    }

    public abstract void setTextSize(BindingTextSize textSize);

    public static ScreenTakeOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ScreenTakeOrderBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ScreenTakeOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates R.layout.screen_take_order into root, attaching it only if
        // attachToRoot is true, and returns the binding for it; the cast throws ClassCastException
        // if a different binding class comes back.
        return (ScreenTakeOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screen_take_order, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static ScreenTakeOrderBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ScreenTakeOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screen_take_order, null, false, bindingComponent);
    }

    public static ScreenTakeOrderBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ScreenTakeOrderBinding bind(View view, Object bindingComponent) {
        // Binds a view that is already inflated instead of inflating one; the layout id tells the
        // library which binding class to build.
        return (ScreenTakeOrderBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.screen_take_order);
    }
}
