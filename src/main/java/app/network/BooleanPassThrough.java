package app.network;

import k.v.e_2;

public final class BooleanPassThrough implements e_2<Object, Boolean> {
    public static final BooleanPassThrough instance = new BooleanPassThrough();

    @Override
    public Boolean call(Object o) {
        // Null passes through as null; any non-Boolean value throws ClassCastException.
        return (Boolean) o;
    }
}
