/*
 * Binds an Order and a boolean flag to the quanetro button. Setting either one marks a dirty bit
 * and schedules a rebind. executeBindings later snapshots and clears the bits. When either value
 * is dirty or a full rebind is pending, it passes both current values to
 * OrderBindingAdapter.quanetroVisibility for btnQuanetro. The order is also registered as an
 * observed object, so a change it reports through onFieldChange sets the same bit as setOrder.
 * Every read or write of the dirty bits happens under the instance lock.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.telnelia.R;
import com.telnelia.storage.model.Order;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.binding.OrderBindingAdapter;

/**
 * Dirty bits: 0x1 textSize field 0, 0x2 order, 0x4 quanetroAllowed, 0x8 full rebind. The only
 * mask used is 0xe.
 */
public class OrderQuanetroButtonBindingImpl extends OrderQuanetroButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views without a binding expression are looked up by id and placed at these indexes of
        // the array that mapBindings returns. Index 0 holds btnQuanetro, so mapBindings is asked
        // for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_quanetro, 1);
        sViewsWithIds.put(R.id.tv_quanetro_title, 2);
    }

    /**
     * A value of -1 sets every bit. Until the constructor's invalidateAll narrows it to 0x8,
     * hasPendingBindings is true and every mask matches.
     */
    private long mDirtyFlags = -1L;

    public OrderQuanetroButtonBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OrderQuanetroButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.btnQuanetro.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so both values are applied to the button even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id not handled here returns false. A value of the wrong type throws
        // ClassCastException, and a null for id 6 throws NullPointerException when it is unboxed.
        boolean variableSet = true;
        if (9 == variableId) {
            setTextSize((BindingTextSize) variable);
        } else if (5 == variableId) {
            setOrder((Order) variable);
        } else if (6 == variableId) {
            setQuanetroAllowed((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value only. It sets no dirty bit, sends no notification and schedules no rebind,
     * and executeBindings never reads mTextSize.
     */
    public void setTextSize(@Nullable BindingTextSize TextSize) {
        this.mTextSize = TextSize;
    }

    public void setOrder(@Nullable Order Order) {
        // Registering before the field is assigned moves the listener in slot 1 from the old order
        // to the new one. After that, changes reported by the old order no longer set bits here.
        updateRegistration(1, Order);
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setQuanetroAllowed(boolean QuanetroAllowed) {
        this.mQuanetroAllowed = QuanetroAllowed;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTextSize((BindingTextSize) object, fieldId);
            case 1:
                return onChangeOrder((Order) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTextSize(BindingTextSize TextSize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrder(Order Order, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a bit set by a setter during the
        // pass survives for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Order order = mOrder;

        boolean quanetroAllowed = mQuanetroAllowed;
        // A change to either order (0x2) or quanetroAllowed (0x4) reruns the visibility call with
        // both values.
        if ((dirtyFlags & 0xeL) != 0) {

            OrderBindingAdapter.quanetroVisibility(this.btnQuanetro, order, quanetroAllowed);
        }
    }

}
