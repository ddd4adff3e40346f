/*
 * Binds a landscape order screen to an Order and a BindingTextSize, and forwards both values to
 * five included child bindings. The setters store a value, set a dirty bit and request a rebind.
 * Change callbacks from registered observables set dirty bits through onFieldChange.
 * executeBindings reads and clears the flags under the lock, then pushes only the values whose
 * bits were set, and finally runs each child's pending bindings. The children are also
 * invalidated, checked for pending work and given the lifecycle owner together with this binding.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.telnelia.R;
import com.telnelia.storage.model.Order;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.binding.EtherOrderBindingAdapter;
import com.telnelia.view.binding.EtherViewOrderBinding;

public class ScreenTakeMandatoryOrderMixedDesignBindingLandImpl extends ScreenTakeMandatoryOrderMixedDesignBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 14 matches the size of the bindings array that mapBindings fills. setIncludes(0,
        // ...) puts two included layouts under the view in slot 0, at slots 5 and 6; slots 1 and 2
        // each hold further includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"order_has_not_supported_fields_layout", "order_price_time_item"},
            new int[] {5, 6},
            new int[] {R.layout.order_has_not_supported_fields_layout,
                R.layout.order_price_time_item});
        sIncludes.setIncludes(1, 
            new String[] {"order_bottom_panel_layout"},
            new int[] {9},
            new int[] {R.layout.order_bottom_panel_layout});
        sIncludes.setIncludes(2, 
            new String[] {"order_start_address_line", "order_end_address_line"},
            new int[] {7, 8},
            new int[] {R.layout.order_start_address_line,
                R.layout.order_end_address_line});
        // Views that have ids but no binding expressions get slots 10 to 13, so mapBindings finds
        // them and the constructor can pass them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 10);
        sViewsWithIds.put(R.id.sv_scroll, 11);
        sViewsWithIds.put(R.id.mapFragmentContainer, 12);
        sViewsWithIds.put(R.id.pbProgress, 13);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ScreenTakeMandatoryOrderMixedDesignBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and returns an array indexed by the slot
        // numbers declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ScreenTakeMandatoryOrderMixedDesignBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the local field count, which matches localFieldIds 0 to 6 handled in
        // onFieldChange; each cast takes the view or child binding from its mapped slot.
        super(bindingComponent, root, 7
            , (com.telnelia.databinding.OrderBottomPanelLayoutBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.telnelia.databinding.OrderEndAddressLineBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (com.telnelia.databinding.OrderStartAddressLineBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (com.telnelia.databinding.OrderPriceTimeItemBinding) bindings[6]
            , (com.telnelia.view.LockableScrollView) bindings[11]
            , (com.telnelia.view.CustomTextView) bindings[4]
            , (com.telnelia.view.CustomTextView) bindings[10]
            , (com.telnelia.databinding.OrderHasNotSupportedFieldsLayoutBinding) bindings[5]
            );
        // setContainedBinding links each included binding to this one as its container, so the
        // child is handled through this parent binding.
        setContainedBinding(this.llBottomPanel);
        // Clearing the tag removes the marker that data binding places on views with expressions,
        // once the view has been mapped.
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
        // setRootTag stores this binding on the root view, so a later lookup from that view
        // returns this instance.
        setRootTag(root);
        // This marks everything dirty, so the first executeBindings pushes the initial item and
        // text size into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, which both masks in executeBindings include: 0x80 & 0x88 and
                // 0x80 & 0x82 are both nonzero, so a full invalidation rebinds both item and
                // textSize.
                mDirtyFlags = 0x80L;
        }
        // The children are invalidated too, so they redo their own bindings instead of keeping
        // stale values.
        tvNotSupportLayout.invalidateAll();
        rlPriceAndTime.invalidateAll();
        llStartAddress.invalidateAll();
        llEndAddress.invalidateAll();
        llBottomPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding's own flags are nonzero or if any child reports pending
        // bindings; the checks stop at the first true.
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
        // These ids are the same ones passed to notifyPropertyChanged in the setters. Any other id
        // returns false, so the caller learns that this layout has no such variable.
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
    public void setTextSize(@Nullable BindingTextSize TextSize) {
        // This registers the value as local field 1, so its changes arrive in onFieldChange case
        // 1, which sets the same 0x2 bit as this setter.
        updateRegistration(1, TextSize);
        this.mTextSize = TextSize;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable Order Item) {
        // The item is registered as local field 3, so later changes to it reach onChangeItem and
        // set the same 0x8 bit.
        updateRegistration(3, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id n maps to dirty bit 1 << n, for example id 4 maps to 0x10. Unknown
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeRlPriceAndTime((com.telnelia.databinding.OrderPriceTimeItemBinding) object, fieldId);
            case 1 :
                return onChangeTextSize((BindingTextSize) object, fieldId);
            case 2 :
                return onChangeLlBottomPanel((com.telnelia.databinding.OrderBottomPanelLayoutBinding) object, fieldId);
            case 3 :
                return onChangeItem((Order) object, fieldId);
            case 4 :
                return onChangeLlEndAddress((com.telnelia.databinding.OrderEndAddressLineBinding) object, fieldId);
            case 5 :
                return onChangeTvNotSupportLayout((com.telnelia.databinding.OrderHasNotSupportedFieldsLayoutBinding) object, fieldId);
            case 6 :
                return onChangeLlStartAddress((com.telnelia.databinding.OrderStartAddressLineBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id for an all-properties change, marks the field dirty and returns true.
     * Any other property id is ignored.
     */
    private boolean onChangeRlPriceAndTime(com.telnelia.databinding.OrderPriceTimeItemBinding RlPriceAndTime, int fieldId) {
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
    /**
     * The 0x8 bit set here feeds the 0x88 mask, so a whole-object change on the Order rebinds
     * every item-driven view.
     */
    private boolean onChangeItem(Order Item, int fieldId) {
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tvNotSupportLayout.setLifecycleOwner(lifecycleOwner);
        rlPriceAndTime.setLifecycleOwner(lifecycleOwner);
        llStartAddress.setLifecycleOwner(lifecycleOwner);
        llEndAddress.setLifecycleOwner(lifecycleOwner);
        llBottomPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change that arrives during binding
        // sets a new bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        BindingTextSize textSize = mTextSize;
        Order item = mItem;

        // After setItem alone the flags are 0x8: 0x8 & 0x88 is nonzero, so this block runs, while
        // 0x8 & 0x82 is zero, so the text-size block is skipped.
        if ((dirtyFlags & 0x88L) != 0) {
                llBottomPanel.setItem(item);
                llEndAddress.setItem(item);
                EtherOrderBindingAdapter.addExtraRouteItems(llExtraRouteContainer, item);
                llStartAddress.setItem(item);
                rlPriceAndTime.setItem(item);
                EtherViewOrderBinding.getSpannedMixedTitle(tvData, item);
                tvNotSupportLayout.setItem(item);
        }
        // This runs for a textSize change (0x2) or a full invalidation (0x80), and passes the
        // possibly null value on to each child.
        if ((dirtyFlags & 0x82L) != 0) {
                llBottomPanel.setTextSize(textSize);
                llEndAddress.setTextSize(textSize);
                llStartAddress.setTextSize(textSize);
                rlPriceAndTime.setTextSize(textSize);
                tvNotSupportLayout.setTextSize(textSize);
        }
        // The children run after receiving their values, so they bind the new item and text size
        // in this same pass.
        executeBindingsOn(tvNotSupportLayout);
        executeBindingsOn(rlPriceAndTime);
        executeBindingsOn(llStartAddress);
        executeBindingsOn(llEndAddress);
        executeBindingsOn(llBottomPanel);
    }
    /**
     * The field starts as all ones, but the constructor's invalidateAll then replaces it with
     * 0x80.
     */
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
