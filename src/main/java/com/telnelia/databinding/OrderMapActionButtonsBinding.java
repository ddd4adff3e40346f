/*
 * Declares the view references and variables for the order_map_action_buttons layout: two
 * LinearLayout groups, each with an icon and a title, inside a container. The item and text size
 * are held in public fields read by the getters, while writing them is left to the concrete
 * subclass through the abstract setters. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which creates the matching concrete binding.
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
import androidx.databinding.ViewDataBinding;

import com.telnelia.R;
import com.telnelia.storage.model.Order;
import com.telnelia.ui.adapters.BindingTextSize;

public abstract class OrderMapActionButtonsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnMap;

  @NonNull
  public final LinearLayout btnOrderActions;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivActions;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvMapTitle;

  /**
   * Written by the subclass setter and returned unchanged by getItem; null until one is set.
   */
  public Order mItem;

  public BindingTextSize mTextSize;

  /**
   * _localFieldCount is the number of observable slots the subclass registers variables in; the
   * view arguments arrive already cast from the mapped bindings array.
   */
  public OrderMapActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnMap, LinearLayout btnOrderActions, ImageView img, ImageView ivActions,
      LinearLayout llButtons, TextView tvActionTitle, TextView tvMapTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMap = btnMap;
    this.btnOrderActions = btnOrderActions;
    this.img = img;
    this.ivActions = ivActions;
    this.llButtons = llButtons;
    this.tvActionTitle = tvActionTitle;
    this.tvMapTitle = tvMapTitle;
  }

  public abstract void setItem(@Nullable Order Item);

  @Nullable
  public Order getItem() {
    return mItem;
  }

  public abstract void setTextSize(@Nullable BindingTextSize TextSize);

  @Nullable
  public BindingTextSize getTextSize() {
    return mTextSize;
  }

  @NonNull
  public static OrderMapActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static OrderMapActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is neither attached nor given parent layout
    // params.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static OrderMapActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<OrderMapActionButtonsBinding>inflateInternal(inflater, R.layout.order_map_action_buttons, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderMapActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderMapActionButtonsBinding>inflateInternal(inflater, R.layout.order_map_action_buttons, null, false, component);
  }

  public static OrderMapActionButtonsBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, with no binding component.
    return bind(view, null);
  }

  @Deprecated
  public static OrderMapActionButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderMapActionButtonsBinding)bind(component, view, R.layout.order_map_action_buttons);
  }
}
