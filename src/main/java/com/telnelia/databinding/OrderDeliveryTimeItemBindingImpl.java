/*
 * Implements the delivery time item binding with no observable variables. The constructors map the
 * root button and its time text into a two-slot array, pass them to the parent with zero local
 * fields, and queue one rebind. The dirty mask only records whether that pass is still due.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.telnelia.R;
import com.telnelia.view.CheckableTimeButton;

public class OrderDeliveryTimeItemBindingImpl extends OrderDeliveryTimeItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only tvTime is listed, at slot 1; the root button fills slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvTime, 1);
    }

    public OrderDeliveryTimeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 2 slots: the root and the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Zeroes the mask; there are no views to update.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Uses value 1 here, since there are no variable bits below it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Declares zero local fields, which matches onFieldChange having nothing to handle. The root
     * is untagged, then setRootTag stores this binding before invalidateAll.
     */
    private OrderDeliveryTimeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckableTimeButton) bindings[0], (TextView) bindings[1]);
        llButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Always returns false because no fields are observed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
