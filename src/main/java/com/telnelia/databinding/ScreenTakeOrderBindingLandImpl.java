/*
 * Binds the landscape take-order screen. It hands a root LinearLayout, three buttons, a text view
 * and an included not-supported-fields layout to the base binding, then keeps the order title in
 * step with the item variable. Setters and observed-field callbacks record changes as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * instance lock, rebuilds the title when the item bit or the full-invalidate bit is set, and then
 * flushes the included binding. invalidateAll runs at the end of construction, so the first pass
 * is always a full one.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.telnelia.R;

public class ScreenTakeOrderBindingLandImpl extends ScreenTakeOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, a text view at 1, the included layout at 2 and the three
        // buttons at 3 to 5. mapBindings fills the array at these indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The included layout is a child of the root view (index 0), and its binding is stored in
        // slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"order_has_not_supported_fields_layout"},
            new int[] {2},
            new int[] {R.layout.order_has_not_supported_fields_layout});
        // These views have ids but no expressions; they are still mapped so they can be handed to
        // the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_take, 3);
        sViewsWithIds.put(R.id.btn_choose_time, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ScreenTakeOrderBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ScreenTakeOrderBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three slots dispatched in onFieldChange (textSize, item,
        // tvNotSupportLayout). The null text view argument means this layout variant supplies no
        // such view, so that base field stays null here.
        super(bindingComponent, root, 3
            , (com.telnelia.view.CustomButton) bindings[5]
            , (com.telnelia.view.CustomButton) bindings[4]
            , (com.telnelia.view.CustomButton) bindings[3]
            , (com.telnelia.view.CustomTextView) null
            , (com.telnelia.databinding.OrderHasNotSupportedFieldsLayoutBinding) bindings[2]
            , (com.telnelia.view.CustomTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.tvNotSupportLayout);
        this.tvOrder.setTag(null);
        setRootTag(root);
        // Marks everything pending so the first executeBindings applies the initial item, even
        // when it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 3 (0x8) belongs to no variable and only forces a
                // full pass. Since the single mask in executeBindings (0xa) already contains 0x8,
                // dropping the other bits loses nothing.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own dirty state, so it needs its own invalidation or it
        // would skip its first full pass.
        tvNotSupportLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first, then asks the included binding, returning on
            // the first hit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tvNotSupportLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9 and 4 are the ids used for textSize and item. Any other id returns false, telling
        // the caller that the variable is not part of this layout.
        if (9 == variableId) {
            setTextSize((com.telnelia.ui.adapters.BindingTextSize) variable);
        }
        else if (4 == variableId) {
            setItem((com.telnelia.model.impl.dao.EtherOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextSize(@Nullable com.telnelia.ui.adapters.BindingTextSize TextSize) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // in this class never reads mTextSize.
        this.mTextSize = TextSize;
    }
    @Override
    public void setItem(@Nullable com.telnelia.model.impl.dao.EtherOrder Item) {
        // Registers the item under local field id 1, so its change notifications arrive at
        // onFieldChange case 1. That case sets the same 0x2 bit as this setter.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property 4, the item id used in setVariable,
        // changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tvNotSupportLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration. Each handler reacts only to fieldId 0,
        // meaning the whole object changed, and returns true to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTextSize((com.telnelia.ui.adapters.BindingTextSize) object, fieldId);
            case 1 :
                return onChangeItem((com.telnelia.model.impl.dao.EtherOrder) object, fieldId);
            case 2 :
                return onChangeTvNotSupportLayout((com.telnelia.databinding.OrderHasNotSupportedFieldsLayoutBinding) object, fieldId);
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
    private boolean onChangeItem(com.telnelia.model.impl.dao.EtherOrder Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTvNotSupportLayout(com.telnelia.databinding.OrderHasNotSupportedFieldsLayoutBinding TvNotSupportLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means that bits set by a setter
            // during this pass survive for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnelia.model.impl.dao.EtherOrder item = mItem;
        // 0xa is item (0x2) plus full invalidate (0x8). Example: after setItem alone the flags are
        // 0x2, and 0x2 & 0xa = 0x2, so the title is rebuilt. A textSize field change gives 0x1,
        // and 0x1 & 0xa = 0, so the title is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
                com.telnelia.view.binding.EtherViewOrderBinding.getSpannedTitle(this.tvOrder, item);
        }
        // Runs after this binding's own work, so the included layout applies its pending bindings
        // in the same pass.
        executeBindingsOn(tvNotSupportLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textSize
        flag 1 (0x2L): item
        flag 2 (0x4L): tvNotSupportLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
