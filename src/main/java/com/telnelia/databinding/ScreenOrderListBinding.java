/*
 * Declares the view handles for the order list screen, a RecyclerView and an empty-state text
 * view, and the static entry points that inflate the screen_order_list layout or attach to an
 * existing view. The overloads without a component argument forward a null component to the
 * Object-typed ones. Those call ViewDataBinding.inflateInternal or bind with the layout id and
 * cast the result to this abstract type.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.telnelia.R;

public abstract class ScreenOrderListBinding extends ViewDataBinding {
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final com.telnelia.view.CustomTextView tvEmpty;

  public static ScreenOrderListBinding inflate(LayoutInflater inflater, 
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Forwards to the four-argument overload below with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ScreenOrderListBinding inflate(LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static ScreenOrderListBinding bind(View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ScreenOrderListBinding inflate(LayoutInflater inflater, 
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ScreenOrderListBinding>inflateInternal(inflater, R.layout.screen_order_list, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ScreenOrderListBinding inflate(LayoutInflater inflater, 
      Object component) {
    return ViewDataBinding.<ScreenOrderListBinding>inflateInternal(inflater, R.layout.screen_order_list, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ScreenOrderListBinding bind(View view, Object component) {
    // Unlike inflate, this attaches to a view that already exists. The cast is needed because bind
    // returns the general binding type.
    return (ScreenOrderListBinding)bind(component, view, R.layout.screen_order_list);
  }

  /**
   * Subclasses pass the views already found in the inflated layout. _localFieldCount is the number
   * of observer slots, and the list screen implementation passes 0.
   */
  public ScreenOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , com.telnelia.view.CustomTextView tvEmpty
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }
}
