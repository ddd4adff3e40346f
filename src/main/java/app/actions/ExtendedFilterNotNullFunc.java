/*
 * Rx filter predicate, shared through INSTANCE, that lets an ExtendedFilterItem through only when
 * non-null; a value of another type throws ClassCastException.
 */
package app.actions;

import com.telnelia.storage.model.ExtendedFilterItem;

import rx.functions.Func1;

public final class ExtendedFilterNotNullFunc implements Func1<Object, Boolean> {

    public static final ExtendedFilterNotNullFunc INSTANCE = new ExtendedFilterNotNullFunc();

    @Override
    public final Boolean call(Object t1) {
        ExtendedFilterItem item = (ExtendedFilterItem) t1;
        return item != null;
    }
}
