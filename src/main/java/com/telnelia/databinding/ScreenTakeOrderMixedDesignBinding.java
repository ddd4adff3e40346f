/*
 * Defines the common shape of the mixed-design take-order screen binding. It holds public final
 * references to the screen's views and to five included layout bindings, all set once in the
 * constructor, plus the textSize and item values that subclasses store through the abstract
 * setters and callers read through the getters. The static inflate and bind methods get the
 * concrete binding for the screen_take_order_mixed_design layout from ViewDataBinding and cast it
 * to this type.
 */
package com.telnelia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnelia.R;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.LockableScrollView;

public abstract class ScreenTakeOrderMixedDesignBinding extends ViewDataBinding {

    @NonNull
    public final OrderBottomPanelLayoutBinding llBottomPanel;
    @NonNull
    public final LinearLayout llData;
    @NonNull
    public final OrderEndAddressLineBinding llEndAddress;
    @NonNull
    public final LinearLayout llExtraRouteContainer;
    @NonNull
    public final OrderStartAddressLineBinding llStartAddress;
    @NonNull
    public final LinearLayout mapFragmentContainer;
    @NonNull
    public final OrderPriceTimeItemBinding rlPriceAndTime;
    @NonNull
    public final LockableScrollView svScroll;
    @NonNull
    public final CustomTextView tvData;
    @NonNull
    public final CustomTextView tvHeader;
    @NonNull
    public final OrderHasNotSupportedFieldsLayoutBinding tvNotSupportLayout;
    /**
     * Written by the subclass setters and returned unchanged by the getters, so both read as null
     * until a setter has run.
     */
    public com.telnelia.ui.adapters.BindingTextSize mTextSize;
    public com.telnelia.model.impl.dao.EtherOrder mItem;

    /**
     * _localFieldCount sizes the observer slots that the subclass later fills through
     * updateRegistration.
     */
    public ScreenTakeOrderMixedDesignBinding(Object _bindingComponent, View _root, int _localFieldCount, OrderBottomPanelLayoutBinding llBottomPanel, LinearLayout llData, OrderEndAddressLineBinding llEndAddress, LinearLayout llExtraRouteContainer, OrderStartAddressLineBinding llStartAddress, LinearLayout mapFragmentContainer, OrderPriceTimeItemBinding rlPriceAndTime, LockableScrollView svScroll, CustomTextView tvData, CustomTextView tvHeader, OrderHasNotSupportedFieldsLayoutBinding tvNotSupportLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBottomPanel = llBottomPanel;
        this.llData = llData;
        this.llEndAddress = llEndAddress;
        this.llExtraRouteContainer = llExtraRouteContainer;
        this.llStartAddress = llStartAddress;
        this.mapFragmentContainer = mapFragmentContainer;
        this.rlPriceAndTime = rlPriceAndTime;
        this.svScroll = svScroll;
        this.tvData = tvData;
        this.tvHeader = tvHeader;
        this.tvNotSupportLayout = tvNotSupportLayout;
    }

    public abstract void setItem(com.telnelia.model.impl.dao.EtherOrder Item);

    public abstract void setTextSize(com.telnelia.ui.adapters.BindingTextSize TextSize);

    @Nullable
    public com.telnelia.model.impl.dao.EtherOrder getItem() {
        return mItem;
    }

    @Nullable
    public com.telnelia.ui.adapters.BindingTextSize getTextSize() {
        return mTextSize;
    }

    @NonNull
    public static ScreenTakeOrderMixedDesignBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with a null component, so no DataBindingComponent is passed down.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ScreenTakeOrderMixedDesignBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the layout resolves to this class or a subclass; otherwise it
        // throws ClassCastException.
        return (ScreenTakeOrderMixedDesignBinding)ViewDataBinding.inflateInternal(inflater, R.layout.screen_take_order_mixed_design, root, attachToRoot, component);
    }

    @NonNull
    public static ScreenTakeOrderMixedDesignBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // A null second argument selects the (LayoutInflater, Object) overload, so the view is
        // inflated with no parent and is not attached.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ScreenTakeOrderMixedDesignBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ScreenTakeOrderMixedDesignBinding)ViewDataBinding.inflateInternal(inflater, R.layout.screen_take_order_mixed_design, null, false, component);
    }

    @NonNull
    public static ScreenTakeOrderMixedDesignBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from this layout instead of inflating a new one, again
        // with no component.
        return bind(view, null);
    }
    @Deprecated
    public static ScreenTakeOrderMixedDesignBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Like inflate, this depends on the layout resolving to a subclass of this type for the
        // cast to succeed.
        return (ScreenTakeOrderMixedDesignBinding)bind(component, view, R.layout.screen_take_order_mixed_design);
    }
}
