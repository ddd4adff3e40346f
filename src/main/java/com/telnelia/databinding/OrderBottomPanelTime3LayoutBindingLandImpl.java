/*
 * Provides a second implementation of OrderBottomPanelTime3LayoutBinding with the same slot map,
 * dirty bits and variable ids as OrderBottomPanelTime3LayoutBindingImpl. The constructors map and
 * cast the views and queue an initial rebind. onFieldChange turns change notices into mask bits,
 * and executeBindings resets the mask without touching any view.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.telnelia.R;
import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.CheckableTimeButton;

public class OrderBottomPanelTime3LayoutBindingLandImpl extends OrderBottomPanelTime3LayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids fill slots 1 to 8. Index 0 is reserved for the root layout, which is tagged rather
     * than identified by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: textSize, bit 1: item, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvTimeTitle, 1);
        sViewsWithIds.put(R.id.rgChoiceTime, 2);
        sViewsWithIds.put(R.id.llButtonOne, 3);
        sViewsWithIds.put(R.id.tvTimeOne, 4);
        sViewsWithIds.put(R.id.llButtonTwo, 5);
        sViewsWithIds.put(R.id.tvTimeTwo, 6);
        sViewsWithIds.put(R.id.llButtonThree, 7);
        sViewsWithIds.put(R.id.tvTimeThree, 8);
    }

    public OrderBottomPanelTime3LayoutBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is told to allocate 9 entries, covering the root at 0 plus the eight
        // registered ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Returns true and ORs in 2 only when fieldId is 0. For example, a mask of 1 becomes 3.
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
     * For fieldId 0 this sets the lowest bit (value 1) and reports the change as handled. Other
     * field ids return false.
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
     * Clears the pending mask and performs no view updates.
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
     * Starts a fresh pass by overwriting the mask with 4 and then requesting a rebind outside the
     * synchronized block.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Dispatches on the local slot: 0 for text size, 1 for item. Unknown slots fall through to
     * false without casting the object.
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
     * Only assigns the field. No observer is registered and no dirty bit is set here.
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
     * Unknown ids return false, so a caller can tell that this binding does not use them. Ids 9
     * and 4 return true after their setter runs.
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

    private OrderBottomPanelTime3LayoutBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root LinearLayout and becomes rlTimes. Its tag is set to null before
        // setRootTag attaches this binding to the root view.
        super(bindingComponent, root, 2, (CheckableTimeButton) bindings[3], (CheckableTimeButton) bindings[7],
                (CheckableTimeButton) bindings[5], (RadioGroup) bindings[2], (LinearLayout) bindings[0],
                (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[6]);
        rlTimes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
