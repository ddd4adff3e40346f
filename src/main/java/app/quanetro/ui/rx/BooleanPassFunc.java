/*
 * Passes each item through as a Boolean; anything that isn't a Boolean throws ClassCastException.
 */
package app.quanetro.ui.rx;

import rx.functions.Func1;

public final class BooleanPassFunc implements Func1 {
    public static final BooleanPassFunc instance = new BooleanPassFunc();

    @Override
    public final Object call(Object obj) {
        return (Boolean) obj;
    }
}
