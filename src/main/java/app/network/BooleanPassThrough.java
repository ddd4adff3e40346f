/*
 * Casts each Object to Boolean unchanged. Null yields null and a non-Boolean throws
 * ClassCastException.
 */
package app.network;

import rx.functions.Func1;

public final class BooleanPassThrough implements Func1<Object, Boolean> {
    public static final BooleanPassThrough instance = new BooleanPassThrough();

    @Override
    public Boolean call(Object o) {
        return (Boolean) o;
    }
}
