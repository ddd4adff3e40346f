/*
 * Declares the typed views and the two bindable values, a BindingTextSize and a BaseOrder, for the
 * order_end_address_line layout, along with static entry points that inflate or bind it. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.order_end_address_line. The short forms supply DataBindingUtil.getDefaultComponent() as
 * the component. Storing the values and refreshing the views is left to a subclass through the
 * abstract setters.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnelia.R;
import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.ui.adapters.BindingTextSize;

public abstract class OrderEndAddressLineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEndRouteIcon;

  @NonNull
  public final View ivEndRouteIconLine;

  @NonNull
  public final FrameLayout llBottomIcon;

  @NonNull
  public final LinearLayout llDistanceToEndPoint;

  @NonNull
  public final RelativeLayout rlFourLayout;

  @NonNull
  public final TextView tvDistanceToEndPoint;

  @NonNull
  public final TextView tvLastPointAddress;

  @NonNull
  public final TextView tvLastSector;

  /**
   * Holds the value a subclass's setTextSize stores; getTextSize only returns it.
   */
  @Bindable
  public BindingTextSize mTextSize;

  /**
   * Holds the order a subclass's setItem stores; getItem only returns it.
   */
  @Bindable
  public BaseOrder mItem;

  /**
   * Receives views a subclass has already located. _localFieldCount is the number of observation
   * slots that subclass registers.
   */
  public OrderEndAddressLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEndRouteIcon, View ivEndRouteIconLine, FrameLayout llBottomIcon,
      LinearLayout llDistanceToEndPoint, RelativeLayout rlFourLayout,
      TextView tvDistanceToEndPoint, TextView tvLastPointAddress, TextView tvLastSector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEndRouteIcon = ivEndRouteIcon;
    this.ivEndRouteIconLine = ivEndRouteIconLine;
    this.llBottomIcon = llBottomIcon;
    this.llDistanceToEndPoint = llDistanceToEndPoint;
    this.rlFourLayout = rlFourLayout;
    this.tvDistanceToEndPoint = tvDistanceToEndPoint;
    this.tvLastPointAddress = tvLastPointAddress;
    this.tvLastSector = tvLastSector;
  }

  /**
   * Abstract, so each subclass decides how storing the size schedules a rebind.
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
  public static OrderEndAddressLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderEndAddressLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderEndAddressLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderEndAddressLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot behaves as in LayoutInflater. When it is true, the layout is added to root
    // before the binding is returned.
    return ViewDataBinding.<OrderEndAddressLineBinding>inflateInternal(inflater, R.layout.order_end_address_line, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OrderEndAddressLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderEndAddressLineBinding>inflateInternal(inflater, R.layout.order_end_address_line, null, false, component);
  }

  @Deprecated
  @NonNull
  public static OrderEndAddressLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from order_end_address_line, whose binding
    // class is this one.
    return (OrderEndAddressLineBinding)bind(component, view, R.layout.order_end_address_line);
  }
}
