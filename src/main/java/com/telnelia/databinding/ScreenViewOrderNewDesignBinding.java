/*
 * Abstract binding for the screen_view_order_new_design layout. It holds final references to that
 * layout's views and included child bindings, plus three bindable variables with plain getters.
 * The static bind and inflate methods without a component argument fetch the library's default
 * component and call the deprecated overloads. Those overloads pass the layout id to
 * ViewDataBinding, which builds the concrete subclass, and the result is cast to this type.
 * Subclasses implement the three setters and pass every view into the constructor.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.telnelia.R;
import com.telnelia.storage.model.Order;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.CustomTextView;

public abstract class ScreenViewOrderNewDesignBinding extends ViewDataBinding {
    /**
     * All view fields are assigned exactly once, in the constructor, and never change afterwards.
     */
    public final ImageView ivCommentIcon;
    public final ImageView ivNextOrder;
    public final ImageView ivPrevOrder;
    public final ImageView ivRaiting;
    public final ImageView ivSOZIcon;
    public final LinearLayout llAction;
    /**
     * Included layouts are held as their own binding classes, so their views are reached through
     * those bindings and not directly.
     */
    public final OrderCallPassengerButtonBinding llCallPassenger;
    public final LinearLayout llCommentBlock;
    public final LinearLayout llData;
    public final OrderEndAddressLineBinding llEndAddress;
    public final OrderExtraChargesBlockBinding llExtraCharges;
    public final LinearLayout llExtraRouteContainer;
    /**
     * These variables are changed only through the abstract setters, so subclasses can mark them
     * dirty and rebind. Until set, mItem and mTextSize are null and mQuanetroAllowed is false.
     */
    public Order mItem;
    public boolean mQuanetroAllowed;
    public BindingTextSize mTextSize;
    public final OrderMapActionButtonsBinding llMapActionButtons;
    public final OrderStatusLayoutBinding llOrderStatusLayout;
    public final OrderStartAddressLineBinding llStartAddress;
    public final LinearLayout llStatus;
    public final OrderQuanetroButtonBinding llQuanetro;
    public final RelativeLayout rlHeaderLeayout;
    public final OrderPriceTimeItemBinding rlPriceAndTime;
    public final LinearLayout rlRaitingBlock;
    /**
     * svBottomPalel and svBottomPanel are two separate fields, each filled from its own
     * constructor argument.
     */
    public final ScrollView svBottomPalel;
    public final ScrollView svBottomPanel;
    public final ScrollView svScroll;
    public final TextView tvCarTypeName;
    public final TextView tvComment;
    public final TextView tvCustomExtraCharges;
    public final CustomTextView tvEmpty;
    public final CustomTextView tvHeader;
    public final OrderHasNotSupportedFieldsLayoutBinding tvNotSupportLayout;
    public final TextView tvSOZComment;

    /**
     * Uses the library's default component, which may be null when none has been set.
     */
    public static ScreenViewOrderNewDesignBinding bind(View root) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(root, defaultComponent);
    }

    @Deprecated
    public static ScreenViewOrderNewDesignBinding bind(View root, Object component) {
        // The layout id lets the library choose the concrete binding class for the root.
        return (ScreenViewOrderNewDesignBinding) ViewDataBinding.bind(component, root, R.layout.screen_view_order_new_design);
    }

    /**
     * Inflates with no parent and attachToRoot set to false, so the view comes back detached.
     */
    public static ScreenViewOrderNewDesignBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, defaultComponent);
    }

    @Deprecated
    public static ScreenViewOrderNewDesignBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent means the root view gets no layout params from a container.
        return (ScreenViewOrderNewDesignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screen_view_order_new_design, null, false, component);
    }

    /**
     * With attachToRoot true the new view is added to the given parent; with false the parent only
     * supplies layout params.
     */
    public static ScreenViewOrderNewDesignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }

    @Deprecated
    public static ScreenViewOrderNewDesignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ScreenViewOrderNewDesignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screen_view_order_new_design, root, attachToRoot, component);
    }

    /**
     * The variables change only through these setters; the getters at the end of the class just
     * return the stored values.
     */
    public abstract void setItem(Order order);

    public abstract void setQuanetroAllowed(boolean z);

    public abstract void setTextSize(BindingTextSize bindingTextSize);

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable slots the subclass
     * uses. Each other argument is stored in the field of the same name, so the argument order is
     * fixed and binds callers to it.
     */
    public ScreenViewOrderNewDesignBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCommentIcon, ImageView ivNextOrder, ImageView ivPrevOrder, ImageView ivRaiting, ImageView ivSOZIcon, LinearLayout llAction, OrderCallPassengerButtonBinding llCallPassenger, LinearLayout llCommentBlock, LinearLayout llData, OrderEndAddressLineBinding llEndAddress, OrderExtraChargesBlockBinding llExtraCharges, LinearLayout llExtraRouteContainer, OrderMapActionButtonsBinding llMapActionButtons, OrderStatusLayoutBinding llOrderStatusLayout, OrderStartAddressLineBinding llStartAddress, LinearLayout llStatus, OrderQuanetroButtonBinding llQuanetro, RelativeLayout rlHeaderLeayout, OrderPriceTimeItemBinding rlPriceAndTime, LinearLayout rlRaitingBlock, ScrollView svBottomPalel, ScrollView svBottomPanel, ScrollView svScroll, TextView tvCarTypeName, TextView tvComment, TextView tvCustomExtraCharges, CustomTextView tvEmpty, CustomTextView tvHeader, OrderHasNotSupportedFieldsLayoutBinding tvNotSupportLayout, TextView tvSOZComment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCommentIcon = ivCommentIcon;
        this.ivNextOrder = ivNextOrder;
        this.ivPrevOrder = ivPrevOrder;
        this.ivRaiting = ivRaiting;
        this.ivSOZIcon = ivSOZIcon;
        this.llAction = llAction;
        this.llCallPassenger = llCallPassenger;
        this.llCommentBlock = llCommentBlock;
        this.llData = llData;
        this.llEndAddress = llEndAddress;
        this.llExtraCharges = llExtraCharges;
        this.llExtraRouteContainer = llExtraRouteContainer;
        this.llMapActionButtons = llMapActionButtons;
        this.llOrderStatusLayout = llOrderStatusLayout;
        this.llStartAddress = llStartAddress;
        this.llStatus = llStatus;
        this.llQuanetro = llQuanetro;
        this.rlHeaderLeayout = rlHeaderLeayout;
        this.rlPriceAndTime = rlPriceAndTime;
        this.rlRaitingBlock = rlRaitingBlock;
        this.svBottomPalel = svBottomPalel;
        this.svBottomPanel = svBottomPanel;
        this.svScroll = svScroll;
        this.tvCarTypeName = tvCarTypeName;
        this.tvComment = tvComment;
        this.tvCustomExtraCharges = tvCustomExtraCharges;
        this.tvEmpty = tvEmpty;
        this.tvHeader = tvHeader;
        this.tvNotSupportLayout = tvNotSupportLayout;
        this.tvSOZComment = tvSOZComment;
    }

    /**
     * Returns null until the first setItem call, because nothing here gives mItem a default.
     */
    public Order getItem() {
        return this.mItem;
    }

    /**
     * Returns false until setQuanetroAllowed is called, since that is the default for a boolean
     * field.
     */
    public boolean getQuanetroAllowed() {
        return this.mQuanetroAllowed;
    }

    public BindingTextSize getTextSize() {
        return this.mTextSize;
    }
}
