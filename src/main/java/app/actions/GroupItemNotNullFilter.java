/*
 * Rx predicate, shared through one stateless INSTANCE, that passes only non-null extended filter
 * items.
 */
package app.actions;

import com.telnelia.storage.model.ExtendedFilterItem;

import rx.functions.Func1;

public final class GroupItemNotNullFilter
    implements Func1<Object, Boolean>
{

    public GroupItemNotNullFilter()
    {
    }

    @Override
    public final Boolean call(Object obj)
    {
        // A non-null value of another type throws ClassCastException here rather than yielding
        // false.
        obj = (ExtendedFilterItem)obj;
        return Boolean.valueOf(obj != null);
    }

    public static final GroupItemNotNullFilter INSTANCE = new GroupItemNotNullFilter();

}
