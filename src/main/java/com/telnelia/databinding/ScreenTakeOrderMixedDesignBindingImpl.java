/*
 * Binds the mixed-design take-order screen: a RelativeLayout root holding a header, a scroll view,
 * a map container, a data panel and five included layouts. item and textSize are pushed from this
 * binding into every included binding, and item also feeds two static helpers that fill the
 * extra-route container and the data text. Setters and observed-field callbacks set bit n of
 * mDirtyFlags for local field n (bit 7 means full invalidation) and request a rebind.
 * executeBindings snapshots and clears the bits, runs only the blocks whose mask matches, then
 * flushes each included binding. invalidateAll and setLifecycleOwner fan out to all five included
 * bindings.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.telnelia.R;

public class ScreenTakeOrderMixedDesignBindingImpl extends ScreenTakeOrderMixedDesignBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: root 0, data panel 1, extra-route container 2, data text 3, the five
        // included bindings 4 to 8, and the header, scroll view and map container 9 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Two included layouts are direct children of the root (index 0), stored in slots 4 and 8.
        sIncludes.setIncludes(0, 
            new String[] {"order_has_not_supported_fields_layout", "order_bottom_panel_layout"},
            new int[] {4, 8},
            new int[] {R.layout.order_has_not_supported_fields_layout, R.layout.order_bottom_panel_layout});
        // The other three sit inside the data panel at index 1, so mapBindings looks for them
        // under that view; this parent index must match the layout.
        sIncludes.setIncludes(1, 
            new String[] {"order_price_time_item", "order_start_address_line", "order_end_address_line"},
            new int[] {5, 6, 7},
            new int[] {R.layout.order_price_time_item, R.layout.order_start_address_line, R.layout.order_end_address_line});
        // Views with ids but no expressions are still mapped, so the base class fields for them
        // are filled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 9);
        sViewsWithIds.put(R.id.sv_scroll, 10);
        sViewsWithIds.put(R.id.mapFragmentContainer, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ScreenTakeOrderMixedDesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ScreenTakeOrderMixedDesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local field ids dispatched in onFieldChange, 0 to 6.
        super(bindingComponent, root, 7
            , (com.telnelia.databinding.OrderBottomPanelLayoutBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.telnelia.databinding.OrderEndAddressLineBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.telnelia.databinding.OrderStartAddressLineBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (com.telnelia.databinding.OrderPriceTimeItemBinding) bindings[5]
            , (com.telnelia.view.LockableScrollView) bindings[10]
            , (com.telnelia.view.CustomTextView) bindings[3]
            , (com.telnelia.view.CustomTextView) bindings[9]
            , (com.telnelia.databinding.OrderHasNotSupportedFieldsLayoutBinding) bindings[4]
            );
        setContainedBinding(this.llBottomPanel);
        this.llData.setTag(null);
        setContainedBinding(this.llEndAddress);
        this.llExtraRouteContainer.setTag(null);
        setContainedBinding(this.llStartAddress);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.rlPriceAndTime);
        this.tvData.setTag(null);
        setContainedBinding(this.tvNotSupportLayout);
        setRootTag(root);
        // The first pass, forced by this call, pushes item and textSize (null at this point) into
        // every included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is bit 7, which belongs to no field. Both masks in executeBindings include
                // it, so this single bit runs every block. Assigning instead of OR-ing drops only
                // bits that those blocks would cover anyway.
                mDirtyFlags = 0x80L;
        }
        // Each included binding keeps its own dirty state and needs its own invalidation.
        tvNotSupportLayout.invalidateAll();
        rlPriceAndTime.invalidateAll();
        llStartAddress.invalidateAll();
        llEndAddress.invalidateAll();
        llBottomPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any of the five included ones has work, checking them in
        // this order and stopping at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tvNotSupportLayout.hasPendingBindings()) {
            return true;
        }
        if (rlPriceAndTime.hasPendingBindings()) {
            return true;
        }
        if (llStartAddress.hasPendingBindings()) {
            return true;
        }
        if (llEndAddress.hasPendingBindings()) {
            return true;
        }
        if (llBottomPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9 and 4 match those passed to notifyPropertyChanged in setTextSize and setItem; any
        // other id returns false.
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
        // Local field 1 leads to onFieldChange case 1, which sets the same 0x2 bit. So both a
        // replaced object and a change inside it re-run the textSize block.
        updateRegistration(1, TextSize);
        this.mTextSize = TextSize;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.telnelia.model.impl.dao.EtherOrder Item) {
        // Local field 3 leads to case 3 and bit 0x8, keeping this setter and the change callback
        // on the same bit.
        updateRegistration(3, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is handed to all five included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        tvNotSupportLayout.setLifecycleOwner(lifecycleOwner);
        rlPriceAndTime.setLifecycleOwner(lifecycleOwner);
        llStartAddress.setLifecycleOwner(lifecycleOwner);
        llEndAddress.setLifecycleOwner(lifecycleOwner);
        llBottomPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The included-binding cases (0, 2, 4, 5, 6 with bits 0x1, 0x4, 0x10, 0x20, 0x40) match
        // neither mask in executeBindings. They only cause a pass, which still ends by flushing
        // every included binding.
        switch (localFieldId) {
            case 0 :
                return onChangeRlPriceAndTime((com.telnelia.databinding.OrderPriceTimeItemBinding) object, fieldId);
            case 1 :
                return onChangeTextSize((com.telnelia.ui.adapters.BindingTextSize) object, fieldId);
            case 2 :
                return onChangeLlBottomPanel((com.telnelia.databinding.OrderBottomPanelLayoutBinding) object, fieldId);
            case 3 :
                return onChangeItem((com.telnelia.model.impl.dao.EtherOrder) object, fieldId);
            case 4 :
                return onChangeLlEndAddress((com.telnelia.databinding.OrderEndAddressLineBinding) object, fieldId);
            case 5 :
                return onChangeTvNotSupportLayout((com.telnelia.databinding.OrderHasNotSupportedFieldsLayoutBinding) object, fieldId);
            case 6 :
                return onChangeLlStartAddress((com.telnelia.databinding.OrderStartAddressLineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRlPriceAndTime(com.telnelia.databinding.OrderPriceTimeItemBinding RlPriceAndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextSize(com.telnelia.ui.adapters.BindingTextSize TextSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlBottomPanel(com.telnelia.databinding.OrderBottomPanelLayoutBinding LlBottomPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.telnelia.model.impl.dao.EtherOrder Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlEndAddress(com.telnelia.databinding.OrderEndAddressLineBinding LlEndAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTvNotSupportLayout(com.telnelia.databinding.OrderHasNotSupportedFieldsLayoutBinding TvNotSupportLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlStartAddress(com.telnelia.databinding.OrderStartAddressLineBinding LlStartAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps bits set during the pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnelia.ui.adapters.BindingTextSize textSize = mTextSize;
        com.telnelia.model.impl.dao.EtherOrder item = mItem;
        // 0x88 is item (0x8) plus full invalidate (0x80). Example: setTextSize alone leaves 0x2.
        // Then 0x2 & 0x88 = 0, so this block is skipped, while 0x2 & 0x82 = 0x2, so only the
        // textSize block runs.
        if ((dirtyFlags & 0x88L) != 0) {
            // A null item is passed on unchanged to every included binding and helper.
            this.llBottomPanel.setItem(item);
            this.llEndAddress.setItem(item);
            com.telnelia.view.binding.EtherOrderBindingAdapter.addExtraRouteItems(this.llExtraRouteContainer, item);
            this.llStartAddress.setItem(item);
            this.rlPriceAndTime.setItem(item);
                com.telnelia.view.binding.EtherViewOrderBinding.getSpannedMixedTitle(this.tvData, item);
            this.tvNotSupportLayout.setItem(item);
        }
        // 0x82 is textSize (0x2) plus full invalidate (0x80).
        if ((dirtyFlags & 0x82L) != 0) {
            this.llBottomPanel.setTextSize(textSize);
            this.llEndAddress.setTextSize(textSize);
            this.llStartAddress.setTextSize(textSize);
            this.rlPriceAndTime.setTextSize(textSize);
            this.tvNotSupportLayout.setTextSize(textSize);
        }
        // Runs after both blocks, so values just handed to the included bindings are applied in
        // this same pass.
        executeBindingsOn(tvNotSupportLayout);
        executeBindingsOn(rlPriceAndTime);
        executeBindingsOn(llStartAddress);
        executeBindingsOn(llEndAddress);
        executeBindingsOn(llBottomPanel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rlPriceAndTime
        flag 1 (0x2L): textSize
        flag 2 (0x4L): llBottomPanel
        flag 3 (0x8L): item
        flag 4 (0x10L): llEndAddress
        flag 5 (0x20L): tvNotSupportLayout
        flag 6 (0x40L): llStartAddress
        flag 7 (0x80L): null
    flag mapping end*/
}
