/*
 * Sets the order-type filter from the tapped row and saves it: row 0 chooses cold orders and row 1
 * hot orders. It then takes one Filters emission from the filter manager and hands it to
 * OrderTypeFilterSaver, which adds and saves the activity's item.
 */
package app.actions;

import android.view.View;
import android.widget.AdapterView;

import com.telnelia.network.impl.NetService;
import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.ui.activities.EFOrderTypeActivity;

public final class OrderTypeItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    public final EFOrderTypeActivity activity;

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        if (i == 0)
        {
            activity.extendedFilterItem.getOrderType().setOrderType(ExtendedFilterItem.OrderType.OrderTypeEnum.COLD_ORDERS);
        } else
        if (i == 1)
        {
            activity.extendedFilterItem.getOrderType().setOrderType(ExtendedFilterItem.OrderType.OrderTypeEnum.HOT_ORDERS);
        }
        // take(1) saves on the first emission only; rows other than 0 and 1 change nothing but
        // still save the current item.
        NetService.getFilterManager().getFiltersObservable().take(1).subscribe(new OrderTypeFilterSaver(activity));
    }

    public OrderTypeItemClickListener(EFOrderTypeActivity eforderactivity)
    {
        activity = eforderactivity;
    }
}
