/*
 * Binds an Order, a BindingTextSize and a boolean onto a layout whose root holds a second
 * LinearLayout, with one include inside each container. Setters and observed-field callbacks only
 * set bits in mDirtyFlags and ask for a rebind. executeBindings then reads and clears those bits,
 * pushes the item and size into both includes and the flag into the status include, sets the
 * description's size, and finally runs the includes. The bits and masks are the same as in
 * ScreenViewOrderOldDesignBindingImpl; only the slot numbering differs.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.telnelia.R;
import com.telnelia.storage.model.Order;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.CustomButton;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.binding.OrderBindingAdapter;

/**
 * Variant of the order screen with two nested containers. The order and the text size are passed
 * on to both included layouts, and the quanetro flag to the status layout only.
 */
public class ScreenViewOrderOldDesignBindingLandImpl extends ScreenViewOrderOldDesignBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fourteen slots. The not-supported include is slot 3 inside container 0, and
        // the status include is slot 4 inside container 1. Slot 2 is a text view with no id entry,
        // and slots 5 to 13 come from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
            0, new String[] {"order_has_not_supported_fields_layout"},
            new int[] {3},
            new int[] {R.layout.order_has_not_supported_fields_layout});
        sIncludes.setIncludes(
            1, new String[] {"order_status_layout"},
            new int[] {4},
            new int[] {R.layout.order_status_layout});
        sViewsWithIds = new SparseIntArray();
        // Ids are mapped to slots here. Note that order_button_container is slot 10 and
        // btn_quanetro slot 11, which is the reverse of their order in
        // ScreenViewOrderOldDesignBindingImpl.
        sViewsWithIds.put(R.id.rlHeaderLeayout, 5);
        sViewsWithIds.put(R.id.iv_prev_order, 6);
        sViewsWithIds.put(R.id.tv_header, 7);
        sViewsWithIds.put(R.id.iv_next_order, 8);
        sViewsWithIds.put(R.id.tv_empty, 9);
        sViewsWithIds.put(R.id.order_button_container, 10);
        sViewsWithIds.put(R.id.btn_quanetro, 11);
        sViewsWithIds.put(R.id.btn_map, 12);
        sViewsWithIds.put(R.id.btn_order_actions, 13);
    }
    // views
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;

    /**
     * Fills the 14-slot array in one walk of the view tree, then delegates to the private
     * constructor.
     */
    public ScreenViewOrderOldDesignBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, 
                ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ScreenViewOrderOldDesignBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The same four observed local fields are used. Each cast follows this layout's own slot
        // table; for example, the header text is slot 7 here but slot 6 in
        // ScreenViewOrderOldDesignBindingImpl.
        super(bindingComponent, root, 4
            , (CustomButton) bindings[12]
            , (CustomButton) bindings[13]
            , (CustomButton) bindings[11]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (com.telnelia.databinding.OrderStatusLayoutBinding) bindings[4]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[5]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[7]
            , (com.telnelia.databinding.OrderHasNotSupportedFieldsLayoutBinding) bindings[3]
            , (CustomTextView) bindings[2]
            );
        // Makes this binding the container of the status include, so the include's rebind requests
        // go through this binding.
        setContainedBinding(this.llOrderStatusLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The inner container holds the status include. Its mapping tag is cleared in the same way
        // as the root's.
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.tvNotSupportLayout);
        this.tvOrderDescription.setTag(null);
        // Records this binding on the root view so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The catch-all bit alone is enough because every mask in executeBindings includes
                // 0x40.
                mDirtyFlags = 0x40L;
        }
        // Each include keeps its own flags, so each must be invalidated separately.
        tvNotSupportLayout.invalidateAll();
        llOrderStatusLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding still has work; otherwise the answer comes from the two
            // includes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tvNotSupportLayout.hasPendingBindings()) {
            return true;
        }
        if (llOrderStatusLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes property ids 9, 4 and 6 to their setters and returns false for any id this layout
        // does not declare.
        if (9 == variableId) {
            setTextSize((BindingTextSize) variable);
        }
        else if (4 == variableId) {
            setItem((Order) variable);
        }
        else if (6 == variableId) {
            setQuanetroAllowed((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextSize(BindingTextSize TextSize) {
        // Swaps the observer on local field 0 to the new text size, so its later changes arrive as
        // onFieldChange case 0.
        updateRegistration(0, TextSize);
        this.mTextSize = TextSize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setItem(Order Item) {
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setQuanetroAllowed(boolean QuanetroAllowed) {
        // Nothing is registered because a primitive cannot notify; the new value is picked up only
        // through bit 0x10.
        this.mQuanetroAllowed = QuanetroAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tvNotSupportLayout.setLifecycleOwner(lifecycleOwner);
        llOrderStatusLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the local field indexes: 0 and 1 are the variables, 2 and 3 the
        // includes.
        switch (localFieldId) {
            case 0 :
                return onChangeTextSize((BindingTextSize) object, fieldId);
            case 1 :
                return onChangeItem((Order) object, fieldId);
            case 2 :
                return onChangeTvNotSupportLayout((com.telnelia.databinding.OrderHasNotSupportedFieldsLayoutBinding) object, fieldId);
            case 3 :
                return onChangeLlOrderStatusLayout((com.telnelia.databinding.OrderStatusLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextSize(BindingTextSize TextSize, int fieldId) {
        // fieldId 0 stands for the whole object changing, which is handled like a fresh
        // setTextSize.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Property 7 sets 0x20. For example, flags of 0x20 pass mask 0x61 but fail 0x41, so only
        // tvOrderDescription is resized.
        if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(Order Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTvNotSupportLayout(com.telnelia.databinding.OrderHasNotSupportedFieldsLayoutBinding TvNotSupportLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlOrderStatusLayout(com.telnelia.databinding.OrderStatusLayoutBinding LlOrderStatusLayout, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock; the views are then updated without
            // holding it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingTextSize textSize = mTextSize;
        Order item = mItem;
        // Remains 0.0f when there is no text size, and the adapter still receives it.
        float textSizeTextBig = 0.0f;
        boolean quanetroAllowed = mQuanetroAllowed;

        if ((dirtyFlags & 0x61L) != 0) {
                if (textSize != null) {
                    // read textSize.textBig
                    textSizeTextBig = textSize.getTextBig();
                }
        }
        // When the item bit or the catch-all bit is set, both includes get the item, even when it
        // is null.
        if ((dirtyFlags & 0x42L) != 0) {
            this.llOrderStatusLayout.setItem(item);
            this.tvNotSupportLayout.setItem(item);
        }
        // 0x50 is quanetroAllowed plus the catch-all bit.
        if ((dirtyFlags & 0x50L) != 0) {
            this.llOrderStatusLayout.setQuanetroAllowed(quanetroAllowed);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.llOrderStatusLayout.setTextSize(textSize);
            this.tvNotSupportLayout.setTextSize(textSize);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            OrderBindingAdapter.setTextSize(this.tvOrderDescription, textSizeTextBig);
        }
        // The includes run last, once every value they read has been set above.
        executeBindingsOn(tvNotSupportLayout);
        executeBindingsOn(llOrderStatusLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textSize
        flag 1 (0x2L): item
        flag 2 (0x4L): tvNotSupportLayout
        flag 3 (0x8L): llOrderStatusLayout
        flag 4 (0x10L): quanetroAllowed
        flag 5 (0x20L): textBig
        flag 6 (0x40L): null
    flag mapping end*/
}
