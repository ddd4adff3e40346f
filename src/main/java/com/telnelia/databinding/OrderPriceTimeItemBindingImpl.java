/*
 * Fills the price and time row of an order from a BaseOrder item and a BindingTextSize. Both
 * setters register their value for change callbacks, set a dirty bit and request a rebind, while
 * field callbacks set finer bits for textBig, textSmall, textMedium and item field 1.
 * executeBindings takes the accumulated bits once, reads only the properties whose mask is hit,
 * then pushes text, visibility, colour and text size to the views grouped by the same masks. Bit
 * 0x40, set by invalidateAll, is in every mask, so a full pass updates all views.
 */
package com.telnelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnelia.R;

public class OrderPriceTimeItemBindingImpl extends OrderPriceTimeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the total-price row is found by id, in slot 9; the other views are found by binding
        // tags in slots 0 to 8.
        sViewsWithIds.put(R.id.rlTotalPrice, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OrderPriceTimeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OrderPriceTimeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the text size and slot 1 for the item, matching the
        // updateRegistration calls.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The root is kept privately because the notification and price-line adapters act on the
        // whole row.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared on every tag-located view; rlTotalPrice is located by id and is left as
        // is.
        this.rlKmPrice.setTag(null);
        this.tvAddCost.setTag(null);
        this.tvCost.setTag(null);
        this.tvCurrencyAbbr.setTag(null);
        this.tvCurrencyAbbrKm.setTag(null);
        this.tvKm.setTag(null);
        this.tvKmPrice.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough for a full pass because every mask used in executeBindings
                // includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setTextSize((com.telnelia.ui.adapters.BindingTextSize) variable);
        }
        else if (4 == variableId) {
            setItem((com.telnelia.model.impl.dao.BaseOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextSize(@Nullable com.telnelia.ui.adapters.BindingTextSize TextSize) {
        // Slot 0 registration routes changes on an observable text size into onChangeTextSize.
        updateRegistration(0, TextSize);
        this.mTextSize = TextSize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.telnelia.model.impl.dao.BaseOrder Item) {
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextSize((com.telnelia.ui.adapters.BindingTextSize) object, fieldId);
            case 1 :
                return onChangeItem((com.telnelia.model.impl.dao.BaseOrder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextSize(com.telnelia.ui.adapters.BindingTextSize TextSize, int fieldId) {
        // Field id 0 means the whole object changed; ids 7, 10 and 8 set the textBig, textSmall
        // and textMedium bits, so only views using that size are redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.telnelia.model.impl.dao.BaseOrder Item, int fieldId) {
        // Field id 0 sets 0x2 like a new item; field id 1 sets 0x20, which feeds only the
        // additional-cost text, while other item properties wait for a whole-item change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1) {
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
            // Copy and clear under the lock so a change arriving during this pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnelia.ui.adapters.BindingTextSize textSize = mTextSize;
        // These defaults stay 0 or null when textSize or mItem is null, and are still passed to
        // the adapters below.
        float textMedium = 0;
        float textSmall = 0;
        java.lang.String itemCurrencyAbbr = null;
        java.lang.String itemAddCost = null;
        float textBig = 0;
        java.lang.String itemCostPerKm = null;
        java.lang.String itemLocalizedKm = null;

        // 0x45 is 0x40 | 0x4 | 0x1: full invalidate, a textBig change or a new text size object.
        if ((dirtyFlags & 0x45L) != 0) {



                if (textSize != null) {
                    // read textSize.textBig
                    textBig = textSize.getTextBig();
                }
        }
        // 0x51 is 0x40 | 0x10 | 0x1, covering textMedium.
        if ((dirtyFlags & 0x51L) != 0) {



                if (textSize != null) {
                    // read textSize.textMedium
                    textMedium = textSize.getTextMedium();
                }
        }
        // 0x49 is 0x40 | 0x8 | 0x1, covering textSmall.
        if ((dirtyFlags & 0x49L) != 0) {



                if (textSize != null) {
                    // read textSize.textSmall
                    textSmall = textSize.getTextSmall();
                }
        }
        // 0x62 is 0x40 | 0x20 | 0x2: full invalidate, item field 1 or a new item.
        if ((dirtyFlags & 0x62L) != 0) {

            // Example: flags 0x20 give 0x20 & 0x42 = 0, so this block is skipped and only addCost
            // is re-read in the next block.
            if ((dirtyFlags & 0x42L) != 0) {
                    if (mItem != null) {
                        // read item.costPerKm
                        itemCostPerKm = mItem.getCostPerKm();
                        // read item.currencyAbbr
                        itemCurrencyAbbr = mItem.getCurrencyAbbr();
                        // read item.localizedKm
                        itemLocalizedKm = mItem.getLocalizedKm();
                    }
            }
            // Same mask as the enclosing check, so this read runs whenever the outer block does.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (mItem != null) {
                        // read item.addCost
                        itemAddCost = mItem.getAddCost();
                    }
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Runs on a new item or full invalidate only; a field-1 change alone leaves these
            // views as they are.
            com.telnelia.view.binding.EtherViewOrderBinding.checkNotificationOrder(this.mboundView0, mItem);
            com.telnelia.view.binding.EtherViewOrderBinding.priceLineVisibility(this.mboundView0, mItem);

            // Visibility of the per-kilometre row is derived from the costPerKm string, which is
            // null when mItem is null.
            int rlKmPriceAndroidVisibilityVISIBLEAndroidVisibilityGONE = com.telnelia.view.binding.EtherOrderBindingAdapter.convertStringToVisibility(itemCostPerKm);
            this.rlKmPrice.setVisibility(rlKmPriceAndroidVisibilityVISIBLEAndroidVisibilityGONE);
            com.telnelia.view.binding.EtherOrderBindingAdapter.orderTypeTextColor(this.tvAddCost, mItem);
            com.telnelia.view.binding.EtherOrderBindingAdapter.setDrawableLeft(this.tvCost, mItem);
            com.telnelia.view.binding.EtherOrderBindingAdapter.costTextOrViaCity(this.tvCost, mItem);
            com.telnelia.view.binding.EtherOrderBindingAdapter.orderTypeTextColor(this.tvCost, mItem);
            com.telnelia.view.binding.EtherOrderBindingAdapter.currencyAbbrVisibility(this.tvCurrencyAbbr, mItem);
            com.telnelia.view.binding.EtherOrderBindingAdapter.orderTypeTextColor(this.tvCurrencyAbbr, mItem);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrencyAbbrKm, itemCurrencyAbbr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKm, itemLocalizedKm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKmPrice, itemCostPerKm);
            com.telnelia.view.binding.EtherOrderBindingAdapter.timeValue(this.tvTime, mItem);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Additional cost is the one text refreshed by item field 1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddCost, itemAddCost);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // Example: a textSmall change sets 0x8, and 0x8 & 0x49 is non-zero while the other
            // size masks give 0, so only these four views get the small size.
            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvAddCost, textSmall);
            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvCurrencyAbbr, textSmall);
            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvCurrencyAbbrKm, textSmall);
            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvKm, textSmall);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // The big size goes to the cost and per-kilometre price.
            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvCost, textBig);
            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvKmPrice, textBig);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The time alone uses the medium size.
            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvTime, textMedium);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textSize
        flag 1 (0x2L): item
        flag 2 (0x4L): textSize.textBig
        flag 3 (0x8L): textSize.textSmall
        flag 4 (0x10L): textSize.textMedium
        flag 5 (0x20L): item field 1
        flag 6 (0x40L): null
    flag mapping end*/
}
