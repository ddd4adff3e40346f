package app.rx.functions;

import k.v.e_2;

/**
 * Shared stateless instance that returns a Boolean, true for any non-null value.
 */
public final class NotNullPredicate implements e_2 {
    public static final NotNullPredicate INSTANCE = new NotNullPredicate();

    @Override // k.v.e_2
    public final Object call(Object imageIDAndVisibilityPair) {
        return imageIDAndVisibilityPair != null;
    }
}
