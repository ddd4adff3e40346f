/*
 * Concrete binding for extra_charge_item that keeps tvExtraChargeName's text size in step with the
 * observable BindingTextSize variable. setTextSize, or a change reported through onFieldChange,
 * sets a bit in mDirtyFlags and schedules a rebind. executeBindings later takes and clears those
 * bits under a lock and pushes textSize.getTextMedium() to the view through
 * OrderBindingAdapter.setTextSize. The flag bits are listed in the mapping note at the end of the
 * class.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.telnelia.R;
import com.telnelia.ui.adapters.BindingTextSize;

public class ExtraChargeItemBindingImpl extends ExtraChargeItemBinding  {
    
    
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ivIcon gets an id-based slot (2) among the 3 that mapBindings fills; the
        // constructor's casts show slot 0 is the root LinearLayout and slot 1 the name TextView.
        sViewsWithIds.put(R.id.ivIcon, 2);
    }
    
    
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x4, so the
     * first executeBindings applies the text size.
     */
    private long mDirtyFlags = -1L;
    
    public ExtraChargeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ExtraChargeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, because slot 0 is kept for observing textSize.
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[2], (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[1]
        );
        this.llItemLayout.setTag(null);
        this.tvExtraChargeName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 9 is the variable id for textSize, the same one notifyPropertyChanged(9) uses in
            // setTextSize; any other id returns false.
            if (9 == variableId) {
                setTextSize((BindingTextSize) variable);
            }
        else {
            variableSet = false;
        }
            
        return variableSet;
    }
    
    @Override
    public void setTextSize(BindingTextSize textSize) {
        // Registers the new value in local field slot 0 so its property changes arrive through
        // onFieldChange; the dirty bit is set under the same lock executeBindings uses.
        updateRegistration(0, textSize);
        this.mTextSize = textSize;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so every other localFieldId is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTextSize((BindingTextSize) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeTextSize(BindingTextSize tTextSize, int fieldId) {
        // fieldId 0 means the whole object changed and sets 0x1, and 8 is textMedium and sets 0x2;
        // other fields return false, so they do not mark the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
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
        // Copying and clearing under the lock means a change made while the views update sets a
        // fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0.0F when textSize is null, and that value is still pushed to the view.
        float textSizeTextMedium = 0.0F;
        com.telnelia.ui.adapters.BindingTextSize textSize = mTextSize;
    
        // 0x7 covers all three bits, so any change re-applies the size.
        if ((dirtyFlags & 0x7L) != 0) {
            if (textSize != null) {
                // read textSize.textMedium
                textSizeTextMedium = textSize.getTextMedium();
            }
    
    
            if ((dirtyFlags & 0x7L) != 0) {
                com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvExtraChargeName, textSizeTextMedium);
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): textSize._all
        flag 1 (0x2L): textSize.textMedium
        flag 2 (0x4L): null
    flag mapping end*/
}
