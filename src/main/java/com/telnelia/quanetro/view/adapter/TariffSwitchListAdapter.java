/*
 * Shows tariffs as radio-button rows where only the row at selectedPosition is checked, and copies
 * the selected tariff's name into a header TextView owned by the caller. selectedPosition starts
 * at 0, so the first tariff counts as current until setSelected is called.
 */
package com.telnelia.quanetro.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telnelia.R;
import com.telnelia.quanetro.model.implementations.TariffDetails;
import com.telnelia.ui.fragments.dialogues.adapters.AbstractListAdapter;

import java.util.List;

public class TariffSwitchListAdapter extends AbstractListAdapter<TariffDetails> {

    private final TextView tvHeader;
    private int selectedPosition;

    public TariffSwitchListAdapter(Context context, List<TariffDetails> tariffs, TextView tvHeader) {
        super(context, tariffs);
        this.tvHeader = tvHeader;
    }

    public TariffDetails getCurrentTariff(){
        // Returns the tariff at the position last passed to setSelected, or at position 0 if
        // setSelected was never called.
        return getItem(selectedPosition);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = layoutInflater.inflate(R.layout.tariff_switch_list_item, parent, false);
        }
        TextView tvTitle = (TextView)convertView.findViewById(R.id.tv_title);
        RadioButton rbChecker = (RadioButton)convertView.findViewById(R.id.rb);

        tvTitle.setText(getItem(position).getName());
        // The checked state is set on every bind, including recycled rows, so only the row at
        // selectedPosition appears checked.
        rbChecker.setChecked(selectedPosition == position);

        return convertView;
    }

    public void setSelected(int selectedPosition){
        this.selectedPosition = selectedPosition;
        // The header text is updated immediately, while the radio rows change only after the
        // redraw requested on the next line.
        tvHeader.setText(getItem(selectedPosition).getName());
        notifyDataSetChanged();
    }
}
