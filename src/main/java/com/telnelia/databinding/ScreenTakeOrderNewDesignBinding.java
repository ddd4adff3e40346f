/*
 * Abstract binding base for the take-order screen that keeps public references to its views and
 * included child bindings, along with two bindable values, an order item and a text size.
 * Subclasses implement setItem and setTextSize, while the getters just return the stored fields.
 * Every static inflate and bind helper ends in ViewDataBinding with layout
 * screen_take_order_new_design, passing a null component when none is given, and casts the result
 * to this type.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnelia.R;
import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.LockableScrollView;

/**
 * The view fields are final and assigned only once, in the constructor.
 */
public abstract class ScreenTakeOrderNewDesignBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCommentIcon;
    @NonNull
    public final ImageView ivRaiting;
    @NonNull
    public final ImageView ivSOZIcon;
    /**
     * Included layouts are typed as their own binding classes, so callers can invoke the child's
     * setters.
     */
    @NonNull
    public final OrderBottomPanelLayoutBinding llBottomPanel;
    @NonNull
    public final LinearLayout llCommentBlock;
    @NonNull
    public final LinearLayout llData;
    @NonNull
    public final OrderEndAddressLineBinding llEndAddress;
    @NonNull
    public final OrderExtraChargesBlockBinding llExtraCharges;
    @NonNull
    public final LinearLayout llExtraRouteContainer;
    @NonNull
    public final OrderStartAddressLineBinding llStartAddress;
    @NonNull
    public final LinearLayout mapFragmentContainer;
    @NonNull
    public final OrderPriceTimeItemBinding rlPriceAndTime;
    @NonNull
    public final LinearLayout rlRaitingBlock;
    @NonNull
    public final LockableScrollView svScroll;
    @NonNull
    public final TextView tvCarTypeName;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvCustomExtraCharges;
    @NonNull
    public final CustomTextView tvHeader;
    @NonNull
    public final OrderHasNotSupportedFieldsLayoutBinding tvNotSupportLayout;
    @NonNull
    public final TextView tvSOZComment;
    @Bindable
    public EtherOrder mItem;
    @Bindable
    public BindingTextSize mTextSize;

    /**
     * The view arguments are positional, so a subclass passing two same-typed views such as
     * LinearLayouts in the wrong order compiles but swaps them.
     */
    public ScreenTakeOrderNewDesignBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCommentIcon
        , ImageView ivRaiting
        , ImageView ivSOZIcon
        , OrderBottomPanelLayoutBinding llBottomPanel
        , LinearLayout llCommentBlock
        , LinearLayout llData
        , OrderEndAddressLineBinding llEndAddress
        , OrderExtraChargesBlockBinding llExtraCharges
        , LinearLayout llExtraRouteContainer
        , OrderStartAddressLineBinding llStartAddress
        , LinearLayout mapFragmentContainer
        , OrderPriceTimeItemBinding rlPriceAndTime
        , LinearLayout rlRaitingBlock
        , LockableScrollView svScroll
        , TextView tvCarTypeName
        , TextView tvComment
        , TextView tvCustomExtraCharges
        , CustomTextView tvHeader
        , OrderHasNotSupportedFieldsLayoutBinding tvNotSupportLayout
        , TextView tvSOZComment
    ) {
        // _localFieldCount sets how many observed slots the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCommentIcon = ivCommentIcon;
        this.ivRaiting = ivRaiting;
        this.ivSOZIcon = ivSOZIcon;
        this.llBottomPanel = llBottomPanel;
        this.llCommentBlock = llCommentBlock;
        this.llData = llData;
        this.llEndAddress = llEndAddress;
        this.llExtraCharges = llExtraCharges;
        this.llExtraRouteContainer = llExtraRouteContainer;
        this.llStartAddress = llStartAddress;
        this.mapFragmentContainer = mapFragmentContainer;
        this.rlPriceAndTime = rlPriceAndTime;
        this.rlRaitingBlock = rlRaitingBlock;
        this.svScroll = svScroll;
        this.tvCarTypeName = tvCarTypeName;
        this.tvComment = tvComment;
        this.tvCustomExtraCharges = tvCustomExtraCharges;
        this.tvHeader = tvHeader;
        this.tvNotSupportLayout = tvNotSupportLayout;
        this.tvSOZComment = tvSOZComment;
    }
    /**
     * getItem returns null until a subclass setter has stored a value.
     */
    public abstract void setItem(@Nullable EtherOrder Item);
    @Nullable
    public EtherOrder getItem() {
        return mItem;
    }
    public abstract void setTextSize(@Nullable BindingTextSize TextSize);
    @Nullable
    public BindingTextSize getTextSize() {
        return mTextSize;
    }
    @NonNull
    public static ScreenTakeOrderNewDesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ScreenTakeOrderNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the Object overload, so the view is inflated without a parent and not
        // attached.
        return inflate(inflater, null);
    }
    @NonNull
    public static ScreenTakeOrderNewDesignBinding bind(@NonNull View view) {
        // Delegates with a null component; the result may be null.
        return bind(view, null);
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.screen_take_order_new_design, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ScreenTakeOrderNewDesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds its binding; the cast assumes that
        // binding is a subclass of this type.
        return (ScreenTakeOrderNewDesignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screen_take_order_new_design, root, attachToRoot, component);
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.screen_take_order_new_design, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ScreenTakeOrderNewDesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form, but fixed to a null parent and no attaching.
        return (ScreenTakeOrderNewDesignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screen_take_order_new_design, null, false, component);
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Nullable
    @Deprecated
    public static ScreenTakeOrderNewDesignBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view with this layout id; a null result casts to null, in line
        // with @Nullable.
        return (ScreenTakeOrderNewDesignBinding)bind(component, view, R.layout.screen_take_order_new_design);
    }
}
