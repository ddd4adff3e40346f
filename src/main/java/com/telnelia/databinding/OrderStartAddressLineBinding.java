/*
 * Declares the views and variables of the order_start_address_line layout: a route icon with its
 * connecting line, the first point's address and sector, the distance to that point, and several
 * containers. Item and text size are held in public fields read by the getters, with writing left
 * to a concrete subclass through the abstract setters. The static inflate and bind methods pass
 * the layout id to ViewDataBinding to get the matching concrete binding.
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
import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.ui.adapters.BindingTextSize;

public abstract class OrderStartAddressLineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRouteIcon;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View ivRouteIconLine;

  @NonNull
  public final LinearLayout llDistanceTo;

  @NonNull
  public final LinearLayout llSecondLayout;

  @NonNull
  public final LinearLayout llTopIcon;

  @NonNull
  public final TextView tvDistanceToFirstPoint;

  @NonNull
  public final TextView tvFirstPointAddress;

  @NonNull
  public final TextView tvFirstSector;

  @NonNull
  public final View vTopLineAnchor;

  /**
   * Null until the subclass setter stores an item; read back by getItem.
   */
  public BaseOrder mItem;

  public BindingTextSize mTextSize;

  /**
   * The nine view references arrive already cast by the subclass, in this parameter order.
   */
  public OrderStartAddressLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRouteIcon, View ivRouteIconLine, LinearLayout llDistanceTo,
      LinearLayout llSecondLayout, LinearLayout llTopIcon, TextView tvDistanceToFirstPoint,
      TextView tvFirstPointAddress, TextView tvFirstSector, View vTopLineAnchor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRouteIcon = ivRouteIcon;
    this.ivRouteIconLine = ivRouteIconLine;
    this.llDistanceTo = llDistanceTo;
    this.llSecondLayout = llSecondLayout;
    this.llTopIcon = llTopIcon;
    this.tvDistanceToFirstPoint = tvDistanceToFirstPoint;
    this.tvFirstPointAddress = tvFirstPointAddress;
    this.tvFirstSector = tvFirstSector;
    this.vTopLineAnchor = vTopLineAnchor;
  }

  public abstract void setItem(@Nullable BaseOrder Item);

  @Nullable
  public BaseOrder getItem() {
    return mItem;
  }

  public abstract void setTextSize(@Nullable BindingTextSize TextSize);

  @Nullable
  public BindingTextSize getTextSize() {
    return mTextSize;
  }

  @NonNull
  public static OrderStartAddressLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static OrderStartAddressLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is not attached and gets no parent layout params.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static OrderStartAddressLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates order_start_address_line and returns the binding created for it.
    return ViewDataBinding.<OrderStartAddressLineBinding>inflateInternal(inflater, R.layout.order_start_address_line, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderStartAddressLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderStartAddressLineBinding>inflateInternal(inflater, R.layout.order_start_address_line, null, false, component);
  }

  public static OrderStartAddressLineBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, with no binding component.
    return bind(view, null);
  }

  @Deprecated
  public static OrderStartAddressLineBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderStartAddressLineBinding)bind(component, view, R.layout.order_start_address_line);
  }
}
