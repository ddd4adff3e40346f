/*
 * Binds an Order and a BindingTextSize to a landscape take-order screen. Its views and six
 * included sub-layouts are located once, at construction, through a 23-slot binding array. Setters
 * and observed-field callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings
 * later copies and clears those bits under the lock and updates only the views whose masks overlap
 * them. The item controls visibility, comment, route, car-type and extra-charge views and is
 * passed to each include, while the text-size object supplies the small, medium and big sizes to
 * single text views and is passed whole to the includes. invalidateAll sets a bit that every mask
 * contains, which forces a full pass.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.telnelia.R;
import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.network.rx.proto.parsers.ParseUtils;
import com.telnelia.storage.model.Order;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.LockableScrollView;
import com.telnelia.view.binding.EtherOrderBindingAdapter;
import com.telnelia.view.binding.OrderBindingAdapter;

import java.util.List;

public class ScreenTakeMandatoryOrderNewDesignBindingLandImpl extends ScreenTakeMandatoryOrderNewDesignBinding {

    /**
     * Records which binding slots hold included layouts: for each parent view slot (0, 1, 2) it
     * lists the include layout names, the slots their bindings take (13 to 18) and their layout
     * resources, out of 23 slots in total.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that carry no binding expressions to slots 19 to 22, so
     * mapBindings can still find them by id.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view (slot 0) and the container in slot 1, which are parents of includes; they are kept
     * only so their binding tags can be cleared.
     */
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    /**
     * Pending-change bits: 1 is the text-size object, 2 the item, 4 to 128 the six includes, 256,
     * 512 and 1024 single text-size fields, and 2048 a full refresh. The value starts at -1 with
     * every bit set, and the constructor's invalidateAll replaces it with 2048.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[]{"order_has_not_supported_fields_layout", "order_price_time_item"}, new int[]{13, 14}, new int[]{R.layout.order_has_not_supported_fields_layout, R.layout.order_price_time_item});
        sIncludes.setIncludes(1, new String[]{"order_bottom_panel_layout"}, new int[]{18}, new int[]{R.layout.order_bottom_panel_layout});
        sIncludes.setIncludes(2, new String[]{"order_start_address_line", "order_end_address_line", "order_extra_charges_block"}, new int[]{15, 16, 17}, new int[]{R.layout.order_start_address_line, R.layout.order_end_address_line, R.layout.order_extra_charges_block});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 19);
        sViewsWithIds.put(R.id.sv_scroll, 20);
        sViewsWithIds.put(R.id.mapFragmentContainer, 21);
        sViewsWithIds.put(R.id.pbProgress, 22);
    }

    public ScreenTakeMandatoryOrderNewDesignBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view once and fills a 23-element array in slot order, which
        // the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ScreenTakeMandatoryOrderNewDesignBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot assigned to that view; the 8 passed up is the number of local
        // observable fields, matching ids 0 to 7 handled in onFieldChange.
        super(bindingComponent, root, 8, (ImageView) bindings[9], (ImageView) bindings[6], (ImageView) bindings[5], (OrderBottomPanelLayoutBinding) bindings[18], (LinearLayout) bindings[8], (LinearLayout) bindings[2], (OrderEndAddressLineBinding) bindings[16], (OrderExtraChargesBlockBinding) bindings[17], (LinearLayout) bindings[3], (OrderStartAddressLineBinding) bindings[15], (LinearLayout) bindings[21], (ProgressBar) bindings[22], (OrderPriceTimeItemBinding) bindings[14], (LinearLayout) bindings[4], (LockableScrollView) bindings[20], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[12], (CustomTextView) bindings[19], (OrderHasNotSupportedFieldsLayoutBinding) bindings[13], (TextView) bindings[7]);
        // Clears the binding tags that mapBindings used to locate these views, while
        // setContainedBinding links each included binding to this parent instead.
        this.ivCommentIcon.setTag(null);
        this.ivRaiting.setTag(null);
        this.ivSOZIcon.setTag(null);
        setContainedBinding(this.llBottomPanel);
        this.llCommentBlock.setTag(null);
        this.llData.setTag(null);
        setContainedBinding(this.llEndAddress);
        setContainedBinding(this.llExtraCharges);
        this.llExtraRouteContainer.setTag(null);
        setContainedBinding(this.llStartAddress);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.rlPriceAndTime);
        this.rlRaitingBlock.setTag(null);
        this.tvCarTypeName.setTag(null);
        this.tvComment.setTag(null);
        this.tvCustomExtraCharges.setTag(null);
        setContainedBinding(this.tvNotSupportLayout);
        this.tvSOZComment.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass; no view shows item or text-size data until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 (0x800) is part of every mask tested in executeBindings, so the next pass
            // recomputes every view even if item or text size is null. Included bindings are
            // invalidated separately because they keep their own flags.
            mDirtyFlags = 2048L;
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Included bindings keep separate flags, so a pending change in any one of them counts
        // even when this binding's own bits are clear.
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
    public boolean setVariable(int variableId, Object variable) {
        // Routes the two variable ids that the setters also pass to notifyPropertyChanged; any
        // other id returns false, which tells the caller that this layout has no such variable.
        boolean variableSet = true;
        if (9 == variableId) {
            setTextSize((BindingTextSize) variable);
        } else if (4 == variableId) {
            setItem((Order) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTextSize(BindingTextSize TextSize) {
        // Registers the new object under local field 0 so its property changes come back through
        // onFieldChange case 0; bit 1 then marks every view that depends on text size as dirty.
        updateRegistration(0, TextSize);
        this.mTextSize = TextSize;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setItem(Order Item) {
        // Local field 1 observes the order, and bit 2 selects the item block in executeBindings. A
        // null item is accepted and yields the default visibility values.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each included binding needs the owner as well, because it binds on its own, apart from
        // this parent.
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
        // localFieldId is the registration slot: 0 and 1 are the two variables and 2 to 7 the
        // included bindings. Returning true asks the framework for a rebind; returning false
        // ignores the change.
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
                return onChangeRlPriceAndTime((OrderPriceTimeItemBinding) object, fieldId);
            case 5:
                return onChangeLlBottomPanel((OrderBottomPanelLayoutBinding) object, fieldId);
            case 6:
                return onChangeLlExtraCharges((OrderExtraChargesBlockBinding) object, fieldId);
            case 7:
                return onChangeLlStartAddress((OrderStartAddressLineBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTextSize(BindingTextSize TextSize, int fieldId) {
        // fieldId 0 means the whole object changed and sets bit 1. Ids 8, 7 and 10 set bits 256,
        // 512 and 1024, which executeBindings pairs with textMedium, textBig and textSmall, so a
        // change to one size refreshes only that size's views.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 512L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItem(Order Item, int fieldId) {
        // Only a whole-object notification on the order marks it dirty; a notification for a
        // single property returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLlEndAddress(OrderEndAddressLineBinding LlEndAddress, int fieldId) {
        // Each include reports only whole-binding changes, which set that include's own bit (4
        // here) and return true so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTvNotSupportLayout(OrderHasNotSupportedFieldsLayoutBinding TvNotSupportLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRlPriceAndTime(OrderPriceTimeItemBinding RlPriceAndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLlBottomPanel(OrderBottomPanelLayoutBinding LlBottomPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLlExtraCharges(OrderExtraChargesBlockBinding LlExtraCharges, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLlStartAddress(OrderStartAddressLineBinding LlStartAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags under the lock, so a change that arrives while the views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The size locals default to 0f and the booleans to false; each is overwritten only when
        // its mask matches and its source object is non-null.
        float textSize = 0;
        BindingTextSize textSize1 = mTextSize;
        int RaitingBlockLandItemIsRaitingImageViewVISIBLEViewGONE = 0;
        float textSizeTextMedium = 0;
        float textSizeTextBig = 0;
        int itemThisOurOrderGONEVISIBLE = 0;
        List<ParseUtils.TypedComment> itemTypedComments = null;
        BaseOrder item = mItem;

        // 0xf01 is the union of all text-size masks (bits 1, 256, 512, 1024 and 2048), and each
        // inner mask adds just one size-field bit. For example, the flags 0x200 from a textBig
        // change pass only the 0xa01 test.
        if ((dirtyFlags & 0xf01L) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                if (textSize1 != null) {
                    // read textSize.textSmall
                    textSize = textSize1.getTextSmall();
                }
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                if (textSize1 != null) {
                    // read textSize.textBig
                    textSizeTextBig = textSize1.getTextBig();
                }
            }
            if ((dirtyFlags & 0x901L) != 0) {
                if (textSize1 != null) {
                    // read textSize.textMedium
                    textSizeTextMedium = textSize1.getTextMedium();
                }
            }
        }
        // 0x802 covers a new item or a full refresh. Example: after setItem alone the flags are 2,
        // so 2 & 0xf01 is 0 and no size is read, while 2 & 0x802 is 2 and this block runs.
        if ((dirtyFlags & 0x802L) != 0) {
            boolean itemIsRating = false;
            boolean itemThisOurOrder = false;

            // With a null item, the comment list stays null and both booleans stay false. That
            // gives 8 (View.GONE) for the rating icon and 0 (View.VISIBLE) for the SOZ icon.
            if (item != null) {
                // read item.typedComments
                itemTypedComments = item.getTypedComments();
                // read item.isRating()
                itemIsRating = item.isRating();
                // read item.thisOurOrder
                itemThisOurOrder = item.isThisOurOrder();
            }
            if ((dirtyFlags & 0x802L) != 0) {
                if (itemIsRating) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }
            if ((dirtyFlags & 0x802L) != 0) {
                if (itemThisOurOrder) {
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 16384L;
                }
            }

            // read item.isRating() ? View.VISIBLE : View.GONE
            RaitingBlockLandItemIsRaitingImageViewVISIBLEViewGONE = (itemIsRating)
                    ? (0)
                    : (8);

            // read item.thisOurOrder ? View.GONE : View.VISIBLE
            itemThisOurOrderGONEVISIBLE = (itemThisOurOrder)
                    ? (8)
                    : (0);
        }

        // Uses the same mask as the read block, so views are updated from the values just
        // computed; the adapter calls receive the item or its comment list and set visibility and
        // text themselves, and each include gets the item through its own setter.
        if ((dirtyFlags & 0x802L) != 0) {
            EtherOrderBindingAdapter.commentLineVisibilityWithoutSOZ(this.ivCommentIcon, item);
            this.ivRaiting.setVisibility(RaitingBlockLandItemIsRaitingImageViewVISIBLEViewGONE);
            this.ivSOZIcon.setVisibility(itemThisOurOrderGONEVISIBLE);
            this.llBottomPanel.setItem(item);
            EtherOrderBindingAdapter.commentLineVisibilityWithoutSOZ(this.llCommentBlock, item);
            this.llEndAddress.setItem(item);
            this.llExtraCharges.setItem(item);
            EtherOrderBindingAdapter.addExtraRouteItems(this.llExtraRouteContainer, item);
            this.llStartAddress.setItem(item);
            this.rlPriceAndTime.setItem(item);
            EtherOrderBindingAdapter.raitingLineLandscapeVisibility(this.rlRaitingBlock, item);
            EtherOrderBindingAdapter.carTypeList(this.tvCarTypeName, item);
            EtherOrderBindingAdapter.commentListWithoutSOZ(this.tvComment, itemTypedComments);
            EtherOrderBindingAdapter.customExtraChargesText(this.tvCustomExtraCharges, item);
            this.tvNotSupportLayout.setItem(item);
            EtherOrderBindingAdapter.sozComments(this.tvSOZComment, itemTypedComments);
        }
        // Passes the text-size object to the includes only when the reference itself changed or on
        // a full refresh; single-field changes (bits 256 to 1024) skip this because the includes
        // already hold the same object.
        if ((dirtyFlags & 0x801L) != 0) {
            this.llBottomPanel.setTextSize(textSize1);
            this.llEndAddress.setTextSize(textSize1);
            this.llExtraCharges.setTextSize(textSize1);
            this.llStartAddress.setTextSize(textSize1);
            this.rlPriceAndTime.setTextSize(textSize1);
            this.tvNotSupportLayout.setTextSize(textSize1);
        }
        // Applies each size under the same mask used to read it, so a value left at 0f by a
        // skipped read is never applied; a null text-size object with a matching mask does pass
        // 0f.
        if ((dirtyFlags & 0xa01L) != 0) {
            OrderBindingAdapter.setTextSize(this.tvCarTypeName, textSizeTextBig);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            OrderBindingAdapter.setTextSize(this.tvComment, textSizeTextMedium);
            OrderBindingAdapter.setTextSize(this.tvSOZComment, textSizeTextMedium);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            OrderBindingAdapter.setTextSize(this.tvCustomExtraCharges, textSize);
        }
        // Runs any bindings still pending in each include right away, after the setters above, so
        // the parent and its children update in the same pass.
        executeBindingsOn(tvNotSupportLayout);
        executeBindingsOn(rlPriceAndTime);
        executeBindingsOn(llStartAddress);
        executeBindingsOn(llEndAddress);
        executeBindingsOn(llExtraCharges);
        executeBindingsOn(llBottomPanel);
    }
}
