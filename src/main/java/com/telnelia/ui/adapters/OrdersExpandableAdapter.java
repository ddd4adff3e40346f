/*
 * Shows orders grouped under dated headers in an expandable list. Each DatedItemsGroup becomes a
 * header row showing its group name, and each Order inside it becomes a child row with a time, a
 * description and an optional status line. Group and child counts and lookups read straight from
 * the items list handed to the base adapter, so positions index that list and each group's
 * getItems(). Both row kinds reuse inflated views through a holder stored in the view tag. A
 * child's status text comes from string resources: the cancel reason's own resource, a default
 * cancel text, or the fixed quanetro text.
 */
package com.telnelia.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telnelia.R;
import com.telnelia.storage.model.Order;
import com.telnelia.ui.adapters.model.DatedItemsGroup;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.MTCAApplication;
import com.telnelia.view.impl.adapter.AbstractExpandableListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class OrdersExpandableAdapter extends AbstractExpandableListAdapter<DatedItemsGroup<Order>> {

    /**
     * Formats the cancel time as hours and minutes from order.getCanceledDate().
     */
    private final DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("HH:mm");
    /**
     * Built once from three string resources joined in the order right parenthesis, menu text,
     * left parenthesis; shown as the status of quanetro orders.
     */
    private final String quanetroStr;
    /**
     * Starts as the default cancel resource but is overwritten on every bind of a cancelled order,
     * so it holds the pattern of the last cancelled row bound; it is used as a String.format
     * pattern whose one argument is the cancel time.
     */
    private String canceledAtFormatStr;

    public OrdersExpandableAdapter(Context context, ArrayList<DatedItemsGroup<Order>> items) {
        super(context, items);

        this.quanetroStr = context.getString(R.string.right_parenthesis) +
                context.getString(R.string.options_menu_quanetro) +
                context.getString(R.string.left_parenthesis);

        this.canceledAtFormatStr = context.getString(R.string.canceled_my_order);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Throws IndexOutOfBoundsException if either position lies outside the group list or that
        // group's items.
        return items.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderChild holder;

        // A row is inflated only when no recycled view is offered; the holder caches the four view
        // lookups so rebinding skips findViewById.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_item_my_orders, parent, false);
            holder = new ViewHolderChild();

            holder.tvTitle = (CustomTextView) convertView.findViewById(R.id.my_order_item_title_text_view);
            holder.tvData = (CustomTextView) convertView.findViewById(R.id.my_order_item_data_text_view);
            holder.tvStatus = (CustomTextView) convertView.findViewById(R.id.my_order_canceled_text_view);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.my_order_item_data_image_view);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolderChild) convertView.getTag();
        }

        // Style is applied again on every bind, so a recycled row picks up the current style.
        holder.tvTitle.applyStyle();
        holder.tvData.applyStyle();
        holder.tvStatus.applyStyle();

        Order order = (Order) getChild(groupPosition, childPosition);

        // A zero timestamp hides the time title; any other millisecond value shows as local HH:mm,
        // for example a time of 14:05 shows "14:05".
        if (order.getDateLong() == 0) {
            holder.tvTitle.setVisibility(View.GONE);
        } else {
            holder.tvTitle.setVisibility(View.VISIBLE);
            Date date = new Date(order.getDateLong());
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
            String time = timeFormat.format(date);
            holder.tvTitle.setText(time);
        }

        holder.tvData.setText(order.getDescription());

        // Cancelled takes priority over quanetro, so an order with both flags shows the cancelled
        // icon and text. Visibility is set in every branch because a recycled row may still carry
        // another order's state.
        if (order.isCanceled()) {
            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.ivIcon.setImageResource(R.drawable.canceled_my_order);

            // The chosen resource string is used as the format pattern and receives the cancel
            // time as its single argument; with no reason the default cancel resource is used.
            if (order.getCancelReason() != null) {
                canceledAtFormatStr = MTCAApplication.getApplication().getString(order.getCancelReason().getResourceIdNumber());
            } else {
                canceledAtFormatStr = MTCAApplication.getApplication().getString(R.string.canceled_my_order);
            }

            holder.tvStatus.setText(String.format(canceledAtFormatStr, dateTimeFormatter.print(order.getCanceledDate())));
        } else if (order.isQuanetro()) {
            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.tvStatus.setVisibility(View.VISIBLE);

            holder.ivIcon.setImageResource(R.drawable.quanetro_my_order);
            holder.tvStatus.setText(quanetroStr);
        } else {
            holder.ivIcon.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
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
        ViewHolderGroup holder;

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_header_my_orders_and_messages, parent, false);
            holder = new ViewHolderGroup();

            holder.tvTitle = (CustomTextView) convertView.findViewById(R.id.tv_title);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolderGroup) convertView.getTag();
        }

        // The group is read as a raw DatedItemsGroup and only its name is shown.
        DatedItemsGroup group = (DatedItemsGroup) getGroup(groupPosition);

        holder.tvTitle.applyStyle();
        holder.tvTitle.setText(group.getGroupName());

        return convertView;
    }

    /**
     * Cached header view reference kept in the row tag.
     */
    public static class ViewHolderGroup {

        public CustomTextView tvTitle;
    }

    /**
     * Cached child row references, created once per inflated row and kept in its tag.
     */
    public static class ViewHolderChild {

        public CustomTextView tvTitle;
        public CustomTextView tvData;
        public CustomTextView tvStatus;
        public ImageView ivIcon;
    }
}
