/*
 * Shows a list of balance changes in a RecyclerView, one row per BalanceHistoryElement.
 * onCreateViewHolder inflates a row, and its ViewHolder looks up the five text views once.
 * onBindViewHolder then fills them from the element at that position. The list given to the
 * constructor is kept as is and may be null; getItemCount and onBindViewHolder both treat null as
 * an empty list.
 */
package com.telnelia.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelia.R;
import com.telnelia.network.rx.models.BalanceHistoryElement;
import com.telnelia.storage.Settings;

import java.util.ArrayList;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class BalanceHistoryAdapter extends RecyclerView.Adapter<BalanceHistoryAdapter.ViewHolder> {

    /**
     * Caches the row's views so that binding a reused row does not search its layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final View itemView;

        public TextView tvDate;
        public TextView tvDelta;
        public TextView tvReason;
        public TextView tvTime;
        public TextView tvCurrentBalance;

        public ViewHolder(View v) {
            super(v);

            itemView = v;
            tvDate = v.findViewById(R.id.tv_balance_change_date);
            tvTime = v.findViewById(R.id.tv_balance_change_time);
            tvReason = v.findViewById(R.id.tv_balance_change_reason);
            tvDelta = v.findViewById(R.id.tv_balance_delta);
            tvCurrentBalance = v.findViewById(R.id.tv_current_balance);
        }
    }

    private final LayoutInflater layoutInflater;

    private final ArrayList<BalanceHistoryElement> items;

    /**
     * Both formatters print the same date from the element. This one gives two-digit day, month
     * and year separated by dots, and timeFormatter gives 24-hour hours and minutes.
     */
    private final DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("dd.MM.yy");
    private final DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("HH:mm");

    /**
     * Both colors are resolved from resources once, in the constructor. They apply only to the
     * delta text; the other fields take the shared text color.
     */
    private final int deltaColorPositive;
    private final int deltaColorNegative;

    public BalanceHistoryAdapter(Context context, ArrayList<BalanceHistoryElement> items) {
        this.items = items;
        layoutInflater = LayoutInflater.from(context);
        deltaColorNegative = context.getResources().getColor(R.color.tv_balance_history_delta_negative);
        deltaColorPositive = context.getResources().getColor(R.color.tv_balance_history_delta_positive);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (items == null) return;

        // The color is read on every bind, so rows bound after the setting changes use the new
        // color.
        final ColorStateList textColor = Settings.getTextColor();
        final BalanceHistoryElement item = items.get(position);

        holder.tvDate.setText(dateFormatter.print(item.getDate()));
        holder.tvDate.setTextColor(textColor);

        holder.tvTime.setText(timeFormatter.print(item.getDate()));
        holder.tvTime.setTextColor(textColor);

        holder.tvReason.setText(item.getReason());
        holder.tvReason.setTextColor(textColor);

        holder.tvCurrentBalance.setText(item.getBalance());
        holder.tvCurrentBalance.setTextColor(textColor);

        holder.tvDelta.setText(item.getDelta());
        // The color follows the element's own sign flag, not the content of the delta string.
        if (item.isDeltaIsPositive()) {
            holder.tvDelta.setTextColor(deltaColorPositive);
        } else {
            holder.tvDelta.setTextColor(deltaColorNegative);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attach set to false gives the row the parent's layout params and
        // leaves adding the row to RecyclerView.
        return new ViewHolder(layoutInflater.inflate(R.layout.list_item_balance_history, parent, false));
    }
}
