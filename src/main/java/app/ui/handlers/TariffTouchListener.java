/*
 * Forwards every touch on the switch view to the layout's onSwitchTouch handler.
 */
package app.ui.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.telnelia.view.TariffSwitchLayout;

public final class TariffTouchListener implements View.OnTouchListener {
    public final TariffSwitchLayout layout;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        this.layout.onSwitchTouch(v, event);
        // Returning false leaves the event unconsumed, so the view's own touch handling, such as
        // clicks, still runs.
        return false;
    }

    public TariffTouchListener(TariffSwitchLayout tariffSwitchLayout) {
        this.layout = tariffSwitchLayout;
    }
}
