/*
 * Button handler on the volume screen that opens the notification settings menu with an explicit
 * intent; the volume screen is not finished, so it stays on the back stack.
 */
package app.view.settings.actions;

import android.content.Intent;
import android.view.View;

import com.telnelia.view.impl.settings.NotificationSettingsMenuActivity;
import com.telnelia.view.impl.settings.VolumeActivity;

public final class OpenNotificationSettingsClickListener
        implements View.OnClickListener {

    private final VolumeActivity activity;

    public OpenNotificationSettingsClickListener(
            VolumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(activity,
                NotificationSettingsMenuActivity.class);
        activity.startActivity(intent);
    }
}
