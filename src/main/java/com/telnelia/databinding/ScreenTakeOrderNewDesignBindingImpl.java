/*
 * Binds an order screen layout to two variables, an EtherOrder item and a BindingTextSize, and
 * pushes their values into its own views and into six included sub-layout bindings. Setters and
 * field-change callbacks record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the lock, reads only the properties
 * whose bits are set, applies them to views, and then runs the included bindings. The slot numbers
 * shared by sIncludes, sViewsWithIds, the constructor casts and the 21-slot bindings array must
 * stay consistent with one another.
 */
package com.telnelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.network.rx.proto.parsers.ParseUtils;
import com.telnelia.view.binding.EtherOrderBindingAdapter;

import java.util.List;

public class ScreenTakeOrderNewDesignBindingImpl extends ScreenTakeOrderNewDesignBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 21 slots match the count passed to mapBindings; every index used below (0 to 20)
        // must fall inside it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // The three arrays are parallel: the view at slot 0 includes the first layout name at slot
        // 12 and the second at slot 17, each paired with its layout resource.
        sIncludes.setIncludes(
            0,
            new java.lang.String[] {"order_has_not_supported_fields_layout", "order_bottom_panel_layout"},
            new int[] {12, 17},
            new int[] {com.telnelia.R.layout.order_has_not_supported_fields_layout,
                com.telnelia.R.layout.order_bottom_panel_layout});
        // The view at slot 1, which the constructor casts to llData, hosts four includes at slots
        // 13 to 16, in the same name, slot and resource order.
        sIncludes.setIncludes(
            1,
            new java.lang.String[] {"order_price_time_item", "order_start_address_line", "order_end_address_line", "order_extra_charges_block"},
            new int[] {13, 14, 15, 16},
            new int[] {com.telnelia.R.layout.order_price_time_item, com.telnelia.R.layout.order_start_address_line, com.telnelia.R.layout.order_end_address_line, com.telnelia.R.layout.order_extra_charges_block});
        // Views looked up by id only, at slots 18 to 20, so the constructor casts them but never
        // clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telnelia.R.id.tv_header, 18);
        sViewsWithIds.put(com.telnelia.R.id.sv_scroll, 19);
        sViewsWithIds.put(com.telnelia.R.id.mapFragmentContainer, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Walks the root's view tree once to fill a 21-element array in which each view or included
     * binding sits at the slot listed in the static tables.
     */
    public ScreenTakeOrderNewDesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ScreenTakeOrderNewDesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local slots, matching cases 0 to 7 in onFieldChange;
        // each cast takes a fixed array slot, so the argument order must match the superclass
        // constructor's parameters.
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
        // Clears the tag each bound view carried so it could be located during mapping.
        this.ivCommentIcon.setTag(null);
        this.ivRaiting.setTag(null);
        this.ivSOZIcon.setTag(null);
        // Registers an included binding as contained by this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.llBottomPanel);
        this.llCommentBlock.setTag(null);
        this.llData.setTag(null);
        setContainedBinding(this.llEndAddress);
        setContainedBinding(this.llExtraCharges);
        this.llExtraRouteContainer.setTag(null);
        setContainedBinding(this.llStartAddress);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.rlPriceAndTime);
        this.rlRaitingBlock.setTag(null);
        this.tvCarTypeName.setTag(null);
        this.tvComment.setTag(null);
        this.tvCustomExtraCharges.setTag(null);
        setContainedBinding(this.tvNotSupportLayout);
        this.tvSOZComment.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass; without it the views would show nothing until a
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x800 is included in every mask tested in executeBindings (0xf01, 0xc01,
                // 0xa01, 0x901, 0x802, 0x801), so one pass refreshes everything; plain assignment
                // is enough because a full pass covers any bits it replaces.
                mDirtyFlags = 0x800L;
        }
        // Included bindings are invalidated too, since their own flags are separate from this
        // binding's.
        tvNotSupportLayout.invalidateAll();
        rlPriceAndTime.invalidateAll();
        llStartAddress.invalidateAll();
        llEndAddress.invalidateAll();
        llExtraCharges.invalidateAll();
        llBottomPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first under the lock, then each included binding, and
        // returns true at the first one with pending work.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps variable ids to setters: 9 is textSize and 4 is item. Any other id returns false so
        // the caller knows it was not handled; a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        // 9: textSize
        if (9 == variableId) {
            setTextSize((com.telnelia.ui.adapters.BindingTextSize) variable);
        }
        // 4: item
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
        // Moves observation of slot 0 to the new object, so its later property changes arrive in
        // onFieldChange with localFieldId 0; null is accepted and leaves nothing observed.
        updateRegistration(0, TextSize);
        this.mTextSize = TextSize;
        synchronized(this) {
            // Bit 0x1 is in masks 0xf01, 0xc01, 0xa01, 0x901 and 0x801, so the next pass rereads
            // all three sizes and passes the new object to the included bindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its own textSize property changed; this is separate
        // from the rebind request below.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.telnelia.model.impl.dao.EtherOrder Item) {
        // Observes the item in slot 1; its bit 0x2 is matched only by mask 0x802, which handles
        // every item-driven view.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner to each included binding so they all observe with the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        tvNotSupportLayout.setLifecycleOwner(lifecycleOwner);
        rlPriceAndTime.setLifecycleOwner(lifecycleOwner);
        llStartAddress.setLifecycleOwner(lifecycleOwner);
        llEndAddress.setLifecycleOwner(lifecycleOwner);
        llExtraCharges.setLifecycleOwner(lifecycleOwner);
        llBottomPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 and 1 come from the two setters, and 2 to 7 map
        // to the included bindings. Returning true means a dirty bit was set; false means the
        // change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTextSize((com.telnelia.ui.adapters.BindingTextSize) object, fieldId);
            case 1 :
                return onChangeItem((com.telnelia.model.impl.dao.EtherOrder) object, fieldId);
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
        return false;
    }
    /**
     * fieldId 0 means the whole object changed (bit 0x1). Specific fields set a single bit so only
     * that size is reapplied: a textBig change sets 0x200, which matches mask 0xa01 and re-sizes
     * only tvCarTypeName.
     */
    private boolean onChangeTextSize(com.telnelia.ui.adapters.BindingTextSize TextSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // textMedium
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // textBig
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // textSmall
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.telnelia.model.impl.dao.EtherOrder Item, int fieldId) {
        // The item reacts only to fieldId 0, so a notification about one of its specific
        // properties returns false and leaves the views untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlEndAddress(com.telnelia.databinding.OrderEndAddressLineBinding LlEndAddress, int fieldId) {
        // Each included binding's whole-object change sets its own bit, from 0x4 up to 0x80 in the
        // slot order of onFieldChange.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving during this pass sets fresh
        // bits for a later pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when TextSize or Item is null: sizes 0f, no
        // comments, and both flags false.
        float textSmallTextSize = 0f;
        float textBigTextSize = 0f;
        List<ParseUtils.TypedComment> ItemTypedComments = null;
        boolean ItemRating = false;
        boolean ItemThisOurOrder = false;
        int ItemRatingIvRaitingAndroidVisibilityVISIBLEGONE = 0;
        int ItemThisOurOrderIvSOZIconAndroidVisibilityGONEVISIBLE = 0;
        BaseOrder Item = mItem;
        float textMediumTextSize = 0f;
        com.telnelia.ui.adapters.BindingTextSize TextSize = mTextSize;

        // 0xf01 joins the textSize, textMedium, textBig, textSmall and full-refresh bits, so any
        // size-related change enters this block.
        if ((dirtyFlags & 0xf01L) != 0) {

            // 0xc01 is textSmall (0x400) plus the textSize and full bits; a textMedium-only change
            // (0x100) skips this read.
            if ((dirtyFlags & 0xc01L) != 0) {
                if (TextSize != null) {
                    // read TextSize.textSmall
                    textSmallTextSize = TextSize.getTextSmall();
                }
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                if (TextSize != null) {
                    // read TextSize.textBig
                    textBigTextSize = TextSize.getTextBig();
                }
            }
            if ((dirtyFlags & 0x901L) != 0) {
                if (TextSize != null) {
                    // read TextSize.textMedium
                    textMediumTextSize = TextSize.getTextMedium();
                }
            }
        }
        // 0x802 is the item bit or a full refresh; every view driven by the item is updated in
        // this one block.
        if ((dirtyFlags & 0x802L) != 0) {

                if (Item != null) {
                    // read Item.typedComments
                    ItemTypedComments = Item.getTypedComments();
                    // read Item.rating
                    ItemRating = Item.isRating();
                    // read Item.thisOurOrder
                    ItemThisOurOrder = Item.isThisOurOrder();
                }
                // Records which branch each ternary takes, in the local copy only; mDirtyFlags
                // itself is not changed.
                if((dirtyFlags & 0x802L) != 0) {
                    if(ItemRating) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x802L) != 0) {
                    if(ItemThisOurOrder) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // The two flags have opposite sense: with a null item both are false, so ivRaiting
                // is GONE while ivSOZIcon is VISIBLE.
                ItemRatingIvRaitingAndroidVisibilityVISIBLEGONE = ItemRating ? View.VISIBLE : View.GONE;
                ItemThisOurOrderIvSOZIconAndroidVisibilityGONEVISIBLE = ItemThisOurOrder ? View.GONE : View.VISIBLE;

            // The adapters receive Item even when it is null.
            EtherOrderBindingAdapter.commentLineVisibilityWithoutSOZ(this.ivCommentIcon, Item);
            ivRaiting.setVisibility(ItemRatingIvRaitingAndroidVisibilityVISIBLEGONE);
            ivSOZIcon.setVisibility(ItemThisOurOrderIvSOZIconAndroidVisibilityGONEVISIBLE);
            EtherOrderBindingAdapter.commentLineVisibilityWithoutSOZ(this.llCommentBlock, Item);
            // Setting the item on an included binding only marks it dirty; its views are updated
            // by executeBindingsOn at the end of this pass.
            llEndAddress.setItem(Item);
            llExtraCharges.setItem(Item);
            com.telnelia.view.binding.EtherOrderBindingAdapter.addExtraRouteItems(this.llExtraRouteContainer, Item);
            llStartAddress.setItem(Item);
            rlPriceAndTime.setItem(Item);
            EtherOrderBindingAdapter.raitingLineLandscapeVisibility(this.rlRaitingBlock, Item);
            com.telnelia.view.binding.EtherOrderBindingAdapter.carTypeList(this.tvCarTypeName, Item);
            // The same typed-comment list feeds both tvComment and tvSOZComment.
            com.telnelia.view.binding.EtherOrderBindingAdapter.commentListWithoutSOZ(this.tvComment, ItemTypedComments);
            com.telnelia.view.binding.EtherOrderBindingAdapter.customExtraChargesText(this.tvCustomExtraCharges, Item);
            tvNotSupportLayout.setItem(Item);
            com.telnelia.view.binding.EtherOrderBindingAdapter.sozComments(this.tvSOZComment, ItemTypedComments);
        }
        // 0x801 matches only a replaced textSize object or a full refresh; a change to a single
        // size field does not pass the object to the included bindings again.
        if ((dirtyFlags & 0x801L) != 0) {

            llEndAddress.setTextSize(TextSize);
            llExtraCharges.setTextSize(TextSize);
            llStartAddress.setTextSize(TextSize);
            rlPriceAndTime.setTextSize(TextSize);
            tvNotSupportLayout.setTextSize(TextSize);
        }
        // For example, after setTextSize the flags contain 0x1, so 0x1 & 0xa01 is nonzero, and
        // tvCarTypeName gets the textBig value read above, or 0f if TextSize is null.
        if ((dirtyFlags & 0xa01L) != 0) {

            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvCarTypeName, textBigTextSize);
        }
        // tvComment and tvSOZComment share the medium size, matching mask 0x901 used when it was
        // read.
        if ((dirtyFlags & 0x901L) != 0) {

            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvComment, textMediumTextSize);
            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvSOZComment, textMediumTextSize);
        }
        // Uses the same 0xc01 mask as the textSmall read, so a size is never applied without being
        // read first in the same pass.
        if ((dirtyFlags & 0xc01L) != 0) {

            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvCustomExtraCharges, textSmallTextSize);
        }
        // Runs the included bindings last, so the item and text size set on them above take effect
        // in this same pass.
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
        flag 11 (0x800L): null
        flag 12 (0x1000L): item.rating ? false
        flag 13 (0x2000L): item.rating ? true
        flag 14 (0x4000L): item.thisOurOrder ? false
        flag 15 (0x8000L): item.thisOurOrder ? true
    flag mapping end*/
}
