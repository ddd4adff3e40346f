/*
 * Declares the binding for the older order-item row layout. It holds public references to the
 * layout's four views, fields for a text-size object and an order, abstract setters that
 * subclasses implement, and static helpers that inflate or bind that layout. Every inflate and
 * bind overload ends in a library call tied to R.layout.view_order_item_old, passing either the
 * given component or null.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.telnelia.R;
import com.telnelia.storage.model.Order;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.CustomTextView;

public abstract class ViewOrderItemOldBinding extends ViewDataBinding {
  public final CustomTextView myOrderCanceledTextView;

  public final ImageView myOrderItemDataImageView;

  public final CustomTextView myOrderItemDataTextView;

  public final CustomTextView myOrderItemTitleTextView;

  /**
   * Written by the subclass setters and returned by the getters.
   */
  public BindingTextSize mTextSize;

  public Order mItem;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; the four views come from
   * the subclass's mapped binding array.
   */
  public ViewOrderItemOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView myOrderCanceledTextView, ImageView myOrderItemDataImageView,
      CustomTextView myOrderItemDataTextView, CustomTextView myOrderItemTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myOrderCanceledTextView = myOrderCanceledTextView;
    this.myOrderItemDataImageView = myOrderItemDataImageView;
    this.myOrderItemDataTextView = myOrderItemDataTextView;
    this.myOrderItemTitleTextView = myOrderItemTitleTextView;
  }

  public abstract void setTextSize(BindingTextSize textSize);

  public abstract void setItem(Order item);

  public BindingTextSize getTextSize() {
    return mTextSize;
  }

  public Order getItem() {
    return mItem;
  }

  /**
   * Passes a null component to the deprecated overload.
   */
  public static ViewOrderItemOldBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ViewOrderItemOldBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    return (ViewOrderItemOldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_order_item_old, root, attachToRoot, component);
  }

  public static ViewOrderItemOldBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewOrderItemOldBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return (ViewOrderItemOldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_order_item_old, null, false, component);
  }

  public static ViewOrderItemOldBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewOrderItemOldBinding bind(View view,
      Object component) {
    // Binds a view of this layout that is already inflated, instead of inflating a new one.
    return (ViewOrderItemOldBinding)ViewDataBinding.bind(component, view, R.layout.view_order_item_old);
  }
}
