/*
 * Declares the four views of the order_extra_charges_block layout and its bindable BindingTextSize
 * and BaseOrder, plus static methods that create or attach a binding for that layout. Each plain
 * overload forwards DataBindingUtil.getDefaultComponent() to a deprecated overload. That overload
 * passes R.layout.order_extra_charges_block to ViewDataBinding.inflateInternal or bind. The
 * abstract setters leave storage and rebinding to a subclass.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnelia.R;
import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.ui.adapters.BindingTextSize;

public abstract class OrderExtraChargesBlockBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShowExtraCharges;

  @NonNull
  public final LinearLayout llAddOptionIconContainer;

  @NonNull
  public final LinearLayout llFullNameExtraChargesContainer;

  @NonNull
  public final RelativeLayout rlExtraChargesBlock;

  /**
   * Set by a subclass's setTextSize; getTextSize returns it unchanged.
   */
  @Bindable
  public BindingTextSize mTextSize;

  /**
   * Set by a subclass's setItem; getItem returns it unchanged.
   */
  @Bindable
  public BaseOrder mItem;

  /**
   * The views come already located from the subclass, and _localFieldCount tells the base how many
   * observation slots to reserve.
   */
  public OrderExtraChargesBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivShowExtraCharges, LinearLayout llAddOptionIconContainer,
      LinearLayout llFullNameExtraChargesContainer, RelativeLayout rlExtraChargesBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShowExtraCharges = ivShowExtraCharges;
    this.llAddOptionIconContainer = llAddOptionIconContainer;
    this.llFullNameExtraChargesContainer = llFullNameExtraChargesContainer;
    this.rlExtraChargesBlock = rlExtraChargesBlock;
  }

  public abstract void setTextSize(@Nullable BindingTextSize textSize);

  @Nullable
  public BindingTextSize getTextSize() {
    return mTextSize;
  }

  /**
   * Abstract; the subclass chooses whether storing an item marks views dirty.
   */
  public abstract void setItem(@Nullable BaseOrder item);

  @Nullable
  public BaseOrder getItem() {
    return mItem;
  }

  @NonNull
  public static OrderExtraChargesBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderExtraChargesBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderExtraChargesBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderExtraChargesBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, as with LayoutInflater.
    return ViewDataBinding.<OrderExtraChargesBlockBinding>inflateInternal(inflater, R.layout.order_extra_charges_block, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OrderExtraChargesBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderExtraChargesBlockBinding>inflateInternal(inflater, R.layout.order_extra_charges_block, null, false, component);
  }

  @Deprecated
  @NonNull
  public static OrderExtraChargesBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from order_extra_charges_block.
    return (OrderExtraChargesBlockBinding)bind(component, view, R.layout.order_extra_charges_block);
  }
}
