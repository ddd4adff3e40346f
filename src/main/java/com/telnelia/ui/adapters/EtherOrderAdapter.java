/*
 * Feeds a RecyclerView with EtherOrder rows in one of three layouts: a plain inflated row, a
 * data-binding "new design" row, or a data-binding "mixed design" row that also shows a spanned
 * title. getItemViewType picks the layout for each position from the new-design flag and the
 * order's exposedMajorDataVersion compared with Settings.getSupportOrderVersion().
 * onCreateViewHolder and onBindViewHolder then dispatch on that same number. Text colour, size and
 * boldness come from Settings and are re-read by updateStyle. fontSize and textSize are static, so
 * every adapter instance and all three holder classes share them.
 */
package com.telnelia.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnelia.R;
import com.telnelia.databinding.ListItemEtherOrderMixedDesignBinding;
import com.telnelia.databinding.ListItemEtherOrderNewDesignBinding;
import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.storage.Settings;
import com.telnelia.ui.presenters.EtherOrderPresenter;

import java.util.ArrayList;

public class EtherOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater layoutInflater;
    private final ArrayList<EtherOrder> items;
    private final View.OnClickListener onClickListener;
    /**
     * getItemViewType reads this on every call, so a change only reaches rows once they are
     * rebound.
     */
    public boolean isNewDesignEnabled;
    /**
     * Static and shared by every instance; each data-binding holder pushes it into its binding on
     * each bind.
     */
    public static BindingTextSize fontSize;
    /**
     * Static, so it stays 0 until updateStyle sets it from Settings; deleted labels on holders
     * created before then get size 1 (0 + 1).
     */
    public static float textSize;
    /**
     * Read once when the adapter is built and refreshed only by updateStyle.
     */
    private boolean isTextBold = Settings.isTextBold();
    private ColorStateList titleTextColor = Settings.getTextColor();
    /**
     * Holds the last parent passed to onCreateViewHolder; the new and mixed creators inflate
     * against it, so they depend on onCreateViewHolder setting it first.
     */
    private ViewGroup rowParent;

    public EtherOrderAdapter(Context context, ArrayList<EtherOrder> items, View.OnClickListener onClickListener, boolean isNewDesignEnabled) {
        this.items = items;
        this.onClickListener = onClickListener;
        this.isNewDesignEnabled = isNewDesignEnabled;
        layoutInflater = LayoutInflater.from(context);
    }

    private RecyclerView.ViewHolder onCreateNewDesignHolder() {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        ListItemEtherOrderNewDesignBinding binding = ListItemEtherOrderNewDesignBinding.inflate(layoutInflater, rowParent, false);
        NewDesignViewHolder holder = new NewDesignViewHolder(binding);
        // One listener per holder, set at creation; the click handler can tell rows apart by the
        // order id stored as the view tag at bind time.
        holder.parentView.setOnClickListener(onClickListener);
        // The deleted label starts one unit larger than the current text size; unlike the old
        // design, nothing in the bind path resizes it afterwards.
        binding.tvDeleted.setTextSize(textSize+1);
        binding.tvDeleted.setTextColor(titleTextColor);
        return holder;
    }

    private RecyclerView.ViewHolder onCreateMixedDesignHolder() {
        ListItemEtherOrderMixedDesignBinding binding = ListItemEtherOrderMixedDesignBinding.inflate(layoutInflater, rowParent, false);
        MixedDesignViewHolder holder = new MixedDesignViewHolder(binding);
        holder.parentView.setOnClickListener(onClickListener);
        binding.tvDeleted.setTextSize(textSize+1);
        binding.tvDeleted.setTextColor(titleTextColor);
        return holder;
    }

    private RecyclerView.ViewHolder onCreateOldDesignHolder(ViewGroup parent) {
        OldDesignViewHolder holder = new OldDesignViewHolder(layoutInflater.inflate(R.layout.list_item_ether_order, parent, false));
        holder.parentView.setOnClickListener(onClickListener);
        holder.tvDeleted.setTextSize(textSize+1);
        holder.tvDeleted.setTextColor(titleTextColor);
        return holder;
    }

    private void onBindMixedDesign(MixedDesignViewHolder holder, EtherOrder item) {
        holder.bind(item);
    }

    @Override public int getItemCount() {
        return items.size();
    }

    /**
     * The order's id serves as the row's item id.
     */
    @Override public long getItemId(int position) {
        return items.get(position).id;
    }

    // View types: 0 - old design, 1 - new design, 2 - mixed design
    @Override public int getItemViewType(int position) {
        // Example with a supported version of 3 and the new design on: order version 2 gives 2
        // (mixed) and version 3 or higher gives 1 (new). With the design flag off, the result is
        // always 0.
        EtherOrder order = items.get(position);
        int orderVersion = order.exposedMajorDataVersion;
        if (orderVersion < Settings.getSupportOrderVersion() && isNewDesignEnabled) {
            return 2;
        }
        if (orderVersion >= Settings.getSupportOrderVersion() && isNewDesignEnabled) {
            return 1;
        }
        return 0;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final EtherOrder order = items.get(position);

        // The holder's own view type is the one onCreateViewHolder received, so each cast matches
        // the class created for it; any other value leaves the row unbound.
        if (holder.getItemViewType() == 0) {
            onBindOldDesign((OldDesignViewHolder) holder, order);
        } else if (holder.getItemViewType() == 1) {
            onBindNewDesign((NewDesignViewHolder) holder, order);
        } else if (holder.getItemViewType() == 2) {
            onBindMixedDesign((MixedDesignViewHolder) holder, order);
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must be stored before the new and mixed creators run, because they read rowParent
        // instead of taking the parent as an argument.
        rowParent = parent;
        if (viewType == 0) {
            return onCreateOldDesignHolder(parent);
        } else if (viewType == 1) {
            return onCreateNewDesignHolder();
        } else {
            return onCreateMixedDesignHolder();
        }
    }

    private void onBindOldDesign(OldDesignViewHolder holder, EtherOrder item) {
        // The tag carries the order id for the shared click listener.
        holder.tvData.setText(item.getSpannedTitle(holder.itemView.getContext()));
        holder.parentView.setTag(item.id);
        // Visibility only changes when the flag differs from the holder's last state, which keeps
        // recycled rows from showing a stale deleted label.
        holder.setDeleted(item.isDeleted());
        // Set on every bind, because a recycled TextView keeps whatever typeface it was given
        // before.
        if (isTextBold) {
            holder.tvData.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.tvData.setTypeface(Typeface.DEFAULT);
        }
    }

    private void onBindNewDesign(NewDesignViewHolder holder, EtherOrder item) {
        holder.bind(item);
    }

    /**
     * Writes the static field, so rows of every instance pick it up on their next bind; only this
     * adapter's rows are rebound now.
     */
    public void setTextSize(BindingTextSize fontSize) {
        EtherOrderAdapter.fontSize = fontSize;
        notifyDataSetChanged();
    }

    public void updateStyle() {
        // The presenter's styled text is refreshed first, then the cached fields, and only then
        // are rows rebound so they read the new values.
        EtherOrderPresenter.GPRSStyledText.updateStyle();
        titleTextColor = Settings.getTextColor();
        textSize = Settings.getTextSize();
        isTextBold = Settings.isTextBold();
        notifyDataSetChanged();
    }
    public static class OldDesignViewHolder extends RecyclerView.ViewHolder {
        public View parentView;
        public TextView tvData;
        public TextView tvDeleted;
        /**
         * Starts false, so a fresh holder shows the layout's initial visibility until the first
         * bind with a deleted order.
         */
        private boolean isDeleted;
        public OldDesignViewHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            tvData = (TextView) itemView.findViewById(R.id.tv_data);
            tvDeleted = (TextView) itemView.findViewById(R.id.tv_deleted);
        }

        /**
         * Skips the work when nothing changed; on a fresh holder, binding a live order is a no-op.
         */
        public void setDeleted(boolean flag) {
            if (isDeleted == flag) {
                return;
            }
            isDeleted = flag;
            if (isDeleted) {
                tvData.setVisibility(View.INVISIBLE);
                tvDeleted.setVisibility(View.VISIBLE);
                // Here the deleted label is set to textSize itself, replacing the textSize + 1
                // given at creation.
                tvDeleted.setTextSize(textSize);
            } else {
                tvData.setVisibility(View.VISIBLE);
                tvDeleted.setVisibility(View.INVISIBLE);
            }
        }
    }

    public static class NewDesignViewHolder extends RecyclerView.ViewHolder {
        public View parentView;
        private final ListItemEtherOrderNewDesignBinding binding;
        private boolean isDeleted;

        public NewDesignViewHolder(ListItemEtherOrderNewDesignBinding binding) {
            super(binding.getRoot());
            this.parentView = binding.getRoot();
            this.binding = binding;
        }

        /**
         * The final deleted state comes from orderIsEmpty, which overrides the first setDeleted
         * call. For example, a live order with an empty routeList first sets false and then true.
         */
        public void bind(EtherOrder order) {
            parentView.setTag(order.id);
            setDeleted(order.isDeleted());
            binding.setItem(order);
            binding.setTextSize(fontSize);
            orderIsEmpty(order);
        }

        public void setDeleted(boolean flag) {
            if (isDeleted == flag) return;
            isDeleted = flag;
            // The binding is notified only when the flag actually flips.
            binding.notifyPropertyChanged(3);
        }

        private void orderIsEmpty(EtherOrder order) {
            // A row is treated as deleted when its order has no route entries or is marked
            // deleted; otherwise it is live.
            if ((order.routeList.size() > 0) && (!order.isDeleted())) {
                setDeleted(false);
            } else {
                setDeleted(true);
            }
        }
    }

    public static class MixedDesignViewHolder extends RecyclerView.ViewHolder {
        public View parentView;
        private final ListItemEtherOrderMixedDesignBinding binding;
        private boolean isDeleted;

        public MixedDesignViewHolder(ListItemEtherOrderMixedDesignBinding binding) {
            super(binding.getRoot());
            this.parentView = binding.getRoot();
            this.binding = binding;
        }

        /**
         * Same binding steps as the new design, plus the mixed title text below.
         */
        public void bind(EtherOrder order) {
            parentView.setTag(order.id);
            setDeleted(order.isDeleted());
            binding.setItem(order);
            binding.setTextSize(fontSize);
            orderIsEmpty(order);

            CharSequence text = order.getSpannedMixedTitle(binding.getRoot().getContext());
            // An empty title is hidden with GONE, so it takes no space, instead of leaving a blank
            // line.
            if (!TextUtils.isEmpty(text)) {
                binding.tvData.setVisibility(View.VISIBLE);
                binding.tvData.setText(text);
            } else {
                binding.tvData.setVisibility(View.GONE);
            }
        }

        public void setDeleted(boolean flag) {
            if (isDeleted == flag) return;
            isDeleted = flag;
            binding.notifyPropertyChanged(3);
        }

        private void orderIsEmpty(EtherOrder order) {
            // Same rule as the new design: an empty routeList or a deleted order marks the row
            // deleted.
            if ((order.routeList.size() > 0) && (!order.isDeleted())) {
                setDeleted(false);
            } else {
                setDeleted(true);
            }
        }
    }
}
