/*
 * Renders the side menu's MenuItems as an expandable list. Each row keeps its looked-up views in a
 * ViewHolder stored as the view's tag, so recycled rows skip the inflate and findViewById steps.
 * Group rows show the item's icon and caption plus an optional counter, divider and total. Child
 * rows show only the icon and caption. Counts and lookups read straight from the item list, using
 * its index and each item's children.
 */
package com.telnelia.view.optionsmenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnelia.R;
import com.telnelia.storage.Settings;
import com.telnelia.view.impl.adapter.AbstractExpandableListAdapter;

import java.util.List;

public class MenuExpandableAdapter extends AbstractExpandableListAdapter<MenuItem> {

    public MenuExpandableAdapter(Context context, List<MenuItem> items) {
        super(context, items);
    }

    /**
     * Text size is set on each bind so that a changed setting shows when the list is refreshed.
     * The counter, divider and total are hidden explicitly, because a recycled view could still
     * have them visible.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup
            parent) {
        MenuExpandableAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.menu_list_child_item, parent, false);
            holder = new MenuExpandableAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (MenuExpandableAdapter.ViewHolder) convertView.getTag();

        MenuItem item = getChild(groupPosition, childPosition);
        holder.tvTitle.setText(item.getCaption());
        holder.tvTitle.setTextSize(Settings.getTextSize());
        holder.ivIcon.setImageResource(item.getImageResourceId());
        holder.tvCounter.setVisibility(View.GONE);
        holder.tvTotalDivider.setVisibility(View.GONE);
        holder.tvTotal.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return items.get(groupPosition).getChildren().size();
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        MenuExpandableAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.menu_list_group_item, parent, false);
            holder = new MenuExpandableAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (MenuExpandableAdapter.ViewHolder) convertView.getTag();

        MenuItem group = getGroup(groupPosition);

        holder.tvTitle.setText(group.getCaption());
        holder.tvTitle.setTextSize(Settings.getTextSize());
        holder.ivIcon.setImageResource(group.getImageResourceId());

        // A counter above zero shows the counter and the divider. A total of zero then hides the
        // divider again, so it only appears when both are shown. Examples: counter 2 and total 5
        // shows "2", the divider and "5". Counter 0 and total 5 shows only "5". Counter 3 and
        // total 0 shows only "3".
        if (group.getCounter() > 0) {
            holder.tvCounter.setVisibility(View.VISIBLE);
            holder.tvCounter.setText(String.valueOf(group.getCounter()));
            holder.tvTotalDivider.setVisibility(View.VISIBLE);
        } else {
            holder.tvCounter.setVisibility(View.GONE);
            holder.tvTotalDivider.setVisibility(View.GONE);
        }

        if (group.getTotal() > 0) {
            holder.tvTotal.setVisibility(View.VISIBLE);
            holder.tvTotal.setText(String.valueOf(group.getTotal()));
        } else {
            holder.tvTotal.setVisibility(View.GONE);
            holder.tvTotalDivider.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public MenuItem getChild(int groupPosition, int childPosition) {
        return items.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public MenuItem getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    public static class ViewHolder {
        public ImageView ivIcon;
        public TextView tvTitle;
        public TextView tvCounter;
        public TextView tvTotalDivider;
        public TextView tvTotal;


        /**
         * Looks up the five views once, when the row's view is first inflated.
         */
        public ViewHolder(View view) {
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvCounter = (TextView) view.findViewById(R.id.tv_counter);
            tvTotalDivider = (TextView) view.findViewById(R.id.tv_total_divider);
            tvTotal = (TextView) view.findViewById(R.id.tv_total);
        }

    }
}
