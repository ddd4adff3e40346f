/*
 * OK button handler for the new-feature dialog: it closes the dialog and reports OK with the
 * dialog's id, which tells it apart from NEXT.
 */
package app.ui.fragments.handlers.dialogs;

import android.view.View;

import com.telnelia.ui.fragments.dialogues.NewFeatureDialogFragment;

public final class NewFeatureOkListener implements View.OnClickListener {
    public final NewFeatureDialogFragment dialog;

    public NewFeatureOkListener(NewFeatureDialogFragment newFeatureDialogFragment) {
        this.dialog = newFeatureDialogFragment;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the result callback runs, the same order the NEXT handler
        // uses.
        this.dialog.dismiss();
        this.dialog.onDialogResult(this.dialog.dialogId, NewFeatureDialogFragment.ActionType.OK);
    }
}
