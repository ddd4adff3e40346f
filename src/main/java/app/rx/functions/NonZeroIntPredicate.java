/*
 * Predicate that passes only non-zero Integer values, e.g. 0 gives false, while -3 and 7 give
 * true.
 */
package app.rx.functions;

import rx.functions.Func1;

public final class NonZeroIntPredicate implements Func1<Object, Boolean> {
    public static final NonZeroIntPredicate INSTANCE = new NonZeroIntPredicate();

    @Override // rx.functions.Func1
    public final Boolean call(Object e) {
        return ((Integer) e).intValue() != 0;
    }
}
