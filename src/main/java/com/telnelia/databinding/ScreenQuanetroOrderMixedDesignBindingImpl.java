/*
 * Binds the mixed-design order screen. An Order and a BindingTextSize are pushed into three
 * included child bindings, an extra-route container and one title text view. Setters and observer
 * callbacks only OR bits into mDirtyFlags under a lock and ask for a rebind. executeBindings later
 * copies and clears those bits and runs only the view updates whose mask matches. The included
 * bindings are invalidated, checked for pending work, given the lifecycle owner and executed
 * together with this one, so the screen refreshes as a unit.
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

public class ScreenQuanetroOrderMixedDesignBindingImpl extends ScreenQuanetroOrderMixedDesignBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final RelativeLayout mboundView0;

    // State field.
    private long mDirtyFlags = -1L;
    static {
        // Eight slots: 0 is the root, 1 to 3 are tagged views, 4 to 6 hold the three layouts
        // included inside slot 1 (llData), and 7 is the scroll view.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            1, new String[] {"order_price_time_item", "order_start_address_line", "order_end_address_line"},
            new int[] {4,5,6},
            new int[] {R.layout.order_price_time_item, R.layout.order_start_address_line, R.layout.order_end_address_line});
        sViewsWithIds = new SparseIntArray();
        // sv_scroll is located by its view id rather than a tag and stored in the last slot, 7.
        sViewsWithIds.put(R.id.sv_scroll, 7);
    }

    public ScreenQuanetroOrderMixedDesignBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills an 8-entry array laid out as
        // sIncludes and sViewsWithIds describe; the private constructor then casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScreenQuanetroOrderMixedDesignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // 5 is the number of observable local fields, ids 0 to 4 as dispatched in
            // onFieldChange; each cast slot must stay paired with its parameter position.
            super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[1]
            , (com.telnelia.databinding.OrderEndAddressLineBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.telnelia.databinding.OrderStartAddressLineBinding) bindings[5]
            , (com.telnelia.databinding.OrderPriceTimeItemBinding) bindings[4]
            , (android.widget.ScrollView) bindings[7]
            , (com.telnelia.view.CustomTextView) bindings[3]
            );
        // Tags used to find views during mapping are cleared once the views are resolved, while
        // included bindings are attached as contained bindings instead.
        this.llData.setTag(null);
        setContainedBinding(this.llEndAddress);
        this.llExtraRouteContainer.setTag(null);
        setContainedBinding(this.llStartAddress);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.rlPriceAndTime);
        this.tvData.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask used by executeBindings (0xc2, 0x84, 0x82), so a full
                // invalidate reruns every update; it also replaces the initial -1.
                mDirtyFlags = 0x80L;
        }
        // Each included binding keeps its own flags, so it has to be invalidated separately.
        rlPriceAndTime.invalidateAll();
        llStartAddress.invalidateAll();
        llEndAddress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 9, 4 and 6 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false to tell the caller the variable is not part of this layout.
        if (9 == variableId) {
            setTextSize((BindingTextSize) variable);
        }
        else if (4 == variableId) {
            setItem((Order) variable);
        }
        else if (6 == variableId) {
            setQuanetroAllowed((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextSize(BindingTextSize TextSize) {
        // Makes TextSize observable local field 1, so its property changes reach onFieldChange
        // with localFieldId 1; a previous object in that slot stops being observed.
        updateRegistration(1, TextSize);
        this.mTextSize = TextSize;
        synchronized(this) {
            // Bit 0x2 matches masks 0xc2 and 0x82, so a new TextSize refreshes tvData's size and
            // the children's TextSize but skips the item-driven updates under 0x84.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setItem(Order Item) {
        // Local field 2; bit 0x4 is only in mask 0x84, which reruns every item-driven update and
        // nothing else.
        updateRegistration(2, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setQuanetroAllowed(boolean QuanetroAllowed) {
        this.mQuanetroAllowed = QuanetroAllowed;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rlPriceAndTime.setLifecycleOwner(lifecycleOwner);
        llStartAddress.setLifecycleOwner(lifecycleOwner);
        llEndAddress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 and 2 are the updateRegistration slots for TextSize and Item, while 0, 3 and 4
        // belong to the included bindings; returning true means the change was taken and a rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeRlPriceAndTime((com.telnelia.databinding.OrderPriceTimeItemBinding) object, fieldId);
            case 1 :
                return onChangeTextSize((BindingTextSize) object, fieldId);
            case 2 :
                return onChangeItem((Order) object, fieldId);
            case 3 :
                return onChangeLlEndAddress((OrderEndAddressLineBinding) object, fieldId);
            case 4 :
                return onChangeLlStartAddress((OrderStartAddressLineBinding) object, fieldId);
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
    private boolean onChangeTextSize(BindingTextSize TextSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(Order Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlEndAddress(OrderEndAddressLineBinding LlEndAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlStartAddress(OrderStartAddressLineBinding LlStartAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when textSize is null, so tvData then gets text size 0.
        float textMedium = 0;
        com.telnelia.ui.adapters.BindingTextSize textSize = mTextSize;
        com.telnelia.storage.model.Order item = mItem;

        if ((dirtyFlags & 0xc2L) != 0) {

                if (textSize != null) {
                    // read textSize.textMedium
                    textMedium = textSize.getTextMedium();
                }
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // The children receive the item before executeBindingsOn runs them at the end, so they
            // bind it in this same pass.
            this.llEndAddress.setItem(item);
            com.telnelia.view.binding.EtherOrderBindingAdapter.addExtraRouteItems(this.llExtraRouteContainer, item);
            this.llStartAddress.setItem(item);
            this.rlPriceAndTime.setItem(item);
            com.telnelia.view.binding.EtherViewOrderBinding.getSpannedMixedTitle(this.tvData, item);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.llEndAddress.setTextSize(textSize);
            this.llStartAddress.setTextSize(textSize);
            this.rlPriceAndTime.setTextSize(textSize);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.tvData.setTextSize(textMedium);
        }
        // Included bindings run their own pending work even when none of this binding's masks
        // matched.
        executeBindingsOn(rlPriceAndTime);
        executeBindingsOn(llStartAddress);
        executeBindingsOn(llEndAddress);
    }
}
