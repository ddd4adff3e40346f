/*
 * Binds the landscape order screen: the constructor maps 21 view slots out of the inflated tree,
 * adopts eight included child bindings and marks everything dirty. The setters and onFieldChange
 * only record what changed in mDirtyFlags and schedule a rebind. executeBindings then takes a
 * snapshot of those bits, clears them, pushes only the changed values into the children and a few
 * adapter-bound views, and finally runs each child's own pending bindings. Every read or write of
 * mDirtyFlags happens under synchronized(this), so the setters and the binding pass can safely
 * share it.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.telnelia.R;
import com.telnelia.storage.model.Order;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.binding.EtherOrderBindingAdapter;
import com.telnelia.view.binding.EtherViewOrderBinding;
import com.telnelia.view.binding.OrderBindingAdapter;

/**
 * Landscape binding for the mixed-design order screen. It pushes the order, text size and
 * quanetro flag into eight included child bindings and a few tagged views. Dirty bits: 1 text
 * size, 2 item, 4 to 512 one per child binding, 1024 quanetro flag, 2048 full refresh.
 */
public class ScreenViewOrderMixedDesignBindingLandImpl extends ScreenViewOrderMixedDesignBinding {
    /**
     * Tells mapBindings which slot holds which included layout: the first argument is the parent's
     * slot, then come the layout names, the slots for their bindings and the layout ids. For
     * example, slot 0 includes two layouts, whose bindings land in slots 6 and 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids with no binding expression to slots 14 to 20, so mapBindings can store those
     * views by id instead of by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work; the class comment gives the meaning of each bit.
     */
    private long mDirtyFlags;
    /**
     * The root view from slot 0, kept as a field so its tag can be cleared.
     */
    private final RelativeLayout mboundView0;

