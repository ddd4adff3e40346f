/*
 * Rx filter predicate, shared through INSTANCE, that passes an ExtendedFilterItem only when
 * non-null; another value type throws ClassCastException.
 */
package app.actions;

import com.telnelia.storage.model.ExtendedFilterItem;

import rx.functions.Func1;

public final class RadiusFilterNotNullFunc implements Func1<Object, Boolean> {

    public static final RadiusFilterNotNullFunc INSTANCE = new RadiusFilterNotNullFunc();

    @Override
    public final Boolean call(Object t1) {
        ExtendedFilterItem item = (ExtendedFilterItem) t1;
        return item != null;
    }
}
