/*
 * Fills the first-address line of an order from a BaseOrder item and a BindingTextSize: address,
 * sector, arrive distance, the getLocalizedKm text, two icon views and text sizes. Both variables
 * are registered as observed objects in slots 0 and 1. onChangeTextSize and onChangeItem turn each
 * reported field id into its own dirty bit, and 0x40 means a full rebind. executeBindings
 * snapshots and clears the bits, reads only the values whose masks match, then updates each group
 * of views only when its mask matches. A change to one text size or to the arrive distance
 * therefore touches just the views that use it.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.telnelia.R;
import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.binding.EtherOrderBindingAdapter;
import com.telnelia.view.binding.EtherViewOrderBinding;
import com.telnelia.view.binding.OrderBindingAdapter;

public class OrderStartAddressLineBindingImpl extends OrderStartAddressLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These three views have no expressions and are found by id at indexes 7 to 9. The rest
        // come from the layout's bound views, so mapBindings fills an array of 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTopIcon, 7);
        sViewsWithIds.put(R.id.ivRouteIcon, 8);
        sViewsWithIds.put(R.id.vTopLineAnchor, 9);
    }

    // views
    @NonNull
    private final android.widget.TextView mboundView3;

    private long mDirtyFlags = -1L;

    public OrderStartAddressLineBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private OrderStartAddressLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[8]
                , (android.view.View) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[9]
        );
        this.ivRouteIconLine.setTag(null);
        this.llDistanceTo.setTag(null);
        this.llSecondLayout.setTag(null);
        // initialize components
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvDistanceToFirstPoint.setTag(null);
        this.tvFirstPointAddress.setTag(null);
        this.tvFirstSector.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 appears in every mask that executeBindings tests, so this one bit reruns every
            // group of views.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setTextSize((BindingTextSize) variable);
        } else if (4 == variableId) {
            setItem((BaseOrder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTextSize(@Nullable BindingTextSize TextSize) {
        // Slot 0 now observes the new text-size object, and its later field changes arrive through
        // onChangeTextSize.
        updateRegistration(0, TextSize);
        this.mTextSize = TextSize;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setItem(@Nullable BaseOrder Item) {
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTextSize((BindingTextSize) object, fieldId);
            case 1:
                return onChangeItem((BaseOrder) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTextSize(BindingTextSize TextSize, int fieldId) {
        // Field ids map to bits: 0 to 0x1, 7 to 0x4, 10 to 0x8 and 8 to 0x10. In executeBindings,
        // 0x8 drives the small size, 0x4 the big size and 0x10 the medium size, while 0x1 reruns
        // all three.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItem(BaseOrder Item, int fieldId) {
        // Field 0 sets 0x2, which reruns every item-based view. Field 2 sets only 0x20, which the
        // 0x62 groups catch but the 0x42 groups do not.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingTextSize textSize = mTextSize;
        BaseOrder item = mItem;

        float textSmall = 0.0f;
        float textLarge = 0.0f;
        float textMedium = 0.0f;
        java.lang.String localizedKm = null;
        java.lang.String arriveDistance = null;

        // When textSize is null the sizes stay 0.0f, and that 0.0f is still passed to
        // OrderBindingAdapter.setTextSize below.
        if ((dirtyFlags & 0x49L) != 0) {

            if (textSize != null) {
                // read textSize.textSmall
                textSmall = textSize.getTextSmall();
            }
        }

        if ((dirtyFlags & 0x45L) != 0) {
            if (textSize != null) {
                // read textSize.textBig
                textLarge = textSize.getTextBig();
            }
        }

        if ((dirtyFlags & 0x51L) != 0) {

            if (textSize != null) {
                // read textSize.textMedium
                textMedium = textSize.getTextMedium();
            }
        }

        // Worked case: item reports field 2, so dirtyFlags is 0x20. 0x20 & 0x62 is nonzero, so
        // arriveDistance is read. 0x20 & 0x42 is zero, so localizedKm stays null and the address,
        // sector, icon and mboundView3 calls are skipped, leaving those views as they were.
        if ((dirtyFlags & 0x62L) != 0) {
            if ((dirtyFlags & 0x42L) != 0) {
                if (item != null) {
                    // read item.getLocalizedKm()
                    localizedKm = item.getLocalizedKm();
                }
            }
            if (item != null) {
                // read item.getArriveDistance()
                arriveDistance = item.getArriveDistance();
            }
        }

        if ((dirtyFlags & 0x42L) != 0) {

            EtherOrderBindingAdapter.firstAddressLineIconVisibility(this.ivRouteIconLine, item);
            EtherViewOrderBinding.checkNotificationOrder(this.llSecondLayout, item);
            // localizedKm is read under the same 0x42 mask, so the null it starts with is written
            // only when item itself is null.
            TextViewBindingAdapter.setText(this.mboundView3, localizedKm);
            OrderBindingAdapter.orderFirstAddress(this.tvFirstPointAddress, item);
            OrderBindingAdapter.orderFirstSector(this.tvFirstSector, item);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // A null item leaves arriveDistance null, and that null still reaches
            // convertStringToVisibility and setText.
            this.llDistanceTo.setVisibility(EtherOrderBindingAdapter.convertStringToVisibility(arriveDistance));
            TextViewBindingAdapter.setText(this.tvDistanceToFirstPoint, arriveDistance);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            OrderBindingAdapter.setTextSize(this.mboundView3, textSmall);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            OrderBindingAdapter.setTextSize(this.tvDistanceToFirstPoint, textLarge);
            OrderBindingAdapter.setTextSize(this.tvFirstSector, textLarge);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            OrderBindingAdapter.setTextSize(this.tvFirstPointAddress, textMedium);
        }
    }

}
