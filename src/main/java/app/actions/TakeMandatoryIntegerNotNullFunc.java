/*
 * Rx filter predicate, shared through INSTANCE, that lets an Integer through only when non-null;
 * another value type throws ClassCastException.
 */
package app.actions;

import rx.functions.Func1;

public final class TakeMandatoryIntegerNotNullFunc implements Func1<Object, Boolean> {

    public static final TakeMandatoryIntegerNotNullFunc INSTANCE = new TakeMandatoryIntegerNotNullFunc();

    @Override
    public final Boolean call(Object t1) {
        Integer number = (Integer) t1;
        return number != null;
    }
}
