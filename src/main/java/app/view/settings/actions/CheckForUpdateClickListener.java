/*
 * Button handler that asks the update screen to check for a new version; the clicked view is
 * ignored.
 */
package app.view.settings.actions;

import android.view.View;

import com.telnelia.view.impl.settings.UpdateActivity;

public final class CheckForUpdateClickListener
        implements View.OnClickListener {

    private final UpdateActivity activity;

    public CheckForUpdateClickListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkForNewVersion();
    }
}
