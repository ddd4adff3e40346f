package app.ui.handlers;

import com.telnelia.view.AbstractBaseMenuActivity;

import k.v.b_2;

/**
 * The emitted value is ignored, and any emission triggers the reconnect UI update.
 */
public final class ReconnectUiCallback implements b_2 {
    public final AbstractBaseMenuActivity menuActivity;

    @Override // k.v.b_2
    public final void call(Object o) {
        // This runs on whatever thread delivers the value.
        this.menuActivity.updateUIIfReconnect();
    }

    public ReconnectUiCallback(AbstractBaseMenuActivity abstractBaseMenuActivity) {
        this.menuActivity = abstractBaseMenuActivity;
    }
}
