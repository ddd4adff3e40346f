/*
 * Binds an EtherOrder and a text-size model to the landscape take-order screen, with six included
 * layout bindings as children. Setters and observable-change callbacks only record bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots those bits and reads only the
 * values whose bits are set. It then pushes them into views through EtherOrderBindingAdapter and
 * OrderBindingAdapter, hands item and textSize to the included bindings, and finally runs the
 * children's own bindings. Flag 11, set by invalidateAll, is part of every mask, so a full
 * invalidation refreshes every view, and mDirtyFlags is only touched inside synchronized(this).
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.LifecycleOwner;

import com.telnelia.R;
import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.ui.adapters.BindingTextSize;

public class ScreenTakeOrderNewDesignBindingLandImpl extends ScreenTakeOrderNewDesignBinding  {

    /**
     * Included layouts per parent slot: slot 0 holds the not-supported-fields and price/time
     * includes at binding indexes 13 and 14, slot 1 the bottom panel at 18, and slot 2 the start
     * address, end address and extra charges at 15 to 17, out of 22 entries in total.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[]{"order_has_not_supported_fields_layout", "order_price_time_item"}, new int[]{13, 14}, new int[]{R.layout.order_has_not_supported_fields_layout, R.layout.order_price_time_item});
        sIncludes.setIncludes(1, new String[]{"order_bottom_panel_layout"}, new int[]{18}, new int[]{R.layout.order_bottom_panel_layout});
        sIncludes.setIncludes(2, new String[]{"order_start_address_line", "order_end_address_line", "order_extra_charges_block"}, new int[]{15, 16, 17}, new int[]{R.layout.order_start_address_line, R.layout.order_end_address_line, R.layout.order_extra_charges_block});
        // Views that have an ID but no binding expression get the last indexes, 19 to 21, so
        // mapBindings can place them by ID.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 19);
        sViewsWithIds.put(R.id.sv_scroll, 20);
        sViewsWithIds.put(R.id.mapFragmentContainer, 21);
    }
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;

    public ScreenTakeOrderNewDesignBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns a 22-entry array indexed as laid
        // out in sIncludes and sViewsWithIds; the private constructor then reads each view from it
        // by those indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ScreenTakeOrderNewDesignBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed local fields, matching the localFieldId cases 0 to 7
        // handled in onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.telnelia.databinding.OrderBottomPanelLayoutBinding) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (com.telnelia.databinding.OrderEndAddressLineBinding) bindings[16]
            , (com.telnelia.databinding.OrderExtraChargesBlockBinding) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (com.telnelia.databinding.OrderStartAddressLineBinding) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (com.telnelia.databinding.OrderPriceTimeItemBinding) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (com.telnelia.view.LockableScrollView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (com.telnelia.view.CustomTextView) bindings[19]
            , (com.telnelia.databinding.OrderHasNotSupportedFieldsLayoutBinding) bindings[13]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags mapBindings used to locate bound views, since the array has already been
        // filled from them.
        this.ivCommentIcon.setTag(null);
        this.ivRaiting.setTag(null);
        this.ivSOZIcon.setTag(null);
        // Makes each included binding a child of this one, so its rebind requests are routed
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
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.rlPriceAndTime);
        this.rlRaitingBlock.setTag(null);
        this.tvCarTypeName.setTag(null);
        this.tvComment.setTag(null);
        this.tvCustomExtraCharges.setTag(null);
        setContainedBinding(this.tvNotSupportLayout);
        this.tvSOZComment.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later, then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setTextSize((BindingTextSize) variable);
        }
        else if (4 == variableId) {
            setItem((EtherOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextSize(BindingTextSize textSize) {
        // Local field 0 observes textSize, so its property changes arrive in onFieldChange case 0,
        // and registering replaces the listener on any previous value; bit 0x1 then makes
        // executeBindings reread all three sizes and pass the object to the children.
        updateRegistration(0, textSize);
        this.mTextSize = textSize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setItem(EtherOrder item) {
        // Local field 1 observes item; bit 0x2 selects every item-driven update in
        // executeBindings.
        updateRegistration(1, item);
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeTextSize((BindingTextSize) object, fieldId);
            case 1 :
                return onChangeItem((EtherOrder) object, fieldId);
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
    private boolean onChangeTextSize(BindingTextSize TextSize, int fieldId) {
        // fieldId 0 means the whole object changed and marks flag 0, while 8, 7 and 10 mark only
        // textMedium, textBig or textSmall. For example fieldId 7 sets 0x200, which of the inner
        // masks in executeBindings only 0xa01 contains, so just textBig is reread and only
        // tvCarTypeName is resized.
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
    private boolean onChangeItem(EtherOrder Item, int fieldId) {
        // Only a whole-object change of item maps to a bit; other item properties are ignored
        // here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlEndAddress(com.telnelia.databinding.OrderEndAddressLineBinding LlEndAddress, int fieldId) {
        // Each included binding maps only its whole-object change to its own bit, from 0x4 here up
        // to 0x80 for the start address.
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
        // Copies and clears the flags under the lock, so a change arriving while views are being
        // updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when a source is null: with textSize null the sizes handed to
        // OrderBindingAdapter.setTextSize are 0f, and with item null both booleans stay false.
        float textSizeTextSmall = 0f;
        float textSizeTextMedium = 0f;
        java.util.List<com.telnelia.network.rx.proto.parsers.ParseUtils.TypedComment> itemTypedComments = null;
        boolean itemIsRating = false;
        boolean itemIsThisOurOrder = false;
        int ivRaitingViewVISIBLEGONE = 0;
        int ivSOZIconViewGONEVISIBLE = 0;
        BindingTextSize textSize = mTextSize;
        float textSizeTextBig = 0f;
        com.telnelia.model.impl.dao.BaseOrder item = mItem;

        // 0xf01 combines flags 0, 8, 9, 10 and 11; each inner mask keeps flags 0 and 11 plus one
        // property flag, so a single property change reads only its own size.
        if ((dirtyFlags & 0xf01L) != 0) {


                if ((dirtyFlags & 0xc01L) != 0) {
                    if (textSize != null) {
                        // read textSize.textSmall
                        textSizeTextSmall = textSize.getTextSmall();
                    }
                }


                if ((dirtyFlags & 0xa01L) != 0) {
                    if (textSize != null) {
                        // read textSize.textBig
                        textSizeTextBig = textSize.getTextBig();
                    }
                }


                if ((dirtyFlags & 0x901L) != 0) {
                    if (textSize != null) {
                        // read textSize.textMedium
                        textSizeTextMedium = textSize.getTextMedium();
                    }
                }
        }
        // 0x802 means item changed or a full invalidation; the adapters and included bindings
        // receive item even when it is null.
        if ((dirtyFlags & 0x802L) != 0) {



                if (item != null) {
                    // read item.typedComments
                    itemTypedComments = item.getTypedComments();
                    // read item.rating
                    itemIsRating = item.isRating();
                    // read item.thisOurOrder
                    itemIsThisOurOrder = item.isThisOurOrder();
                }
                // record which branches were taken (flags 12-15)
                dirtyFlags |= itemIsRating ? 0x2000L : 0x1000L;
                dirtyFlags |= itemIsThisOurOrder ? 0x8000L : 0x4000L;
            com.telnelia.view.binding.EtherOrderBindingAdapter.commentLineVisibilityWithoutSOZ(ivCommentIcon, item);
            // With item null, itemIsRating is false so the rating icon is GONE, and
            // itemIsThisOurOrder is false so the SOZ icon is VISIBLE.
            ivRaitingViewVISIBLEGONE = (itemIsRating) ? View.VISIBLE : View.GONE;
            com.telnelia.view.binding.EtherOrderBindingAdapter.commentLineVisibilityWithoutSOZ(llCommentBlock, item);
            llEndAddress.setItem(item);
            llExtraCharges.setItem(item);
                ivSOZIconViewGONEVISIBLE = (itemIsThisOurOrder) ? View.GONE : View.VISIBLE;
            com.telnelia.view.binding.EtherOrderBindingAdapter.addExtraRouteItems(llExtraRouteContainer, item);
            llStartAddress.setItem(item);
            rlPriceAndTime.setItem(item);
            com.telnelia.view.binding.EtherOrderBindingAdapter.raitingLineLandscapeVisibility(rlRaitingBlock, item);
            com.telnelia.view.binding.EtherOrderBindingAdapter.carTypeList(tvCarTypeName, item);
            com.telnelia.view.binding.EtherOrderBindingAdapter.commentListWithoutSOZ(tvComment, itemTypedComments);
            com.telnelia.view.binding.EtherOrderBindingAdapter.customExtraChargesText(tvCustomExtraCharges, item);
            tvNotSupportLayout.setItem(item);
            com.telnelia.view.binding.EtherOrderBindingAdapter.sozComments(tvSOZComment, itemTypedComments);
        }
        // Each size goes to its own views: textMedium to both comment views, textBig to the car
        // type name, and textSmall to the custom extra charges.
        if ((dirtyFlags & 0x901L) != 0) {

            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvComment, textSizeTextMedium);
            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvSOZComment, textSizeTextMedium);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvCarTypeName, textSizeTextBig);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvCustomExtraCharges, textSizeTextSmall);
        }
        if ((dirtyFlags & 0x802L) != 0) {

            this.ivRaiting.setVisibility(ivRaitingViewVISIBLEGONE);
            this.ivSOZIcon.setVisibility(ivSOZIconViewGONEVISIBLE);
        }
        // Only flag 0 or 11 passes the textSize object to the children; a change of a single size
        // property (flags 8 to 10) does not reach this block.
        if ((dirtyFlags & 0x801L) != 0) {

            this.llEndAddress.setTextSize(textSize);
            this.llExtraCharges.setTextSize(textSize);
            this.llStartAddress.setTextSize(textSize);
            this.rlPriceAndTime.setTextSize(textSize);
            this.tvNotSupportLayout.setTextSize(textSize);
        }
        // Children run after receiving item and textSize above, so their own pass uses those
        // values.
        executeBindingsOn(tvNotSupportLayout);
        executeBindingsOn(rlPriceAndTime);
        executeBindingsOn(llStartAddress);
        executeBindingsOn(llEndAddress);
        executeBindingsOn(llExtraCharges);
        executeBindingsOn(llBottomPanel);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with flag 11
     * alone.
     */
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
        flag 8 (0x100L): textSize.textMedium
        flag 9 (0x200L): textSize.textBig
        flag 10 (0x400L): textSize.textSmall
        flag 11 (0x800L): null
        flag 12 (0x1000L): item.rating is false
        flag 13 (0x2000L): item.rating is true
        flag 14 (0x4000L): item.thisOurOrder is false
        flag 15 (0x8000L): item.thisOurOrder is true
    flag mapping end*/
}
