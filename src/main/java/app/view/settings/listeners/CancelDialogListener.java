/*
 * Stateless dialog button handler that only cancels the dialog; one shared instance serves all
 * callers.
 */
package app.view.settings.listeners;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public static final CancelDialogListener
            instance = new CancelDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
