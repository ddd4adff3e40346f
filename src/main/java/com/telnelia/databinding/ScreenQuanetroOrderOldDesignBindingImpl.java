/*
 * Turns changes to a BindingTextSize into a text-size update on the order description view, using
 * a 64-bit dirty mask guarded by the instance lock. Setters and observable callbacks set bits and
 * request a rebind. executeBindings later takes a snapshot of the mask, clears it and applies the
 * bits.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.telnelia.R;
import com.telnelia.storage.model.Order;
import com.telnelia.ui.adapters.BindingTextSize;

/**
 * Only tvOrderDescription's text size is driven by data here. Item and quanetroAllowed are
 * stored, but executeBindings reads neither.
 */
public class ScreenQuanetroOrderOldDesignBindingImpl extends ScreenQuanetroOrderOldDesignBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps tv_empty to slot 2, which the constructor casts into tvEmpty. Slots 0 and 1 (root and
     * description) are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_empty, 2);
    }
    private final ScrollView mboundView0;

    /**
     * Instantiates a new ScreenQuanetroOrderOldDesignBindingImpl.
     *
     * @param root
     *            The root.
     */
    @SuppressWarnings({"UnusedDeclaration", "deprecation"})
    public ScreenQuanetroOrderOldDesignBindingImpl(final DataBindingComponent bindingComponent, View root) {
        // The 3 is the size of the bindings array that mapBindings fills. It must cover the
        // highest slot index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScreenQuanetroOrderOldDesignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.telnelia.view.CustomTextView) bindings[2]
            , (com.telnelia.view.CustomTextView) bindings[1]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOrderDescription.setTag(null);
        setRootTag(root);
        // Without this call the description keeps its layout text size until some variable
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x10. That bit lies
                // inside the 0x19 mask, so the next pass refreshes the text size.
                mDirtyFlags = 0x10L;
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
        if (9 == variableId) {
            setTextSize((BindingTextSize) variable);
        }
        else if (4 == variableId) {
            setItem((Order) variable);
        }
        else if (6 == variableId) {
            // A null value here throws during Boolean unboxing, because the setter takes a
            // primitive.
            setQuanetroAllowed((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTextSize(BindingTextSize TextSize) {
        // Registers the observable in local slot 0, so its property callbacks reach onFieldChange
        // case 0.
        updateRegistration(0, TextSize);
        this.mTextSize = TextSize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setItem(Order Item) {
        this.mItem = Item;
    }
    @Override
    public void setQuanetroAllowed(boolean QuanetroAllowed) {
        this.mQuanetroAllowed = QuanetroAllowed;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextSize((BindingTextSize) object, fieldId);
            case 1 :
                return onChangeItem((Order) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and sets 0x1. fieldId 7 sets 0x8. Any other id
     * returns false and marks nothing.
     */
    private boolean onChangeTextSize(BindingTextSize TextSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(Order Item, int fieldId) {
        // 0x2 lies outside the 0x19 mask, so this bit alone makes executeBindings change no view.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps bits set during the pass for the next pass.
            mDirtyFlags = 0;
        }
        float textSizeTextBig = 0;
        BindingTextSize textSize = mTextSize;

        // text size, its big size value or a full rebind changed
        if ((dirtyFlags & 0x19L) != 0) {
            // With a null textSize the adapter receives 0.
            if(textSize != null) {
                // read textSize.textBig
                textSizeTextBig = textSize.getTextBig();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.telnelia.view.binding.OrderBindingAdapter.setTextSize(this.tvOrderDescription, textSizeTextBig);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
