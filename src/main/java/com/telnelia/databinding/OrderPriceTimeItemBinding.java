/*
 * Declares the views and variables of the order_price_time_item layout: cost, additional cost,
 * currency, time and per-kilometre price text views grouped in two RelativeLayout rows. Item and
 * text size live in public fields read by the getters, and the subclass's setters store them and
 * schedule rebinding. The static inflate and bind methods hand the layout id to ViewDataBinding,
 * which builds the matching concrete binding.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnelia.R;
import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.ui.adapters.BindingTextSize;

public abstract class OrderPriceTimeItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlKmPrice;

  @NonNull
  public final RelativeLayout rlTotalPrice;

  @NonNull
  public final TextView tvAddCost;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCurrencyAbbr;

  @NonNull
  public final TextView tvCurrencyAbbrKm;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvKmPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * Null until the subclass setter stores an item; read back by getItem.
   */
  public BaseOrder mItem;

  public BindingTextSize mTextSize;

  /**
   * The nine view arguments arrive already cast from the subclass's bindings array, in this
   * parameter order.
   */
  public OrderPriceTimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlKmPrice, RelativeLayout rlTotalPrice, TextView tvAddCost, TextView tvCost,
      TextView tvCurrencyAbbr, TextView tvCurrencyAbbrKm, TextView tvKm, TextView tvKmPrice,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlKmPrice = rlKmPrice;
    this.rlTotalPrice = rlTotalPrice;
    this.tvAddCost = tvAddCost;
    this.tvCost = tvCost;
    this.tvCurrencyAbbr = tvCurrencyAbbr;
    this.tvCurrencyAbbrKm = tvCurrencyAbbrKm;
    this.tvKm = tvKm;
    this.tvKmPrice = tvKmPrice;
    this.tvTime = tvTime;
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
  public static OrderPriceTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static OrderPriceTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is not attached and gets no parent layout params.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static OrderPriceTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates order_price_time_item and returns the binding created for it.
    return ViewDataBinding.<OrderPriceTimeItemBinding>inflateInternal(inflater, R.layout.order_price_time_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderPriceTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderPriceTimeItemBinding>inflateInternal(inflater, R.layout.order_price_time_item, null, false, component);
  }

  public static OrderPriceTimeItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, with no binding component.
    return bind(view, null);
  }

  @Deprecated
  public static OrderPriceTimeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderPriceTimeItemBinding)bind(component, view, R.layout.order_price_time_item);
  }
}
