/*
 * Typed view holder for the extra_charge_item layout that exposes its icon, the item's
 * LinearLayout and the name TextView, plus the bindable textSize variable whose setter the
 * subclass implements. Static bind and inflate helpers pass R.layout.extra_charge_item to
 * ViewDataBinding and cast the result.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telnelia.R;
import com.telnelia.ui.adapters.BindingTextSize;

public abstract class ExtraChargeItemBinding extends ViewDataBinding {
    
    public final ImageView ivIcon;
    public final LinearLayout llItemLayout;
    public final TextView tvExtraChargeName;
    
    /**
     * Last value given to setTextSize; getTextSize returns it, and ExtraChargeItemBindingImpl
     * reads it when rebinding.
     */
    public BindingTextSize mTextSize;
    
    public ExtraChargeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , LinearLayout llItemLayout
        , TextView tvExtraChargeName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.llItemLayout = llItemLayout;
        this.tvExtraChargeName = tvExtraChargeName;
    }
    
    /**
     * ExtraChargeItemBindingImpl implements this by storing the value, starting to observe it and
     * scheduling a rebind.
     */
    public abstract void setTextSize(BindingTextSize textSize);
    
    
    
    public BindingTextSize getTextSize() {
        return mTextSize;
    }
    
    
    /**
     * Binds an already inflated extra_charge_item view with no binding component.
     */
    public static ExtraChargeItemBinding bind(View view) {
        return bind(view, null);
    }
    
    @Deprecated
    public static ExtraChargeItemBinding bind(View view, Object bindingComponent) {
        return (ExtraChargeItemBinding) bind(bindingComponent, view, R.layout.extra_charge_item);
    }
    
    /**
     * The overloads without a bindingComponent pass null, and the one without a root inflates
     * detached, with root null and attachToRoot false.
     */
    public static ExtraChargeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    
    @Deprecated
    public static ExtraChargeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ExtraChargeItemBinding) inflateInternal(inflater, R.layout.extra_charge_item, root, attachToRoot, bindingComponent);
    }
    
    
    public static ExtraChargeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    
    @Deprecated
    public static ExtraChargeItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ExtraChargeItemBinding)inflateInternal(inflater, R.layout.extra_charge_item, null, false, bindingComponent);
    }
}
