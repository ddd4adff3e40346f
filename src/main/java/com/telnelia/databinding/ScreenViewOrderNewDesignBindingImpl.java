/*
 * Binds an order screen to three inputs: a text-size holder, an order and a boolean flag. Each
 * setter records its input as a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under a lock, reads only the inputs whose bits are set, updates
 * local views through static adapter methods, and pushes the values into the included child
 * bindings before running their pending work. onFieldChange turns change events from observed
 * objects into further bits, so a single field change redraws only the views that depend on it.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.telnelia.R;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.binding.EtherOrderBindingAdapter;
import com.telnelia.view.binding.OrderBindingAdapter;

/**
 * Binds one order screen. Three variables (textSize, item and quanetroAllowed) feed the local
 * views and are passed down to nine included child bindings.
 */
public class ScreenViewOrderNewDesignBindingImpl extends ScreenViewOrderNewDesignBinding {

    /**
     * Maps parent slots to the included layouts they contain, so mapBindings can create a child
     * binding for each include and place it in the given slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity of 30 matches the 30 slots passed to mapBindings in the public constructor;
        // slot indices therefore run 0 to 29, and the highest, 29, is sv_bottom_panel.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // Slot 0 is the root RelativeLayout; its include's binding lands in slot 14, which the
        // private constructor casts to OrderHasNotSupportedFieldsLayoutBinding.
        sIncludes.setIncludes(0,
            new String[] {"order_has_not_supported_fields_layout"},
            new int[] {14},
            new int[] {R.layout.order_has_not_supported_fields_layout});
        // Slot 1 is the LinearLayout the constructor stores as llStatus; its status include goes
        // to slot 15.
        sIncludes.setIncludes(1,
            new String[] {"order_status_layout"},
            new int[] {15},
            new int[] {R.layout.order_status_layout});
        // The three arrays are parallel and must keep the same length and order, so the first name
        // pairs with slot 16 and the first layout id, and the fourth pairs with 19 and the fourth
        // layout id.
        sIncludes.setIncludes(2,
            new String[] {"order_price_time_item", "order_start_address_line", "order_end_address_line", "order_extra_charges_block"},
            new int[] {16, 17, 18, 19},
            new int[] {R.layout.order_price_time_item, R.layout.order_start_address_line, R.layout.order_end_address_line, R.layout.order_extra_charges_block});
        // Slot 13 is the llAction LinearLayout, which hosts the three button includes in slots 20
        // to 22.
        sIncludes.setIncludes(13,
            new String[] {"order_quanetro_button", "order_call_passenger_button", "order_map_action_buttons"},
            new int[] {20, 21, 22},
            new int[] {R.layout.order_quanetro_button, R.layout.order_call_passenger_button, R.layout.order_map_action_buttons});
        // These views have ids but no bound expressions; mapBindings puts them in slots 23 to 29
        // so the constructor can pass them to the base class as plain view fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHeaderLeayout, 23);
        sViewsWithIds.put(R.id.iv_prev_order, 24);
        sViewsWithIds.put(R.id.tv_header, 25);
        sViewsWithIds.put(R.id.iv_next_order, 26);
        sViewsWithIds.put(R.id.tv_empty, 27);
        sViewsWithIds.put(R.id.sv_scroll, 28);
        sViewsWithIds.put(R.id.sv_bottom_panel, 29);
    }
    /**
     * The root view is kept here rather than in the base class because it is addressed only to
     * clear its tag.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * mapBindings walks the inflated view tree once and returns an array of 30 slots, filled
     * according to sIncludes and sViewsWithIds.
     */
    public ScreenViewOrderNewDesignBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    /**
     * The 11 passed to super is the number of local observer slots, matching cases 0 to 10 in
     * onFieldChange; each remaining argument casts one array slot to the field type the base class
     * expects.
     */
    private ScreenViewOrderNewDesignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
                , (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[26], (android.widget.ImageView) bindings[24], (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5], (android.widget.LinearLayout) bindings[13], (com.telnelia.databinding.OrderCallPassengerButtonBinding) bindings[21], (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[2], (com.telnelia.databinding.OrderEndAddressLineBinding) bindings[18], (com.telnelia.databinding.OrderExtraChargesBlockBinding) bindings[19], (android.widget.LinearLayout) bindings[3]
                , (com.telnelia.databinding.OrderMapActionButtonsBinding) bindings[22], (com.telnelia.databinding.OrderStatusLayoutBinding) bindings[15], (com.telnelia.databinding.OrderStartAddressLineBinding) bindings[17], (android.widget.LinearLayout) bindings[1]
                , (com.telnelia.databinding.OrderQuanetroButtonBinding) bindings[20], (android.widget.RelativeLayout) bindings[23], (com.telnelia.databinding.OrderPriceTimeItemBinding) bindings[16], (android.widget.LinearLayout) bindings[4]
                , null, (android.widget.ScrollView) bindings[29], (android.widget.ScrollView) bindings[28], (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[12], (com.telnelia.view.CustomTextView) bindings[27], (com.telnelia.view.CustomTextView) bindings[25]
                , (com.telnelia.databinding.OrderHasNotSupportedFieldsLayoutBinding) bindings[14], (android.widget.TextView) bindings[7]);
        // Bound views carry tags that mapBindings used to find them; once the views are held in
        // fields, those tags are cleared.
        this.ivCommentIcon.setTag(null);
        this.ivRaiting.setTag(null);
        this.ivSOZIcon.setTag(null);
        this.llAction.setTag(null);
        // Registering the child as contained links it to this binding, so a rebind the child
        // requests is handled through this one.
        setContainedBinding(this.llCallPassenger);
        this.llCommentBlock.setTag(null);
        this.llData.setTag(null);
        setContainedBinding(this.llEndAddress);
        setContainedBinding(this.llExtraCharges);
        this.llExtraRouteContainer.setTag(null);
        setContainedBinding(this.llMapActionButtons);
        setContainedBinding(this.llOrderStatusLayout);
        setContainedBinding(this.llStartAddress);
        this.llStatus.setTag(null);
        setContainedBinding(this.llQuanetro);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.rlPriceAndTime);
        this.rlRaitingBlock.setTag(null);
        this.tvCarTypeName.setTag(null);
        this.tvComment.setTag(null);
        this.tvCustomExtraCharges.setTag(null);
        setContainedBinding(this.tvNotSupportLayout);
        this.tvSOZComment.setTag(null);
        // Storing the binding on the root view lets it be looked up later from that view.
        setRootTag(root);
        // This runs last because invalidateAll calls into every child binding, and all child
        // fields must be assigned first.
        invalidateAll();
    }

