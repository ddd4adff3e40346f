/*
 * When run, asks Navigator to move from the held activity to the cheque screen, on whichever
 * thread executes this runnable.
 */
package app.quanetro.ui;

import com.telnelia.quanetro.view.activity.QuanetroActivity;
import com.telnelia.view.optionsmenu.Navigator;

public final class ToChequeRunnable implements Runnable {
    public final QuanetroActivity activity;

    @Override
    public final void run() {
        Navigator.toCheque(this.activity);
    }

    public ToChequeRunnable(QuanetroActivity quanetroActivity) {
        this.activity = quanetroActivity;
    }
}
