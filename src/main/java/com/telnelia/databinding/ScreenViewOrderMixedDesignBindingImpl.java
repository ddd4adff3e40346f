/*
 * Binds an Order item, a BindingTextSize and a quanetroAllowed flag onto an order screen made of a
 * root RelativeLayout, plain views and eight included sub-layouts that have their own bindings.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind, and observed
 * changes in textSize, item or an include reach onFieldChange, which sets further bits.
 * executeBindings takes and clears the flags under the lock, pushes only the groups whose mask
 * bits are set into the includes and binding adapters, and then runs each include's pending
 * bindings. invalidateAll sets bit 12, which every mask in executeBindings contains, so the next
 * pass rebinds every group. mDirtyFlags is the shared state, and every access to it is guarded by
 * synchronized(this).
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.telnelia.R;

public class ScreenViewOrderMixedDesignBindingImpl extends ScreenViewOrderMixedDesignBinding  {

    /**
     * Maps a parent slot in the bindings array to the includes it holds: slot 0 holds one include
     * at index 6, slot 1 one at 7, slot 2 three at 8 to 10 and slot 5 three at 11 to 13.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings array indices 14 to 19 for views that take no bound value but must
     * still be reachable as fields.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 20 matches the array length passed to mapBindings below, so every index used in
        // either table, 0 to 19, must stay below it.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(
            0, new String[] {"order_has_not_supported_fields_layout"}
            , new int[] {6}
            , new int[] {R.layout.order_has_not_supported_fields_layout});
        sIncludes.setIncludes(
            1, new String[] {"order_status_layout"}
            , new int[] {7}
            , new int[] {R.layout.order_status_layout});
        sIncludes.setIncludes(
            2, new String[] {"order_price_time_item", "order_start_address_line", "order_end_address_line"}
            , new int[] {8, 9, 10}
            , new int[] {R.layout.order_price_time_item, R.layout.order_start_address_line, R.layout.order_end_address_line});
        sIncludes.setIncludes(
            5, new String[] {"order_quanetro_button", "order_call_passenger_button", "order_map_action_buttons"}
            , new int[] {11, 12, 13}
            , new int[] {R.layout.order_quanetro_button, R.layout.order_call_passenger_button, R.layout.order_map_action_buttons});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHeaderLeayout, 14);
        sViewsWithIds.put(R.id.iv_prev_order, 15);
        sViewsWithIds.put(R.id.tv_header, 16);
        sViewsWithIds.put(R.id.iv_next_order, 17);
        sViewsWithIds.put(R.id.tv_empty, 18);
        sViewsWithIds.put(R.id.sv_scroll, 19);
    }
    /**
     * Root view at bindings index 0; it is held only so its tag can be cleared.
     */
    private final RelativeLayout mboundView0;

    public ScreenViewOrderMixedDesignBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and returns a 20-slot array in which each index
        // holds the view or include binding named by the two tables; the private constructor then
        // casts the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ScreenViewOrderMixedDesignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 10 is the number of local field ids, which matches cases 0 to 9 in
        // onFieldChange. The casts follow the superclass parameter order, one parameter receives
        // null, and slot 0 is not passed here but kept as mboundView0.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (com.telnelia.databinding.OrderCallPassengerButtonBinding) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (com.telnelia.databinding.OrderEndAddressLineBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (com.telnelia.databinding.OrderMapActionButtonsBinding) bindings[13]
            , (com.telnelia.databinding.OrderStatusLayoutBinding) bindings[7]
            , (com.telnelia.databinding.OrderStartAddressLineBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (com.telnelia.databinding.OrderQuanetroButtonBinding) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.telnelia.databinding.OrderPriceTimeItemBinding) bindings[8]
            , null
            , (android.widget.ScrollView) bindings[19]
            , (com.telnelia.view.CustomTextView) bindings[4]
            , (com.telnelia.view.CustomTextView) bindings[18]
            , (com.telnelia.view.CustomTextView) bindings[16]
            , (com.telnelia.databinding.OrderHasNotSupportedFieldsLayoutBinding) bindings[6]
            );
        // Clearing each view's tag leaves it with no binding marker once it has been located, and
        // setContainedBinding attaches each include binding to this parent.
        this.llAction.setTag(null);
        setContainedBinding(this.llCallPassenger);
        this.llData.setTag(null);
        setContainedBinding(this.llEndAddress);
        this.llExtraRouteContainer.setTag(null);
        setContainedBinding(this.llMapActionButtons);
        setContainedBinding(this.llOrderStatusLayout);
        setContainedBinding(this.llStartAddress);
        this.llStatus.setTag(null);
        setContainedBinding(this.llQuanetro);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.rlPriceAndTime);
        this.tvData.setTag(null);
        setContainedBinding(this.tvNotSupportLayout);
        // invalidateAll comes last because it calls invalidateAll on every include field, which
        // must already be assigned by the super call.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it replaces every pending bit, including the initial
                // all-ones value, with bit 12 alone, which is enough because each mask in
                // executeBindings includes 0x1000.
                mDirtyFlags = 0x1000L;
        }
        // Each include is invalidated too, so its own next pass also rebinds everything.
        tvNotSupportLayout.invalidateAll();
        llOrderStatusLayout.invalidateAll();
        rlPriceAndTime.invalidateAll();
        llStartAddress.invalidateAll();
        llEndAddress.invalidateAll();
        llQuanetro.invalidateAll();
        llCallPassenger.invalidateAll();
        llMapActionButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tvNotSupportLayout.hasPendingBindings()) {
            return true;
        }
        if (llOrderStatusLayout.hasPendingBindings()) {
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
        if (llQuanetro.hasPendingBindings()) {
            return true;
        }
        if (llCallPassenger.hasPendingBindings()) {
            return true;
        }
        if (llMapActionButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the slots that setTextSize and setItem register under; 2 to 9 correspond
        // to the includes as listed in the flag mapping. Any other id returns false and sets no
        // bit.
        switch (localFieldId) {
            case 0 :
                return onChangeTextSize((com.telnelia.ui.adapters.BindingTextSize) object, fieldId);
            case 1 :
                return onChangeItem((com.telnelia.storage.model.Order) object, fieldId);
            case 2 :
                return onChangeLlEndAddress((com.telnelia.databinding.OrderEndAddressLineBinding) object, fieldId);
            case 3 :
                return onChangeTvNotSupportLayout((com.telnelia.databinding.OrderHasNotSupportedFieldsLayoutBinding) object, fieldId);
            case 4 :
                return onChangeLlQuanetro((com.telnelia.databinding.OrderQuanetroButtonBinding) object, fieldId);
            case 5 :
                return onChangeLlCallPassenger((com.telnelia.databinding.OrderCallPassengerButtonBinding) object, fieldId);
            case 6 :
                return onChangeRlPriceAndTime((com.telnelia.databinding.OrderPriceTimeItemBinding) object, fieldId);
            case 7 :
                return onChangeLlMapActionButtons((com.telnelia.databinding.OrderMapActionButtonsBinding) object, fieldId);
            case 8 :
                return onChangeLlOrderStatusLayout((com.telnelia.databinding.OrderStatusLayoutBinding) object, fieldId);
            case 9 :
                return onChangeLlStartAddress((com.telnelia.databinding.OrderStartAddressLineBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole object as changed (bit 0), and fieldId 8 marks only textMedium
     * (bit 11, 0x800). Bit 11 alone reaches the 0x1801 blocks but not the 0x1001 block, so the
     * includes are not handed textSize again.
     */
    private boolean onChangeTextSize(com.telnelia.ui.adapters.BindingTextSize TextSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 1; a change reported under any other property id returns false and
     * triggers no rebind.
     */
    private boolean onChangeItem(com.telnelia.storage.model.Order Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 2 to 9, set by this and the next include handlers, appear in none of the masks in
     * executeBindings, so they only make hasPendingBindings true, and the work for them is done by
     * the executeBindingsOn calls.
     */
    private boolean onChangeLlEndAddress(com.telnelia.databinding.OrderEndAddressLineBinding LlEndAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTvNotSupportLayout(com.telnelia.databinding.OrderHasNotSupportedFieldsLayoutBinding TvNotSupportLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlQuanetro(com.telnelia.databinding.OrderQuanetroButtonBinding LlQuanetro, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlCallPassenger(com.telnelia.databinding.OrderCallPassengerButtonBinding LlCallPassenger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlPriceAndTime(com.telnelia.databinding.OrderPriceTimeItemBinding RlPriceAndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlMapActionButtons(com.telnelia.databinding.OrderMapActionButtonsBinding LlMapActionButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlOrderStatusLayout(com.telnelia.databinding.OrderStatusLayoutBinding LlOrderStatusLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlStartAddress(com.telnelia.databinding.OrderStartAddressLineBinding LlStartAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are swapped out under the lock, so a setter running during this pass sets
            // fresh bits for the next pass instead of having them cleared here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once after the flags are taken, and every block below uses these
        // local copies.
        com.telnelia.ui.adapters.BindingTextSize textSize = mTextSize;
        float textSizeTextMedium = 0f;
        com.telnelia.storage.model.Order item = mItem;
        boolean quanetroAllowed = mQuanetroAllowed;

        // Mask 0x1801 is bits 0, 11 and 12. When textSize is null, textSizeTextMedium stays 0f.
        // Example: only textMedium changed, so dirtyFlags is 0x800 and this block and the tvData
        // block run while the block at 0x1001 is skipped.
        if ((dirtyFlags & 0x1801L) != 0) {



                if (textSize != null) {
                    // read textSize.textMedium
                    textSizeTextMedium = textSize.getTextMedium();
                }
        }

        // Mask 0x1002 is bit 1 (item) or bit 12. After only setItem, dirtyFlags is 0x2, so this
        // block runs while the textSize and quanetroAllowed blocks are skipped. A null item is
        // passed on unchanged to every include and adapter.
        if ((dirtyFlags & 0x1002L) != 0) {

                // The binding adapters take the container views and the item directly, while the
                // includes receive item through their setters.
                com.telnelia.view.binding.OrderBindingAdapter.orderButtonVisibility(this.llAction, item);
                this.llCallPassenger.setItem(item);
                this.llEndAddress.setItem(item);
                com.telnelia.view.binding.EtherOrderBindingAdapter.addExtraRouteItems(this.llExtraRouteContainer, item);
                this.llMapActionButtons.setItem(item);
                this.llOrderStatusLayout.setItem(item);
                this.llStartAddress.setItem(item);
                // This include takes the item through setOrder rather than setItem.
                this.llQuanetro.setOrder(item);
                this.rlPriceAndTime.setItem(item);
                com.telnelia.view.binding.EtherViewOrderBinding.getSpannedMixedTitle(this.tvData, item);
                this.tvNotSupportLayout.setItem(item);
        }
        // Mask 0x1001 is bit 0 (textSize replaced or changed as a whole) or bit 12; a
        // textMedium-only change does not reach this block.
        if ((dirtyFlags & 0x1001L) != 0) {

                this.llCallPassenger.setTextSize(textSize);
                this.llEndAddress.setTextSize(textSize);
                this.llMapActionButtons.setTextSize(textSize);
                this.llOrderStatusLayout.setTextSize(textSize);
                this.llStartAddress.setTextSize(textSize);
                this.llQuanetro.setTextSize(textSize);
                this.rlPriceAndTime.setTextSize(textSize);
                this.tvNotSupportLayout.setTextSize(textSize);
        }
        // Mask 0x1400 is bit 10 (quanetroAllowed) or bit 12.
        if ((dirtyFlags & 0x1400L) != 0) {

                this.llOrderStatusLayout.setQuanetroAllowed(quanetroAllowed);
                this.llQuanetro.setQuanetroAllowed(quanetroAllowed);
        }
        // tvData gets the value read in the first 0x1801 block, so a null textSize sets its size
        // to 0f.
        if ((dirtyFlags & 0x1801L) != 0) {

                this.tvData.setTextSize(textSizeTextMedium);
        }
        // The includes run their pending bindings now, after their variables were set above, so
        // the new values show in this same pass.
        executeBindingsOn(tvNotSupportLayout);
        executeBindingsOn(llOrderStatusLayout);
        executeBindingsOn(rlPriceAndTime);
        executeBindingsOn(llStartAddress);
        executeBindingsOn(llEndAddress);
        executeBindingsOn(llQuanetro);
        executeBindingsOn(llCallPassenger);
        executeBindingsOn(llMapActionButtons);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The ids 9, 4 and 6 are the same ones the setters pass to notifyPropertyChanged. An
        // unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (9 == variableId) {
            setTextSize((com.telnelia.ui.adapters.BindingTextSize) variable);
        }
        else if (4 == variableId) {
            setItem((com.telnelia.storage.model.Order) variable);
        }
        else if (6 == variableId) {
            // The Boolean is unboxed into the primitive setter parameter.
            setQuanetroAllowed((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextSize(com.telnelia.ui.adapters.BindingTextSize TextSize) {
        // Registering under id 0 makes later changes inside textSize arrive through onFieldChange
        // case 0. The primitive quanetroAllowed has no registration and changes only through its
        // setter.
        updateRegistration(0, TextSize);
        this.mTextSize = TextSize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        // The rebind is requested, not run here; the work happens later in executeBindings.
        super.requestRebind();
    }
    @Override
    public void setItem(com.telnelia.storage.model.Order Item) {
        // Registering under slot 1 attaches an observer to the new Order, so its later changes
        // reach onFieldChange case 1.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setQuanetroAllowed(boolean QuanetroAllowed) {
        // Unlike the other two setters this one has no registration, so only a new call to it can
        // set bit 10.
        this.mQuanetroAllowed = QuanetroAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed to each include as well as to this binding.
        super.setLifecycleOwner(lifecycleOwner);
        tvNotSupportLayout.setLifecycleOwner(lifecycleOwner);
        llOrderStatusLayout.setLifecycleOwner(lifecycleOwner);
        rlPriceAndTime.setLifecycleOwner(lifecycleOwner);
        llStartAddress.setLifecycleOwner(lifecycleOwner);
        llEndAddress.setLifecycleOwner(lifecycleOwner);
        llQuanetro.setLifecycleOwner(lifecycleOwner);
        llCallPassenger.setLifecycleOwner(lifecycleOwner);
        llMapActionButtons.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textSize
        flag 1 (0x2L): item
        flag 2 (0x4L): llEndAddress
        flag 3 (0x8L): tvNotSupportLayout
        flag 4 (0x10L): llQuanetro
        flag 5 (0x20L): llCallPassenger
        flag 6 (0x40L): rlPriceAndTime
        flag 7 (0x80L): llMapActionButtons
        flag 8 (0x100L): llOrderStatusLayout
        flag 9 (0x200L): llStartAddress
        flag 10 (0x400L): quanetroAllowed
        flag 11 (0x800L): textSize.textMedium
        flag 12 (0x1000L): invalidateAll
    flag mapping end*/
}
