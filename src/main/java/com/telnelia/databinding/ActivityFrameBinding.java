/*
 * Typed view holder for the activity_frame layout that exposes its content and drawer FrameLayouts
 * and the DrawerLayout, with static bind and inflate helpers that hand the layout id to
 * ViewDataBinding and cast the result.
 */
package com.telnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.telnelia.R;

public abstract class ActivityFrameBinding extends ViewDataBinding {
    
    /**
     * Set once by the constructor from the views the subclass found in the layout, and never
     * reassigned.
     */
    public final FrameLayout content;
    public final FrameLayout drawer;
    public final DrawerLayout drawerLayout;
    
    public ActivityFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout content
        , FrameLayout drawer
        , DrawerLayout drawerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.drawer = drawer;
        this.drawerLayout = drawerLayout;
    }
    
    
    
    
    
    
    
    /**
     * Binds an already inflated activity_frame view with no binding component.
     */
    public static ActivityFrameBinding bind(View view) {
        return bind(view, null);
    }
    
    @Deprecated
    public static ActivityFrameBinding bind(View view, Object bindingComponent) {
        return (ActivityFrameBinding) bind(bindingComponent, view, R.layout.activity_frame);
    }
    
    /**
     * The inflate overloads without a bindingComponent pass null, and the one without a root
     * inflates detached, with root null and attachToRoot false.
     */
    public static ActivityFrameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    
    @Deprecated
    public static ActivityFrameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityFrameBinding) inflateInternal(inflater, R.layout.activity_frame, root, attachToRoot, bindingComponent);
    }
    
    
    public static ActivityFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    
    @Deprecated
    public static ActivityFrameBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityFrameBinding)inflateInternal(inflater, R.layout.activity_frame, null, false, bindingComponent);
    }
}
