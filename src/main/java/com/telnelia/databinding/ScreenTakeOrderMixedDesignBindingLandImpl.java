/*
 * Binds one EtherOrder and one BindingTextSize to a take-order screen built from a root
 * RelativeLayout, plain views and five included child bindings. The constructor collects 13 views
 * through mapBindings, passes them to the superclass, links the included bindings to this one and
 * schedules a full rebind. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under the object lock, pushes the item
 * and text size to the children and static adapters, then runs the children's own pending
 * bindings.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.telnelia.R;
import com.telnelia.ui.adapters.BindingTextSize;

/**
 * Implements the abstract setters of ScreenTakeOrderMixedDesignBinding and owns the dirty-flag
 * state that decides what executeBindings refreshes.
 */
public class ScreenTakeOrderMixedDesignBindingLandImpl extends ScreenTakeOrderMixedDesignBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 13 to cover every binding slot 0 to 12; each setIncludes call ties a parent slot
        // to include tags, the slots their bindings occupy and their layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The root at slot 0 holds two includes, whose bindings land in slots 5 and 6.
        sIncludes.setIncludes(0, 
            new String[] {"order_has_not_supported_fields_layout", "order_price_time_item"},
            new int[] {5, 6},
						new int[] { R.layout.order_has_not_supported_fields_layout, R.layout.order_price_time_item });
        // The view at slot 1 holds the bottom panel include, stored in slot 9.
        sIncludes.setIncludes(1, 
            new String[] {"order_bottom_panel_layout"},
            new int[] {9},
            new int[] {R.layout.order_bottom_panel_layout});
        // Slot 2, passed on as llData, holds the start and end address includes in slots 7 and 8.
        sIncludes.setIncludes(2, 
            new String[] {"order_start_address_line", "order_end_address_line"},
            new int[] {7, 8},
						new int[] { R.layout.order_start_address_line, R.layout.order_end_address_line });
        // These three views are located by resource id and placed in slots 10 to 12, so they need
        // no tag clearing later.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 10);
        sViewsWithIds.put(R.id.sv_scroll, 11);
        sViewsWithIds.put(R.id.mapFragmentContainer, 12);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ScreenTakeOrderMixedDesignBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 13-element array; its slot numbers must
        // agree with the static tables above and with the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ScreenTakeOrderMixedDesignBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, matching ids 0 to 6 handled in onFieldChange;
        // the argument order must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 7
                , (com.telnelia.databinding.OrderBottomPanelLayoutBinding) bindings[9]
                , (android.widget.LinearLayout) bindings[2]
                , (com.telnelia.databinding.OrderEndAddressLineBinding) bindings[8]
                , (android.widget.LinearLayout) bindings[3]
                , (com.telnelia.databinding.OrderStartAddressLineBinding) bindings[7]
                , (android.widget.LinearLayout) bindings[12]
                , (com.telnelia.databinding.OrderPriceTimeItemBinding) bindings[6]
                , (com.telnelia.view.LockableScrollView) bindings[11]
                , (com.telnelia.view.CustomTextView) bindings[4]
                , (com.telnelia.view.CustomTextView) bindings[10]
                , (com.telnelia.databinding.OrderHasNotSupportedFieldsLayoutBinding) bindings[5]
                );
        // setContainedBinding ties each included binding to this one, so their rebinds are driven
        // through this binding.
        setContainedBinding(this.llBottomPanel);
        // Views reached by tag have it cleared here once their slot is filled.
        this.llData.setTag(null);
        setContainedBinding(this.llEndAddress);
        this.llExtraRouteContainer.setTag(null);
        setContainedBinding(this.llStartAddress);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.rlPriceAndTime);
        this.tvData.setTag(null);
        setContainedBinding(this.tvNotSupportLayout);
        // Storing this binding on the root lets a later bind on the same view find it.
        setRootTag(root);
        // Forces the first executeBindings to push item and text size even while both are still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 replaces all pending bits, yet both masks in executeBindings, 0x88 and
                // 0x82, contain it, so both push-down blocks run on the next pass.
                mDirtyFlags = 0x80L;
        }
        tvNotSupportLayout.invalidateAll();
        rlPriceAndTime.invalidateAll();
        llStartAddress.invalidateAll();
        llEndAddress.invalidateAll();
        llBottomPanel.invalidateAll();
        // Schedules executeBindings after this binding and every child have been marked dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own pending bits are checked first, then each child in turn; the first child with
            // pending work ends the search.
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
        // 9 and 4 are the ids that setTextSize and setItem pass to notifyPropertyChanged; any
        // other id leaves all state untouched and returns false, and a value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (9 == variableId) {
            setTextSize((BindingTextSize) variable);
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
    public void setTextSize(@Nullable BindingTextSize TextSize) {
        // Registers the new text size as local field 1, replacing any earlier registration, so its
        // later changes arrive through onFieldChange case 1; passing the same object again still
        // marks it dirty.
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
        // Same pattern as setTextSize, using local field 3 and dirty bit 0x8.
        updateRegistration(3, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The five children get the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        tvNotSupportLayout.setLifecycleOwner(lifecycleOwner);
        rlPriceAndTime.setLifecycleOwner(lifecycleOwner);
        llStartAddress.setLifecycleOwner(lifecycleOwner);
        llEndAddress.setLifecycleOwner(lifecycleOwner);
        llBottomPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot; each case sets the dirty bit listed in the flag
        // mapping, and an unknown slot returns false so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeRlPriceAndTime((com.telnelia.databinding.OrderPriceTimeItemBinding) object, fieldId);
            case 1 :
                return onChangeTextSize((BindingTextSize) object, fieldId);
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
        // Only fieldId 0 marks the binding dirty; any other field id returns false and triggers no
        // rebind, and the same rule holds in every onChange method below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextSize(BindingTextSize TextSize, int fieldId) {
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
        // Copying and clearing the flags under the lock means a change that arrives mid-binding
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.telnelia.ui.adapters.BindingTextSize textSize = mTextSize;
        final com.telnelia.model.impl.dao.EtherOrder item = mItem;
        // Example: after only setItem, dirtyFlags is 0x8, so 0x8 & 0x88 is nonzero and this block
        // runs, while 0x8 & 0x82 is zero and the text-size block is skipped.
        if ((dirtyFlags & 0x88L) != 0) {

            this.llBottomPanel.setItem(item);
            this.llEndAddress.setItem(item);
            // The static adapters fill the extra route container and the tvData title straight
            // from the item, and receive it even when it is null.
            com.telnelia.view.binding.EtherOrderBindingAdapter.addExtraRouteItems(this.llExtraRouteContainer, item);
            this.llStartAddress.setItem(item);
            this.rlPriceAndTime.setItem(item);
            com.telnelia.view.binding.EtherViewOrderBinding.getSpannedMixedTitle(this.tvData, item);
            this.tvNotSupportLayout.setItem(item);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.llBottomPanel.setTextSize(textSize);
            this.llEndAddress.setTextSize(textSize);
            this.llStartAddress.setTextSize(textSize);
            this.rlPriceAndTime.setTextSize(textSize);
            this.tvNotSupportLayout.setTextSize(textSize);
        }
        // Children run their own bindings after receiving the new values, so the whole screen
        // renders in the same pass.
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
