/*
 * Rx predicate, shared through one stateless INSTANCE, that passes only non-null Integer values
 * and drops null emissions.
 */
package app.actions;

import rx.functions.Func1;

public final class NewDesignDeliveryTimeNotNullFilter
    implements Func1<Object, Boolean>
{

    public NewDesignDeliveryTimeNotNullFilter()
    {
    }

    @Override
    public final Boolean call(Object obj)
    {
        // The cast runs first, so a non-Integer value throws ClassCastException.
        obj = (Integer)obj;
        return Boolean.valueOf(obj != null);
    }

    public static final NewDesignDeliveryTimeNotNullFilter INSTANCE = new NewDesignDeliveryTimeNotNullFilter();

}
