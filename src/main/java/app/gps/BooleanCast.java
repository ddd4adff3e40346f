/*
 * Casts each emitted Object to Boolean, so a Boolean passes through unchanged, null stays null and
 * any other type throws ClassCastException.
 */
package app.gps;

import rx.functions.Func1;

public final class BooleanCast implements Func1<Object, Boolean> {
    public static final BooleanCast instance = new BooleanCast();

    @Override
    public Boolean call(Object o) {
        return (Boolean) o;
    }
}
