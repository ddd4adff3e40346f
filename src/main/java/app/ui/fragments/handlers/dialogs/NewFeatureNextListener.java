/*
 * Next button handler for the new-feature dialog: it closes the dialog and reports NEXT with the
 * dialog's id, which tells it apart from OK.
 */
package app.ui.fragments.handlers.dialogs;

import android.view.View;

import com.telnelia.ui.fragments.dialogues.NewFeatureDialogFragment;

public final class NewFeatureNextListener implements View.OnClickListener {
    public final NewFeatureDialogFragment dialog;

    public NewFeatureNextListener(NewFeatureDialogFragment newFeatureDialogFragment) {
        this.dialog = newFeatureDialogFragment;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the result callback runs, the same order the OK handler
        // uses.
        this.dialog.dismiss();
        this.dialog.onDialogResult(this.dialog.dialogId, NewFeatureDialogFragment.ActionType.NEXT);
    }
}
