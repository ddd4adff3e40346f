/*
 * Binds EtherOrder rows into a single inflated layout in a RecyclerView. Each row shows the
 * order's spanned title, or a deleted label in its place. Colour and boldness are cached from
 * Settings when the adapter is built. updateStyle refreshes these together with the static
 * textSize and then rebinds every row.
 */
package com.telnelia.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnelia.R;
import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.storage.Settings;
import com.telnelia.ui.presenters.EtherOrderPresenter;

import java.util.ArrayList;

public class EtherRecyclerAdapter extends RecyclerView.Adapter<EtherRecyclerAdapter.ViewHolder> {
    private final LayoutInflater layoutInflater;
    private final ArrayList<EtherOrder> items;
    private final View.OnClickListener onClickListener;
    /**
     * Static and shared by all instances; it stays 0 until updateStyle runs, and it is a separate
     * field from EtherOrderAdapter.textSize.
     */
    public static float textSize;
    /**
     * Both cached at construction and refreshed only by updateStyle.
     */
    private boolean isTextBold = Settings.isTextBold();
    private ColorStateList titleTextColor = Settings.getTextColor();

    public EtherRecyclerAdapter(Context context, ArrayList<EtherOrder> items, View.OnClickListener onClickListener) {
        this.items = items;
        this.onClickListener = onClickListener;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override public int getItemCount() {
        return items.size();
    }

    @Override public long getItemId(int position) {
        return items.get(position).id;
    }

    /**
     * Refreshes the presenter's styled text before re-reading Settings, then rebinds so rows use
     * the new values.
     */
    public void updateStyle() {
        EtherOrderPresenter.GPRSStyledText.updateStyle();
        titleTextColor = Settings.getTextColor();
        textSize = Settings.getTextSize();
        isTextBold = Settings.isTextBold();
        notifyDataSetChanged();
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
        final EtherOrder item = items.get(position);

        holder.tvData.setText(item.getSpannedTitle(holder.itemView.getContext()));
        // The order id travels as the view tag so the shared click listener can identify the row.
        holder.parentView.setTag(item.id);
        // Only toggles visibility when the holder's recorded state differs, which handles recycled
        // rows.
        holder.setDeleted(item.isDeleted());
        // Applied on every bind because recycled views keep their previous typeface.
        if (isTextBold) {
            holder.tvData.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.tvData.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(layoutInflater.inflate(R.layout.list_item_ether_order, parent, false));
        holder.parentView.setOnClickListener(onClickListener);
        // The deleted label starts at textSize + 1; setDeleted later sets it to textSize whenever
        // a row turns deleted.
        holder.tvDeleted.setTextSize(textSize+1);
        holder.tvDeleted.setTextColor(titleTextColor);
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View parentView;
        public TextView tvData;
        public TextView tvDeleted;
        private boolean isDeleted;

        public ViewHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            tvData = (TextView) itemView.findViewById(R.id.tv_data);
            tvDeleted = (TextView) itemView.findViewById(R.id.tv_deleted);
        }

        /**
         * An unchanged flag returns early; a fresh holder starts as not deleted, so the layout's
         * initial visibility applies until a deleted order is bound.
         */
        public void setDeleted(boolean flag) {
            if (isDeleted == flag) {
                return;
            }
            isDeleted = flag;
            if (isDeleted) {
                tvData.setVisibility(View.INVISIBLE);
                tvDeleted.setVisibility(View.VISIBLE);
                tvDeleted.setTextSize(textSize);
            } else {
                tvData.setVisibility(View.VISIBLE);
                tvDeleted.setVisibility(View.INVISIBLE);
            }
        }
    }
}
