/*
 * Renders one cheque row per counter: the tariff name, the total cost with its numeric part in
 * bold, and a four-field breakdown whose labels depend on whether the tariff bills by kilometres
 * or by minutes. A row is inflated from cheque_counter_list_item only when no recycled view is
 * given, and its views are found through a fresh ViewHolder on every call. The currency string
 * fixed at construction follows every cost shown.
 */
package com.telnelia.quanetro.view.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnelia.R;
import com.telnelia.quanetro.model.implementations.CounterDetails;
import com.telnelia.quanetro.model.tariffs.Tariff;
import com.telnelia.quanetro.view.FormatUtil;
import com.telnelia.ui.fragments.dialogues.adapters.AbstractListAdapter;

import java.util.List;

public class CounterChequeListAdapter extends AbstractListAdapter<CounterDetails>{

    private final String currency;

    public CounterChequeListAdapter(Context context, List<CounterDetails> list, String currency) {
        super(context, list);
        this.currency = currency;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = layoutInflater.inflate(R.layout.cheque_counter_list_item, parent, false);
        }
        final CounterDetails item = getItem(position);
        ViewHolder viewHolder = new ViewHolder(convertView);

        // The cost is formatted on its own first so that its length marks where the bold span
        // ends. For example, if it formats to "120.5", the span covers characters 0 to 5. That
        // makes only the number bold, provided FormatUtil.format puts it ahead of the currency.
        String formatedCost = FormatUtil.format(item.getCost());
        SpannableString coloredString = new SpannableString(FormatUtil.format(formatedCost, currency));
        coloredString.setSpan(new TextAppearanceSpan(getContext(), R.style.text_appearance_bold), 0, formatedCost.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.tvTotalCost.setText(coloredString);

        viewHolder.tvTitle.setText(item.getTariffName());
        // Units other than kilometres and minutes match neither branch, so the four breakdown
        // views keep whatever text the view already had, including text from a recycled row.
        if(item.getUnits() == Tariff.Units.kilometres){
            viewHolder.tvTariff.setText(R.string.execution_distance);
            // Shows the distance followed by the km label; the unit label reads "<cost_for> 1
            // <km>" and the unit cost is the rate plus the currency.
            viewHolder.tvTariffCost.setText(String.format("%s %s", FormatUtil.format(item.getDistance()), getContext().getString(R.string.km)));
            viewHolder.tvUnit.setText(String.format("%s 1 %s", getContext().getString(R.string.cost_for), getContext().getString(R.string.km)));
            viewHolder.tvUnitCost.setText(String.format("%s %s", FormatUtil.format(item.getRate()), currency));
        }
        else if(item.getUnits() == Tariff.Units.minutes){
            viewHolder.tvTariff.setText(R.string.execution_time);
            // The time is passed to FormatUtil.formatTime together with the localized hour and
            // minute labels, and the rate is shown per single minute.
            viewHolder.tvTariffCost.setText(FormatUtil.formatTime(item.getTime(), getContext().getString(R.string.hour), getContext().getString(R.string.minute)));
            viewHolder.tvUnit.setText(String.format("%s 1 %s", getContext().getString(R.string.cost_for), getContext().getString(R.string.minute)));
            viewHolder.tvUnitCost.setText(String.format("%s %s", FormatUtil.format(item.getRate()), currency));
        }

        return convertView;
    }

    public static class ViewHolder{
        public TextView tvTitle;
        public TextView tvTotalCost;
        public TextView tvUnit;
        public TextView tvUnitCost;
        public TextView tvTariff;
        public TextView tvTariffCost;

        public ViewHolder(View item){
            tvTitle = (TextView)item.findViewById(R.id.tv_title);
            tvTotalCost = (TextView)item.findViewById(R.id.tv_total_cost);
            tvUnit= (TextView)item.findViewById(R.id.tv_unit);
            tvUnitCost= (TextView)item.findViewById(R.id.tv_unit_cost);
            tvTariff= (TextView)item.findViewById(R.id.tv_tariff);
            tvTariffCost= (TextView)item.findViewById(R.id.tv_tariff_cost);
        }
    }
}
