/*
 * Binds an order header layout, a frame holding one text view tvTitle, whose text comes from the
 * title variable and whose size comes from the textMedium value of a BindingTextSize. Setters and
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object lock and updates only the parts whose bits are set.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.binding.OrderBindingAdapter;

public class OrderViewHeaderBindingImpl extends OrderViewHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout mboundView0;

    public OrderViewHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 2 is the number of bound views: index 0 is the root frame and index 1 the
        // title text, as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OrderViewHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, is reserved; setTextSize observes the text size object
        // there.
        super(bindingComponent, root, 1
            , (com.telnelia.view.CustomTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the flags; 0x8 alone matches both masks in
                // executeBindings (0xd and 0xa), so the next pass sets both the text and the size.
                mDirtyFlags = 0x8L;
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
        else if (11 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextSize(BindingTextSize TextSize) {
        // Observing the object in slot 0 makes its property changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, TextSize);
        this.mTextSize = TextSize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextSize((BindingTextSize) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextSize(BindingTextSize TextSize, int fieldId) {
        // Field id 0 marks the whole object as changed (0x1), and field id 8 sets 0x4, labelled
        // textSize.textMedium in the flag mapping; any other field returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass adds fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // textSize
        BindingTextSize textSize = mTextSize;
        // textSize.textMedium
        float textSizeTextMedium = 0.0f;
        // title
        String title = mTitle;

        // The mask 0xd covers 0x1, 0x4 and 0x8. A null textSize leaves the size at 0.0f, which is
        // still applied below.
        if ((dirtyFlags & 0xdL) != 0) {

                if (textSize != null) {
                    // read textSize.textMedium
                    textSizeTextMedium = textSize.getTextMedium();
                }
        }
        // The mask 0xa is title (0x2) plus full refresh (0x8), so a text size change alone leaves
        // the text as it is.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            OrderBindingAdapter.setTextSize(this.tvTitle, textSizeTextMedium);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textSize
        flag 1 (0x2L): title
        flag 2 (0x4L): textSize.textMedium
        flag 3 (0x8L): null
    flag mapping end*/
}
