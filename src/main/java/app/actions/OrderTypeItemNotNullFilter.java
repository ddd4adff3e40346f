package app.actions;

import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.ui.activities.EFOrderTypeActivity;

import k.v.e_2;

public final class OrderTypeItemNotNullFilter
    implements e_2
{

    public OrderTypeItemNotNullFilter()
    {
    }

    /**
     * Yields Boolean true only for a non-null order-type filter item, so null items are filtered
     * out.
     */
    @Override
    public final Object call(Object obj)
    {
        obj = (ExtendedFilterItem)obj;
        int i = EFOrderTypeActivity.DEFAULT_POSITION;
        return Boolean.valueOf(obj != null);
    }

    public static final OrderTypeItemNotNullFilter INSTANCE = new OrderTypeItemNotNullFilter();

}
