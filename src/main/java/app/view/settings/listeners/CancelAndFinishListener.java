/*
 * Dialog button handler that cancels the dialog and then finishes the activity given at
 * construction, which closes the screen behind the dialog.
 */
package app.view.settings.listeners;

import android.app.Activity;
import android.content.DialogInterface;

public final class CancelAndFinishListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public CancelAndFinishListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finish();
    }
}
