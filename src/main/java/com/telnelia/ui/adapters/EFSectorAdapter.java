/*
 * Lists sectors, each shown as a title and a checkbox reflecting the sector's checked state. Rows
 * are inflated with the inherited layoutInflater, and their views are cached in a ViewHolder
 * stored in the row's tag.
 */
package com.telnelia.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.telnelia.R;
import com.telnelia.filters.Sector;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.impl.adapter.AbstractArrayAdapter;

import java.util.ArrayList;

public class EFSectorAdapter extends AbstractArrayAdapter<Sector> {

    public static class ViewHolder {
        public CheckBox checkbox;
        public CustomTextView tvTitle;
    }

    public EFSectorAdapter(Context context, ArrayList<Sector> sectors) {
        super(context, sectors);
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.list_item_sectors, parent, false);

            holder = new ViewHolder();
            holder.checkbox = view.findViewById(R.id.checkbox);
            // The checkbox is not clickable, so touches go to the row instead and the box only
            // mirrors sector.isChecked().
            holder.checkbox.setClickable(false);
            holder.tvTitle = view.findViewById(R.id.first_column_filter);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvTitle.applyStyle();

        Sector sector = getItem(position);
        holder.tvTitle.setText(sector.getName());
        // Set on every bind so a recycled row never shows the previous sector's state.
        holder.checkbox.setChecked(sector.isChecked());

        return view;
    }
}
