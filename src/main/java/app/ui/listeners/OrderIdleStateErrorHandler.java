package app.ui.listeners;

import app.ui.handlers.ActionDispatcher;

import com.telnelia.quanetro.logs.Logr;
import com.telnelia.view.impl.OrderMenuActivity;

import k.v.b_2;

public final class OrderIdleStateErrorHandler implements b_2 {
    public static final OrderIdleStateErrorHandler instance = new OrderIdleStateErrorHandler();

    @Override
    public final void call(Object obj) {
        // Logs errors from the idle-state subscription with a fixed prefix; nothing is rethrown
        // and no screen state changes.
        Throwable th = (Throwable) obj;
        int i = OrderMenuActivity.NO_SELECTION;
        Logr.e(ActionDispatcher.newStringBuilder("OrderMenuActivity - subscribeIdleState - onError: ").append(th.getLocalizedMessage()).toString());
    }
}
