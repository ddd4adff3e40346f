package app.gps;

import k.v.e_2;

public final class BooleanCast implements e_2<Object, Boolean> {
    public static final BooleanCast instance = new BooleanCast();

    @Override
    public Boolean call(Object o) {
        // A null input yields null; any non-Boolean value throws ClassCastException.
        return (Boolean) o;
    }
}
