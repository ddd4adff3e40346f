/*
 * Binds a BaseOrder to the extra charges block. When the item bit or the full-invalidate bit is
 * set, executeBindings passes the same item to five adapter calls. They fill the icon container
 * and the full name container, set the show icon, and attach the block's click handler and
 * visibility.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.ui.adapters.BindingTextSize;

public class OrderExtraChargesBlockBindingImpl extends OrderExtraChargesBlockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed: mapBindings fills slots 0 to 3 from the views' binding tags, which
        // are cleared below.
        sViewsWithIds = null;
    }

    public OrderExtraChargesBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OrderExtraChargesBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match the observation slots onFieldChange routes: 0 for the text size
        // and 1 for the item.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.ivShowExtraCharges.setTag(null);
        this.llAddOptionIconContainer.setTag(null);
        this.llFullNameExtraChargesContainer.setTag(null);
        this.rlExtraChargesBlock.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. The 0x6 mask in executeBindings includes it, so
                // a full invalidate reapplies every adapter.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 goes to setTextSize and id 4 to setItem, which is also the id setItem notifies. Any
        // other id returns false.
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

    @Override
    public void setTextSize(@Nullable BindingTextSize TextSize) {
        this.mTextSize = TextSize;
    }
    @Override
    public void setItem(@Nullable BaseOrder Item) {
        // Moves observation slot 1 to the new item, so changes it fires reach onChangeItem.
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
        // localFieldId is the slot passed to updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeTextSize((BindingTextSize) object, fieldId);
            case 1 :
                return onChangeItem((BaseOrder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextSize(BindingTextSize TextSize, int fieldId) {
        // Only fieldId 0, a whole-object change, sets a bit; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(BaseOrder Item, int fieldId) {
        // A whole-object change on the item sets the item bit 0x2, and a property-level change
        // returns false.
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
        // Copying and clearing under the lock means a setItem during the pass sets fresh bits and
        // triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all five adapters see the same item; a null item is passed to them as is.
        com.telnelia.model.impl.dao.BaseOrder item = mItem;

        // 0x6 = item 0x2 | full invalidate 0x4. Right after construction the flags are 0x4, so
        // every adapter runs.
        if ((dirtyFlags & 0x6L) != 0) {

            com.telnelia.view.binding.EtherViewOrderBinding.showFullExtraChargesName(this.ivShowExtraCharges, item);
            com.telnelia.view.binding.EtherOrderBindingAdapter.extraCharges(this.llAddOptionIconContainer, item);
            com.telnelia.view.binding.EtherViewOrderBinding.fullListExtraCharges(this.llFullNameExtraChargesContainer, item);
            // The click adapter and the visibility adapter both act on rlExtraChargesBlock, with
            // the click handler applied first.
            com.telnelia.view.binding.EtherViewOrderBinding.systemExtraChargesBlockClick(this.rlExtraChargesBlock, item);
            com.telnelia.view.binding.EtherOrderBindingAdapter.systemExtraChargesVisibility(this.rlExtraChargesBlock, item);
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
