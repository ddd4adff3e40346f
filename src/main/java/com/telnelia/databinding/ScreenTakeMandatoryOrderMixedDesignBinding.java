/*
 * Declares the handles and variables of the mandatory-order screen. There are two variables, an
 * Order item and a BindingTextSize. There are also views and included sub-layout bindings for the
 * header, the scrollable data area, addresses, price and time, extra route stops, the map
 * container, a progress bar, an unsupported-fields notice and a bottom panel. The static inflate
 * and bind overloads resolve the screen_take_mandatory_order_mixed_design layout through
 * ViewDataBinding, and the overloads without a component forward a null one. Both variables are
 * read through plain getters but should be changed through the abstract setters, which the
 * concrete class implements to observe the value and flag a rebind.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.telnelia.R;
import com.telnelia.storage.model.Order;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.LockableScrollView;

public abstract class ScreenTakeMandatoryOrderMixedDesignBinding extends ViewDataBinding {
  // variables
  public Order mItem;
  /**
   * Holds the current text sizing source; like mItem, write it through setTextSize.
   */
  public BindingTextSize mTextSize;
  /**
   * Fields typed as other binding classes hold included layouts, each with its own variables and
   * update cycle; the LinearLayout, ProgressBar, scroll view and text view fields are plain views.
   */
  public final OrderBottomPanelLayoutBinding llBottomPanel;
  public final LinearLayout llData;
  public final OrderEndAddressLineBinding llEndAddress;
  public final LinearLayout llExtraRouteContainer;
  public final OrderStartAddressLineBinding llStartAddress;
  public final LinearLayout mapFragmentContainer;
  public final ProgressBar pbProgress;
  public final OrderPriceTimeItemBinding rlPriceAndTime;
  public final LockableScrollView svScroll;
  public final CustomTextView tvData;
  public final CustomTextView tvHeader;
  public final OrderHasNotSupportedFieldsLayoutBinding tvNotSupportLayout;

  public static ScreenTakeMandatoryOrderMixedDesignBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Forwards to the Object-typed overload below with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ScreenTakeMandatoryOrderMixedDesignBinding inflate(
      LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static ScreenTakeMandatoryOrderMixedDesignBinding bind(View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ScreenTakeMandatoryOrderMixedDesignBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<ScreenTakeMandatoryOrderMixedDesignBinding>inflateInternal(inflater, R.layout.screen_take_mandatory_order_mixed_design, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ScreenTakeMandatoryOrderMixedDesignBinding inflate(
      LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ScreenTakeMandatoryOrderMixedDesignBinding>inflateInternal(inflater, R.layout.screen_take_mandatory_order_mixed_design, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ScreenTakeMandatoryOrderMixedDesignBinding bind(View view,
      Object component) {
    return (ScreenTakeMandatoryOrderMixedDesignBinding)bind(component, view, R.layout.screen_take_mandatory_order_mixed_design);
  }

  /**
   * The implementation passes entries from its bound view array in this parameter order, so any
   * change to the order here must be matched there.
   */
  public ScreenTakeMandatoryOrderMixedDesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrderBottomPanelLayoutBinding llBottomPanel, LinearLayout llData,
      OrderEndAddressLineBinding llEndAddress, LinearLayout llExtraRouteContainer,
      OrderStartAddressLineBinding llStartAddress, LinearLayout mapFragmentContainer,
      ProgressBar pbProgress, OrderPriceTimeItemBinding rlPriceAndTime,
      LockableScrollView svScroll, CustomTextView tvData, CustomTextView tvHeader,
      OrderHasNotSupportedFieldsLayoutBinding tvNotSupportLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottomPanel = llBottomPanel;
    this.llData = llData;
    this.llEndAddress = llEndAddress;
    this.llExtraRouteContainer = llExtraRouteContainer;
    this.llStartAddress = llStartAddress;
    this.mapFragmentContainer = mapFragmentContainer;
    this.pbProgress = pbProgress;
    this.rlPriceAndTime = rlPriceAndTime;
    this.svScroll = svScroll;
    this.tvData = tvData;
    this.tvHeader = tvHeader;
    this.tvNotSupportLayout = tvNotSupportLayout;
  }
  //getters and setters
  public Order getItem() {
    // Returns the field directly; it is null until setItem has stored an order.
    return mItem;
  }
  public BindingTextSize getTextSize() {
    return mTextSize;
  }
  /**
   * Implementations store the order, observe it and request a rebind that pushes it to each
   * included layout.
   */
  public abstract void setItem(Order Item);
  public abstract void setTextSize(BindingTextSize TextSize);
}
