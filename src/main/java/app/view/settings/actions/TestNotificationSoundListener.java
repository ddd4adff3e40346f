/*
 * Plays the current notification as a preview, using the volume and vibration values shown on
 * screen rather than the saved settings.
 */
package app.view.settings.actions;

import android.view.View;

import com.telnelia.audio.impl.Notification;
import com.telnelia.view.impl.settings.ConcreteNotificationSettingActivity;

public final class TestNotificationSoundListener
        implements View.OnClickListener {

    private final ConcreteNotificationSettingActivity activity;

    public TestNotificationSoundListener(
            ConcreteNotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Both values are read at click time, so slider and checkbox changes are heard even before
        // they are saved.
        final boolean vibrationEnabled = activity.cbVibro.isChecked();
        final int progress = activity.sbVolume.getProgress();

        final Notification notification =
                activity.getCurrentNotification();
        // When there is no current notification, the click does nothing.
        if (notification != null) {
            notification.playToTestNotificationSound(progress, vibrationEnabled);
        }
    }
}
