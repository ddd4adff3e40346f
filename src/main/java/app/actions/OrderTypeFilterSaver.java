/*
 * Receives the current Filters from an Rx stream, adds the order-type activity's extended filter
 * item to them, and saves the result through FilterUtils.
 */
package app.actions;

import com.telnelia.filters.FilterUtils;
import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.storage.model.Filters;
import com.telnelia.ui.activities.EFOrderTypeActivity;

import rx.functions.Action1;

public final class OrderTypeFilterSaver
    implements Action1
{

    public final EFOrderTypeActivity activity;

    @Override
    public final void call(Object obj)
    {
        EFOrderTypeActivity eforderactivity = activity;
        // The item is read when the callback fires, so the order type set just before subscribing
        // is included.
        ExtendedFilterItem extendedfilteritem = eforderactivity.extendedFilterItem;
        FilterUtils.save(FilterUtils.add((Filters)obj, extendedfilteritem));
    }

    public OrderTypeFilterSaver(EFOrderTypeActivity eforderactivity)
    {
        activity = eforderactivity;
    }
}
