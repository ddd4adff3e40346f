/*
 * Predicate that filters out null emissions; any non-null object passes, whatever its type or
 * content.
 */
package app.rx.functions;

import rx.functions.Func1;

public final class NotNullPredicate implements Func1<Object, Boolean> {
    public static final NotNullPredicate INSTANCE = new NotNullPredicate();

    @Override // rx.functions.Func1
    public final Boolean call(Object imageIDAndVisibilityPair) {
        return imageIDAndVisibilityPair != null;
    }
}
