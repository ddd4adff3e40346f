/*
 * Adds two Floats, for example 1.5 and 2.0 give 3.5. Null on either side throws on unboxing.
 */
package app.quanetro.calc;

import rx.functions.Func2;

public final class FloatSummer implements Func2<Float, Float, Float> {
    public static final FloatSummer instance = new FloatSummer();

    @Override
    public Float call(Float acc, Float value) {
        return acc + value;
    }
}
