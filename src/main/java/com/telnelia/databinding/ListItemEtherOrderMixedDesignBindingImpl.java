/*
 * Fills a mixed-design ether order row. The order and text size are pushed into three nested
 * bindings for price and time, start address and end address. The order's deleted flag chooses
 * between showing the data block and showing a deleted label, and the route list sets the
 * extra-route row's visibility and count text. Setters and change callbacks record what changed as
 * bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits,
 * updates only the views whose masks match, then runs the nested bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to the three nested bindings so they stay
 * in step.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.telnelia.R;
import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.network.rx.proto.parsers.ParseUtils;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.binding.EtherOrderBindingAdapter;
import com.telnelia.view.binding.OrderBindingAdapter;

import java.util.List;

public class ListItemEtherOrderMixedDesignBindingImpl extends ListItemEtherOrderMixedDesignBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots; the view at slot 1 contains three included layouts whose bindings
        // fill slots 5, 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
            1
            , new String[] {"order_price_time_item", "order_start_address_line", "order_end_address_line"}
            , new int[] {5, 6, 7}
            , new int[] {R.layout.order_price_time_item, R.layout.order_start_address_line, R.layout.order_end_address_line});
        // Views located by id fill slots 8 to 11; slots 0 to 4 come from views carrying binding
        // tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlExtraRoute, 8);
        sViewsWithIds.put(R.id.vLine, 9);
        sViewsWithIds.put(R.id.ivExtraRouteIcon, 10);
        sViewsWithIds.put(R.id.tv_data, 11);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * 0x1, 0x8 and 0x10 flag changes in the price/time, end and start bindings. 0x2 marks a new
     * text size and 0x20 its field-8 change. 0x4 marks a new item and 0x40 its field-3 change.
     * 0x80 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ListItemEtherOrderMixedDesignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListItemEtherOrderMixedDesignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots: 0 price/time binding, 1 text size, 2 item, 3 end address, 4 start
        // address, as dispatched in onFieldChange.
        super(bindingComponent, root, 5
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[1]
            , (OrderEndAddressLineBinding) bindings[7]
            , (OrderStartAddressLineBinding) bindings[6]
            , (RelativeLayout) bindings[8]
            , (OrderPriceTimeItemBinding) bindings[5]
            , (LinearLayout) bindings[2]
            , (CustomTextView) bindings[11]
            , (CustomTextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[9]
            );
        this.llData.setTag(null);
        // Registers each included binding as a child of this one.
        setContainedBinding(this.llEndAddress);
        setContainedBinding(this.llStartAddress);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.rlPriceAndTime);
        this.rlThirdLayout.setTag(null);
        this.tvDeleted.setTag(null);
        this.tvExtraRoutePointCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask executeBindings tests, so a full invalidation refreshes
                // all views; the nested bindings are invalidated too so their own views refresh
                // when they run.
                mDirtyFlags = 0x80L;
        }
        rlPriceAndTime.invalidateAll();
        llStartAddress.invalidateAll();
        llEndAddress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending nested binding counts as pending for the row, since executeBindings also runs
        // the nested bindings.
        if (rlPriceAndTime.hasPendingBindings()) {
            return true;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    @Override
    public void setTextSize(@Nullable BindingTextSize TextSize) {
        // Drops the previous registration in slot 1 and observes this object, so its field changes
        // arrive in onChangeTextSize.
        updateRegistration(1, TextSize);
        this.mTextSize = TextSize;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable EtherOrder Item) {
        // Observes the order in slot 2, so a reported field-3 change marks only 0x40 and refreshes
        // just the deleted state.
        updateRegistration(2, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The nested bindings get the same owner so their lifecycle-bound observation follows this
        // row.
        super.setLifecycleOwner(lifecycleOwner);
        this.rlPriceAndTime.setLifecycleOwner(lifecycleOwner);
        this.llStartAddress.setLifecycleOwner(lifecycleOwner);
        this.llEndAddress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRlPriceAndTime((OrderPriceTimeItemBinding) object, fieldId);
            case 1 :
                return onChangeTextSize((BindingTextSize) object, fieldId);
            case 2 :
                return onChangeItem((EtherOrder) object, fieldId);
            case 3 :
                return onChangeLlEndAddress((OrderEndAddressLineBinding) object, fieldId);
            case 4 :
                return onChangeLlStartAddress((OrderStartAddressLineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRlPriceAndTime(OrderPriceTimeItemBinding RlPriceAndTime, int fieldId) {
        // The nested binding reports its change as field id 0; the bit is recorded, and returning
        // true reports the change as handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextSize(BindingTextSize TextSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(EtherOrder Item, int fieldId) {
        // Field id 0 means the whole order changed and marks 0x4, which every item-dependent block
        // checks. Field id 3 marks only 0x40, which executeBindings checks for the deleted
        // visibility but not for the route list or the nested bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlEndAddress(OrderEndAddressLineBinding LlEndAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlStartAddress(OrderStartAddressLineBinding LlStartAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; changes made while binding set new bits and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        BindingTextSize textSize = mTextSize;
        List<ParseUtils.OrderRoutePoint> itemRouteList = null;
        EtherOrder item = mItem;
        int llDataVisibility = 0;
        float textSizeTextMedium = 0.0f;
        int tvDeletedVisibility = 0;
        boolean itemDeleted = false;

        // 0xa2 is 0x80 | 0x20 | 0x2, meaning a full invalidation, a new text size object or its
        // field-8 change; a null text size leaves 0.0f.
        if ((dirtyFlags & 0xa2L) != 0) {



                if (textSize != null) {
                    // read textSize.textMedium
                    textSizeTextMedium = textSize.getTextMedium();
                }
        }
        // 0xc4 is 0x80 | 0x40 | 0x4, meaning any change that can alter the deleted flag.
        if ((dirtyFlags & 0xc4L) != 0) {

                // The route list is read only for a new item or a full invalidation (0x84). After
                // a field-3-only change it stays null but goes unused, because the 0x84 block
                // below is skipped.
                if ((dirtyFlags & 0x84L) != 0) {
                        if (item != null) {
                            // read item.routeList
                            itemRouteList = item.getRouteList();
                        }
                }
                // A null item counts as not deleted, which leaves llData VISIBLE and tvDeleted
                // INVISIBLE.
                if (item != null) {
                    // read item.deleted
                    itemDeleted = item.isDeleted();
                }
            // Records in the local snapshot which branch was taken: 0x200 and 0x800 when deleted,
            // 0x100 and 0x400 otherwise.
            if((dirtyFlags & 0xc4L) != 0) {
                if(itemDeleted) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // item.deleted ? View.INVISIBLE : View.VISIBLE
                llDataVisibility = (itemDeleted) ? View.INVISIBLE : View.VISIBLE;
                // item.deleted ? View.VISIBLE : View.INVISIBLE
                tvDeletedVisibility = (itemDeleted) ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // INVISIBLE rather than GONE keeps the hidden view's space in the layout.
            this.llData.setVisibility(llDataVisibility);
            this.tvDeleted.setVisibility(tvDeletedVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // The same order, possibly null, goes to each nested binding; they bind it when
            // executeBindingsOn runs below.
            this.llEndAddress.setItem(item);
            this.llStartAddress.setItem(item);
            this.rlPriceAndTime.setItem(item);
            // A null route list is passed as is; these adapters decide the resulting visibility
            // and text.
            this.rlThirdLayout.setVisibility(OrderBindingAdapter.convertListCountToVisibility(itemRouteList));
            EtherOrderBindingAdapter.setText(this.tvExtraRoutePointCount, itemRouteList);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // Only a new text size object or an invalidation (0x82) reaches the nested bindings; a
            // field-8 change alone (0x20) updates only the count text below.
            this.llEndAddress.setTextSize(textSize);
            this.llStartAddress.setTextSize(textSize);
            this.rlPriceAndTime.setTextSize(textSize);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            OrderBindingAdapter.setTextSize(this.tvExtraRoutePointCount, textSizeTextMedium);
        }
        // Nested bindings run last so they bind with the item and text size set just above in the
        // same pass.
        executeBindingsOn(rlPriceAndTime);
        executeBindingsOn(llStartAddress);
        executeBindingsOn(llEndAddress);
    }
}
