/*
 * Binds an order item to a single error TextView, whose visibility is set by
 * OrderBindingAdapter.orderNotSupportVisibility. Setting the item registers it for change
 * callbacks and sets dirty bit 0x2, and invalidateAll sets bit 0x4. executeBindings consumes these
 * bits and calls the adapter when either one is set. The text size is only stored: it sets no bit
 * and schedules no rebind, so on its own it never reaches executeBindings.
 */
package com.telnelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class OrderHasNotSupportedFieldsLayoutBindingImpl extends OrderHasNotSupportedFieldsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public OrderHasNotSupportedFieldsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 sizes the bindings array for the root view only, since there are no included
        // layouts and no views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private OrderHasNotSupportedFieldsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match the registration slots used below: slot 0 for the text size and
        // slot 1 for the item. Slot 0 of the bindings array is the root TextView.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[0]
            );
        this.tvOrderNotSupportError.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the full-invalidate bit 0x4 remains; it falls
                // inside the 0x6 mask, so the next pass runs the adapter.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9 and 4 select textSize and item; any other id returns false so the caller knows
        // nothing was set.
        if (9 == variableId) {
            setTextSize((com.telnelia.ui.adapters.BindingTextSize) variable);
        }
        else if (4 == variableId) {
            setItem((com.telnelia.model.impl.dao.BaseOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextSize(@Nullable com.telnelia.ui.adapters.BindingTextSize TextSize) {
        this.mTextSize = TextSize;
    }
    @Override
    public void setItem(@Nullable com.telnelia.model.impl.dao.BaseOrder Item) {
        // Registering in slot 1 makes later changes on an observable item arrive in onFieldChange
        // with localFieldId 1.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextSize((com.telnelia.ui.adapters.BindingTextSize) object, fieldId);
            case 1 :
                return onChangeItem((com.telnelia.model.impl.dao.BaseOrder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextSize(com.telnelia.ui.adapters.BindingTextSize TextSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.telnelia.model.impl.dao.BaseOrder Item, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes arriving during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setItem the flags are 0x2, and 0x2 & 0x6 is non-zero, so the adapter
        // runs; a text size change alone sets 0x1, which this mask skips.
        if ((dirtyFlags & 0x6L) != 0) {
            com.telnelia.view.binding.OrderBindingAdapter.orderNotSupportVisibility(this.tvOrderNotSupportError, mItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textSize
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
