/*
 * Binds each condition to a cheque_condition_list_item row, inflating a row only when no recycled
 * view is passed in, and shows the condition's name and its formatted value.
 */
package com.telnelia.quanetro.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnelia.R;
import com.telnelia.quanetro.model.implementations.ConditionDetails;
import com.telnelia.quanetro.view.FormatUtil;
import com.telnelia.ui.fragments.dialogues.adapters.AbstractListAdapter;

import java.util.List;

public class ConditionChequeListAdapter extends AbstractListAdapter<ConditionDetails>{

    private final String currency;

    public ConditionChequeListAdapter(Context context, List<ConditionDetails> list, String currency) {
        super(context, list);
        this.currency = currency;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = layoutInflater.inflate(R.layout.cheque_condition_list_item, parent, false);
        }
        // A new ViewHolder is created on every call, so both findViewById lookups run each time;
        // the holder is never stored on the row view.
        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.tvTitle.setText(getItem(position).getName());
        // The suffix depends on the condition: an absolute value gets the currency given to the
        // constructor, and any other value gets "%". Either suffix is passed to FormatUtil.format
        // together with the value.
        viewHolder.tvCost.setText(FormatUtil.format(getItem(position).getValue(),
                getItem(position).isAbsolute() ? currency : "%"));
        return convertView;
    }

    public static class ViewHolder{
        public TextView tvTitle;
        public TextView tvCost;

        public ViewHolder(View item){
            tvTitle = (TextView)item.findViewById(R.id.tv_title);
            tvCost= (TextView)item.findViewById(R.id.tv_cost);
        }
    }
}
