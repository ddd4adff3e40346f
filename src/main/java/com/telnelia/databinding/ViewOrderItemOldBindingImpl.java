/*
 * Fills the older order-item row from an Order: its title, canceled-status text, icon and
 * description. setItem registers the order for change events, ORs bit 0x2 into mDirtyFlags and
 * schedules a rebind. executeBindings then clears the flags and, if the item bit or the
 * full-rebind bit is set, updates all four views together. The text size is only stored.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.telnelia.storage.model.Order;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.binding.OrderBindingAdapter;

public class ViewOrderItemOldBindingImpl extends ViewOrderItemOldBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings locates views by
        // their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;

    public ViewOrderItemOldBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root layout, and 1 to 4 are the title, icon, canceled text and
        // description views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewOrderItemOldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for textSize and 1 for item.
        super(bindingComponent, root, 2
            , (com.telnelia.view.CustomTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.telnelia.view.CustomTextView) bindings[4]
            , (com.telnelia.view.CustomTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myOrderCanceledTextView.setTag(null);
        this.myOrderItemDataImageView.setTag(null);
        this.myOrderItemDataTextView.setTag(null);
        this.myOrderItemTitleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is needed, because mask 0x6 in executeBindings includes
                // it.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // 9 goes to setTextSize and 4 to setItem; any other id returns false.
        boolean variableSet = true;
        if (9 == variableId) {
            setTextSize((BindingTextSize) variable);
        }
        else if (4 == variableId) {
            setItem((Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextSize(BindingTextSize TextSize) {
        // Only stores the value; unlike setItem, it marks nothing dirty and schedules no rebind.
        this.mTextSize = TextSize;
    }
    @Override
    public void setItem(Order Item) {
        // Moves the slot-1 change registration from the previous order to this one.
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
                return onChangeTextSize((BindingTextSize) object, fieldId);
            case 1 :
                return onChangeItem((Order) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 on an all-properties change. executeBindings acts only on mask 0x6, so this bit by
     * itself updates no view.
     */
    private boolean onChangeTextSize(BindingTextSize TextSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * An all-properties notification from the order sets 0x2, which matches mask 0x6 and refreshes
     * all four views.
     */
    private boolean onChangeItem(Order Item, int fieldId) {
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
        // Takes a snapshot and resets under the lock, so changes made during binding set new bits
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Order item = mItem;
        // Stays null when item is null, and that null is then passed to setText.
        java.lang.String itemDescription = null;

        // 0x6 covers item (0x2) and a full rebind (0x4). For example, flags 0x2 after setItem give
        // 0x2 & 0x6 = 0x2, so the block runs; flags 0x1 alone give 0, so nothing is updated.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                    // read item.getDescription()
                    itemDescription = item.getDescription();
            }

            OrderBindingAdapter.orderStatus(this.myOrderCanceledTextView, item);
            OrderBindingAdapter.viewOrderIcon(this.myOrderItemDataImageView, item);
            TextViewBindingAdapter.setText(this.myOrderItemDataTextView, itemDescription);
            OrderBindingAdapter.titleVisibilityAndText(this.myOrderItemTitleTextView, item);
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
