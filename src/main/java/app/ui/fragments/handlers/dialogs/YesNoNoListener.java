/*
 * No button handler for the yes/no dialog: it reports NO under the dialog's id, then dismisses the
 * dialog.
 */
package app.ui.fragments.handlers.dialogs;

import android.view.View;

import com.telnelia.ui.fragments.dialogues.YesNoDialogFragment;

public final class YesNoNoListener implements View.OnClickListener {
    public final YesNoDialogFragment dialog;

    public YesNoNoListener(YesNoDialogFragment yesNoDialogFragment) {
        this.dialog = yesNoDialogFragment;
    }

    @Override
    public void onClick(View view) {
        // Unlike the info and new-feature handlers, the result is delivered before dismissal,
        // while the dialog is still showing.
        this.dialog.onDialogResult(this.dialog.dialogId, YesNoDialogFragment.YesNoEnum.NO);
        this.dialog.dismiss();
    }
}
