/*
 * Maps each Float to true unless it is zero, with negative zero also counted as zero; a null item
 * throws on unboxing.
 */
package app.quanetro.ui;

import rx.functions.Func1;

public final class NonZeroFloatFunc implements Func1<Object, Boolean> {
    public static final NonZeroFloatFunc instance = new NonZeroFloatFunc();

    @Override
    public final Boolean call(Object obj) {
        Float f = (Float) obj;
        return Boolean.valueOf(f.floatValue() != 0.0f);
    }
}
