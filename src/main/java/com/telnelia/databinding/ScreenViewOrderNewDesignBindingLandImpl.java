/*
 * Binds the landscape new-design order screen. It unpacks a 30-slot array of views and nine
 * included child bindings from the inflated layout and records each input change as a bit in
 * mDirtyFlags. On executeBindings it copies the order, the text-size object and the quanetro flag
 * into its own views and into the children. Setters and onFieldChange only set bits and request a
 * rebind; executeBindings later snapshots and clears those bits under the lock, then runs only the
 * update groups whose masks overlap the snapshot, finishing by flushing all nine children.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.telnelia.R;

/**
 * Landscape binding for the new-design order screen: pushes order, text-size and quanetro values
 * into its views and nine included child bindings, redrawing only what the dirty flags mark.
 */
public class ScreenViewOrderNewDesignBindingLandImpl extends ScreenViewOrderNewDesignBinding  {

    /**
     * Tells mapBindings where included layouts sit: the first setIncludes argument is the parent's
     * slot, and the int array gives the slots the child bindings land in. For example, slot 13
     * holds the quanetro, call-passenger and map-action includes at slots 20, 21 and 22.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, new String[]{"order_has_not_supported_fields_layout", "order_price_time_item"},
                new int[]{14, 16}, new int[]{R.layout.order_has_not_supported_fields_layout, R.layout.order_price_time_item});
        sIncludes.setIncludes(1, new String[]{"order_status_layout"},
                new int[]{15}, new int[]{R.layout.order_status_layout});
        sIncludes.setIncludes(2, new String[]{"order_start_address_line", "order_end_address_line", "order_extra_charges_block"},
                new int[]{17, 18, 19}, new int[]{R.layout.order_start_address_line, R.layout.order_end_address_line,
                R.layout.order_extra_charges_block});
        sIncludes.setIncludes(13, new String[]{"order_quanetro_button", "order_call_passenger_button", "order_map_action_buttons"},
                new int[]{20, 21, 22}, new int[]{R.layout.order_quanetro_button, R.layout.order_call_passenger_button, R.layout.order_map_action_buttons});
        // Views that carry a resource id but no bound expression still need a slot, so each id is
        // mapped to one of slots 23 to 29 for mapBindings to place in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHeaderLeayout, 23);
        sViewsWithIds.put(R.id.iv_prev_order, 24);
        sViewsWithIds.put(R.id.tv_header, 25);
        sViewsWithIds.put(R.id.iv_next_order, 26);
        sViewsWithIds.put(R.id.tv_empty, 27);
        sViewsWithIds.put(R.id.sv_scroll, 28);
        sViewsWithIds.put(R.id.sv_bottom_palel, 29);
    }
    /**
     * Root view from slot 0; it is read after the super call and only has its tag cleared.
     */
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks root, using sIncludes and sViewsWithIds, to fill the 30-slot array that
     * the private constructor then unpacks by index.
     */
    public ScreenViewOrderNewDesignBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ScreenViewOrderNewDesignBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 11 matches the registration slots 0 to 10 that onFieldChange handles: the
        // text-size object, the order and the nine child bindings.
        super(bindingComponent, root, 11
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[13]
                , (com.telnelia.databinding.OrderCallPassengerButtonBinding) bindings[21]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[2]
                , (com.telnelia.databinding.OrderEndAddressLineBinding) bindings[18]
                , (com.telnelia.databinding.OrderExtraChargesBlockBinding) bindings[19]
                , (android.widget.LinearLayout) bindings[3]
                , (com.telnelia.databinding.OrderMapActionButtonsBinding) bindings[22]
                , (com.telnelia.databinding.OrderStatusLayoutBinding) bindings[15]
                , (com.telnelia.databinding.OrderStartAddressLineBinding) bindings[17]
                , (android.widget.LinearLayout) bindings[1]
                , (com.telnelia.databinding.OrderQuanetroButtonBinding) bindings[20]
                , (android.widget.RelativeLayout) bindings[23]
                , (com.telnelia.databinding.OrderPriceTimeItemBinding) bindings[16]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ScrollView) bindings[29]
                , null
                , (android.widget.ScrollView) bindings[28]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (com.telnelia.view.CustomTextView) bindings[27]
                , (com.telnelia.view.CustomTextView) bindings[25]
                , (com.telnelia.databinding.OrderHasNotSupportedFieldsLayoutBinding) bindings[14]
                , (android.widget.TextView) bindings[7]
        );
        // Tags are cleared only on plain views this binding writes to; included children are
        // linked through setContainedBinding instead.
        this.ivCommentIcon.setTag(null);
        this.ivRaiting.setTag(null);
        this.ivSOZIcon.setTag(null);
        this.llAction.setTag(null);
        // setContainedBinding ties a child to this binding, so the child's change notifications
        // reach onFieldChange here.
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
        // The root tag lets a later bind on the same view find this instance, and invalidateAll
        // then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing leaves only the full-rebind bit 0x8000. Every mask
                // tested in executeBindings contains that bit, so the next pass refreshes all
                // groups.
                mDirtyFlags = 0x8000L;
        }
        // Children are invalidated as well, so they redraw fully when executeBindingsOn reaches
        // them at the end of the next pass.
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

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock, but children are queried outside it; any set bit or
        // any child with pending work makes the answer true.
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
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 9, 4 and 6 are the same ids the typed setters pass to notifyPropertyChanged. An
        // unknown id changes nothing and returns false. A wrong type throws ClassCastException,
        // and a null for id 6 throws NullPointerException when it is unboxed.
        if (9 == variableId) {
            setTextSize((com.telnelia.ui.adapters.BindingTextSize) variable);
        }
        else if (4 == variableId) {
            setItem((com.telnelia.storage.model.Order) variable);
        }
        else if (6 == variableId) {
            setQuanetroAllowed((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextSize(com.telnelia.ui.adapters.BindingTextSize TextSize) {
        // Registering slot 0 makes later property changes on the new object arrive in
        // onFieldChange case 0; the field write and dirty bit follow so the pass reads the new
        // object.
        updateRegistration(0, TextSize);
        this.mTextSize = TextSize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setItem(com.telnelia.storage.model.Order Item) {
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setQuanetroAllowed(boolean quanetroAllowed) {
        // A primitive boolean cannot be observed, so no updateRegistration call is made, unlike
        // the other setters; only bit 0x800 is set.
        this.mQuanetroAllowed = quanetroAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // All nine children receive the same owner as this binding.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch routes a notification by the slot it was registered on: 0 and 1 are the
        // text-size object and the order, and 2 to 10 are the included children. True means a bit
        // was set and a rebind follows.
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
                return onChangeLlExtraCharges((com.telnelia.databinding.OrderExtraChargesBlockBinding) object, fieldId);
            case 10 :
                return onChangeLlStartAddress((com.telnelia.databinding.OrderStartAddressLineBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and sets the broad bit 0x1, while each named size
     * property sets only its own bit. For example, a textMedium change sets 0x1000, which overlaps
     * mask 0x9001 in executeBindings but not 0xa001 or 0xc001, so only tvComment and tvSOZComment
     * are resized.
     */
    private boolean onChangeTextSize(com.telnelia.ui.adapters.BindingTextSize TextSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
                // textMedium
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
        }
        else if (fieldId == 7) {
                // textBig
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
        }
        else if (fieldId == 10) {
                // textSmall
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
        }
        return false;
    }
    /**
     * Only a whole-object change with fieldId 0 is tracked for the order; any other property id
     * returns false and schedules nothing.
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
     * Each child handler marks one bit for a change with fieldId 0. This one uses 0x4, and the
     * handlers below use 0x8 through 0x400, following the flag mapping at the end of the class.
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
    private boolean onChangeLlExtraCharges(com.telnelia.databinding.OrderExtraChargesBlockBinding LlExtraCharges, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlStartAddress(com.telnelia.databinding.OrderStartAddressLineBinding LlStartAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so changes arriving during this pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep defaults when an input is null: a null textSize leaves all three sizes at
        // 0.0f, and a null item leaves typedComments null and both booleans false.
        float mediumTextSize = 0.0f;
        java.util.List<com.telnelia.network.rx.proto.parsers.ParseUtils.TypedComment> TypedComments = null;
        boolean quanetroAllowed = mQuanetroAllowed;
        float bigTextSize = 0.0f;
        com.telnelia.ui.adapters.BindingTextSize textSize = mTextSize;
        float smallTextSize = 0.0f;
        com.telnelia.storage.model.Order item = mItem;
        boolean ItemRating = false;
        int ItemRatingVisibility = 0;
        boolean ItemThisOurOrder = false;
        int ItemTvSOZCommentVisibility = 0;

        // 0xf001 combines the broad text-size bit, the three size-property bits and the
        // full-rebind bit. Each inner mask then reads one size, so a textBig change (0x2000) calls
        // only getTextBig.
        if ((dirtyFlags & 0xf001L) != 0) {


                if ((dirtyFlags & 0xc001L) != 0) {
                        if (textSize != null) {
                            // read textSize.textSmall
                            smallTextSize = textSize.getTextSmall();
                        }
                }
                if ((dirtyFlags & 0xa001L) != 0) {
                        if (textSize != null) {
                            // read textSize.textBig
                            bigTextSize = textSize.getTextBig();
                        }
                }
                if ((dirtyFlags & 0x9001L) != 0) {
                        if (textSize != null) {
                            // read textSize.textMedium
                            mediumTextSize = textSize.getTextMedium();
                        }
                }
        }
        // Order values are read only for the order bit or a full rebind. With a null item,
        // ItemRating is false so the rating icon becomes GONE, and ItemThisOurOrder is false so
        // the SOZ icon becomes VISIBLE.
        if ((dirtyFlags & 0x8002L) != 0) {



                if (item != null) {
                    // read item.typedComments
                    TypedComments = item.getTypedComments();
                    // read item.rating
                    ItemRating = item.isRating();
                    // read item.thisOurOrder
                    ItemThisOurOrder = item.isThisOurOrder();
                }
            // The bits 0x10000 to 0x80000 record which branch each conditional took, but only in
            // the local copy; they are never written back to mDirtyFlags.
            if((dirtyFlags & 0x8002L) != 0) {
                if(ItemRating) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x8002L) != 0) {
                if(ItemThisOurOrder) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read item.rating ? View.VISIBLE : View.GONE
                ItemRatingVisibility = ((ItemRating) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.thisOurOrder ? View.GONE : View.VISIBLE
                ItemTvSOZCommentVisibility = ((ItemThisOurOrder) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Plain views are updated through static adapters and children through their setters. The
        // children redraw later, when executeBindingsOn reaches them at the end of this method.
        if ((dirtyFlags & 0x8002L) != 0) {

            com.telnelia.view.binding.EtherOrderBindingAdapter.commentLineVisibilityWithoutSOZ(this.ivCommentIcon, item);
            this.ivRaiting.setVisibility(ItemRatingVisibility);
            this.ivSOZIcon.setVisibility(ItemTvSOZCommentVisibility);
            com.telnelia.view.binding.OrderBindingAdapter.orderButtonVisibility(this.llAction, item);
            this.llCallPassenger.setItem(item);
            com.telnelia.view.binding.EtherOrderBindingAdapter.commentLineVisibilityWithoutSOZ(this.llCommentBlock, item);
            this.llEndAddress.setItem(item);
            this.llExtraCharges.setItem(item);
            com.telnelia.view.binding.EtherOrderBindingAdapter.addExtraRouteItems(this.llExtraRouteContainer, item);
            this.llMapActionButtons.setItem(item);
            this.llOrderStatusLayout.setItem(item);
            this.llStartAddress.setItem(item);
            this.llQuanetro.setOrder(item);
            this.rlPriceAndTime.setItem(item);
            com.telnelia.view.binding.EtherOrderBindingAdapter.raitingLineLandscapeVisibility(this.rlRaitingBlock, item);
            com.telnelia.view.binding.EtherOrderBindingAdapter.carTypeList(this.tvCarTypeName, item);
            // The comment text and the SOZ comment text both come from the one typedComments list
            // read above.
            com.telnelia.view.binding.EtherOrderBindingAdapter.commentListWithoutSOZ(this.tvComment, TypedComments);
            com.telnelia.view.binding.EtherOrderBindingAdapter.customExtraChargesText(this.tvCustomExtraCharges, item);
            this.tvNotSupportLayout.setItem(item);
            com.telnelia.view.binding.EtherOrderBindingAdapter.sozComments(this.tvSOZComment, TypedComments);
        }
        // Only bit 0x1 or 0x8000 reaches this block. A change to a single size property, such as
        // 0x4000, skips it and only resizes this binding's own text views.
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
        // 0x8800 is quanetroAllowed (0x800) plus the full-rebind bit.
        if ((dirtyFlags & 0x8800L) != 0) {

            this.llOrderStatusLayout.setQuanetroAllowed(quanetroAllowed);
            this.llQuanetro.setQuanetroAllowed(quanetroAllowed);
        }
        // Each of these blocks uses the same mask that gated reading its size. tvCarTypeName gets
        // the big size, tvComment and tvSOZComment get the medium size, and tvCustomExtraCharges
        // gets the small size.
        if ((dirtyFlags & 0xa001L) != 0) {

            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvCarTypeName, bigTextSize);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvComment, mediumTextSize);
            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvSOZComment, mediumTextSize);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvCustomExtraCharges, smallTextSize);
        }
        // Children are flushed after all their setters in this pass have run, so each one draws
        // from a complete set of inputs.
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
        flag 12 (0x1000L): textSize.textMedium
        flag 13 (0x2000L): textSize.textBig
        flag 14 (0x4000L): textSize.textSmall
        flag 15 (0x8000L): null
        flag 16 (0x10000L): ItemRating ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): ItemRating ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): ItemThisOurOrder ? View.GONE : View.VISIBLE
        flag 19 (0x80000L): ItemThisOurOrder ? View.GONE : View.VISIBLE
    flag mapping end*/
}
