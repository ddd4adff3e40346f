/*
 * Keeps the end address row in step with a BaseOrder and a BindingTextSize. Setters and observer
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, reads only the strings and sizes the set bits need, and updates only the
 * matching views. An item change refreshes the distance texts, visibilities and address views,
 * while each text size change refreshes only the views that use that size.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnelia.R;
import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.ui.adapters.BindingTextSize;

public class OrderEndAddressLineBindingImpl extends OrderEndAddressLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views have ids but no binding tag, so they take slots 6 to 8, after the six
        // tagged views in slots 0 to 5.
        sViewsWithIds.put(R.id.llBottomIcon, 6);
        sViewsWithIds.put(R.id.ivEndRouteIconLine, 7);
        sViewsWithIds.put(R.id.ivEndRouteIcon, 8);
    }
    @NonNull
    private final android.widget.TextView mboundView3;

    public OrderEndAddressLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderEndAddressLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the BindingTextSize and slot 1 observes the BaseOrder.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.llDistanceToEndPoint.setTag(null);
        // Slot 3 has no public field, so it is kept privately here; it shows the localized km
        // string.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rlFourLayout.setTag(null);
        this.tvDistanceToEndPoint.setTag(null);
        this.tvLastPointAddress.setTag(null);
        this.tvLastSector.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit. Every mask in executeBindings contains it, so
                // a full invalidate refreshes every view.
                mDirtyFlags = 0x20L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the one setTextSize passes to notifyPropertyChanged and id 4 the one setItem
        // passes. Any other id returns false so the caller knows nothing was set.
        if (9 == variableId) {
            setTextSize((BindingTextSize) variable);
        }
        else if (4 == variableId) {
            setItem((BaseOrder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTextSize(@Nullable BindingTextSize TextSize) {
        // Moves observation slot 0 to the new object, so its property changes reach
        // onChangeTextSize.
        updateRegistration(0, TextSize);
        this.mTextSize = TextSize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable BaseOrder Item) {
        // Moves observation slot 1 to the new order, so its changes reach onChangeItem.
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
        // localFieldId is the slot given to updateRegistration: 0 for the text size, 1 for the
        // item.
        switch (localFieldId) {
            case 0 :
                return onChangeTextSize((BindingTextSize) object, fieldId);
            case 1 :
                return onChangeItem((BaseOrder) object, fieldId);
        }
        return false;
    }
    /**
     * Gives each observed property its own bit, following the flag mapping below: fieldId 0 (whole
     * object) sets 0x1, 7 sets textBig 0x4, 10 sets textSmall 0x8 and 8 sets textMedium 0x10. Any
     * other id returns false.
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
    private boolean onChangeItem(BaseOrder Item, int fieldId) {
        // Only a whole-object change is tracked for the item. A single property change returns
        // false and leaves the views untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a setter running during the pass sets
        // fresh bits and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no BindingTextSize these stay 0.0f and are still passed to the size adapters below.
        float textSmall = 0.0f;
        float textSize = 0.0f;
        float textMedium = 0.0f;
        com.telnelia.ui.adapters.BindingTextSize textSize1 = mTextSize;
        com.telnelia.model.impl.dao.BaseOrder item = mItem;
        java.lang.String orderDistanceToFinalPoint = null;
        java.lang.String routeLength = null;

        // 0x3d = 0x20|0x10|0x8|0x4|0x1, meaning a full invalidate or any text size bit. The size
        // getters run only in that case.
        if ((dirtyFlags & 0x3dL) != 0) {



                // 0x29 = full 0x20 | textSmall 0x8 | size object 0x1. For example, a textSmall
                // change alone gives 0x8, so only textSmall is read and only mboundView3 is
                // resized.
                if ((dirtyFlags & 0x29L) != 0 && textSize1 != null) {
                    // read textSize1.textSmall
                    textSmall = textSize1.getTextSmall();
                }
                // The textBig value is kept in the local named textSize.
                if ((dirtyFlags & 0x25L) != 0 && textSize1 != null) {
                    // read textSize1.textBig
                    textSize = textSize1.getTextBig();
                }
                if ((dirtyFlags & 0x31L) != 0 && textSize1 != null) {
                    // read textSize1.textMedium
                    textMedium = textSize1.getTextMedium();
                }
        }
        // 0x22 = full invalidate 0x20 | item 0x2.
        if ((dirtyFlags & 0x22L) != 0) {



                // With a null item both strings stay null and are still handed to the adapters
                // below.
                if (item != null) {
                    // read item.routeLength
                    routeLength = item.getRouteLength();
                    // read item.localizedKm
                    orderDistanceToFinalPoint = item.getLocalizedKm();
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // routeLength decides the distance row's visibility through convertStringToVisibility,
            // and the same string fills tvDistanceToEndPoint.
            this.llDistanceToEndPoint.setVisibility(com.telnelia.view.binding.EtherOrderBindingAdapter.convertStringToVisibility(routeLength));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderDistanceToFinalPoint);
            com.telnelia.view.binding.EtherOrderBindingAdapter.lastAddressLayoutVisibility(this.rlFourLayout, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistanceToEndPoint, routeLength);
            com.telnelia.view.binding.OrderBindingAdapter.orderLastAddress(this.tvLastPointAddress, item);
            com.telnelia.view.binding.OrderBindingAdapter.orderLastSector(this.tvLastSector, item);
        }
        // textSmall sizes only mboundView3.
        if ((dirtyFlags & 0x29L) != 0) {

            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.mboundView3, textSmall);
        }
        // textBig sizes both tvDistanceToEndPoint and tvLastSector.
        if ((dirtyFlags & 0x25L) != 0) {

            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvDistanceToEndPoint, textSize);
            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvLastSector, textSize);
        }
        // textMedium sizes only tvLastPointAddress.
        if ((dirtyFlags & 0x31L) != 0) {

            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvLastPointAddress, textMedium);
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
        flag 5 (0x20L): null
        flag mapping end*/
}
