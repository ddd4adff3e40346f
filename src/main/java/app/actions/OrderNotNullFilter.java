package app.actions;

import com.telnelia.storage.model.Order;
import com.telnelia.ui.activities.MessageActivity;

import k.v.e_2;

public final class OrderNotNullFilter
    implements e_2
{

    public OrderNotNullFilter()
    {
    }

    /**
     * Yields Boolean true for a non-null order and false for null, so null orders are filtered
     * out.
     */
    @Override
    public final Object call(Object obj)
    {
        obj = (Order)obj;
        boolean x = MessageActivity.debugWaitShow;
        return Boolean.valueOf(obj != null);
    }

    public static final OrderNotNullFilter INSTANCE = new OrderNotNullFilter();

}
