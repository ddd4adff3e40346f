package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.telnelia.R;
import com.telnelia.storage.model.Order;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.CustomTextView;

/**
 * Base binding for the screen_quanetro_order_old_design layout. It holds the three bound
 * variables and the two text views, and the subclass decides how each setter refreshes the views.
 */
@SuppressWarnings("unchecked")
public abstract class ScreenQuanetroOrderOldDesignBinding extends ViewDataBinding {

  /**
   * Bound variables are written only through the subclass setters. The getters below return them
   * as last set, so they are null or false before any setter runs.
   */
  public Order mItem;

  public boolean mQuanetroAllowed;

  public BindingTextSize mTextSize;

  /**
   * Views are final and assigned once in the constructor, so they stay tied to this inflated
   * hierarchy for the binding's lifetime.
   */
  public final CustomTextView tvEmpty;

  public final CustomTextView tvOrderDescription;

  /**
   * The views arrive already located in the inflated hierarchy, and version is handed unchanged to
   * ViewDataBinding.
   */
  public ScreenQuanetroOrderOldDesignBinding(Object parent, View view, int version,
      CustomTextView tvEmpty,
      CustomTextView tvOrderDescription) {
    super(parent, view, version);
    this.tvEmpty = tvEmpty;
    this.tvOrderDescription = tvOrderDescription;
  }

  public abstract void setTextSize(BindingTextSize textSize);

  public abstract void setItem(Order item);

  public abstract void setQuanetroAllowed(boolean quanetroAllowed);

  /**
   * Gets the {@link BindingTextSize} for textSize.
   *
   * @return the textSize.
   */
  public BindingTextSize getTextSize() {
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
  public static ScreenQuanetroOrderOldDesignBinding bind(View root) {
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
  public static ScreenQuanetroOrderOldDesignBinding bind(View root, Object inflationComponent) {
    // The layout id selects the binding created for root, which is why the result can be cast to
    // this type.
    return (ScreenQuanetroOrderOldDesignBinding) ViewDataBinding.bind(inflationComponent, root,
        R.layout.screen_quanetro_order_old_design);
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
  public static ScreenQuanetroOrderOldDesignBinding inflate(LayoutInflater inflater,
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
  public static ScreenQuanetroOrderOldDesignBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object inflationComponent) {
    // With attachToParent false, parent still supplies layout params for the inflated root but the
    // root is not added to it.
    return (ScreenQuanetroOrderOldDesignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screen_quanetro_order_old_design, parent, attachToParent, inflationComponent);
  }

  /**
   * Inflates a view hierarchy from the specified {@code inflater}.
   * @param inflater The inflater to use to inflate the layout.
   * @return The newly inflated and data bound view.
   */
  public static ScreenQuanetroOrderOldDesignBinding inflate(LayoutInflater inflater) {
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
  public static ScreenQuanetroOrderOldDesignBinding inflate(LayoutInflater inflater,
      Object inflationComponent) {
    // With no parent, layout_ attributes on the root element are not turned into layout params,
    // and the caller must attach the view itself.
    return (ScreenQuanetroOrderOldDesignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screen_quanetro_order_old_design, null, false, inflationComponent);
  }
}
