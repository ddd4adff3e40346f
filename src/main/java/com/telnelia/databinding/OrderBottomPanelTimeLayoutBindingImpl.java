/*
 * Implements the single-row time panel binding. The public constructor gathers four views — the
 * root RelativeLayout, the title, the scroll view and its inner layout — into an array, and the
 * private constructor passes them to the parent and queues a first rebind. Observed changes to the
 * text size or item set bits in mDirtyFlags. hasPendingBindings reads that mask, and
 * executeBindings clears it without changing any view.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.telnelia.R;
import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.ui.adapters.BindingTextSize;

public class OrderBottomPanelTimeLayoutBindingImpl extends OrderBottomPanelTimeLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three ids fill slots 1 to 3; slot 0 is the root RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: textSize, bit 1: item, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvTimeTitle, 1);
        sViewsWithIds.put(R.id.hscroll, 2);
        sViewsWithIds.put(R.id.llTimeLayout, 3);
    }

    public OrderBottomPanelTimeLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 4 entries: the root plus the three registered ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange with local field 1. Only field id 0 sets the item bit (value
     * 2).
     */
    private boolean onChangeItem(BaseOrder item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local field 0. Field id 0 sets bit value 1, and every other id is reported as
     * unhandled.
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
     * Zeroes the mask under the lock and leaves all views as they are.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Before the constructor's invalidateAll runs, the mask is -1, so this already reports true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * After this call the mask is exactly 4, whatever bits were set before.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Slot 1 is cast to BaseOrder and slot 0 to BindingTextSize. Other slots return false before
     * any cast.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeItem((BaseOrder) object, fieldId);
        }
        return onChangeTextSize((BindingTextSize) object, fieldId);
    }

    /**
     * Keeps the reference only; the mask is not changed.
     */
    @Override
    public void setItem(BaseOrder item) {
        this.mItem = item;
    }

    @Override
    public void setTextSize(BindingTextSize textSize) {
        this.mTextSize = textSize;
    }

    /**
     * Example: setVariable(4, order) calls setItem and returns true, while setVariable(7, x)
     * returns false and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (9 == variableId) {
            setTextSize((BindingTextSize) variable);
        } else {
            if (4 != variableId) {
                return false;
            }
            setItem((BaseOrder) variable);
        }
        return true;
    }

    /**
     * Casts follow the parent constructor's order: slot 2 as the scroll view, 3 as the inner
     * layout, 0 as the root and 1 as the title. The root's tag is cleared and setRootTag stores
     * this binding before invalidateAll.
     */
    private OrderBottomPanelTimeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (HorizontalScrollView) bindings[2], (LinearLayout) bindings[3],
                (RelativeLayout) bindings[0], (TextView) bindings[1]);
        rlTimes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
