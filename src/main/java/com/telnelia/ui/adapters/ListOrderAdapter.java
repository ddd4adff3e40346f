/*
 * Shows a flat list of OrderListItem entries that mixes group headers with order rows. Each
 * entry's getType decides between a header holder and an order holder. Order rows use the new or
 * the old data-binding layout according to isNewDesignEnabled. The static fontSize and
 * quanetroIsAllowed are pushed into the bindings on every bind, so changing them through one
 * instance affects every instance's rows.
 */
package com.telnelia.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import com.telnelia.R;
import com.telnelia.databinding.OrderViewHeaderBinding;
import com.telnelia.databinding.ViewOrderItemBinding;
import com.telnelia.databinding.ViewOrderItemOldBinding;
import com.telnelia.ui.adapters.model.OrderListItem;
import com.telnelia.ui.adapters.model.ViewOrderHeaderItem;
import com.telnelia.ui.adapters.model.ViewOrderItem;

import java.util.List;

public class ListOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<OrderListItem> items;
    private final View.OnClickListener onClickListener;
    /**
     * Read both when creating and when binding order rows; the cast in onBindItem assumes it still
     * matches the class that created the holders in use.
     */
    public boolean isNewDesignEnabled;
    /**
     * These fields are static and shared by all instances. Calling setTextSize or
     * setQuanetroIsAllowed on one adapter affects rows of every instance on their next bind.
     */
    public static BindingTextSize fontSize;
    public static float textSize;
    public static boolean quanetroIsAllowed;

    public ListOrderAdapter(Context context,
                            List<OrderListItem> items, boolean newDesignEnabled,
                            View.OnClickListener onClickListener) {
        this.items = items;
        this.onClickListener = onClickListener;
        this.isNewDesignEnabled = newDesignEnabled;
    }

    /**
     * The entry decides its own view type; OrderListItem.TYPE_HEADER selects the header layout.
     */
    @Override public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override public int getItemCount() {
        return items.size();
    }

    // View type 0 is a group header, anything else an order item
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts assume header entries are ViewOrderHeaderItem and every other entry is a
        // ViewOrderItem.
        int viewType = getItemViewType(position);
        OrderListItem orderListItem = items.get(position);
        if (viewType == OrderListItem.TYPE_HEADER) {
            GroupViewHolder groupViewHolder = (GroupViewHolder)holder;
            ViewOrderHeaderItem headerItem = (ViewOrderHeaderItem)orderListItem;
            groupViewHolder.bind(headerItem);
        } else {
            onBindItem(holder, (ViewOrderItem)orderListItem);
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == OrderListItem.TYPE_HEADER) {
            return onCreateHeader(parent);
        } else {
            return onCreateItem(parent);
        }
    }

    private RecyclerView.ViewHolder onCreateHeader(ViewGroup parent) {
        // The inflater is taken from the parent's context each time, not from a cached one.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.order_view_header, parent, false);
        GroupViewHolder holder = new GroupViewHolder(view);
        return holder;
    }

    private RecyclerView.ViewHolder onCreateItem(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The design choice is made when the holder is created, so holders built under one setting
        // keep that layout.
        if (isNewDesignEnabled) {
            return createNewItem(parent, inflater);
        } else {
            return createOldItem(parent, inflater);
        }
    }

    private RecyclerView.ViewHolder createNewItem(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.view_order_item, parent, false);
        NewDesignHolder holder = new NewDesignHolder(view);
        // The listener is attached once per holder; bind stores the order key as the tag for it to
        // read.
        holder.parentView.setOnClickListener(onClickListener);
        return holder;
    }

    private RecyclerView.ViewHolder createOldItem(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.view_order_item_old, parent, false);
        OldDesignHolder holder = new OldDesignHolder(view);
        holder.parentView.setOnClickListener(onClickListener);
        return holder;
    }

    private void onBindItem(RecyclerView.ViewHolder holder, ViewOrderItem orderListItem) {
        if (isNewDesignEnabled) {
            NewDesignHolder newDesignHolder = (NewDesignHolder)holder;
            newDesignHolder.bind(orderListItem);
        } else {
            OldDesignHolder oldDesignHolder = (OldDesignHolder)holder;
            oldDesignHolder.bind(orderListItem);
        }
    }

    /**
     * Writes a static field shared by all instances; only this adapter's rows are rebound
     * immediately.
     */
    public void setTextSize(BindingTextSize fontSize) {
        ListOrderAdapter.fontSize = fontSize;
        notifyDataSetChanged();
    }

    /**
     * Only the new-design holder passes this flag to its binding; old-design rows ignore it.
     */
    public void setQuanetroIsAllowed(boolean flag) {
        quanetroIsAllowed = flag;
        notifyDataSetChanged();
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        private final OrderViewHeaderBinding binding;

        public GroupViewHolder(View view) {
            super(view);
            // DataBindingUtil.bind returns the generated binding for the already inflated header
            // layout.
            binding = DataBindingUtil.bind(view);
        }

        public void bind(ViewOrderHeaderItem item) {
            binding.setTitle(item.getTitle());
            binding.setTextSize(fontSize);
            // Runs the pending bindings now, so the recycled row shows the new title and size
            // before it is drawn.
            binding.executePendingBindings();
        }
    }

    public static class OldDesignHolder extends RecyclerView.ViewHolder {
        private final ViewOrderItemOldBinding binding;
        private final View parentView;

        public OldDesignHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            parentView = itemView;
        }

        public void bind(ViewOrderItem orderListItem) {
            // The order key becomes the tag that the click listener receives with the view.
            parentView.setTag(orderListItem.getOrder().getKey());
            binding.setItem(orderListItem.getOrder());
            binding.executePendingBindings();
            // Called after the pending bindings run, so the style is applied to the freshly bound
            // text views.
            binding.myOrderCanceledTextView.applyStyle();
            binding.myOrderItemTitleTextView.applyStyle();
            binding.myOrderItemDataTextView.applyStyle();
        }
    }

    public static class NewDesignHolder extends RecyclerView.ViewHolder {
        private final ViewOrderItemBinding binding;
        private final View parentView;

        public NewDesignHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            parentView = itemView;
        }

        public void bind(ViewOrderItem orderListItem) {
            parentView.setTag(orderListItem.getOrder().getKey());
            binding.setItem(orderListItem.getOrder());
            // The new design takes the shared font size and the quanetro flag; the old design sets
            // neither.
            binding.setTextSize(fontSize);
            binding.setQuanetroAllowed(quanetroIsAllowed);
            binding.executePendingBindings();
        }
    }
}
