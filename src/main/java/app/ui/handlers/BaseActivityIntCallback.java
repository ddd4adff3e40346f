/*
 * Action that consumes Integer emissions with no further effect; a non-Integer value fails the
 * cast.
 */
package app.ui.handlers;

import rx.functions.Action1;

public final class BaseActivityIntCallback implements Action1 {
    public static final BaseActivityIntCallback INSTANCE = new BaseActivityIntCallback();

    @Override // rx.functions.Action1
    public final void call(Object o) {
        Integer f = (Integer) o;
    }
}
