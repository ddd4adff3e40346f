/*
 * Binds an order screen layout to two inputs, an Order item and a BindingTextSize, and passes both
 * down to six included sub-layout bindings. Setters and change callbacks only set bits in the
 * shared mDirtyFlags word and request a rebind. executeBindings later takes a snapshot of that
 * word and pushes only the affected values into the views. Every lock taken is on this object, so
 * the setters, the change callbacks and executeBindings share one lock around the flag word.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the six child bindings
 * as well as handling this binding's own state.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnelia.R;

/**
 * Views are stored in a 22-slot array. Slots 0 to 11 are views of this layout, 12 to 17 are
 * included sub-bindings, and 18 to 21 are views that carry ids but no binding expressions.
 */
public class ScreenTakeMandatoryOrderNewDesignBindingImpl extends ScreenTakeMandatoryOrderNewDesignBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count 22 must match the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Slot 0, the root RelativeLayout, hosts two includes, placed in slots 12 and 17.
        sIncludes.setIncludes(0, 
            new String[] {"order_has_not_supported_fields_layout", "order_bottom_panel_layout"},
            new int[] {12, 17},
            new int[] {R.layout.order_has_not_supported_fields_layout,
                R.layout.order_bottom_panel_layout});
        // Slot 1, the llData container, hosts four includes in slots 13 to 16, so these must stay
        // in the same order as their layout names.
        sIncludes.setIncludes(1, 
            new String[] {"order_price_time_item", "order_start_address_line", "order_end_address_line", "order_extra_charges_block"},
            new int[] {13, 14, 15, 16},
            new int[] {R.layout.order_price_time_item,
                R.layout.order_start_address_line,
                R.layout.order_end_address_line,
                R.layout.order_extra_charges_block});
        // These ids map plain views to slots 18 to 21, so they are found during mapping even
        // though nothing is bound to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 18);
        sViewsWithIds.put(R.id.sv_scroll, 19);
        sViewsWithIds.put(R.id.mapFragmentContainer, 20);
        sViewsWithIds.put(R.id.pbProgress, 21);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Inflation code calls this constructor. It resolves every tagged view, include and id-mapped
     * view into the slot array before the private constructor casts them.
     */
    public ScreenTakeMandatoryOrderNewDesignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ScreenTakeMandatoryOrderNewDesignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local field ids that can be observed, 0 to 7, and it matches the
        // cases in onFieldChange. Each cast depends on the slot layout above, so a wrong index
        // fails here with a ClassCastException.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.telnelia.databinding.OrderBottomPanelLayoutBinding) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.telnelia.databinding.OrderEndAddressLineBinding) bindings[15]
            , (com.telnelia.databinding.OrderExtraChargesBlockBinding) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (com.telnelia.databinding.OrderStartAddressLineBinding) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ProgressBar) bindings[21]
            , (com.telnelia.databinding.OrderPriceTimeItemBinding) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (com.telnelia.view.LockableScrollView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.telnelia.view.CustomTextView) bindings[18]
            , (com.telnelia.databinding.OrderHasNotSupportedFieldsLayoutBinding) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags that were used during mapping returns each view's tag to null once its
        // slot has been resolved.
        this.ivCommentIcon.setTag(null);
        this.ivRaiting.setTag(null);
        this.ivSOZIcon.setTag(null);
        // Registering an included binding as contained links it to this binding, so its changes
        // can be reported through onFieldChange.
        setContainedBinding(this.llBottomPanel);
        this.llCommentBlock.setTag(null);
        this.llData.setTag(null);
        setContainedBinding(this.llEndAddress);
        setContainedBinding(this.llExtraCharges);
        this.llExtraRouteContainer.setTag(null);
        setContainedBinding(this.llStartAddress);
        // The root is not a field of the superclass, so it is taken from slot 0 here.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.rlPriceAndTime);
        this.rlRaitingBlock.setTag(null);
        this.tvCarTypeName.setTag(null);
        this.tvComment.setTag(null);
        this.tvCustomExtraCharges.setTag(null);
        setContainedBinding(this.tvNotSupportLayout);
        this.tvSOZComment.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pushes the current values,
        // including nulls, into every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the whole word, dropping any individual bits, because 0x800 alone
                // satisfies every mask tested in executeBindings.
                mDirtyFlags = 0x800L;
        }
        // Each child binding is invalidated too, so a full rebind also refreshes the included
        // layouts.
        tvNotSupportLayout.invalidateAll();
        rlPriceAndTime.invalidateAll();
        llStartAddress.invalidateAll();
        llEndAddress.invalidateAll();
        llExtraCharges.invalidateAll();
        llBottomPanel.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding has any dirty bit or if any child still has pending work. It
     * checks this binding first and then the children in a fixed order.
     */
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
        if (llBottomPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only ids 9 and 4 are accepted. Any other id returns false without changing state, which
     * tells the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9: textSize
        if (9 == variableId) {
            setTextSize((com.telnelia.ui.adapters.BindingTextSize) variable);
        }
        // 4: item
        else if (4 == variableId) {
            setItem((com.telnelia.storage.model.Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new text-size source and marks it dirty. The views themselves are changed only
     * when executeBindings runs.
     */
    @Override
    public void setTextSize(@Nullable com.telnelia.ui.adapters.BindingTextSize TextSize) {
        // Local field 0 ties later property changes of this object to case 0 of onFieldChange,
        // which is onChangeTextSize.
        updateRegistration(0, TextSize);
        this.mTextSize = TextSize;
        synchronized(this) {
            // Bit 0x1 is part of every text-size mask (0xf01, 0xc01, 0xa01, 0x901, 0x801), so a
            // new object rereads all three sizes.
            mDirtyFlags |= 0x1L;
        }
        // Id 9 is the same id that setVariable maps to textSize.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Storing a new Order sets bit 0x2, which drives every item-dependent view and every child
     * setItem call in executeBindings.
     */
    @Override
    public void setItem(@Nullable com.telnelia.storage.model.Order Item) {
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * The owner is passed to all six children so that their observations follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tvNotSupportLayout.setLifecycleOwner(lifecycleOwner);
        rlPriceAndTime.setLifecycleOwner(lifecycleOwner);
        llStartAddress.setLifecycleOwner(lifecycleOwner);
        llEndAddress.setLifecycleOwner(lifecycleOwner);
        llExtraCharges.setLifecycleOwner(lifecycleOwner);
        llBottomPanel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the registration slot. Ids 0 and 1 are the two variables, and ids 2 to 7 are
     * the included bindings. A return of true means the change was taken and a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                return onChangeRlPriceAndTime((com.telnelia.databinding.OrderPriceTimeItemBinding) object, fieldId);
            case 5 :
                return onChangeLlBottomPanel((com.telnelia.databinding.OrderBottomPanelLayoutBinding) object, fieldId);
            case 6 :
                return onChangeLlExtraCharges((com.telnelia.databinding.OrderExtraChargesBlockBinding) object, fieldId);
            case 7 :
                return onChangeLlStartAddress((com.telnelia.databinding.OrderStartAddressLineBinding) object, fieldId);
        }
        // Unknown slots are ignored and report that no rebind is needed.
        return false;
    }
    /**
     * A change to the whole object (field 0) dirties all sizes through 0x1. Changes to single
     * properties dirty only their own bit: field 8 sets 0x100 (textMedium), 7 sets 0x200 (textBig)
     * and 10 sets 0x400 (textSmall).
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
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change (field 0) is handled. A change to any single property of the
     * Order returns false and triggers no rebind.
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
     * This and the five handlers after it set a per-child bit. That bit keeps hasPendingBindings
     * true until executeBindings clears the word, and no mask in executeBindings selects it
     * without also selecting another bit.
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
    private boolean onChangeRlPriceAndTime(com.telnelia.databinding.OrderPriceTimeItemBinding RlPriceAndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlBottomPanel(com.telnelia.databinding.OrderBottomPanelLayoutBinding LlBottomPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlExtraCharges(com.telnelia.databinding.OrderExtraChargesBlockBinding LlExtraCharges, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlStartAddress(com.telnelia.databinding.OrderStartAddressLineBinding LlStartAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flag word is copied and then zeroed under the lock. Any change made while binding is
     * running sets fresh bits for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so that one pass uses one consistent pair of values even if
        // a setter runs at the same time.
        com.telnelia.ui.adapters.BindingTextSize textSize1 = mTextSize;
        float textBig = 0f;
        com.telnelia.storage.model.Order item = mItem;
        float textSmall = 0f;
        float textMedium = 0f;
        int itemThisOurOrderVisibility = 0;
        int itemRatingSetVisibility = 0;
        java.util.List<com.telnelia.network.rx.proto.parsers.ParseUtils.TypedComment> itemTypedComments = null;

        // 0xf01 covers the whole-object bit, the three size bits and invalidate-all. If none of
        // these is set, no text size is read at all.
        if ((dirtyFlags & 0xf01L) != 0) {
            // When textSize is null, each size stays at 0f, and that zero is what gets passed to
            // setTextSize further down.
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (textSize1 != null) {
                        // read textSize.textSmall
                        textSmall = textSize1.getTextSmall();
                    }
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                    if (textSize1 != null) {
                        // read textSize.textBig
                        textBig = textSize1.getTextBig();
                    }
            }
            if ((dirtyFlags & 0x901L) != 0) {
                    if (textSize1 != null) {
                        // read textSize.textMedium
                        textMedium = textSize1.getTextMedium();
                    }
            }
        }
        // When item is null, all three reads are skipped. rating and thisOurOrder then count as
        // false, so ivRaiting is GONE and ivSOZIcon is VISIBLE.
        if ((dirtyFlags & 0x802L) != 0) {
                boolean itemRatingGet = false;
                boolean item_thisOurOrderGet = false;
                if (item != null) {
                    // read item.typedComments
                    itemTypedComments = item.getTypedComments();
                    // read item.rating
                    itemRatingGet = item.isRating();
                    // read item.isThisOurOrder()
                    item_thisOurOrderGet = item.isThisOurOrder();
                }
                // These bits are set only on the local copy and are not written back to
                // mDirtyFlags.
                if((dirtyFlags & 0x802L) != 0) {
                    if(itemRatingGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x802L) != 0) {
                    if(item_thisOurOrderGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read item.rating ? View.VISIBLE : View.GONE
                    itemRatingSetVisibility = ((itemRatingGet) ? (View.VISIBLE) : (View.GONE));
                    // read item.thisOurOrder ? View.GONE : View.VISIBLE
                    itemThisOurOrderVisibility = ((item_thisOurOrderGet) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: for an order where isRating() is true and isThisOurOrder() is true, ivRaiting
        // becomes VISIBLE and ivSOZIcon becomes GONE in this block.
        if ((dirtyFlags & 0x802L) != 0) {
            com.telnelia.view.binding.EtherOrderBindingAdapter.commentLineVisibilityWithoutSOZ(this.ivCommentIcon, item);
            this.ivRaiting.setVisibility(itemRatingSetVisibility);
            this.ivSOZIcon.setVisibility(itemThisOurOrderVisibility);
            // A child's setItem only marks the child dirty. The child's views change when
            // executeBindingsOn runs at the end of this method.
            this.llBottomPanel.setItem(item);
            com.telnelia.view.binding.EtherOrderBindingAdapter.commentLineVisibilityWithoutSOZ(this.llCommentBlock, item);
            this.llEndAddress.setItem(item);
            this.llExtraCharges.setItem(item);
            com.telnelia.view.binding.EtherOrderBindingAdapter.addExtraRouteItems(this.llExtraRouteContainer, item);
            this.llStartAddress.setItem(item);
            this.rlPriceAndTime.setItem(item);
            com.telnelia.view.binding.EtherOrderBindingAdapter.raitingLineLandscapeVisibility(this.rlRaitingBlock, item);
            com.telnelia.view.binding.EtherOrderBindingAdapter.carTypeList(this.tvCarTypeName, item);
            // The comments list from one read of getTypedComments is shared by tvComment and
            // tvSOZComment, and it is null when item is null.
            com.telnelia.view.binding.EtherOrderBindingAdapter.commentListWithoutSOZ(this.tvComment, itemTypedComments);
            com.telnelia.view.binding.EtherOrderBindingAdapter.customExtraChargesText(this.tvCustomExtraCharges, item);
            this.tvNotSupportLayout.setItem(item);
            com.telnelia.view.binding.EtherOrderBindingAdapter.sozComments(this.tvSOZComment, itemTypedComments);
        }
        // A new text-size object is handed to every child as a whole, and the children then read
        // their own sizes.
        if ((dirtyFlags & 0x801L) != 0) {
            this.llBottomPanel.setTextSize(textSize1);
            this.llEndAddress.setTextSize(textSize1);
            this.llExtraCharges.setTextSize(textSize1);
            this.llStartAddress.setTextSize(textSize1);
            this.rlPriceAndTime.setTextSize(textSize1);
            this.tvNotSupportLayout.setTextSize(textSize1);
        }
        // Each size goes only to the views that use it: textBig to the car type name, textMedium
        // to both comment texts, and textSmall to the custom extra-charges text.
        if ((dirtyFlags & 0xa01L) != 0) {
            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvCarTypeName, textBig);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvComment, textMedium);
            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvSOZComment, textMedium);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvCustomExtraCharges, textSmall);
        }
        // The children are flushed last, after they have received any new item or text size in
        // this pass, so the included layouts update in the same pass.
        executeBindingsOn(tvNotSupportLayout);
        executeBindingsOn(rlPriceAndTime);
        executeBindingsOn(llStartAddress);
        executeBindingsOn(llEndAddress);
        executeBindingsOn(llExtraCharges);
        executeBindingsOn(llBottomPanel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textSize
        flag 1 (0x2L): item
        flag 2 (0x4L): llEndAddress
        flag 3 (0x8L): tvNotSupportLayout
        flag 4 (0x10L): rlPriceAndTime
        flag 5 (0x20L): llBottomPanel
        flag 6 (0x40L): llExtraCharges
        flag 7 (0x80L): llStartAddress
        flag 8 (0x100L): textMedium
        flag 9 (0x200L): textBig
        flag 10 (0x400L): textSmall
        flag 11 (0x800L): invalidate all
        flag 12 (0x1000L): item.rating is false
        flag 13 (0x2000L): item.rating is true
        flag 14 (0x4000L): item.thisOurOrder is false
        flag 15 (0x8000L): item.thisOurOrder is true
    flag mapping end*/
}
