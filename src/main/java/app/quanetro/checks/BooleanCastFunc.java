/*
 * Casts each item to Boolean and returns it unchanged, so a non-Boolean item throws
 * ClassCastException.
 */
package app.quanetro.checks;

import rx.functions.Func1;

public final class BooleanCastFunc implements Func1 {
    public static final BooleanCastFunc instance = new BooleanCastFunc();

    @Override
    public final Object call(Object obj) {
        return (Boolean) obj;
    }
}
