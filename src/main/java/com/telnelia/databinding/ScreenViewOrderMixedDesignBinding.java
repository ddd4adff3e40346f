package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.telnelia.R;
import com.telnelia.storage.model.Order;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.CustomTextView;

/**
 * Base binding for the screen_view_order_mixed_design layout. Fields typed as Order...Binding hold
 * the bindings of included layouts rather than views, and their root views are reached through
 * getRoot().
 */
@SuppressWarnings("unchecked")
public abstract class ScreenViewOrderMixedDesignBinding extends ViewDataBinding {

  /**
   * Bound variables are written only through the subclass setters, so they are null or false until
   * set.
   */
  public Order mItem;

  public boolean mQuanetroAllowed;

  public BindingTextSize mTextSize;

  public final ImageView ivNextOrder;

  public final ImageView ivPrevOrder;

  public final LinearLayout llAction;

  public final OrderCallPassengerButtonBinding llCallPassenger;

  public final LinearLayout llData;

  public final OrderEndAddressLineBinding llEndAddress;

  public final LinearLayout llExtraRouteContainer;

  public final OrderMapActionButtonsBinding llMapActionButtons;

  public final OrderStatusLayoutBinding llOrderStatusLayout;

  public final OrderStartAddressLineBinding llStartAddress;

  public final LinearLayout llStatus;

  public final OrderQuanetroButtonBinding llQuanetro;

  public final RelativeLayout rlHeaderLeayout;

  public final OrderPriceTimeItemBinding rlPriceAndTime;

  public final ScrollView svBottomPanel;

  public final ScrollView svScroll;

  public final CustomTextView tvData;

  public final CustomTextView tvEmpty;

  public final CustomTextView tvHeader;

  /**
   * Despite the tv prefix, this holds an included layout's binding, not a text view.
   */
  public final OrderHasNotSupportedFieldsLayoutBinding tvNotSupportLayout;

  /**
   * The argument order must match the order in which the subclass passes the mapped views. Each
   * one is assigned once and stays tied to this hierarchy.
   */
  public ScreenViewOrderMixedDesignBinding(Object parent, View view, int version,
      ImageView ivNextOrder, ImageView ivPrevOrder, LinearLayout llAction,
      OrderCallPassengerButtonBinding llCallPassenger, LinearLayout llData,
      OrderEndAddressLineBinding llEndAddress, LinearLayout llExtraRouteContainer,
      OrderMapActionButtonsBinding llMapActionButtons,
      OrderStatusLayoutBinding llOrderStatusLayout, OrderStartAddressLineBinding llStartAddress,
      LinearLayout llStatus, OrderQuanetroButtonBinding llQuanetro,
      RelativeLayout rlHeaderLeayout, OrderPriceTimeItemBinding rlPriceAndTime,
      ScrollView svBottomPanel, ScrollView svScroll, CustomTextView tvData, CustomTextView tvEmpty,
      CustomTextView tvHeader, OrderHasNotSupportedFieldsLayoutBinding tvNotSupportLayout) {
    super(parent, view, version);
    this.ivNextOrder = ivNextOrder;
    this.ivPrevOrder = ivPrevOrder;
    this.llAction = llAction;
    this.llCallPassenger = llCallPassenger;
    this.llData = llData;
    this.llEndAddress = llEndAddress;
    this.llExtraRouteContainer = llExtraRouteContainer;
    this.llMapActionButtons = llMapActionButtons;
    this.llOrderStatusLayout = llOrderStatusLayout;
    this.llStartAddress = llStartAddress;
    this.llStatus = llStatus;
    this.llQuanetro = llQuanetro;
    this.rlHeaderLeayout = rlHeaderLeayout;
    this.rlPriceAndTime = rlPriceAndTime;
    this.svBottomPanel = svBottomPanel;
    this.svScroll = svScroll;
    this.tvData = tvData;
    this.tvEmpty = tvEmpty;
    this.tvHeader = tvHeader;
    this.tvNotSupportLayout = tvNotSupportLayout;
  }

  /**
   * These are abstract, so the subclass decides which of these changes schedules a rebind.
   */
  public abstract void setTextSize(BindingTextSize textSize);

  public abstract void setItem(Order item);

  public abstract void setQuanetroAllowed(boolean quanetroAllowed);

  /**
   * Gets the {@link BindingTextSize} for textSize.
   *
   * @return the textSize.
   */
  public BindingTextSize getTextSize() {
    // The getters return the last value stored by a setter, because this class never changes the
    // fields itself.
    return mTextSize;
  }

  /**
   * Gets the {@link Order} for item.
   *
   * @return the item.
   */
  public Order getItem() {
    return mItem;
  }

  /**
   * Gets the {@code boolean} for quanetroAllowed.
   *
   * @return the quanetroAllowed.
   */
  public boolean getQuanetroAllowed() {
    return mQuanetroAllowed;
  }

  /**
   * Binds the view hierarchy rooted at {@code root}.
   * @param root The root which has children to bind.
   * @return The data bound view at root.
   */
  public static ScreenViewOrderMixedDesignBinding bind(View root) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(root, null);
  }

  /**
   * Binds the view hierarchy rooted at {@code root}.
   * @param root The root which has children to bind.
   * @param inflationComponent The binding component to use.
   * @return The data bound view at root.
   */
  @Deprecated
  public static ScreenViewOrderMixedDesignBinding bind(View root, Object inflationComponent) {
    // The layout id selects the binding created for root, which is why the result can be cast to
    // this type.
    return (ScreenViewOrderMixedDesignBinding) ViewDataBinding.bind(inflationComponent, root,
        R.layout.screen_view_order_mixed_design);
  }

  /**
   * Inflates a view hierarchy from the specified {@code inflater} and attaches
   * it to {@code parent}.
   * @param inflater The inflater to use to inflate the layout.
   * @param parent The view group to attach to.
   * @param attachToParent Whether to attach the inflated layout to the parent
   *                       view group.
   * @return The newly inflated and data bound view.
   */
  public static ScreenViewOrderMixedDesignBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * Inflates a view hierarchy from the specified {@code inflater} and attaches
   * it to {@code parent}.
   * @param inflater The inflater to use to inflate the layout.
   * @param parent The view group to attach to.
   * @param attachToParent Whether to attach the inflated layout to the parent
   *                       view group.
   * @param inflationComponent The binding component to use.
   * @return The newly inflated and data bound view.
   */
  @Deprecated
  public static ScreenViewOrderMixedDesignBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent,
      Object inflationComponent) {
    // With attachToParent false, parent still supplies layout params for the root without adding
    // the root to it.
    return (ScreenViewOrderMixedDesignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screen_view_order_mixed_design, parent, attachToParent, inflationComponent);
  }

  /**
   * Inflates a view hierarchy from the specified {@code inflater}.
   * @param inflater The inflater to use to inflate the layout.
   * @return The newly inflated and data bound view.
   */
  public static ScreenViewOrderMixedDesignBinding inflate(LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Inflates a view hierarchy from the specified {@code inflater}.
   * @param inflater The inflater to use to inflate the layout.
   * @param inflationComponent The binding component to use.
   * @return The newly inflated and data bound view.
   */
  @Deprecated
  public static ScreenViewOrderMixedDesignBinding inflate(LayoutInflater inflater,
      Object inflationComponent) {
    // With no parent, the root's layout_ attributes are not applied, so the caller has to attach
    // the view to a container.
    return (ScreenViewOrderMixedDesignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screen_view_order_mixed_design, null, false, inflationComponent);
  }
}
