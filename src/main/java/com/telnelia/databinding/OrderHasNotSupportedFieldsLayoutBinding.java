/*
 * Declares the single TextView of the order_has_not_supported_fields_layout layout, its bindable
 * BindingTextSize and BaseOrder, and static methods that inflate or bind the layout. The plain
 * overloads forward DataBindingUtil.getDefaultComponent() to deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with the layout id. Subclasses implement the two
 * setters.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnelia.R;
import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.ui.adapters.BindingTextSize;

public abstract class OrderHasNotSupportedFieldsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOrderNotSupportError;

  /**
   * Filled by a subclass's setTextSize and returned as is by getTextSize.
   */
  @Bindable
  public BindingTextSize mTextSize;

  /**
   * Filled by a subclass's setItem and returned as is by getItem.
   */
  @Bindable
  public BaseOrder mItem;

  /**
   * tvOrderNotSupportError is the only view exposed. _localFieldCount reserves the subclass's
   * observation slots.
   */
  public OrderHasNotSupportedFieldsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvOrderNotSupportError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOrderNotSupportError = tvOrderNotSupportError;
  }

  /**
   * Abstract; how a new size reaches the TextView is up to the subclass.
   */
  public abstract void setTextSize(@Nullable BindingTextSize textSize);

  @Nullable
  public BindingTextSize getTextSize() {
    return mTextSize;
  }

  public abstract void setItem(@Nullable BaseOrder item);

  @Nullable
  public BaseOrder getItem() {
    return mItem;
  }

  @NonNull
  public static OrderHasNotSupportedFieldsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderHasNotSupportedFieldsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderHasNotSupportedFieldsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderHasNotSupportedFieldsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true, the layout is added to root.
    return ViewDataBinding.<OrderHasNotSupportedFieldsLayoutBinding>inflateInternal(inflater, R.layout.order_has_not_supported_fields_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OrderHasNotSupportedFieldsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderHasNotSupportedFieldsLayoutBinding>inflateInternal(inflater, R.layout.order_has_not_supported_fields_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static OrderHasNotSupportedFieldsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from order_has_not_supported_fields_layout.
    return (OrderHasNotSupportedFieldsLayoutBinding)bind(component, view, R.layout.order_has_not_supported_fields_layout);
  }
}
