/*
 * Binds settings entries to rows holding a title and an optional checkbox, reusing each inflated
 * row through a holder kept in its tag. Each entry decides whether the checkbox shows, whether it
 * is checked, and whether the row, title and checkbox are enabled.
 */
package com.telnelia.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.telnelia.R;
import com.telnelia.model.SettingsListItem;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.impl.adapter.AbstractArrayAdapter;

import java.util.ArrayList;

public class SettingsAdapter extends AbstractArrayAdapter<SettingsListItem> {

    public SettingsAdapter(Context context, ArrayList<SettingsListItem> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row is inflated only when no recycled view is given; otherwise the cached holder
        // is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.list_item_settings, parent, false);

            holder.tvTitle = (CustomTextView) convertView.findViewById(R.id.text_view);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SettingsListItem item = getItem(position);

        holder.tvTitle.setText(item.getName());

        // Visibility is set in both branches because a recycled row may come from an entry with
        // the other checkbox setting; a hidden checkbox keeps whatever checked state it last had.
        if (item.isHasCheckbox()) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(item.isSet());
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        // The enabled state is applied to all three views, even when the checkbox is hidden.
        convertView.setEnabled(item.isEnabled());
        holder.tvTitle.setEnabled(item.isEnabled());
        holder.checkBox.setEnabled(item.isEnabled());

        holder.tvTitle.applyStyle();

        return convertView;
    }

    public static class ViewHolder {

        public CustomTextView tvTitle;
        public CheckBox checkBox;

        /**
         * Only code in this file can create holders.
         */
        private ViewHolder() {
        }
    }
}