    /**
     * Writing 0x8000 (flag 15) rather than ORing works because every block in executeBindings
     * includes that bit in its mask; for example 0x8002 & 0x8000 is nonzero, so the item block
     * runs even when no item was set. Each child is invalidated too, and requestRebind schedules
     * one pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8000L;
        }
        tvNotSupportLayout.invalidateAll();
        llOrderStatusLayout.invalidateAll();
        rlPriceAndTime.invalidateAll();
        llStartAddress.invalidateAll();
        llEndAddress.invalidateAll();
        llExtraCharges.invalidateAll();
        llQuanetro.invalidateAll();
        llCallPassenger.invalidateAll();
        llMapActionButtons.invalidateAll();
        requestRebind();
    }

    /**
     * Own bits are checked first under the lock; the children are then asked in turn, and the
     * first one with pending work ends the search with true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        if (llExtraCharges.hasPendingBindings()) {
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

    /**
     * An unknown id returns false and changes nothing. A value of the wrong type throws
     * ClassCastException at the cast, and a null Boolean for id 6 throws NullPointerException when
     * unboxed into the boolean parameter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 9: textSize, 4: item, 6: quanetroAllowed
            if (9 == variableId) {
                setTextSize((BindingTextSize) variable);
            }
            else if (4 == variableId) {
                setItem((com.telnelia.storage.model.Order) variable);
            }
            else if (6 == variableId) {
                setQuanetroAllowed((Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * updateRegistration swaps the listener in local slot 0 to the new holder, so its later
     * property changes come back through onFieldChange case 0; bit 0x1 then triggers every
     * text-size block on the next pass.
     */
    @Override
    public void setTextSize(@Nullable BindingTextSize TextSize) {
        updateRegistration(0, TextSize);
        this.mTextSize = TextSize;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Slot 1 observes the order, and bit 0x2 selects the item block together with its derived
     * visibility values.
     */
    @Override
    public void setItem(@Nullable com.telnelia.storage.model.Order Item) {
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * A plain boolean cannot notify anyone, so no observer slot is registered; only bit 0x800 is
     * set, and that bit feeds the two quanetro child setters.
     */
    @Override
    public void setQuanetroAllowed(boolean QuanetroAllowed) {
        this.mQuanetroAllowed = QuanetroAllowed;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Each child gets the same owner, so any lifecycle-aware data observed inside the children
     * follows this screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tvNotSupportLayout.setLifecycleOwner(lifecycleOwner);
        llOrderStatusLayout.setLifecycleOwner(lifecycleOwner);
        rlPriceAndTime.setLifecycleOwner(lifecycleOwner);
        llStartAddress.setLifecycleOwner(lifecycleOwner);
        llEndAddress.setLifecycleOwner(lifecycleOwner);
        llExtraCharges.setLifecycleOwner(lifecycleOwner);
        llQuanetro.setLifecycleOwner(lifecycleOwner);
        llCallPassenger.setLifecycleOwner(lifecycleOwner);
        llMapActionButtons.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number used when the object was registered: 0 and 1 are the holder
     * and the order, and 2 to 10 are the child bindings, each with its own bit from 0x4 to 0x400.
     * Returning true marks the change as needing a rebind, and an unlisted slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextSize((BindingTextSize) object, fieldId);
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
                return onChangeLlExtraCharges((com.telnelia.databinding.OrderExtraChargesBlockBinding) object, fieldId);
            case 10 :
                return onChangeLlStartAddress((com.telnelia.databinding.OrderStartAddressLineBinding) object, fieldId);
        }
        return false;
    }
    // field ids: 0 = all, 8 = textMedium, 7 = textBig, 10 = textSmall
    private boolean onChangeTextSize(BindingTextSize TextSize, int fieldId) {
        // fieldId 0 means the whole holder changed, so the same bit as the setter is used and all
        // three size blocks rerun. A specific field sets only its own bit; for example, a textBig
        // change (7) sets 0x2000, which passes only the 0xa001 mask and so resizes just
        // tvCarTypeName.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        else if (fieldId == 7) {
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        else if (fieldId == 10) {
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        return false;
    }
    /**
     * Only a whole-object notification (fieldId 0) counts; a notification for any single order
     * property returns false and leaves the order's views as they are.
     */
    private boolean onChangeItem(com.telnelia.storage.model.Order Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each child slot behaves the same way: only fieldId 0 records the child's bit and asks for a
     * rebind.
     */
    private boolean onChangeLlEndAddress(com.telnelia.databinding.OrderEndAddressLineBinding LlEndAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTvNotSupportLayout(com.telnelia.databinding.OrderHasNotSupportedFieldsLayoutBinding TvNotSupportLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlQuanetro(com.telnelia.databinding.OrderQuanetroButtonBinding LlQuanetro, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlCallPassenger(com.telnelia.databinding.OrderCallPassengerButtonBinding LlCallPassenger, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlPriceAndTime(com.telnelia.databinding.OrderPriceTimeItemBinding RlPriceAndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlMapActionButtons(com.telnelia.databinding.OrderMapActionButtonsBinding LlMapActionButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlOrderStatusLayout(com.telnelia.databinding.OrderStatusLayoutBinding LlOrderStatusLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlExtraCharges(com.telnelia.databinding.OrderExtraChargesBlockBinding LlExtraCharges, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlStartAddress(com.telnelia.databinding.OrderStartAddressLineBinding LlStartAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing inside the lock means a setter running during this pass sets fresh
        // bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so the whole pass uses one consistent set of values
        // even if a setter replaces a field meanwhile.
        BindingTextSize textSize = mTextSize;
        com.telnelia.storage.model.Order item = mItem;
        boolean quanetroAllowed = mQuanetroAllowed;
        java.util.List<com.telnelia.network.rx.proto.parsers.ParseUtils.TypedComment> itemTypedComments = null;
        float textSizeTextMedium = 0f;
        int itemIsRatingViewVISIBLEViewGONE = 0;
        int itemIsThisOurOrderViewGONEViewVISIBLE = 0;
        float textSizeTextBig = 0f;
        float textSizeTextSmall = 0f;
        boolean itemIsRating = false;
        boolean itemIsThisOurOrder = false;

        // 0xf001 combines the holder bit, the three size-field bits and the invalidate bit; when
        // none is set, no size getter is called.
        if ((dirtyFlags & 0xf001L) != 0) {


            // 0xc001 is textSmall (0x4000) plus invalidate plus holder; a dirty value of 0x4000
            // passes this mask but fails 0xa001 and 0x9001, so only the small size is read.
            if ((dirtyFlags & 0xc001L) != 0) {

                // With a null holder, the sizes stay 0f and are still passed to the text-size
                // adapters below.
                if (textSize != null) {
                    // read textSize.textSmall
                    textSizeTextSmall = textSize.getTextSmall();
                }
            }
            if ((dirtyFlags & 0xa001L) != 0) {

                if (textSize != null) {
                    // read textSize.textBig
                    textSizeTextBig = textSize.getTextBig();
                }
            }
            if ((dirtyFlags & 0x9001L) != 0) {

                if (textSize != null) {
                    // read textSize.textMedium
                    textSizeTextMedium = textSize.getTextMedium();
                }
            }
        }
        // 0x8002 is true when the order was set or notified, or on a full invalidate.
        if ((dirtyFlags & 0x8002L) != 0) {


                // A null order leaves typedComments null and both booleans false, so the rating
                // icon becomes GONE and the SOZ icon VISIBLE.
                if (item != null) {
                    // read item.typedComments
                    itemTypedComments = item.getTypedComments();
                    // read item.isRating
                    itemIsRating = item.isRating();
                    // read item.isThisOurOrder
                    itemIsThisOurOrder = item.isThisOurOrder();
                }


                // The extra bits record which branch of each condition was taken, following the
                // flag mapping kept with mDirtyFlags.
                if((dirtyFlags & 0x8002L) != 0) {
                    if(itemIsRating) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x8002L) != 0) {
                    if(itemIsThisOurOrder) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


            // read itemIsRating ? View.VISIBLE : View.GONE
            itemIsRatingViewVISIBLEViewGONE = ((itemIsRating) ? (View.VISIBLE) : (View.GONE));
            // read itemIsThisOurOrder ? View.GONE : View.VISIBLE
            itemIsThisOurOrderViewGONEViewVISIBLE = ((itemIsThisOurOrder) ? (View.GONE) : (View.VISIBLE));
        }
        // Adapters and children receive the order even when it is null, so each of them decides
        // how to render the missing order.
        if ((dirtyFlags & 0x8002L) != 0) {

            EtherOrderBindingAdapter.commentLineVisibilityWithoutSOZ(this.ivCommentIcon, item);
            this.ivRaiting.setVisibility(itemIsRatingViewVISIBLEViewGONE);
            this.ivSOZIcon.setVisibility(itemIsThisOurOrderViewGONEViewVISIBLE);
            OrderBindingAdapter.orderButtonVisibility(this.llAction, item);
            // A child setter only marks the child dirty; the child updates its own views when
            // executeBindingsOn runs at the end of this method.
            this.llCallPassenger.setItem(item);
            EtherOrderBindingAdapter.commentLineVisibilityWithoutSOZ(this.llCommentBlock, item);
            this.llEndAddress.setItem(item);
            this.llExtraCharges.setItem(item);
            EtherOrderBindingAdapter.addExtraRouteItems(this.llExtraRouteContainer, item);
            this.llMapActionButtons.setItem(item);
            this.llOrderStatusLayout.setItem(item);
            this.llStartAddress.setItem(item);
            // The quanetro child takes the order through setOrder, while the other children use
            // setItem.
            this.llQuanetro.setOrder(item);
            this.rlPriceAndTime.setItem(item);
            EtherOrderBindingAdapter.raitingLineLandscapeVisibility(this.rlRaitingBlock, item);
            EtherOrderBindingAdapter.carTypeList(this.tvCarTypeName, item);
            // Both comment views read the same list, fetched once above, instead of each calling
            // the order again.
            EtherOrderBindingAdapter.commentListWithoutSOZ(this.tvComment, itemTypedComments);
            EtherOrderBindingAdapter.customExtraChargesText(this.tvCustomExtraCharges, item);
            this.tvNotSupportLayout.setItem(item);
            EtherOrderBindingAdapter.sozComments(this.tvSOZComment, itemTypedComments);
        }
        // The holder object itself is passed, not the three floats, so each child reads the sizes
        // it needs. Changes to a single size field (bits 0x1000 to 0x4000) do not pass this mask.
        if ((dirtyFlags & 0x8001L) != 0) {

            this.llCallPassenger.setTextSize(textSize);
            this.llEndAddress.setTextSize(textSize);
            this.llExtraCharges.setTextSize(textSize);
            this.llMapActionButtons.setTextSize(textSize);
            this.llOrderStatusLayout.setTextSize(textSize);
            this.llStartAddress.setTextSize(textSize);
            this.llQuanetro.setTextSize(textSize);
            this.rlPriceAndTime.setTextSize(textSize);
            this.tvNotSupportLayout.setTextSize(textSize);
        }
        // 0x8800 covers a new quanetroAllowed value or a full invalidate. Only these two children
        // use the flag.
        if ((dirtyFlags & 0x8800L) != 0) {

            this.llOrderStatusLayout.setQuanetroAllowed(quanetroAllowed);
            this.llQuanetro.setQuanetroAllowed(quanetroAllowed);
        }
        // 0xa001 is textBig (0x2000) plus invalidate plus holder, so the car type name is resized
        // only when the large size may have changed.
        if ((dirtyFlags & 0xa001L) != 0) {

            OrderBindingAdapter.setTextSize(this.tvCarTypeName, textSizeTextBig);
        }
        // 0x9001 covers textMedium (0x1000), and both comment views share that size.
        if ((dirtyFlags & 0x9001L) != 0) {

            OrderBindingAdapter.setTextSize(this.tvComment, textSizeTextMedium);
            OrderBindingAdapter.setTextSize(this.tvSOZComment, textSizeTextMedium);
        }
        // 0xc001 covers textSmall (0x4000), which only the custom extra charges text uses.
        if ((dirtyFlags & 0xc001L) != 0) {

            OrderBindingAdapter.setTextSize(this.tvCustomExtraCharges, textSizeTextSmall);
        }
        // Children are run only after all values have been pushed, so each child binds the new
        // order, sizes and flag in the same pass.
        executeBindingsOn(tvNotSupportLayout);
        executeBindingsOn(llOrderStatusLayout);
        executeBindingsOn(rlPriceAndTime);
        executeBindingsOn(llStartAddress);
        executeBindingsOn(llEndAddress);
        executeBindingsOn(llExtraCharges);
        executeBindingsOn(llQuanetro);
        executeBindingsOn(llCallPassenger);
        executeBindingsOn(llMapActionButtons);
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
        flag 9 (0x200L): llExtraCharges
        flag 10 (0x400L): llStartAddress
        flag 11 (0x800L): quanetroAllowed
        flag 12 (0x1000L): textMedium
        flag 13 (0x2000L): textBig
        flag 14 (0x4000L): textSmall
        flag 15 (0x8000L): null
        flag 16 (0x10000L): !item.isRating
        flag 17 (0x20000L): item.isRating
        flag 18 (0x40000L): item.isThisOurOrder ? View.GONE : View.VISIBLE
        flag 19 (0x80000L): item.isThisOurOrder ? View.GONE : View.VISIBLE
    flag mapping end*/
}
