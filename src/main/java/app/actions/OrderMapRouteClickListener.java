/*
 * Opens the map in direction mode for the order a clicked view refers to. The view's Integer tag
 * selects the order from the activity's items. An order with neither a route string nor saved
 * route points gets a route-unavailable toast instead. If starting the map throws, a
 * map-unavailable toast appears and the chooser stays open.
 */
package app.actions;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.telnelia.R;
import com.telnelia.google_map.ui.MapActivity;
import com.telnelia.google_map.utils.MapUtil;
import com.telnelia.storage.model.Order;
import com.telnelia.ui.activities.OrderForMapChooseActivity;

public final class OrderMapRouteClickListener
    implements android.view.View.OnClickListener
{

    public final OrderForMapChooseActivity activity;

    @Override
    public final void onClick(View view)
    {
        Integer tag = (Integer)view.getTag();
        // A missing or negative tag means the view carries no order, so the click is ignored.
        if (tag == null || tag.intValue() < 0)
        {
            return;
        }
        Order order = activity.items.get(tag);
        if (order != null)
        {
            // Either source is enough to draw a route: an empty route string with saved points
            // still opens the map.
            if (TextUtils.isEmpty(order.getRoute()) && order.getSavedOrderRoutePoints() == null)
            {
                Toast.makeText(activity, activity.getString(R.string.route_unavailable), Toast.LENGTH_SHORT).show();
                return;
            }
            try
            {
                Intent intent = new Intent(activity, MapActivity.class);
                // The tag value itself is sent under the order-ID key.
                intent.putExtra("OrderFragment.KeyMyOrderID", tag);
                intent.putExtra("TAXI_MAP_MODE_INTENT_KEY", MapUtil.Mode.DIRECTION);
                activity.startActivity(intent);
                // The chooser finishes only after startActivity returns, so a failure leaves it
                // open for the toast below.
                activity.finish();
            }
            catch (Exception exception)
            {
                Toast.makeText(activity, activity.getString(R.string.map_unavailable), Toast.LENGTH_SHORT).show();
            }
            return;
        }
    }

    public OrderMapRouteClickListener(OrderForMapChooseActivity ordermapchooseactivity)
    {
        activity = ordermapchooseactivity;
    }
}
