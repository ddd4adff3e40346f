/*
 * Binds the call-passenger button to an Order, using the Order only to drive the button through
 * OrderBindingAdapter.callPassengerVisibility. setItem registers the Order as observed field 1,
 * marks it dirty and requests a rebind. Later changes reported by the Order arrive through
 * onFieldChange and set the same bit. executeBindings takes a snapshot of the mask, clears it, and
 * calls the adapter only when the item bit or the full-rebind bit is set. The text size is stored
 * but never applied to a view.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.telnelia.R;
import com.telnelia.storage.model.Order;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.binding.OrderBindingAdapter;

public class OrderCallPassengerButtonBindingImpl extends OrderCallPassengerButtonBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The image and title take slots 1 and 2; the root button is slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: textSize, bit 1: item, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_call_passenger, 1);
        sViewsWithIds.put(R.id.tv_call_passenger_title, 2);
    }

    public OrderCallPassengerButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 3 slots: the root and the two registered ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Field id 0 on the observed Order sets bit value 2, which the next executeBindings pass
     * tests.
     */
    private boolean onChangeItem(Order item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit value 1. executeBindings' 6 mask ignores this bit, so a text size change alone
     * updates nothing.
     */
    private boolean onChangeTextSize(BindingTextSize textSize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears the mask inside one lock, so a change that arrives during the pass sets
     * bits for the next pass. Example: invalidateAll leaves 4, and 4 & 6 = 4, so the adapter runs.
     * A mask of 1 from the text size gives 1 & 6 = 0, so it is skipped. The initial -1 also passes
     * the test.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read after the lock is released, so the value used is whatever mItem holds at this
        // moment, and null is passed on as is.
        Order item = this.mItem;
        // item changed or full rebind
        if ((dirtyFlags & 6L) != 0L) {
            OrderBindingAdapter.callPassengerVisibility(btnCallPassenger, item);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Setting 4 guarantees the next executeBindings passes the 6 test and calls the adapter.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Slot 1 receives notices from the Order registered in setItem, and slot 0 receives those from
     * the text size.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeItem((Order) object, fieldId);
        }
        return onChangeTextSize((BindingTextSize) object, fieldId);
    }

    @Override
    public void setItem(Order item) {
        updateRegistration(1, item);
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Stores the text size only; it is neither observed nor marked dirty.
     */
    @Override
    public void setTextSize(BindingTextSize textSize) {
        this.mTextSize = textSize;
    }

    /**
     * Returns false for any id except 9 and 4. Id 4 runs the full setItem path, including
     * registration and rebind.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (9 == variableId) {
            setTextSize((BindingTextSize) variable);
        } else {
            if (4 != variableId) {
                return false;
            }
            setItem((Order) variable);
        }
        return true;
    }

    /**
     * The root LinearLayout from slot 0 becomes btnCallPassenger, which executeBindings passes to
     * the adapter. The root's tag is cleared and this binding is stored on it before the first
     * pass is queued.
     */
    private OrderCallPassengerButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (LinearLayout) bindings[0], (ImageView) bindings[1],
                (TextView) bindings[2]);
        btnCallPassenger.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
