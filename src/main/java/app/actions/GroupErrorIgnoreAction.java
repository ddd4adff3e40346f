/*
 * Rx onError action, shared through INSTANCE, that drops the Throwable, so errors end the stream
 * without any handling or logging.
 */
package app.actions;

import rx.functions.Action1;

public final class GroupErrorIgnoreAction implements Action1 {

    public static final GroupErrorIgnoreAction INSTANCE = new GroupErrorIgnoreAction();

    @Override
    public final void call(Object o) {
        Throwable error = (Throwable) o;
    }
}
