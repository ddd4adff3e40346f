/*
 * Rx error callback that logs a failure of the order menu's idle-state subscription, tagged with
 * its source.
 */
package app.ui.listeners;

import com.telnelia.quanetro.logs.Logr;

import rx.functions.Action1;

public final class OrderIdleStateErrorHandler implements Action1 {
    public static final OrderIdleStateErrorHandler instance = new OrderIdleStateErrorHandler();

    @Override
    public final void call(Object obj) {
        // A non-Throwable value makes this cast throw ClassCastException.
        Throwable th = (Throwable) obj;
        Logr.e(new StringBuilder("OrderMenuActivity - subscribeIdleState - onError: ").append(th.getLocalizedMessage()).toString());
    }
}
