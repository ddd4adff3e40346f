/*
 * Rx onError action, shared through INSTANCE, that discards the Throwable, so streams using it end
 * on errors silently.
 */
package app.actions;

import rx.functions.Action1;

public final class ErrorIgnoreAction implements Action1 {

    public static final ErrorIgnoreAction INSTANCE = new ErrorIgnoreAction();

    @Override
    public final void call(Object o) {
        Throwable error = (Throwable) o;
    }
}
