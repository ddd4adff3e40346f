/*
 * Typed view holder for the extra_route_item layout that exposes the route icon, two layouts, the
 * point-count TextView and a line View, plus two bindable variables: item, a BaseOrder, and
 * textSize. A subclass implements the setters. Static bind and inflate helpers pass
 * R.layout.extra_route_item to ViewDataBinding and cast the result.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telnelia.R;
import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.ui.adapters.BindingTextSize;

public abstract class ExtraRouteItemBinding extends ViewDataBinding {
    
    /**
     * Each is set once from the constructor arguments and never reassigned.
     */
    public final ImageView ivExtraRouteIcon;
    public final RelativeLayout rlExtraRoute;
    public final LinearLayout rlThirdLayout;
    public final TextView tvExtraRoutePointCount;
    public final View vLine;
    
    /**
     * The getters return these unchanged, and they stay null until something assigns them.
     */
    public BaseOrder mItem;
    public BindingTextSize mTextSize;
    
    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of local field slots the
     * subclass can register for observing.
     */
    public ExtraRouteItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivExtraRouteIcon
        , RelativeLayout rlExtraRoute
        , LinearLayout rlThirdLayout
        , TextView tvExtraRoutePointCount
        , View vLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivExtraRouteIcon = ivExtraRouteIcon;
        this.rlExtraRoute = rlExtraRoute;
        this.rlThirdLayout = rlThirdLayout;
        this.tvExtraRoutePointCount = tvExtraRoutePointCount;
        this.vLine = vLine;
    }
    
    /**
     * Abstract, so a subclass decides how each value is stored and bound; the getters below only
     * read mItem and mTextSize.
     */
    public abstract void setItem(BaseOrder item);
    public abstract void setTextSize(BindingTextSize textSize);
    
    
    public BaseOrder getItem() {
        return mItem;
    }
    public BindingTextSize getTextSize() {
        return mTextSize;
    }
    
    
    /**
     * Binds an already inflated extra_route_item view with no binding component.
     */
    public static ExtraRouteItemBinding bind(View view) {
        return bind(view, null);
    }
    
    @Deprecated
    public static ExtraRouteItemBinding bind(View view, Object bindingComponent) {
        return (ExtraRouteItemBinding) bind(bindingComponent, view, R.layout.extra_route_item);
    }
    
    /**
     * Passes a null binding component; when attachToRoot is true, the inflated view is added to
     * root.
     */
    public static ExtraRouteItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    
    @Deprecated
    public static ExtraRouteItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ExtraRouteItemBinding) inflateInternal(inflater, R.layout.extra_route_item, root, attachToRoot, bindingComponent);
    }
    
    
    /**
     * Inflates with no parent, root null and attachToRoot false, so no parent's layout params are
     * applied.
     */
    public static ExtraRouteItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    
    @Deprecated
    public static ExtraRouteItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ExtraRouteItemBinding)inflateInternal(inflater, R.layout.extra_route_item, null, false, bindingComponent);
    }
}
