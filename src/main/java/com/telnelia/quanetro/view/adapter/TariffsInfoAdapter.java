/*
 * Builds one list of tariff information in three sections: two rows for the minimum fare, then one
 * row per normal tariff from the TariffManager, then one row per condition. A row's position alone
 * decides what it shows. getView sets the header and the minimum text for every row, then lets the
 * tariff or condition setter overwrite the name and value for positions 2 and above. getItem
 * returns null, so callers cannot read data through the adapter. For example, with 3 normal
 * tariffs and 2 conditions the count is 7: positions 0–1 are the minimum, 2–4 the tariffs and 5–6
 * the conditions.
 */
package com.telnelia.quanetro.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnelia.R;
import com.telnelia.quanetro.model.conditions.Condition;
import com.telnelia.quanetro.model.tariffs.Tariff;
import com.telnelia.quanetro.model.tariffs.TariffManager;
import com.telnelia.quanetro.view.FormatUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class TariffsInfoAdapter extends BaseAdapter {

    private final Context context;
    private final TariffManager tariffManager;
    private final List<Condition> conditions;
    private final String currency;

    private final LayoutInflater layoutInflater;

    public TariffsInfoAdapter(Context context, TariffManager tariffManager, List<Condition> conditions, String currency) {
        this.context = context;
        this.tariffManager = tariffManager;
        this.conditions = conditions;
        layoutInflater = LayoutInflater.from(this.context);
        this.currency = currency;
    }

    private void setConditions(final int position, TextView name, TextView value) {
        // Converts the list position to a condition index by subtracting the two minimum rows and
        // the tariff rows. With 3 tariffs, position 5 becomes condition 0.
        final int currentCondition = position - 2 - tariffManager.getNormalTariffs().size();
        String conditionName = conditions.get(currentCondition).getName();
        // This fallback text keeps up to two decimals with US symbols, so 12.5 becomes "12.5". It
        // survives only when the type is neither Absolute nor Percent.
        String conditionValue = new DecimalFormat("##.##",
                new DecimalFormatSymbols(Locale.US))
                .format(conditions.get(currentCondition).getValue());
        // The type is compared through its string form; a null type becomes "null" and matches
        // neither branch.
        String type = String.valueOf(conditions.get(currentCondition).getType());
        if (type.equals(Condition.Type.Absolute.toString())) {
            conditionValue = FormatUtil.format(conditions.get(currentCondition).getValue(), currency);
        } else if (type.equals(Condition.Type.Percent.toString())) {
            conditionValue = FormatUtil.format(conditions.get(currentCondition).getValue(), "%");
        }
        name.setText(conditionName);
        value.setText(conditionValue);
    }

    /**
     * Each section gets a header on its first row. With no normal tariffs, position 2 is the
     * first condition and shows the additional header.
     */
    private void setHeaders(final int position, TextView tvHeader) {
        if (position == 0) {
            tvHeader.setVisibility(View.VISIBLE);
            tvHeader.setText(R.string.minimum);
        } else if (position == 2 && !tariffManager.getNormalTariffs().isEmpty()) {
            tvHeader.setVisibility(View.VISIBLE);
            tvHeader.setText(R.string.tariffs);
        } else if (position == tariffManager.getNormalTariffs().size() + 2) {
            tvHeader.setVisibility(View.VISIBLE);
            tvHeader.setText(R.string.additional);
        } else {
            // The header must be hidden explicitly, because a recycled row may still show a header
            // from an earlier position.
            tvHeader.setVisibility(View.GONE);
        }
    }

    private void setMinimum(final int position, TextView name, TextView value, TariffManager.Minimum minimum) {
        //set minimum
        String minimumValue = "";
        // Only positions 0 and 1 get text here. For every other position the value is set to ""
        // and the name is left alone, and the later setters fill in both.
        if (position == 0) {
            name.setText(context.getString(R.string.minimum_cost));
            minimumValue = FormatUtil.format(minimum.getCost(), currency);
        } else if (position == 1) {
            name.setText(context.getString(R.string.include));
            // %.0f rounds the minimum distance and time to whole numbers. With distance 5 and time
            // 10, the three pieces give " 5 <km>. <or>  10 <minute>.", with two spaces before the
            // time.
            minimumValue = String.format(Locale.US, " %.0f %s.", minimum.getDistance(), context.getString(R.string.km));
            minimumValue = new StringBuilder(minimumValue)
                    .append(String.format(Locale.US, " %s ", context.getString(R.string.or)))
                    .toString();
            minimumValue = new StringBuilder(minimumValue)
                    .append(String.format(Locale.US, " %.0f %s.", minimum.getTime(), context.getString(R.string.minute)))
                    .toString();
        }
        value.setText(minimumValue);
    }

    private void setTariffs(final int position, TextView name, TextView value) {
        //set tariffs
        Tariff tariff = tariffManager.getNormalTariffs().get(position - 2);
        name.setText(tariff.getName());
        String tariffValue = new DecimalFormat("##.##",
                new DecimalFormatSymbols(Locale.US)).format(tariff.getRate());
        // The unit is compared as text; a unit other than kilometres or minutes leaves the bare
        // rate, without a currency.
        String unit = String.valueOf(tariff.getUnits());
        if (unit.equals(Tariff.Units.kilometres.toString())) {
            tariffValue = String.format("%s %s/%s",
                    tariffValue, currency, context.getString(R.string.km));
        } else if (unit.equals(Tariff.Units.minutes.toString())) {
            tariffValue = String.format("%s %s/%s",
                    tariffValue, currency, context.getString(R.string.minute));
        }
        value.setText(tariffValue);
    }

    @Override
    public int getCount() {
        // The 2 counts the fixed minimum-cost and included-amount rows ahead of the tariff rows.
        return tariffManager.getNormalTariffs().size() + 2+ conditions.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.tariffs_info_list_item, parent, false);
        }

        TextView tvName = (TextView)convertView.findViewById(R.id.tvConditionName);
        TextView tvValue = (TextView)convertView.findViewById(R.id.tvConditionValue);
        TextView tvHeader = (TextView)convertView.findViewById(R.id.tv_header);

        setHeaders(position, tvHeader);
        // Runs for every row; for positions 2 and up its only effect is to clear the value before
        // the next branch fills it.
        setMinimum(position, tvName, tvValue , tariffManager.getMinimum());
        // The bounds split the rows into sections: with 3 tariffs, positions 2–4 go to setTariffs
        // and positions from 5 on go to setConditions.
        if(position > 1 && position < tariffManager.getNormalTariffs().size() + 2) {
            setTariffs(position, tvName, tvValue);
        }
        else if (position >= tariffManager.getNormalTariffs().size() + 2) {
            setConditions(position, tvName, tvValue);
        }

        return convertView;
    }
}
