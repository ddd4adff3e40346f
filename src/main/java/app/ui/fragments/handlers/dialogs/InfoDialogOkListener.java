/*
 * OK button handler for the info dialog: it closes the dialog, then reports the result under the
 * dialog's id.
 */
package app.ui.fragments.handlers.dialogs;

import android.view.View;

import com.telnelia.ui.fragments.dialogues.InfoDialogFragment;

public final class InfoDialogOkListener implements View.OnClickListener {
    public final InfoDialogFragment dialog;

    public InfoDialogOkListener(InfoDialogFragment infoDialogFragment) {
        this.dialog = infoDialogFragment;
    }

    @Override
    public void onClick(View view) {
        // Dismissal comes before the result callback, so the dialog is already closing when the
        // result is handled.
        this.dialog.dismiss();
        this.dialog.onDialogResult(this.dialog.dialogId);
    }
}
