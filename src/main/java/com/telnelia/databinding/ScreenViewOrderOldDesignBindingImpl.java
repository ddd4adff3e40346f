/*
 * Binds an Order, a BindingTextSize and a boolean onto the order screen, and passes the first two
 * on to the two included layouts and the flag to the status include. Each setter stores its value,
 * sets a bit in mDirtyFlags and requests a rebind. Observed objects report their changes through
 * onFieldChange, which also sets bits. executeBindings later takes the bits and clears them under
 * the lock, updates only what the set bits select, then runs the includes' own pending bindings.
 * invalidateAll sets the catch-all bit 0x40, which is in every mask, so one call refreshes
 * everything.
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
 * Binds one Order, a text size and a quanetro flag onto this screen. The order and the text size
 * are also passed on to the two included layouts, and the quanetro flag to the status layout
 * only.
 */
public class ScreenViewOrderOldDesignBindingImpl extends ScreenViewOrderOldDesignBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are thirteen binding slots. Slot 0 is the root LinearLayout, which holds both
        // includes at slots 2 and 3. Slot 1 is a text view with no id entry, and slots 4 to 12
        // come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            0, new String[] {"order_has_not_supported_fields_layout", "order_status_layout"},
            new int[] {2, 3},
            new int[] {R.layout.order_has_not_supported_fields_layout, R.layout.order_status_layout});
        sViewsWithIds = new SparseIntArray();
        // mapBindings looks these ids up and stores each matching view in the given slot; for
        // example, btn_map goes to slot 11.
        sViewsWithIds.put(R.id.rlHeaderLeayout, 4);
        sViewsWithIds.put(R.id.iv_prev_order, 5);
        sViewsWithIds.put(R.id.tv_header, 6);
        sViewsWithIds.put(R.id.iv_next_order, 7);
        sViewsWithIds.put(R.id.tv_empty, 8);
        sViewsWithIds.put(R.id.btn_quanetro, 9);
        sViewsWithIds.put(R.id.order_button_container, 10);
        sViewsWithIds.put(R.id.btn_map, 11);
        sViewsWithIds.put(R.id.btn_order_actions, 12);
    }
    // views
    private final LinearLayout mboundView0;

    /**
     * Walks the view tree once with mapBindings to fill the 13-slot array, then hands the array to
     * the private constructor.
     */
    public ScreenViewOrderOldDesignBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, 
                ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ScreenViewOrderOldDesignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching localFieldId 0 to 3 in
        // onFieldChange. Each slot is cast to the type of the base-class field it fills, so the
        // slot numbers must agree with the table above.
        super(bindingComponent, root, 4
            , (CustomButton) bindings[11]
            , (CustomButton) bindings[12]
            , (CustomButton) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (com.telnelia.databinding.OrderStatusLayoutBinding) bindings[3]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[4]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[6]
            , (com.telnelia.databinding.OrderHasNotSupportedFieldsLayoutBinding) bindings[2]
            , (CustomTextView) bindings[1]
            );
        // Makes this binding the container of the status include, so the include's rebind requests
        // are routed through this binding.
        setContainedBinding(this.llOrderStatusLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.tvNotSupportLayout);
        this.tvOrderDescription.setTag(null);
        // Stores this binding in the root view's tag so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with the catch-all bit alone and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 on its own matches every mask in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        // The includes are invalidated too, since they keep dirty flags of their own.
        tvNotSupportLayout.invalidateAll();
        llOrderStatusLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit of this binding is set; otherwise the includes decide.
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
        // The ids are the same property ids used by notifyPropertyChanged: 9 is the text size, 4
        // the item and 6 the flag. Any other id returns false, which tells the caller the variable
        // does not belong to this layout.
        if (9 == variableId) {
            setTextSize((BindingTextSize) variable);
        }
        else if (4 == variableId) {
            setItem((Order) variable);
        }
        else if (6 == variableId) {
            // The Boolean is unboxed on the way into setQuanetroAllowed, so a null value throws
            // NullPointerException.
            setQuanetroAllowed((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextSize(BindingTextSize TextSize) {
        // Moves the listener at local field 0 from the previous text size to the new one, so later
        // property changes on it arrive in onFieldChange case 0.
        updateRegistration(0, TextSize);
        this.mTextSize = TextSize;
        synchronized(this) {
            // Bit 0x1 is in masks 0x61 and 0x41. A new text size therefore reapplies textBig to
            // the description and passes the object to both includes, but does not push the item
            // again.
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
    /**
     * A plain boolean cannot be observed, so unlike the other setters this one registers nothing
     * and only sets bit 0x10.
     */
    public void setQuanetroAllowed(boolean QuanetroAllowed) {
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
        switch (localFieldId) {
            case 0 :
                // localFieldId is the index given to updateRegistration: 0 is the text size, 1 the
                // item, and 2 and 3 the two includes.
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
        // fieldId 0 means the whole object changed, so this is handled the same as a new text size
        // being set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to property 7 sets only 0x20, and 0x20 appears only in mask 0x61. The
        // description's size is reapplied from getTextBig, but the includes are not handed the
        // object again.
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
            // The flags are copied and cleared under the lock and then handled outside it. A
            // setter called in the meantime sets its bit again, which leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingTextSize textSize = mTextSize;
        Order item = mItem;
        // Stays 0.0f when textSize is null, and that value is still passed to the adapter below.
        float textSizeTextBig = 0.0f;
        boolean quanetroAllowed = mQuanetroAllowed;

        if ((dirtyFlags & 0x61L) != 0) {
                if (textSize != null) {
                    // read textSize.textBig
                    textSizeTextBig = textSize.getTextBig();
                }
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Runs for the item bit 0x2 or the catch-all bit; a null item is passed on unchanged.
            this.llOrderStatusLayout.setItem(item);
            this.tvNotSupportLayout.setItem(item);
        }
        // 0x50 is quanetroAllowed (0x10) plus the catch-all bit (0x40).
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
        // Runs after the values above have been pushed, so the includes bind with the new item,
        // flag and size in the same pass.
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
