/*
 * Adapts a list of date-grouped messages for an expandable list. Each group row shows the group's
 * name, and each child row shows the message's hour and minutes, its text, and an icon while it is
 * still undelivered. The items and layoutInflater fields are inherited from
 * AbstractExpandableListAdapter. Rows reuse convertView, with a small holder kept in the view's
 * tag to avoid repeated findViewById calls.
 */
package com.telnelia.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telnelia.R;
import com.telnelia.storage.model.Message;
import com.telnelia.ui.adapters.model.DatedItemsGroup;
import com.telnelia.ui.presenters.StoragePresenter;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.impl.adapter.AbstractExpandableListAdapter;

import java.util.ArrayList;

public class MessagesExpandableAdapter extends AbstractExpandableListAdapter<DatedItemsGroup<Message>> {

    public MessagesExpandableAdapter(Context context, ArrayList<DatedItemsGroup<Message>> items) {
        super(context,items);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children are looked up by group, then by position inside that group's item list.
        DatedItemsGroup<Message> messages = items.get(groupPosition);
        return messages.getItems().get(childPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderChild holder = null;
        // A null convertView means nothing is available to recycle, so the row is inflated and its
        // views cached in a holder on the tag; otherwise the cached holder is reused.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_item_messages, parent, false);
            holder = new ViewHolderChild();
            holder.tvTitle = (CustomTextView) convertView.findViewById(R.id.tv_title);
            holder.tvData = (CustomTextView) convertView.findViewById(R.id.tv_data);
            holder.ivDelivered = (ImageView) convertView.findViewById(R.id.iv_delivered);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderChild) convertView.getTag();
        }

        Message message = (Message)getChild(groupPosition, childPosition);
        // The title shows the message time formatted by StoragePresenter.getHourMinutes.
        holder.tvTitle.setText(StoragePresenter.getHourMinutes(message));
        holder.tvData.setText(message.getText());
        holder.tvData.applyStyle();
        holder.tvTitle.applyStyle();
        // Both branches are needed: a recycled row keeps the icon visibility from the message it
        // showed before.
        if (message.isDelivered()) {
            holder.ivDelivered.setVisibility(View.GONE);
        } else {
            holder.ivDelivered.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of that group's item list, so an empty group expands to
        // nothing.
        return items.get(groupPosition).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup holder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_header_my_orders_and_messages, parent, false);
            holder = new ViewHolderGroup();
            holder.tvTitle = (CustomTextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderGroup) convertView.getTag();
        }

        // The cast holds because items stores DatedItemsGroup<Message> entries.
        DatedItemsGroup<Message> messages = (DatedItemsGroup<Message>) getGroup(groupPosition);
        holder.tvTitle.applyStyle();
        holder.tvTitle.setText(messages.getGroupName());
        return convertView;
    }

    /**
     * Caches the child row's views so rebinding skips the lookups.
     */
    public static class ViewHolderChild {
        public CustomTextView tvTitle;
        public CustomTextView tvData;
        public ImageView ivDelivered;
    }

    public static class ViewHolderGroup {
        public CustomTextView tvTitle;
    }
}
