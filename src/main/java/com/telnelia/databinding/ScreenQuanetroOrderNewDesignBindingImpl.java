/*
 * Binds the new-design order screen. An Order and a BindingTextSize drive four included child
 * bindings, icons and blocks whose visibility follows the order, and text views for car type,
 * comments and extra charges. Setters and observer callbacks only OR bits into mDirtyFlags under a
 * lock and request a rebind. executeBindings copies and clears the bits, computes the values whose
 * masks match, then applies them. TextSize is observed per property, so a change to one of its
 * sizes resizes only the text views that use that size.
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

public class ScreenQuanetroOrderNewDesignBindingImpl extends ScreenQuanetroOrderNewDesignBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final RelativeLayout mboundView0;

    // State field.
    private long mDirtyFlags = -1L;
    static {
        // Seventeen slots: 0 is the root, 1 to 11 are tagged views, 12 to 15 hold the four layouts
        // included inside slot 1 (llData), and 16 is the scroll view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(
            1, new String[] {"order_price_time_item", "order_start_address_line", "order_end_address_line", "order_extra_charges_block"},
            new int[] {12,13,14,15},
            new int[] {R.layout.order_price_time_item, R.layout.order_start_address_line, R.layout.order_end_address_line, R.layout.order_extra_charges_block});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_scroll, 16);
    }

    public ScreenQuanetroOrderNewDesignBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ScreenQuanetroOrderNewDesignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // 6 observable local fields, ids 0 to 5 as dispatched in onFieldChange. Slots do not
            // follow parameter order (ivCommentIcon is slot 8, ivRaiting slot 5), so each cast
            // must stay paired with its parameter position.
            super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.telnelia.databinding.OrderEndAddressLineBinding) bindings[14]
            , (com.telnelia.databinding.OrderExtraChargesBlockBinding) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (com.telnelia.databinding.OrderStartAddressLineBinding) bindings[13]
            , (com.telnelia.databinding.OrderPriceTimeItemBinding) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ScrollView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        // Mapping tags are cleared on the resolved views, while the included bindings are attached
        // with setContainedBinding instead.
        this.ivCommentIcon.setTag(null);
        this.ivRaiting.setTag(null);
        this.ivSOZIcon.setTag(null);
        this.llCommentBlock.setTag(null);
        this.llData.setTag(null);
        setContainedBinding(this.llEndAddress);
        setContainedBinding(this.llExtraCharges);
        this.llExtraRouteContainer.setTag(null);
        setContainedBinding(this.llStartAddress);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.rlPriceAndTime);
        this.rlRaitingBlock.setTag(null);
        this.tvCarTypeName.setTag(null);
        this.tvComment.setTag(null);
        this.tvCustomExtraCharges.setTag(null);
        this.tvSOZComment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is in every mask in executeBindings (0x781, 0x601, 0x501, 0x481, 0x402,
                // 0x401), so a full invalidate recomputes and applies everything; it also replaces
                // the initial -1.
                mDirtyFlags = 0x400L;
        }
        // Each included binding keeps its own flags, so each one is invalidated separately.
        rlPriceAndTime.invalidateAll();
        llStartAddress.invalidateAll();
        llEndAddress.invalidateAll();
        llExtraCharges.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding makes the whole screen report pending work.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 9, 4 and 6 are the ids the setters pass to notifyPropertyChanged; other ids return
        // false.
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

    public void setTextSize(BindingTextSize TextSize) {
        // Local field 0 observes TextSize; registering a new object drops the old observer, so
        // only the current TextSize reports property changes.
        updateRegistration(0, TextSize);
        this.mTextSize = TextSize;
        synchronized(this) {
            // Bit 0x1 is in all three size masks and in 0x401, so replacing TextSize rereads every
            // size and pushes the object to the children, while item-driven updates are skipped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setItem(Order Item) {
        // Local field 1; bit 0x2 only feeds the two 0x402 blocks, which recompute and apply every
        // item-driven value.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setQuanetroAllowed(boolean QuanetroAllowed) {
        this.mQuanetroAllowed = QuanetroAllowed;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        rlPriceAndTime.setLifecycleOwner(lifecycleOwner);
        llStartAddress.setLifecycleOwner(lifecycleOwner);
        llEndAddress.setLifecycleOwner(lifecycleOwner);
        llExtraCharges.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the updateRegistration slots for TextSize and Item, and 2 to 5 belong to
        // the included bindings; a true return means the change was taken and a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeTextSize((BindingTextSize) object, fieldId);
            case 1 :
                return onChangeItem((Order) object, fieldId);
            case 2 :
                return onChangeLlEndAddress((com.telnelia.databinding.OrderEndAddressLineBinding) object, fieldId);
            case 3 :
                return onChangeRlPriceAndTime((com.telnelia.databinding.OrderPriceTimeItemBinding) object, fieldId);
            case 4 :
                return onChangeLlExtraCharges((com.telnelia.databinding.OrderExtraChargesBlockBinding) object, fieldId);
            case 5 :
                return onChangeLlStartAddress((com.telnelia.databinding.OrderStartAddressLineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextSize(BindingTextSize TextSize, int fieldId) {
        // fieldId 0 means the whole TextSize object changed and sets 0x1; fieldIds 8, 7 and 10
        // each set a bit tied to one size.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(Order Item, int fieldId) {
        // Only a whole-object change of Item is handled; any other property id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlEndAddress(OrderEndAddressLineBinding LlEndAddress, int fieldId) {
        // Bits 0x4 to 0x20 from the included bindings keep hasPendingBindings true until the next
        // executeBindings clears them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlPriceAndTime(com.telnelia.databinding.OrderPriceTimeItemBinding RlPriceAndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlExtraCharges(OrderExtraChargesBlockBinding LlExtraCharges, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlStartAddress(OrderStartAddressLineBinding LlStartAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made while binding sets new bits
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when a source is null: sizes stay 0, both booleans stay false and the
        // comment list stays null.
        int rlRaitingBlockAndroidVisibilityOrderItemIsRatingViewGONEViewVISIBLE = 0;
        int ivSOZIconAndroidVisibilityOrderItemIsThisOurOrderViewGONEViewVISIBLE = 0;
        float textSmallCustomExtraCharges = 0;
        float textBigCarType = 0;
        float textMediumCommentTextMediumSOZCommentTextMediumComment = 0;
        com.telnelia.ui.adapters.BindingTextSize textSize = mTextSize;
        com.telnelia.storage.model.Order item = mItem;
        java.util.List<com.telnelia.network.rx.proto.parsers.ParseUtils.TypedComment> itemTypedComments = null;
        boolean isRatingItemBoolean = false;
        boolean isThisOurOrderItemBoolean = false;

        // 0x781 is the union of the three size masks, so no TextSize getter is called when only
        // item bits are set.
        if ((dirtyFlags & 0x781L) != 0) {

            if ((dirtyFlags & 0x601L) != 0) {
                    // read textSize.textSmall
                if (textSize != null) textSmallCustomExtraCharges = textSize.getTextSmall();
            }

            if ((dirtyFlags & 0x501L) != 0) {
                    // read textSize.textBig
                if (textSize != null) textBigCarType = textSize.getTextBig();
            }

            if ((dirtyFlags & 0x481L) != 0) {
                    // read textSize.textMedium
                if (textSize != null) textMediumCommentTextMediumSOZCommentTextMediumComment = textSize.getTextMedium();
            }
        }

        // With a null item, isRating and isThisOurOrder stay false, which gives ivRaiting GONE and
        // ivSOZIcon VISIBLE.
        if ((dirtyFlags & 0x402L) != 0) {


                if (item != null) {
                    // read item.isRating
                    isRatingItemBoolean = item.isRating();
                    // read item.isThisOurOrder
                    isThisOurOrderItemBoolean = item.isThisOurOrder();
                    // read item.typedComments
                    itemTypedComments = item.getTypedComments();
                }

                // read item.isRating ? View.VISIBLE : View.GONE
                rlRaitingBlockAndroidVisibilityOrderItemIsRatingViewGONEViewVISIBLE = ((isRatingItemBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.isThisOurOrder ? View.GONE : View.VISIBLE
                ivSOZIconAndroidVisibilityOrderItemIsThisOurOrderViewGONEViewVISIBLE = ((isThisOurOrderItemBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The values computed above are applied under the same 0x402 mask; the visibility from
        // isRating goes to ivRaiting, while rlRaitingBlock is set by its own adapter from the
        // whole item.
        if ((dirtyFlags & 0x402L) != 0) {

            com.telnelia.view.binding.EtherOrderBindingAdapter.commentLineVisibilityWithoutSOZ(this.ivCommentIcon, item);
            this.ivRaiting.setVisibility(rlRaitingBlockAndroidVisibilityOrderItemIsRatingViewGONEViewVISIBLE);

                this.ivSOZIcon.setVisibility(ivSOZIconAndroidVisibilityOrderItemIsThisOurOrderViewGONEViewVISIBLE);
            com.telnelia.view.binding.EtherOrderBindingAdapter.commentLineVisibilityWithoutSOZ(this.llCommentBlock, item);
            // Children receive the item before their executeBindingsOn calls at the end, so they
            // bind it in this pass.
            this.llEndAddress.setItem(item);
            this.llExtraCharges.setItem(item);
            com.telnelia.view.binding.EtherOrderBindingAdapter.addExtraRouteItems(this.llExtraRouteContainer, item);
            this.llStartAddress.setItem(item);
            this.rlPriceAndTime.setItem(item);
            com.telnelia.view.binding.EtherOrderBindingAdapter.raitingLineLandscapeVisibility(this.rlRaitingBlock, item);
            com.telnelia.view.binding.EtherOrderBindingAdapter.carTypeList(this.tvCarTypeName, item);
            // Both comment views get the same typedComments list, read once above and null when
            // the item is null.
            com.telnelia.view.binding.EtherOrderBindingAdapter.commentListWithoutSOZ(this.tvComment, itemTypedComments);
            com.telnelia.view.binding.EtherOrderBindingAdapter.customExtraChargesText(this.tvCustomExtraCharges, item);
            com.telnelia.view.binding.EtherOrderBindingAdapter.sozComments(this.tvSOZComment, itemTypedComments);
        }
        // Children receive the TextSize object only when it is replaced or on a full invalidate; a
        // change of a single size property does not reach them through this block.
        if ((dirtyFlags & 0x401L) != 0) {

            this.llEndAddress.setTextSize(textSize);
            this.llExtraCharges.setTextSize(textSize);
            this.llStartAddress.setTextSize(textSize);
            this.rlPriceAndTime.setTextSize(textSize);
        }
        // Each text view takes the size read under the same mask above, so a read and its apply
        // always run together.
        if ((dirtyFlags & 0x501L) != 0) {

            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvCarTypeName, textBigCarType);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvComment, textMediumCommentTextMediumSOZCommentTextMediumComment);
            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvSOZComment, textMediumCommentTextMediumSOZCommentTextMediumComment);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvCustomExtraCharges, textSmallCustomExtraCharges);
        }
        // Included bindings run their own pending work after this pass, even if no mask here
        // matched.
        executeBindingsOn(rlPriceAndTime);
        executeBindingsOn(llStartAddress);
        executeBindingsOn(llEndAddress);
        executeBindingsOn(llExtraCharges);
    }
}
