/*
 * Reports the driver state to the server when a toggle changes: checked sends FREE and unchecked
 * sends BUSY. The toggle is locked first, and then the request is handed to the socket writer.
 */
package app.ui.fragments.handlers;

import android.widget.CompoundButton;

import com.telnelia.network.TPacket;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.tx.models.TDriverStateModel;
import com.telnelia.network.tx.models.inner.TDriverState;
import com.telnelia.ui.fragments.HomeFragment;

public final class DriverStateChangeListener implements CompoundButton.OnCheckedChangeListener {
    public static final DriverStateChangeListener INSTANCE = new DriverStateChangeListener();

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (HomeFragment.DEFAULT_POSITION >= 0) {
        }
        // Both calls leave the button unusable after this handler returns; nothing in this
        // listener restores it.
        compoundButton.setEnabled(false);
        compoundButton.setClickable(false);
        TDriverStateModel tDriverStateModel = new TDriverStateModel();
        if (z) {
            tDriverStateModel.setState(TDriverState.FREE);
        } else {
            tDriverStateModel.setState(TDriverState.BUSY);
        }
        // The state model is wrapped in a TPacket and handed to SocketWriter.addRequest rather
        // than written here.
        SocketWriter.addRequest(new TPacket(tDriverStateModel));
    }
}
