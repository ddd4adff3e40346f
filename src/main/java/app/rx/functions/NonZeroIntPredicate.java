package app.rx.functions;

import k.v.e_2;

/**
 * Shared instance that returns true for any non-zero Integer.
 */
public final class NonZeroIntPredicate implements e_2 {
    public static final NonZeroIntPredicate INSTANCE = new NonZeroIntPredicate();

    @Override // k.v.e_2
    public final Object call(Object e) {
        // A null input throws on unboxing rather than giving false.
        return ((Integer) e).intValue() != 0;
    }
}