    static {
        // 21 is the total slot count and must match the count given to mapBindings: slots 0 to 5
        // are tagged views, 6 to 13 are included bindings and 14 to 20 are views found by id.
        ViewDataBinding.IncludedLayouts _included = new ViewDataBinding.IncludedLayouts(21);
        sIncludes = _included;
        _included.setIncludes(0, new String[]{"order_has_not_supported_fields_layout", "order_price_time_item"}, new int[]{6, 8}, new int[]{R.layout.order_has_not_supported_fields_layout, R.layout.order_price_time_item});
        sIncludes.setIncludes(1, new String[]{"order_status_layout"}, new int[]{7}, new int[]{R.layout.order_status_layout});
        sIncludes.setIncludes(2, new String[]{"order_start_address_line", "order_end_address_line"}, new int[]{9, 10}, new int[]{R.layout.order_start_address_line, R.layout.order_end_address_line});
        sIncludes.setIncludes(5, new String[]{"order_quanetro_button", "order_call_passenger_button", "order_map_action_buttons"}, new int[]{11, 12, 13}, new int[]{R.layout.order_quanetro_button, R.layout.order_call_passenger_button, R.layout.order_map_action_buttons});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rlHeaderLeayout, 14);
        sViewsWithIds.put(R.id.iv_prev_order, 15);
        sViewsWithIds.put(R.id.tv_header, 16);
        sViewsWithIds.put(R.id.iv_next_order, 17);
        sViewsWithIds.put(R.id.tv_empty, 18);
        sViewsWithIds.put(R.id.sv_scroll, 19);
        sViewsWithIds.put(R.id.sv_bottom_panel, 20);
    }

    public ScreenViewOrderMixedDesignBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills a 21-entry array by tag and id; that array
        // then feeds the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ScreenViewOrderMixedDesignBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots, one for each case 0 to 9 in onFieldChange.
        // Each array entry is cast to the type of the matching parameter, so the argument order
        // must follow the parent constructor's parameter list.
        super(bindingComponent, root, 10, (ImageView) bindings[17], (ImageView) bindings[15], (LinearLayout) bindings[5], (OrderCallPassengerButtonBinding) bindings[12], (LinearLayout) bindings[2], (OrderEndAddressLineBinding) bindings[10], (LinearLayout) bindings[3], (OrderMapActionButtonsBinding) bindings[13], (OrderStatusLayoutBinding) bindings[7], (OrderStartAddressLineBinding) bindings[9], (LinearLayout) bindings[1], (OrderQuanetroButtonBinding) bindings[11], (RelativeLayout) bindings[14], (OrderPriceTimeItemBinding) bindings[8], (ScrollView) bindings[20], (ScrollView) bindings[19], (CustomTextView) bindings[4], (CustomTextView) bindings[18], (CustomTextView) bindings[16], (OrderHasNotSupportedFieldsLayoutBinding) bindings[6]);
        // Setting -1 turns on every bit, though invalidateAll at the end of the constructor
        // overwrites it with 2048.
        this.mDirtyFlags = -1;
        // Clearing a layout tag stops it being read as a binding marker again, and
        // setContainedBinding makes each included binding a child of this one.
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
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        setContainedBinding(this.rlPriceAndTime);
        this.tvData.setTag(null);
        setContainedBinding(this.tvNotSupportLayout);
        // Ties the root view to this binding so the library can find the binding again from that
        // view.
        setRootTag(root);
        // This call runs last because it touches every child binding, and those must all be
        // assigned first.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2048L;
        }
        this.tvNotSupportLayout.invalidateAll();
        this.llOrderStatusLayout.invalidateAll();
        this.rlPriceAndTime.invalidateAll();
        this.llStartAddress.invalidateAll();
        this.llEndAddress.invalidateAll();
        this.llQuanetro.invalidateAll();
        this.llCallPassenger.invalidateAll();
        this.llMapActionButtons.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.tvNotSupportLayout.hasPendingBindings()) {
            return true;
        }
        if (this.llOrderStatusLayout.hasPendingBindings()) {
            return true;
        }
        if (this.rlPriceAndTime.hasPendingBindings()) {
            return true;
        }
        if (this.llStartAddress.hasPendingBindings()) {
            return true;
        }
        if (this.llEndAddress.hasPendingBindings()) {
            return true;
        }
        if (this.llQuanetro.hasPendingBindings()) {
            return true;
        }
        if (this.llCallPassenger.hasPendingBindings()) {
            return true;
        }
        if (this.llMapActionButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.tvNotSupportLayout.setLifecycleOwner(lifecycleOwner);
        this.llOrderStatusLayout.setLifecycleOwner(lifecycleOwner);
        this.rlPriceAndTime.setLifecycleOwner(lifecycleOwner);
        this.llStartAddress.setLifecycleOwner(lifecycleOwner);
        this.llEndAddress.setLifecycleOwner(lifecycleOwner);
        this.llQuanetro.setLifecycleOwner(lifecycleOwner);
        this.llCallPassenger.setLifecycleOwner(lifecycleOwner);
        this.llMapActionButtons.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only fieldId 0, a change to the whole object, sets bit 1. Any other property id returns
     * false and so triggers no rebind. Returning true lets the library schedule a rebind.
     */
    private boolean onChangeTextSize(BindingTextSize object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same pattern as text size, but it sets bit 2 when the observed order fires fieldId 0.
     */
    private boolean onChangeItem(Order object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Each child-change handler below follows this pattern with its own bit, from 4 up to 512.
     */
    private boolean onChangeLlEndAddress(OrderEndAddressLineBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeTvNotSupportLayout(OrderHasNotSupportedFieldsLayoutBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeLlQuanetro(OrderQuanetroButtonBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeLlCallPassenger(OrderCallPassengerButtonBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeRlPriceAndTime(OrderPriceTimeItemBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeLlMapActionButtons(OrderMapActionButtonsBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeLlOrderStatusLayout(OrderStatusLayoutBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeLlStartAddress(OrderStartAddressLineBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTextSize((BindingTextSize) object, fieldId);
            case 1:
                return onChangeItem((Order) object, fieldId);
            case 2:
                return onChangeLlEndAddress((OrderEndAddressLineBinding) object, fieldId);
            case 3:
                return onChangeTvNotSupportLayout((OrderHasNotSupportedFieldsLayoutBinding) object, fieldId);
            case 4:
                return onChangeLlQuanetro((OrderQuanetroButtonBinding) object, fieldId);
            case 5:
                return onChangeLlCallPassenger((OrderCallPassengerButtonBinding) object, fieldId);
            case 6:
                return onChangeRlPriceAndTime((OrderPriceTimeItemBinding) object, fieldId);
            case 7:
                return onChangeLlMapActionButtons((OrderMapActionButtonsBinding) object, fieldId);
            case 8:
                return onChangeLlOrderStatusLayout((OrderStatusLayoutBinding) object, fieldId);
            case 9:
                return onChangeLlStartAddress((OrderStartAddressLineBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override // com.telnelia.databinding.ScreenViewOrderMixedDesignBinding
    public void setTextSize(BindingTextSize TextSize) {
        // Moves the slot-0 listener onto the new object, so its later changes arrive as
        // localFieldId 0. Passing null just removes the old listener.
        updateRegistration(0, TextSize);
        this.mTextSize = TextSize;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses the same id, 9, that setVariable maps to text size, so observers of this binding
        // see the change.
        notifyPropertyChanged(9);
        // This only schedules executeBindings; the views are not updated inside the setter.
        super.requestRebind();
    }

    @Override // com.telnelia.databinding.ScreenViewOrderMixedDesignBinding
    public void setItem(Order Item) {
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override // com.telnelia.databinding.ScreenViewOrderMixedDesignBinding
    public void setQuanetroAllowed(boolean QuanetroAllowed) {
        // A primitive cannot be observed, so there is no updateRegistration here; only bit 1024
        // records the change.
        this.mQuanetroAllowed = QuanetroAllowed;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids: 9 text size, 4 item, 6 quanetro flag. Any other id returns false, telling
        // the caller the value was not taken. A null for id 6 throws on unboxing.
        if (9 == variableId) {
            setTextSize((BindingTextSize) variable);
        } else if (4 != variableId) {
            if (6 != variableId) {
                return false;
            }
            setQuanetroAllowed((Boolean) variable);
        } else {
            setItem((Order) variable);
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the bits inside one lock means any setter call that arrives during
        // this pass sets fresh bits, so the following pass handles it and no change is lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The fields are read after the lock is released. A setter that races in here also sets
        // its bit again, so at worst the same value is applied twice.
        BindingTextSize textSize = this.mTextSize;
        Order item = this.mItem;
        boolean quanetroAllowed = this.mQuanetroAllowed;
        // Each mask pairs one variable's bit with 2048. For example, 2049 = 2048 + 1 for text
        // size, 2050 = 2048 + 2 for item, and 3072 = 2048 + 1024 for the quanetro flag. A full
        // refresh matches all three.
        long flag = dirtyFlags & 2049;
        long flag2 = 2050 & dirtyFlags;
        long flag3 = dirtyFlags & 3072;
        // A changed order goes to all eight children (llQuanetro through setOrder) and to three
        // adapter-bound views. A null order is passed along unchanged.
        if (flag2 != 0) {
            OrderBindingAdapter.orderButtonVisibility(this.llAction, item);
            this.llCallPassenger.setItem(item);
            this.llEndAddress.setItem(item);
            EtherOrderBindingAdapter.addExtraRouteItems(this.llExtraRouteContainer, item);
            this.llMapActionButtons.setItem(item);
            this.llOrderStatusLayout.setItem(item);
            this.llStartAddress.setItem(item);
            this.llQuanetro.setOrder(item);
            this.rlPriceAndTime.setItem(item);
            EtherViewOrderBinding.getSpannedMixedTitle(this.tvData, item);
            this.tvNotSupportLayout.setItem(item);
        }
        // Text size goes to the same eight children, but not to the adapter-bound views.
        if (flag != 0) {
            this.llCallPassenger.setTextSize(textSize);
            this.llEndAddress.setTextSize(textSize);
            this.llMapActionButtons.setTextSize(textSize);
            this.llOrderStatusLayout.setTextSize(textSize);
            this.llStartAddress.setTextSize(textSize);
            this.llQuanetro.setTextSize(textSize);
            this.rlPriceAndTime.setTextSize(textSize);
            this.tvNotSupportLayout.setTextSize(textSize);
        }
        // Only the status layout and the quanetro button receive the flag.
        if (flag3 != 0) {
            this.llOrderStatusLayout.setQuanetroAllowed(quanetroAllowed);
            this.llQuanetro.setQuanetroAllowed(quanetroAllowed);
        }
        // These calls run on every pass, whatever bits were set, so values pushed just above reach
        // the children's views in this same pass and children dirtied on their own are flushed
        // too.
        ViewDataBinding.executeBindingsOn(this.tvNotSupportLayout);
        ViewDataBinding.executeBindingsOn(this.llOrderStatusLayout);
        ViewDataBinding.executeBindingsOn(this.rlPriceAndTime);
        ViewDataBinding.executeBindingsOn(this.llStartAddress);
        ViewDataBinding.executeBindingsOn(this.llEndAddress);
        ViewDataBinding.executeBindingsOn(this.llQuanetro);
        ViewDataBinding.executeBindingsOn(this.llCallPassenger);
        ViewDataBinding.executeBindingsOn(this.llMapActionButtons);
    }
}
