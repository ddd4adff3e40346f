/*
 * Keeps the views of one order list row in step with two bound variables, an EtherOrder item and a
 * BindingTextSize, and with three included child bindings for price/time, start address and end
 * address. Setters and observable change callbacks only OR bits into mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits and rewrites only the views whose mask
 * matches. The item drives visibility, texts and the children's items, while the text size drives
 * font sizes and is forwarded to the children. Every access to mDirtyFlags locks on this, so bits
 * set while a pass runs are kept for the next pass.
 */
package com.telnelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.telnelia.R;
import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.network.rx.proto.parsers.ParseUtils;
import com.telnelia.ui.adapters.BindingTextSize;
import com.telnelia.view.binding.EtherOrderBindingAdapter;
import com.telnelia.view.binding.OrderBindingAdapter;

import java.util.List;

public class ListItemEtherOrderNewDesignBindingImpl extends ListItemEtherOrderNewDesignBinding {

    /**
     * The three included layouts sit under slot 1 (llData) and fill binding slots 13, 14 and 15;
     * mapBindings reads this table in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 16 to 19, for views located by id rather than by a binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;

    /**
     * Bits mean: 0x1 textSize replaced, 0x2 item replaced, 0x4/0x8/0x10 end-address, price/time
     * and start-address children changed, 0x20/0x40/0x80 textSize properties 8, 7 and 10, 0x100
     * item property 3, 0x200 full rebind. The constructor's invalidateAll replaces the initial -1
     * with 0x200.
     */
    private long mDirtyFlags = -1;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1
                , new String[] {"order_price_time_item", "order_start_address_line", "order_end_address_line"}
                , new int[] {13, 14, 15}
                , new int[] {R.layout.order_price_time_item, R.layout.order_start_address_line, R.layout.order_end_address_line});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlExtraRoute, 16);
        sViewsWithIds.put(R.id.vLine, 17);
        sViewsWithIds.put(R.id.ivExtraRouteIcon, 18);
        sViewsWithIds.put(R.id.llRaitingLayout, 19);
    }

    public ListItemEtherOrderNewDesignBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Walks the inflated tree once and fills an array of 20 slots, slot 0 being the root,
        // which the private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ListItemEtherOrderNewDesignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching localFieldId 0 to 4 in
        // onFieldChange: textSize, item, and the three children.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[1]
                , (com.telnelia.databinding.OrderEndAddressLineBinding) bindings[15]
                , (android.widget.LinearLayout) bindings[19]
                , (com.telnelia.databinding.OrderStartAddressLineBinding) bindings[14]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[16]
                , (com.telnelia.databinding.OrderPriceTimeItemBinding) bindings[13]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (com.telnelia.view.CustomTextView) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[17]
                );
        // The tags served only to locate these views in mapBindings; they are cleared now that the
        // references are held in fields.
        this.ivCommentIcon.setTag(null);
        this.ivRaiting.setTag(null);
        this.ivSOZIcon.setTag(null);
        this.llAddOptionIconContainer.setTag(null);
        this.llData.setTag(null);
        // Included bindings are registered as contained, so a rebind request from a child is
        // routed up through this binding.
        setContainedBinding(this.llEndAddress);
        setContainedBinding(this.llStartAddress);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlCommentBlock.setTag(null);
        setContainedBinding(this.rlPriceAndTime);
        this.rlThirdLayout.setTag(null);
        this.tvCarTypeName.setTag(null);
        this.tvComment.setTag(null);
        this.tvCustomExtraCharges.setTag(null);
        this.tvDeleted.setTag(null);
        this.tvExtraRoutePointCount.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask tested in executeBindings, so all branches run and
                // every bound view is rewritten on the next pass.
                mDirtyFlags = 512L;
        }
        // Children keep their own flags, so each has to be invalidated as well.
        rlPriceAndTime.invalidateAll();
        llStartAddress.invalidateAll();
        llEndAddress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in any child also counts as pending for the row.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones the setters pass to notifyPropertyChanged: 9 for textSize, 4
        // for item. Any other id returns false, telling the caller this layout has no such
        // variable.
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

    public void setTextSize(BindingTextSize TextSize) {
        // Listener slot 0 now follows the new textSize object instead of the old one, so its
        // property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, TextSize);
        this.mTextSize = TextSize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        // Setting only 0x1 still refreshes everything that depends on textSize, because every
        // textSize mask (0x201, 0x221, 0x241, 0x281) contains it.
        super.requestRebind();
    }
    public void setItem(EtherOrder Item) {
        // Slot 1 follows the item, so its property changes arrive as localFieldId 1.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        // 0x2 is in masks 0x202 and 0x302, so a new item refreshes every item-driven view,
        // including the deleted state.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each included binding is given the same lifecycle owner as this row.
        super.setLifecycleOwner(lifecycleOwner);
        this.rlPriceAndTime.setLifecycleOwner(lifecycleOwner);
        this.llStartAddress.setLifecycleOwner(lifecycleOwner);
        this.llEndAddress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the change was registered under; cases 2 to 4 are the
        // end-address, price/time and start-address children.
        switch (localFieldId) {
            case 0 :
                return onChangeTextSize((BindingTextSize) object, fieldId);
            case 1 :
                return onChangeItem((EtherOrder) object, fieldId);
            case 2 :
                return onChangeLlEndAddress((OrderEndAddressLineBinding) object, fieldId);
            case 3 :
                return onChangeRlPriceAndTime((OrderPriceTimeItemBinding) object, fieldId);
            case 4 :
                return onChangeLlStartAddress((OrderStartAddressLineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextSize(BindingTextSize TextSize, int fieldId) {
        // fieldId 0 means the whole object reported a change and is treated like a replacement.
        // The other ids mark only the size they feed: 8 medium (0x20), 7 big (0x40), 10 small
        // (0x80). Unknown ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(EtherOrder Item, int fieldId) {
        // Property 3 sets only 0x100, and that bit appears only in mask 0x302, so it refreshes
        // llData and tvDeleted alone. Other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlPriceAndTime(OrderPriceTimeItemBinding RlPriceAndTime, int fieldId) {
        // The bit marks the row dirty, but no mask in executeBindings tests 0x4, 0x8 or 0x10; the
        // child's own views are flushed through executeBindingsOn.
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
    private boolean onChangeLlEndAddress(OrderEndAddressLineBinding LlEndAddress, int fieldId) {
        if (fieldId == 0) {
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
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so one pass never mixes two values of the same
        // variable.
        BindingTextSize textSize = mTextSize;
        EtherOrder item = mItem;
        // These defaults hold when a variable is null: sizes stay 0f and flags stay false. A null
        // item therefore shows llData and ivSOZIcon and hides tvDeleted and ivRaiting.
        float textSizeTextSmall = 0f;
        float textSizeTextBig = 0f;
        float textSizeTextMedium = 0f;
        boolean itemDeleted = false;
        List itemRouteList = null;
        List<ParseUtils.TypedComment> itemTypedComments = null;
        boolean itemRating = false;
        boolean itemThisOurOrder = false;
        int itemThisOurOrderViewGONEViewVISIBLE = 0;
        int itemRatingViewVISIBLEViewGONE = 0;
        int itemDeletedViewINVISIBLEViewVISIBLE = 0;
        int itemDeletedViewVISIBLEViewINVISIBLE = 0;

        // 0x2e1 is the union of the three size masks, so all size reads can be skipped at once.
        // Example: only property 7 changed, giving 0x40. It matches 0x241 but neither 0x281 nor
        // 0x221, so only textBig is read and only tvCarTypeName is resized.
        if ((dirtyFlags & 0x2e1L) != 0) {
                if ((dirtyFlags & 0x281L) != 0) {
                        if (textSize != null) {
                            // read textSize.textSmall
                            textSizeTextSmall = textSize.getTextSmall();
                        }
                }
                if ((dirtyFlags & 0x241L) != 0) {
                        if (textSize != null) {
                            // read textSize.textBig
                            textSizeTextBig = textSize.getTextBig();
                        }
                }
                if ((dirtyFlags & 0x221L) != 0) {
                        if (textSize != null) {
                            // read textSize.textMedium
                            textSizeTextMedium = textSize.getTextMedium();
                        }
                }
        }
        // Runs for a new item (0x2), property 3 (0x100) or a full rebind (0x200). The two
        // visibilities are opposites: a deleted item makes llData INVISIBLE, which keeps its
        // space, and tvDeleted VISIBLE; otherwise the reverse.
        if ((dirtyFlags & 0x302L) != 0) {
                if (item != null) {
                    // read item.deleted
                    itemDeleted = item.isDeleted();
                }
            if((dirtyFlags & 0x302L) != 0) {
                if(itemDeleted) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }

                // read item.deleted ? View.INVISIBLE : View.VISIBLE
                itemDeletedViewINVISIBLEViewVISIBLE = ((itemDeleted) ? (View.INVISIBLE) : (View.VISIBLE));
                // read item.deleted ? View.VISIBLE : View.INVISIBLE
                itemDeletedViewVISIBLEViewINVISIBLE = ((itemDeleted) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Property 3 alone (0x100) does not enter this block, so the route list, comments, rating
        // and ownership are re-read only for a new item or a full rebind.
        if ((dirtyFlags & 0x202L) != 0) {
                if (item != null) {
                    // read item.routeList
                    itemRouteList = item.getRouteList();
                    // read item.typedComments
                    itemTypedComments = item.getTypedComments();
                    // read item.rating
                    itemRating = item.isRating();
                    // read item.thisOurOrder
                    itemThisOurOrder = item.isThisOurOrder();
                }
            // rating true gives ivRaiting VISIBLE, false gives GONE; thisOurOrder true hides
            // ivSOZIcon with GONE, false shows it.
            if((dirtyFlags & 0x202L) != 0) {
                if(itemRating) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

            if((dirtyFlags & 0x202L) != 0) {
                if(itemThisOurOrder) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read item.thisOurOrder ? View.GONE : View.VISIBLE
                itemThisOurOrderViewGONEViewVISIBLE = ((itemThisOurOrder) ? (View.GONE) : (View.VISIBLE));
                // read item.rating ? View.VISIBLE : View.GONE
                itemRatingViewVISIBLEViewGONE = ((itemRating) ? (View.VISIBLE) : (View.GONE));
        }

        // item may be null here: it goes straight to the adapters and the children, while the list
        // locals stay null.
        if ((dirtyFlags & 0x202L) != 0) {
            this.ivCommentIcon.setVisibility(EtherOrderBindingAdapter.commentCountToVisibility(itemTypedComments));
            this.ivRaiting.setVisibility(itemRatingViewVISIBLEViewGONE);
            this.ivSOZIcon.setVisibility(itemThisOurOrderViewGONEViewVISIBLE);
            EtherOrderBindingAdapter.extraCharges(this.llAddOptionIconContainer, item);
            EtherOrderBindingAdapter.systemExtraChargesVisibility(this.llAddOptionIconContainer, item);
            // Each child setItem only marks the child dirty; the child's views are written by
            // executeBindingsOn at the end of this pass.
            this.llEndAddress.setItem(item);
            this.llStartAddress.setItem(item);
            EtherOrderBindingAdapter.commentLineVisibility(this.rlCommentBlock, item);
            this.rlPriceAndTime.setItem(item);
            this.rlThirdLayout.setVisibility(OrderBindingAdapter.convertListCountToVisibility(itemRouteList));
            EtherOrderBindingAdapter.carTypeList(this.tvCarTypeName, item);
            TextViewBindingAdapter.setText(this.tvComment, EtherOrderBindingAdapter.commentListToText(itemTypedComments));
            EtherOrderBindingAdapter.customExtraChargesText(this.tvCustomExtraCharges, item);
            EtherOrderBindingAdapter.setText(this.tvExtraRoutePointCount, itemRouteList);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.llData.setVisibility(itemDeletedViewINVISIBLEViewVISIBLE);
            this.tvDeleted.setVisibility(itemDeletedViewVISIBLEViewINVISIBLE);
        }
        // Only a new textSize object or a full rebind forwards it; a property change inside
        // textSize does not reach the children from here.
        if ((dirtyFlags & 0x201L) != 0) {
            this.llEndAddress.setTextSize(textSize);
            this.llStartAddress.setTextSize(textSize);
            this.rlPriceAndTime.setTextSize(textSize);
        }
        // Each size mask pairs a property bit with 0x1 and 0x200, so an unrelated size change
        // leaves these views alone.
        if ((dirtyFlags & 0x241L) != 0) {
            OrderBindingAdapter.setTextSize(this.tvCarTypeName, textSizeTextBig);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            OrderBindingAdapter.setTextSize(this.tvComment, textSizeTextMedium);
            OrderBindingAdapter.setTextSize(this.tvExtraRoutePointCount, textSizeTextMedium);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            OrderBindingAdapter.setTextSize(this.tvCustomExtraCharges, textSizeTextSmall);
        }
        // Runs pending child work now, after the setItem and setTextSize calls above, so the row
        // and its included layouts update in the same pass.
        executeBindingsOn(rlPriceAndTime);
        executeBindingsOn(llStartAddress);
        executeBindingsOn(llEndAddress);
    }
}
