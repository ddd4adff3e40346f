/*
 * Shows an order's status icon, status title, date text and row visibility from a BaseOrder item,
 * a BindingTextSize and a boolean flag. Each setter sets a dirty bit and schedules a rebind. The
 * item and text-size objects are also observed, so changes they report set bits through
 * onFieldChange. executeBindings snapshots and clears the bits under the lock, then runs each
 * group of OrderBindingAdapter calls only if its mask matches.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.binding.OrderBindingAdapter;

/**
 * Dirty bits: 0x1 whole textSize, 0x2 item, 0x4 quanetroAllowed, 0x8 textSize field 8, 0x10 full
 * rebind. Mask 0x19 covers text sizes, 0x16 covers status views and 0x12 covers the date.
 */
public class OrderStatusLayoutBindingImpl extends OrderStatusLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No views are looked up by id. All four views are found by mapBindings and cast in the
        // private constructor.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with every bit set. invalidateAll in the constructor replaces it with 0x10, which
     * falls in every mask, so the first pass runs every group.
     */
    private long mDirtyFlags = -1L;

    public OrderStatusLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OrderStatusLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only textSize and item are observed. quanetroAllowed is a plain boolean and takes no
        // slot.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.ivOrderStatus.setTag(null);
        // initialize components
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOrderStatus.setTag(null);
        this.tvOrderTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        } else if (6 == variableId) {
            // Unknown ids return false. A null for id 6 throws NullPointerException on unboxing,
            // and a value of the wrong type throws ClassCastException.
            setQuanetroAllowed((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTextSize(@Nullable BindingTextSize TextSize) {
        updateRegistration(0, TextSize);
        this.mTextSize = TextSize;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setItem(@Nullable BaseOrder Item) {
        // Moves the slot 1 listener to the new item, so its later field-0 changes set 0x2 through
        // onChangeItem.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setQuanetroAllowed(boolean QuanetroAllowed) {
        // The flag is a plain boolean and is not registered, so a new value reaches the views only
        // through this setter.
        this.mQuanetroAllowed = QuanetroAllowed;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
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
        // Field 0 sets 0x1 and field 8 sets 0x8. Both fall only in mask 0x19, so they resize
        // tvOrderStatus and tvOrderTitle without rerunning the status or date calls.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItem(BaseOrder Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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

        boolean quanetroAllowed = mQuanetroAllowed;
        float textMedium = 0.0f;
        // When textSize is null, textMedium stays 0.0f and that value is still applied to both
        // text views.
        if ((dirtyFlags & 0x19L) != 0) {

            if (textSize != null) {
                // read textSize.textMedium
                textMedium = textSize.getTextMedium();
            }
        }
        // The icon, visibility and title depend on both item and quanetroAllowed, so either bit
        // (0x2 or 0x4) reruns all three.
        if ((dirtyFlags & 0x16L) != 0) {

            OrderBindingAdapter.orderStatusIcon(this.ivOrderStatus, item, quanetroAllowed);
            OrderBindingAdapter.orderStatusVisibilityLayout(this.mboundView0, item, quanetroAllowed);
            OrderBindingAdapter.orderStatusTitle(this.tvOrderStatus, item, quanetroAllowed);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // tvOrderTitle gets its size here, but its text comes from orderStatusDateTime below,
            // which runs under a different mask.
            OrderBindingAdapter.setTextSize(this.tvOrderStatus, textMedium);
            OrderBindingAdapter.setTextSize(this.tvOrderTitle, textMedium);
        }
        // Worked case: setQuanetroAllowed sets 0x4. 0x4 & 0x16 is nonzero, so the status group
        // reruns. 0x4 & 0x12 is zero, so the date text is not rewritten.
        if ((dirtyFlags & 0x12L) != 0) {

            OrderBindingAdapter.orderStatusDateTime(this.tvOrderTitle, item);
        }
    }

}
