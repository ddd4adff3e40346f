/*
 * Rx predicate, shared through one INSTANCE, that passes only non-null Order values; a value of
 * another type throws ClassCastException on the cast.
 */
package app.actions;

import com.telnelia.storage.model.Order;

import rx.functions.Func1;

public final class OrderNotNullFilter
    implements Func1<Object, Boolean>
{

    public OrderNotNullFilter()
    {
    }

    @Override
    public final Boolean call(Object obj)
    {
        obj = (Order)obj;
        return Boolean.valueOf(obj != null);
    }

    public static final OrderNotNullFilter INSTANCE = new OrderNotNullFilter();

}
