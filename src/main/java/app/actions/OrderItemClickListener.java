/*
 * Click handler for rows in OrdersListActivity: the row view's Integer tag serves both as the
 * lookup key into activity.items and as the order id passed to MainHomeActivity.
 */
package app.actions;

import android.content.Intent;
import android.view.View;

import com.telnelia.ui.activities.OrdersListActivity;
import com.telnelia.view.impl.MainHomeActivity;

import java.util.Objects;

public final class OrderItemClickListener implements View.OnClickListener {

    public final OrdersListActivity activity;

    public OrderItemClickListener(OrdersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OrdersListActivity activity = this.activity;
        Objects.requireNonNull(activity);
        Integer tag = (Integer) view.getTag();
        // The click is ignored when the tag is missing, negative, or has no entry in items; e.g.
        // tag 7 with an entry for 7 opens order 7. A non-Integer tag throws ClassCastException.
        if (tag != null && tag.intValue() >= 0 && activity.items.get(tag) != null) {
            Intent intent = new Intent(activity, MainHomeActivity.class);
            intent.putExtra("OrderFragment.KeyMyOrderID", tag);
            activity.startActivity(intent);
        }
    }
}
