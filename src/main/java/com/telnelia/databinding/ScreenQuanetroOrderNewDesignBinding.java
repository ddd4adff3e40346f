/*
 * Declares the typed view holders, the variables and the static entry points for the new-design
 * order screen layout. The constructor receives views and included child bindings that the
 * implementing class has already resolved, and stores them in final fields. The three variables
 * live in public fields, and their setters are left to the subclass, which marks them dirty and
 * schedules a rebind. Every inflate and bind overload funnels into ViewDataBinding with the
 * screen_quanetro_order_new_design layout id and casts the result.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telnelia.R;
import com.telnelia.storage.model.Order;
import com.telnelia.ui.adapters.BindingTextSize;

public abstract class ScreenQuanetroOrderNewDesignBinding extends ViewDataBinding {

    public final ImageView ivCommentIcon;
    public final ImageView ivRaiting;
    public final ImageView ivSOZIcon;
    public final LinearLayout llCommentBlock;
    public final LinearLayout llData;
    public final OrderEndAddressLineBinding llEndAddress;
    public final OrderExtraChargesBlockBinding llExtraCharges;
    public final LinearLayout llExtraRouteContainer;
    public final OrderStartAddressLineBinding llStartAddress;
    public final OrderPriceTimeItemBinding rlPriceAndTime;
    public final LinearLayout rlRaitingBlock;
    public final ScrollView svScroll;
    public final TextView tvCarTypeName;
    public final TextView tvComment;
    public final TextView tvCustomExtraCharges;
    public final TextView tvSOZComment;

    /**
     * Current variable values read during binding; assign them through the setters, since writing
     * a field directly sets no dirty flag and requests no rebind.
     */
    public BindingTextSize mTextSize;
    public Order mItem;
    public boolean mQuanetroAllowed;

    /**
     * Argument order must match the casts in ScreenQuanetroOrderNewDesignBindingImpl. Views of
     * the same type in swapped positions would still compile but bind the wrong widgets.
     */
    public ScreenQuanetroOrderNewDesignBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCommentIcon, ImageView ivRaiting, ImageView ivSOZIcon, LinearLayout llCommentBlock
        , LinearLayout llData, OrderEndAddressLineBinding llEndAddress
        , OrderExtraChargesBlockBinding llExtraCharges, LinearLayout llExtraRouteContainer
        , OrderStartAddressLineBinding llStartAddress, OrderPriceTimeItemBinding rlPriceAndTime
        , LinearLayout rlRaitingBlock, ScrollView svScroll, TextView tvCarTypeName, TextView tvComment
        , TextView tvCustomExtraCharges, TextView tvSOZComment
    ) {
        // _localFieldCount sizes the table of observed fields that the subclass's
        // updateRegistration slots index into.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCommentIcon = ivCommentIcon;
        this.ivRaiting = ivRaiting;
        this.ivSOZIcon = ivSOZIcon;
        this.llCommentBlock = llCommentBlock;
        this.llData = llData;
        this.llEndAddress = llEndAddress;
        this.llExtraCharges = llExtraCharges;
        this.llExtraRouteContainer = llExtraRouteContainer;
        this.llStartAddress = llStartAddress;
        this.rlPriceAndTime = rlPriceAndTime;
        this.rlRaitingBlock = rlRaitingBlock;
        this.svScroll = svScroll;
        this.tvCarTypeName = tvCarTypeName;
        this.tvComment = tvComment;
        this.tvCustomExtraCharges = tvCustomExtraCharges;
        this.tvSOZComment = tvSOZComment;
    }
    public abstract void setTextSize(BindingTextSize TextSize);
    public BindingTextSize getTextSize() {
        return mTextSize;
    }
    public abstract void setItem(Order Item);
    public Order getItem() {
        return mItem;
    }
    public abstract void setQuanetroAllowed(boolean QuanetroAllowed);
    public boolean getQuanetroAllowed() {
        return mQuanetroAllowed;
    }
    public static ScreenQuanetroOrderNewDesignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses no binding component; the layout is inflated with root as parent and attached to it
        // only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static ScreenQuanetroOrderNewDesignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding class registered for this
        // layout id.
        return (ScreenQuanetroOrderNewDesignBinding)ViewDataBinding.inflateInternal(inflater, R.layout.screen_quanetro_order_new_design, root, attachToRoot, bindingComponent);
    }
    public static ScreenQuanetroOrderNewDesignBinding inflate(LayoutInflater inflater) {
        // Delegates with a null component, which inflates with no parent and attachToRoot false,
        // so the caller must add the root view itself.
        return inflate(inflater, null);
    }
    @Deprecated
    public static ScreenQuanetroOrderNewDesignBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Same inflation path as the three-argument form, but with parent fixed to null and no
        // attaching.
        return (ScreenQuanetroOrderNewDesignBinding)ViewDataBinding.inflateInternal(inflater, R.layout.screen_quanetro_order_new_design, null, false, bindingComponent);
    }
    /**
     * view must be the root of a screen_quanetro_order_new_design layout.
     */
    public static ScreenQuanetroOrderNewDesignBinding bind(View view) {
        return bind(view, null);
    }
    @Deprecated
    public static ScreenQuanetroOrderNewDesignBinding bind(View view, Object bindingComponent) {
        // Binds an already inflated view; the layout id selects the binding class the library
        // creates for it.
        return (ScreenQuanetroOrderNewDesignBinding)bind(bindingComponent, view, R.layout.screen_quanetro_order_new_design);
    }
}
