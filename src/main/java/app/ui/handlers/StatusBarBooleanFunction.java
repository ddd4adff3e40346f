/*
 * Identity mapping that casts each emission to Boolean and returns it unchanged, so null passes
 * through as null.
 */
package app.ui.handlers;

import rx.functions.Func1;

public final class StatusBarBooleanFunction implements Func1<Object, Boolean> {
    public static final StatusBarBooleanFunction INSTANCE = new StatusBarBooleanFunction();

    @Override // rx.functions.Func1
    public final Boolean call(Object isEnabled) {
        return (Boolean) isEnabled;
    }
}
