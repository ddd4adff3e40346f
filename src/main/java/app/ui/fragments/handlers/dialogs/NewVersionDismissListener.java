/*
 * Closes the new-version dialog and, when the do-not-remind box is ticked, stores the running app
 * version name under a fixed key for later update-notice checks.
 */
package app.ui.fragments.handlers.dialogs;

import android.view.View;

import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.ui.fragments.dialogues.NewVersionDialogFragment;
import com.telnelia.util.Utils;

public final class NewVersionDismissListener implements View.OnClickListener {
    public final NewVersionDialogFragment dialog;

    public NewVersionDismissListener(NewVersionDialogFragment newVersionDialogFragment) {
        this.dialog = newVersionDialogFragment;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog.cbDoNotRemind.isChecked()) {
            String applicationVersionName = Utils.getApplicationVersionName(this.dialog.getActivity());
            // A null version name skips the write, but the dialog still closes.
            if (applicationVersionName != null) {
                MemoryCommunicator.set("NotShowUpdateNotificationInCurrentVersion", applicationVersionName);
            }
        }
        // Dismissal runs in every case, after any preference write.
        this.dialog.dismiss();
    }
}
