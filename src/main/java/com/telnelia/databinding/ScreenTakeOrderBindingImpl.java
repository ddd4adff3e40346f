/*
 * Implements the take-order binding by locating seven views once, at construction, and then
 * rebinding them lazily. The two setters and the observed-field callbacks OR bits into mDirtyFlags
 * and request a rebind. executeBindings copies and clears those bits and, depending on which are
 * set, passes the order to helper adapters for the time button, the take button title and the
 * order title and to the included unsupported-fields layout, and passes the text size to that
 * include. The include keeps its own flags, so invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass their call on to it.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.telnelia.R;
import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.CustomButton;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.binding.EtherViewOrderBinding;

public class ScreenTakeOrderBindingImpl extends ScreenTakeOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    /**
     * Bits: 1 is the text size, 2 the item, 4 a change in the included layout and 8 a full
     * refresh.
     */
    private long mDirtyFlags = -1L;

    static {
        // Seven slots: slot 0 is the root, whose include takes slot 4, and tvHeader and btnCancel
        // are found by id into slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"order_has_not_supported_fields_layout"}, new int[]{4}, new int[]{R.layout.order_has_not_supported_fields_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
    }

    public ScreenTakeOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ScreenTakeOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 hold tvOrder, btnTake and btnChooseTime, the views with binding
        // expressions; the 3 local fields match onFieldChange ids 0 to 2.
        super(bindingComponent, root, 3, (CustomButton) bindings[6], (CustomButton) bindings[3], (CustomButton) bindings[2], (CustomTextView) bindings[5], (OrderHasNotSupportedFieldsLayoutBinding) bindings[4], (CustomTextView) bindings[1]);
        // Only views reached through binding tags get their tags cleared; tvHeader and btnCancel
        // were found by id.
        this.btnChooseTime.setTag(null);
        this.btnTake.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.tvNotSupportLayout);
        this.tvOrder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is in both masks tested by executeBindings, so the next pass rebinds everything.
            mDirtyFlags = 8L;
        }
        tvNotSupportLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tvNotSupportLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setTextSize((BindingTextSize) variable);
        } else if (4 == variableId) {
            setItem((EtherOrder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTextSize(BindingTextSize TextSize) {
        // Local field 0 observes the text size, and only a whole-object notification (fieldId 0)
        // marks it dirty again.
        updateRegistration(0, TextSize);
        this.mTextSize = TextSize;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setItem(EtherOrder Item) {
        // Local field 1 observes the order; bit 2 selects the item block, and a null item is
        // passed through to the adapters and the include unchanged.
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
        super.setLifecycleOwner(lifecycleOwner);
        tvNotSupportLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by registration slot; an unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeTextSize((BindingTextSize) object, fieldId);
            case 1:
                return onChangeItem((EtherOrder) object, fieldId);
            case 2:
                return onChangeTvNotSupportLayout((OrderHasNotSupportedFieldsLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTextSize(BindingTextSize TextSize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItem(EtherOrder Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTvNotSupportLayout(OrderHasNotSupportedFieldsLayoutBinding TvNotSupportLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes made during this pass set new
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingTextSize textSize = mTextSize;
        EtherOrder item = mItem;

        // 0xa is the item bit (2) or the full refresh (8). Example: after setTextSize alone the
        // flags are 1, so 1 & 0xa is 0 and only the 0x9 block runs.
        if ((dirtyFlags & 0xaL) != 0) {
            EtherViewOrderBinding.choiceTimeVisibility(this.btnChooseTime, item);
            EtherViewOrderBinding.takeButtonTitle(this.btnTake, item);
            this.tvNotSupportLayout.setItem(item);
            EtherViewOrderBinding.getSpannedTitle(this.tvOrder, item);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.tvNotSupportLayout.setTextSize(textSize);
        }
        // Runs the include's pending bindings now, after it has received the new item and text
        // size.
        executeBindingsOn(tvNotSupportLayout);
    }
}
