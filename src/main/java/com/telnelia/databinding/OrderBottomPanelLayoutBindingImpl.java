/*
 * Concrete binding for the order bottom panel: it locates seven views by id, tracks dirty bits for
 * textSize and item, and answers the framework's rebind questions. The setters only store the new
 * references, and executeBindings writes no view but clears the dirty bits, so setting a variable
 * changes nothing on screen.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.telnelia.R;
import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.ui.adapters.BindingTextSize;

public class OrderBottomPanelLayoutBindingImpl extends OrderBottomPanelLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;
    static {
        // There are no included layouts; every non-root view is reached by id through
        // sViewsWithIds, and slot 0 is left for the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTimeLayout, 1);
        sViewsWithIds.put(R.id.llButtons, 2);
        sViewsWithIds.put(R.id.vStart, 3);
        sViewsWithIds.put(R.id.btn_take, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.vEnd, 6);
    }

    public OrderBottomPanelLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 and the six ids above at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OrderBottomPanelLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields match localFieldId 0 (textSize) and 1 (item) in onFieldChange. Slot 0,
        // the root, becomes llAction.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[3]
                );
        this.llAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit for this binding.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Same ids as the list row binding: 9 for textSize, 4 for item; any other id returns
        // false.
        if (9 == variableId) {
            setTextSize((BindingTextSize) variable);
        }
        else if (4 == variableId) {
            setItem((BaseOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextSize(BindingTextSize TextSize) {
        // Only stores the reference: no registration, no dirty bit and no rebind request.
        this.mTextSize = TextSize;
    }
    public void setItem(BaseOrder Item) {
        this.mItem = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextSize((BindingTextSize) object, fieldId);
            case 1 :
                return onChangeItem((BaseOrder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextSize(BindingTextSize TextSize, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets a bit (0x1 here, 0x2 for item); other
        // ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(BaseOrder Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears every bit without reading it, so after one pass hasPendingBindings returns false
        // until another bit is set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
