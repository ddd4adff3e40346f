/*
 * Action that calls updateUIIfReconnect on the stored menu activity for each emission, whatever
 * value arrives.
 */
package app.ui.handlers;

import com.telnelia.view.AbstractBaseMenuActivity;

import rx.functions.Action1;

public final class ReconnectUiCallback implements Action1 {
    public final AbstractBaseMenuActivity menuActivity;

    @Override // rx.functions.Action1
    public final void call(Object o) {
        this.menuActivity.updateUIIfReconnect();
    }

    public ReconnectUiCallback(AbstractBaseMenuActivity abstractBaseMenuActivity) {
        this.menuActivity = abstractBaseMenuActivity;
    }
}
