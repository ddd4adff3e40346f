/*
 * Connects the three-choice time panel to a BaseOrder item and a BindingTextSize. The public
 * constructor gathers the layout's views into a nine-slot array, and the private constructor hands
 * them to the parent binding and then calls invalidateAll to queue the first pass. Change notices
 * from the two observed variables come in through onFieldChange and set bits in mDirtyFlags.
 * hasPendingBindings reports whether any bit is set, and executeBindings clears them.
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

public class OrderBottomPanelTime3LayoutBindingImpl extends OrderBottomPanelTime3LayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 1 to 8. Slot 0 is not listed here; it becomes the root
     * LinearLayout that the parent receives as rlTimes.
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

    public OrderBottomPanelTime3LayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 9 is one more than the highest slot registered above, so every index the
        // private constructor reads exists in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0 on the item counts and sets the value-2 bit. Any other field id returns
     * false and leaves the mask unchanged.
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
     * Writes no view property. It only zeroes the mask under the lock, so hasPendingBindings turns
     * false afterwards.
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
     * Assigns 4 rather than OR-ing it in, so any earlier bits are replaced. requestRebind is
     * called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Local field 0 is the text size and 1 is the item, which are the two fields declared to the
     * parent. For example, (1, order, 0) on a zero mask leaves it at 2, while local field 3
     * returns false.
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

    @Override
    public void setItem(BaseOrder item) {
        this.mItem = item;
    }

    @Override
    public void setTextSize(BindingTextSize textSize) {
        this.mTextSize = textSize;
    }

    /**
     * Id 9 goes to setTextSize and id 4 to setItem, and both return true. Any other id returns
     * false, and a value of the wrong type fails the cast with ClassCastException.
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
     * The casts follow the parent constructor's parameter order: buttons from slots 3, 7 and 5,
     * the group from 2, the root from 0, then text views 4, 8, 1 and 6. The root's tag is cleared
     * and setRootTag stores this binding on it before invalidateAll queues the first pass.
     */
    private OrderBottomPanelTime3LayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (CheckableTimeButton) bindings[3], (CheckableTimeButton) bindings[7],
                (CheckableTimeButton) bindings[5], (RadioGroup) bindings[2], (LinearLayout) bindings[0],
                (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[6]);
        rlTimes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
