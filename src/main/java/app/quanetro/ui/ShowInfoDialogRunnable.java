/*
 * Holds a title and a serializable payload so that, when run, an info dialog built from them is
 * shown on the activity's support fragment manager.
 */
package app.quanetro.ui;

import com.telnelia.quanetro.view.activity.QuanetroActivity;
import com.telnelia.ui.fragments.dialogues.InfoDialogFragment;

import java.io.Serializable;

public final class ShowInfoDialogRunnable implements Runnable {
    public final QuanetroActivity activity;
    public final String title;
    public final Serializable payload;
    public ShowInfoDialogRunnable(QuanetroActivity quanetroActivity, String str, Serializable serializable) {
        this.activity = quanetroActivity;
        this.title = str;
        this.payload = serializable;
    }

    @Override
    public final void run() {
        // The dialog is added under the tag "info_tag"; the fragment manager must still accept
        // transactions when this runs, or show throws.
        InfoDialogFragment.newInstance(this.title, this.payload).show(this.activity.getSupportFragmentManager(), "info_tag");
    }
}
