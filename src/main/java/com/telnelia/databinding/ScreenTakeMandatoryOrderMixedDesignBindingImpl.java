/*
 * Concrete binding for the mandatory-order screen: it maps the layout's 13 bound views and
 * included layouts, holds the Order and BindingTextSize variables, and pushes them down into five
 * included bindings and a few of its own views. Setters and change callbacks only set bits in
 * mDirtyFlags. executeBindings takes and clears those bits, chooses updates by mask, then runs
 * each included binding's own pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to the same five included bindings, so the nested layouts stay in
 * step with this one.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.telnelia.R;
import com.telnelia.storage.model.Order;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.binding.EtherOrderBindingAdapter;
import com.telnelia.view.binding.EtherViewOrderBinding;
import com.telnelia.view.binding.OrderBindingAdapter;

public class ScreenTakeMandatoryOrderMixedDesignBindingImpl extends ScreenTakeMandatoryOrderMixedDesignBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 13 slots. Slot 0 is the root; slots 1 to 3 are the data container, the extra
        // route container and the data text; slots 4 to 8 hold included layouts; slots 9 to 12 are
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Includes listed under index 0 sit directly in the root: the unsupported-fields notice in
        // slot 4 and the bottom panel in slot 8.
        sIncludes.setIncludes(0, new String[] {"order_has_not_supported_fields_layout", "order_bottom_panel_layout"}
            , new int[] {4, 8}
            , new int[] {R.layout.order_has_not_supported_fields_layout,
                R.layout.order_bottom_panel_layout});
        // These three sit inside the view at index 1, the data container: price and time in slot
        // 5, the start address in slot 6 and the end address in slot 7.
        sIncludes.setIncludes(1, new String[] {"order_price_time_item", "order_start_address_line", "order_end_address_line"}
            , new int[] {5, 6, 7}
            , new int[] {R.layout.order_price_time_item, R.layout.order_start_address_line,
                R.layout.order_end_address_line});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 9);
        sViewsWithIds.put(R.id.sv_scroll, 10);
        sViewsWithIds.put(R.id.mapFragmentContainer, 11);
        sViewsWithIds.put(R.id.pbProgress, 12);
    }
    // views
    private final RelativeLayout mboundView0;

    public ScreenTakeMandatoryOrderMixedDesignBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ScreenTakeMandatoryOrderMixedDesignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local field slots, 0 to 6, match the cases in onFieldChange.
        super(bindingComponent, root, 7
            , (com.telnelia.databinding.OrderBottomPanelLayoutBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.telnelia.databinding.OrderEndAddressLineBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.telnelia.databinding.OrderStartAddressLineBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (com.telnelia.databinding.OrderPriceTimeItemBinding) bindings[5]
            , (com.telnelia.view.LockableScrollView) bindings[10]
            , (com.telnelia.view.CustomTextView) bindings[3]
            , (com.telnelia.view.CustomTextView) bindings[9]
            , (com.telnelia.databinding.OrderHasNotSupportedFieldsLayoutBinding) bindings[4]
            );
        // Links each included binding to this one as its container; plain views that are only
        // updated have their tag cleared instead.
        setContainedBinding(this.llBottomPanel);
        this.llData.setTag(null);
        setContainedBinding(this.llEndAddress);
        this.llExtraRouteContainer.setTag(null);
        setContainedBinding(this.llStartAddress);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.rlPriceAndTime);
        this.tvData.setTag(null);
        setContainedBinding(this.tvNotSupportLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone satisfies all three masks in executeBindings (0x182, 0x108, 0x102),
                // so the next pass rebinds the item, the text size and the data text size.
                mDirtyFlags = 0x100L;
        }
        // Included bindings keep their own dirty flags, so each is invalidated separately; their
        // refreshed values are applied when executeBindings reaches executeBindingsOn.
        tvNotSupportLayout.invalidateAll();
        rlPriceAndTime.invalidateAll();
        llStartAddress.invalidateAll();
        llEndAddress.invalidateAll();
        llBottomPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending update in any included binding counts as pending here, because this binding's
        // pass is what runs theirs.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 9 is the same text size id the header binding uses, and id 4 routes to setItem; any
        // other id returns false and stores nothing.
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
        // Observes the new object in slot 1, and its changes come back through onFieldChange case
        // 1.
        updateRegistration(1, TextSize);
        this.mTextSize = TextSize;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setItem(Order Item) {
        // The order is observed in slot 3; its changes set the same 0x8 bit as this setter.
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
        // Passes the owner to each included binding so they follow the same lifecycle as this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.tvNotSupportLayout.setLifecycleOwner(lifecycleOwner);
        this.rlPriceAndTime.setLifecycleOwner(lifecycleOwner);
        this.llStartAddress.setLifecycleOwner(lifecycleOwner);
        this.llEndAddress.setLifecycleOwner(lifecycleOwner);
        this.llBottomPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 2, 4, 5 and 6 belong to the included bindings and only set their own bits (0x1,
        // 0x4, 0x10, 0x20, 0x40). No mask in executeBindings tests those bits, so they only mark
        // this binding as pending.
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
    private boolean onChangeRlPriceAndTime(OrderPriceTimeItemBinding RlPriceAndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextSize(BindingTextSize TextSize, int fieldId) {
        // Field id 0 means the whole text size object changed (0x2, which also resends it to every
        // included layout). Field id 8 sets 0x80, which only resizes tvData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlBottomPanel(OrderBottomPanelLayoutBinding LlBottomPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(Order Item, int fieldId) {
        // Only field id 0 on the order is handled; a change reported under any other field id
        // returns false and leaves the screen as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlEndAddress(OrderEndAddressLineBinding LlEndAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTvNotSupportLayout(OrderHasNotSupportedFieldsLayoutBinding TvNotSupportLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlStartAddress(OrderStartAddressLineBinding LlStartAddress, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means bits set by a callback during this pass wait for the
            // next pass rather than being dropped.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // textSize
        BindingTextSize textSize = mTextSize;
        // item
        Order item = mItem;
        // textSize.textMedium
        float textSizeTextMedium = 0.0f;


        // 0x182 covers the text size, its textMedium field or a full refresh. When textSize is
        // null the value stays 0.0f and is still applied to tvData.
        if ((dirtyFlags & 0x182L) != 0) {



                if (textSize != null) {
                    // read textSize.textMedium
                    textSizeTextMedium = textSize.getTextMedium();
                }
        }
        // 0x108 covers a new item or a full refresh. The same order, possibly null, goes to all
        // five included layouts, the extra route container and the data title.
        if ((dirtyFlags & 0x108L) != 0) {

                this.llBottomPanel.setItem(item);
                this.llEndAddress.setItem(item);
                EtherOrderBindingAdapter.addExtraRouteItems(this.llExtraRouteContainer, item);
                this.llStartAddress.setItem(item);
                this.rlPriceAndTime.setItem(item);
                EtherViewOrderBinding.getSpannedMixedTitle(this.tvData, item);
                this.tvNotSupportLayout.setItem(item);
        }
        // 0x102 hands the text size object itself to five included layouts; a textMedium-only
        // change (0x80) skips this step.
        if ((dirtyFlags & 0x102L) != 0) {

                this.llBottomPanel.setTextSize(textSize);
                this.llEndAddress.setTextSize(textSize);
                this.llStartAddress.setTextSize(textSize);
                this.rlPriceAndTime.setTextSize(textSize);
                this.tvNotSupportLayout.setTextSize(textSize);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            OrderBindingAdapter.setTextSize(this.tvData, textSizeTextMedium);
        }
        // The included bindings run after their variables were set above, so each applies the new
        // item and text size in this same pass.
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
        flag 7 (0x80L): textSize.textMedium
        flag 8 (0x100L): null
    flag mapping end*/
}
