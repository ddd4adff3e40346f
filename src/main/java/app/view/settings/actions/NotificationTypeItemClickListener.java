/*
 * Maps the clicked row of the notification settings list to a sound setting key and opens the
 * per-notification settings screen with that key as the typeSetting extra.
 */
package app.view.settings.actions;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnelia.view.impl.settings.ConcreteNotificationSettingActivity;
import com.telnelia.view.impl.settings.NotificationSettingsMenuActivity;

public final class NotificationTypeItemClickListener
        implements AdapterView.OnItemClickListener {

    private final NotificationSettingsMenuActivity activity;

    public NotificationTypeItemClickListener(
            NotificationSettingsMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view, int position, long id) {

        // The row order must match these keys, since positions 0 to 8 map to them in turn; for
        // example, position 3 gives audioClosing, and any other position takes the final branch.
        String type = position == 0 ? "audioOrder"
                : position == 1 ? "audioMessage"
                : position == 2 ? "audioStatus"
                : position == 3 ? "audioClosing"
                : position == 4 ? "audioReconnect"
                : position == 5 ? "audioEtherOrder"
                : position == 6 ? "audioColdEtherOrder"
                : position == 7 ? "audioCancelMyOrder"
                : position == 8 ? "audioFirstInSectorQueue"
                : "";

        // The explicit intent names the target screen directly, and the clicked activity stays
        // open beneath it.
        Intent intent = new Intent(activity,
                ConcreteNotificationSettingActivity.class);
        intent.putExtra("typeSetting", type);
        activity.startActivity(intent);
    }
}
