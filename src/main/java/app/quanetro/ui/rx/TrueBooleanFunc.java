/*
 * Maps each Boolean to a plain true or false and treats null as false, so null never fails on
 * unboxing.
 */
package app.quanetro.ui.rx;

import rx.functions.Func1;

public final class TrueBooleanFunc implements Func1 {
    public static final TrueBooleanFunc instance = new TrueBooleanFunc();

    @Override
    public final Object call(Object obj) {
        Boolean bool = (Boolean) obj;
        return Boolean.valueOf(bool != null && bool.booleanValue());
    }
}
