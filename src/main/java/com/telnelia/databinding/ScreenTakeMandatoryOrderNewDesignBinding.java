/*
 * Holds typed references to the views and included child bindings of the new-design mandatory
 * order layout, together with its two variables, an Order and a BindingTextSize. The constructor
 * takes each reference once and keeps it in a final field. Subclasses supply the setters, and the
 * getters return whatever is stored in mItem and mTextSize. The static factories either inflate
 * screen_take_mandatory_order_new_design or bind a view that already exists, returning an instance
 * of this type.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnelia.R;
import com.telnelia.storage.model.Order;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.LockableScrollView;

public abstract class ScreenTakeMandatoryOrderNewDesignBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCommentIcon;

  @NonNull
  public final ImageView ivRaiting;

  @NonNull
  public final ImageView ivSOZIcon;

  @NonNull
  public final OrderBottomPanelLayoutBinding llBottomPanel;

  @NonNull
  public final LinearLayout llCommentBlock;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final OrderEndAddressLineBinding llEndAddress;

  @NonNull
  public final OrderExtraChargesBlockBinding llExtraCharges;

  @NonNull
  public final LinearLayout llExtraRouteContainer;

  @NonNull
  public final OrderStartAddressLineBinding llStartAddress;

  @NonNull
  public final LinearLayout mapFragmentContainer;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final OrderPriceTimeItemBinding rlPriceAndTime;

  @NonNull
  public final LinearLayout rlRaitingBlock;

  @NonNull
  public final LockableScrollView svScroll;

  @NonNull
  public final TextView tvCarTypeName;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCustomExtraCharges;

  @NonNull
  public final CustomTextView tvHeader;

  @NonNull
  public final OrderHasNotSupportedFieldsLayoutBinding tvNotSupportLayout;

  @NonNull
  public final TextView tvSOZComment;

  /**
   * These fields back getTextSize and getItem; they are public so subclass setters can write them,
   * and they stay null until a setter runs.
   */
  public BindingTextSize mTextSize;

  public Order mItem;

  /**
   * _localFieldCount is passed to ViewDataBinding and sets how many observable slots the subclass
   * can register; every other argument is kept unchanged in its matching final field.
   */
  public ScreenTakeMandatoryOrderNewDesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCommentIcon, ImageView ivRaiting, ImageView ivSOZIcon,
      OrderBottomPanelLayoutBinding llBottomPanel, LinearLayout llCommentBlock, LinearLayout llData,
      OrderEndAddressLineBinding llEndAddress, OrderExtraChargesBlockBinding llExtraCharges,
      LinearLayout llExtraRouteContainer, OrderStartAddressLineBinding llStartAddress,
      LinearLayout mapFragmentContainer, ProgressBar pbProgress,
      OrderPriceTimeItemBinding rlPriceAndTime, LinearLayout rlRaitingBlock,
      LockableScrollView svScroll, TextView tvCarTypeName, TextView tvComment,
      TextView tvCustomExtraCharges, CustomTextView tvHeader,
      OrderHasNotSupportedFieldsLayoutBinding tvNotSupportLayout, TextView tvSOZComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCommentIcon = ivCommentIcon;
    this.ivRaiting = ivRaiting;
    this.ivSOZIcon = ivSOZIcon;
    this.llBottomPanel = llBottomPanel;
    this.llCommentBlock = llCommentBlock;
    this.llData = llData;
    this.llEndAddress = llEndAddress;
    this.llExtraCharges = llExtraCharges;
    this.llExtraRouteContainer = llExtraRouteContainer;
    this.llStartAddress = llStartAddress;
    this.mapFragmentContainer = mapFragmentContainer;
    this.pbProgress = pbProgress;
    this.rlPriceAndTime = rlPriceAndTime;
    this.rlRaitingBlock = rlRaitingBlock;
    this.svScroll = svScroll;
    this.tvCarTypeName = tvCarTypeName;
    this.tvComment = tvComment;
    this.tvCustomExtraCharges = tvCustomExtraCharges;
    this.tvHeader = tvHeader;
    this.tvNotSupportLayout = tvNotSupportLayout;
    this.tvSOZComment = tvSOZComment;
  }

  /**
   * Declared abstract so each layout variant decides how storing the item schedules its rebind.
   */
  public abstract void setItem(@Nullable Order item);

  @Nullable
  public Order getItem() {
    return mItem;
  }

  public abstract void setTextSize(@Nullable BindingTextSize textSize);

  @Nullable
  public BindingTextSize getTextSize() {
    return mTextSize;
  }

  @NonNull
  public static ScreenTakeMandatoryOrderNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app's registered default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout with the given component, attaches it to root only when
   * attachToRoot is true, and returns the binding created for it.
   */
  @NonNull
  @Deprecated
  public static ScreenTakeMandatoryOrderNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScreenTakeMandatoryOrderNewDesignBinding>inflateInternal(inflater, R.layout.screen_take_mandatory_order_new_design, root, attachToRoot, component);
  }

  @NonNull
  public static ScreenTakeMandatoryOrderNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null second argument this call resolves to the two-argument Object overload, so it
    // passes a null component rather than the default component, with no parent and no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ScreenTakeMandatoryOrderNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent and left unattached, so the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ScreenTakeMandatoryOrderNewDesignBinding>inflateInternal(inflater, R.layout.screen_take_mandatory_order_new_design, null, false, component);
  }

  public static ScreenTakeMandatoryOrderNewDesignBinding bind(@NonNull View view) {
    // This also passes a null component, not the default component used by the three-argument
    // inflate.
    return bind(view, null);
  }

  @Deprecated
  public static ScreenTakeMandatoryOrderNewDesignBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for an existing view inflated from this layout, and
    // the cast narrows it to this type.
    return (ScreenTakeMandatoryOrderNewDesignBinding)ViewDataBinding.bind(component, view, R.layout.screen_take_mandatory_order_new_design);
  }
}
