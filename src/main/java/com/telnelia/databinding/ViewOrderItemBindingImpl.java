/*
 * Binds one order row: it holds a text-size object, an order and a boolean flag, and pushes them
 * into the row's status icon, cost, currency, time and extra-route views and into two included
 * address-line bindings. Setters and property-change callbacks only OR bits into mDirtyFlags and
 * schedule a rebind. executeBindings later takes and clears those bits and runs only the view
 * updates whose masks they hit. Bit 0x100 marks a full rebind and is part of every mask, so
 * invalidateAll refreshes everything. The included start and end address bindings receive the same
 * order and text size, and their own bindings run at the end of each pass.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.telnelia.R;
import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.binding.EtherOrderBindingAdapter;
import com.telnelia.view.binding.OrderBindingAdapter;

import java.util.List;

public class ViewOrderItemBindingImpl extends ViewOrderItemBinding  {

    /**
     * Describes the two address-line layouts included under binding slot 1, which mapBindings
     * places into slots 8 (start) and 9 (end).
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"order_start_address_line", "order_end_address_line"}, new int[]{8, 9}, new int[]{R.layout.order_start_address_line, R.layout.order_end_address_line});
        // Views that have only an id, not a binding tag, are mapped by id into slots 10 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTotalPrice, 10);
        sViewsWithIds.put(R.id.rlExtraRoute, 11);
        sViewsWithIds.put(R.id.vLine, 12);
        sViewsWithIds.put(R.id.ivExtraRouteIcon, 13);
    }
    private final RelativeLayout mboundView0;

    public ViewOrderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into a 14-slot array: 0 is the root, 1 to 7 are tagged
        // views, 8 and 9 are the included bindings, and 10 to 13 are the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots: 0 textSize, 1 item, 2 end-address include and 3
        // start-address include, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.telnelia.databinding.OrderEndAddressLineBinding) bindings[9]
            , (com.telnelia.databinding.OrderStartAddressLineBinding) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[12]
            );
        // Clears the tags that mapBindings used to find these views, which leaves each view's tag
        // free for other use.
        this.ivOrderStatus.setTag(null);
        this.llData.setTag(null);
        // Registers each included binding with this one, so its own changes come back through
        // onFieldChange.
        setContainedBinding(this.llEndAddress);
        setContainedBinding(this.llStartAddress);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlThirdLayout.setTag(null);
        this.tvCost.setTag(null);
        this.tvCurrencyAbbr.setTag(null);
        this.tvExtraRoutePointCount.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any earlier bits are replaced by 0x100 alone.
                // That is enough because every mask in executeBindings includes 0x100.
                mDirtyFlags = 0x100L;
        }
        // The includes keep their own dirty flags, so each is invalidated separately.
        llStartAddress.invalidateAll();
        llEndAddress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or either include still has changes that have not been
        // executed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llStartAddress.hasPendingBindings()) {
            return true;
        }
        if (llEndAddress.hasPendingBindings()) {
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
            setItem((BaseOrder) variable);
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
    public void setTextSize(BindingTextSize TextSize) {
        // Slot 0 routes textSize property changes to onFieldChange case 0. quanetroAllowed is a
        // plain boolean, so it has no slot and changes only through its setter.
        updateRegistration(0, TextSize);
        this.mTextSize = TextSize;
        synchronized(this) {
            // Bit 0x1 alone wakes all four text-size masks (0x101, 0x121, 0x141 and 0x181).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setItem(BaseOrder Item) {
        // Slot 1 makes property changes on the order arrive in onChangeItem; replacing the order
        // moves the registration to the new object.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x2 matches masks 0x102 and 0x112, so a new order refreshes the route list, address
            // lines, cost, currency, time and status icon.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setQuanetroAllowed(boolean QuanetroAllowed) {
        this.mQuanetroAllowed = QuanetroAllowed;
        synchronized(this) {
            // 0x10 appears only in mask 0x112, so changing this flag redraws just the status icon.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llStartAddress.setLifecycleOwner(lifecycleOwner);
        llEndAddress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextSize((BindingTextSize) object, fieldId);
            case 1 :
                return onChangeItem((BaseOrder) object, fieldId);
            case 2 :
                return onChangeLlEndAddress((OrderEndAddressLineBinding) object, fieldId);
            case 3 :
                return onChangeLlStartAddress((OrderStartAddressLineBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a change of the whole object and dirties every text size. Each other id sets
     * one bit for one size: 7 sets textBig 0x20, 10 sets textSmall 0x40 and 8 sets textMedium
     * 0x80. For example, a textSmall change sets 0x40, which only mask 0x141 matches, so only
     * tvCurrencyAbbr gets a new size.
     */
    private boolean onChangeTextSize(BindingTextSize TextSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification on the order counts; any other fieldId returns false and
     * causes no rebind.
     */
    private boolean onChangeItem(BaseOrder Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4 for an all-properties change in the end-address include. The include itself is
     * brought up to date by executeBindingsOn at the end of the pass that this triggers.
     */
    private boolean onChangeLlEndAddress(OrderEndAddressLineBinding LlEndAddress, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }
        /**
         * Works like the end-address handler but uses bit 0x8.
         */
        private boolean onChangeLlStartAddress(OrderStartAddressLineBinding LlStartAddress, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        }

    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingTextSize textSize = mTextSize;
        BaseOrder item = mItem;
        boolean quanetroAllowed = mQuanetroAllowed;
        List itemRouteList = null;
        // The sizes stay 0 when textSize is null, and each is read only when its mask fires.
        float textSmall = 0;
        float textBig = 0;
        float textMedium = 0;

        // 0x141 covers the textSize object (0x1), textSmall (0x40) and a full rebind (0x100).
        if ((dirtyFlags & 0x141L) != 0) {
            if (textSize != null) {
                textSmall = textSize.getTextSmall();
            }
        }
        if ((dirtyFlags & 0x121L) != 0) {
            if (textSize != null) {
                textBig = textSize.getTextBig();
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            if (textSize != null) {
                textMedium = textSize.getTextMedium();
            }
        }
        // itemRouteList stays null when item is null; the adapters below still receive the null
        // item.
        if ((dirtyFlags & 0x102L) != 0) {
            if (item != null) {
                    // read item.getRouteList()
                    itemRouteList = item.getRouteList();
            }
        }

        // Mask 0x112 is item, quanetroAllowed (0x10) and full rebind, because the status icon
        // depends on both.
        if ((dirtyFlags & 0x112L) != 0) {
            OrderBindingAdapter.orderStatusIcon(this.ivOrderStatus, item, quanetroAllowed);
        }

        // Both includes get the same order; their own views update in executeBindingsOn below.
        if ((dirtyFlags & 0x102L) != 0) {
            this.llEndAddress.setItem(item);
            this.llStartAddress.setItem(item);
            // The third row's visibility is derived from the route list read above.
            this.rlThirdLayout.setVisibility(OrderBindingAdapter.convertListCountToVisibility(itemRouteList));
            EtherOrderBindingAdapter.setDrawableLeft(this.tvCost, item);
            EtherOrderBindingAdapter.costTextOrViaCity(this.tvCost, item);
            EtherOrderBindingAdapter.orderTypeTextColor(this.tvCost, item);
            EtherOrderBindingAdapter.currencyAbbrVisibility(this.tvCurrencyAbbr, item);
            EtherOrderBindingAdapter.orderTypeTextColor(this.tvCurrencyAbbr, item);
            OrderBindingAdapter.extraRoutePointsCount(this.tvExtraRoutePointCount, item);
            OrderBindingAdapter.orderTimeValue(this.tvTime, item);
        }
        // Both includes are handed the same textSize object.
        if ((dirtyFlags & 0x101L) != 0) {
            this.llEndAddress.setTextSize(textSize);
            this.llStartAddress.setTextSize(textSize);
        }
        // textBig is shared by cost and time, while the currency uses textSmall and the
        // extra-route count uses textMedium.
        if ((dirtyFlags & 0x121L) != 0) {
            OrderBindingAdapter.setTextSize(this.tvCost, textBig);
            OrderBindingAdapter.setTextSize(this.tvTime, textBig);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            OrderBindingAdapter.setTextSize(this.tvCurrencyAbbr, textSmall);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            OrderBindingAdapter.setTextSize(this.tvExtraRoutePointCount, textMedium);
        }
        // Runs the includes' pending bindings now, so the whole row is consistent once this pass
        // returns.
        executeBindingsOn(llStartAddress);
        executeBindingsOn(llEndAddress);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textSize
        flag 1 (0x2L): item
        flag 2 (0x4L): llEndAddress
        flag 3 (0x8L): llStartAddress
        flag 4 (0x10L): quanetroAllowed
        flag 5 (0x20L): textSize.textBig
        flag 6 (0x40L): textSize.textSmall
        flag 7 (0x80L): textSize.textMedium
        flag 8 (0x100L): null
    flag mapping end*/
}
