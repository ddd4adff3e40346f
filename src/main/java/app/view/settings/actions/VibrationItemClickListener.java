/*
 * Sets the global vibration flag from the picked row and then returns to the main home screen.
 */
package app.view.settings.actions;

import android.view.View;
import android.widget.AdapterView;

import com.telnelia.storage.Settings;
import com.telnelia.view.impl.MainHomeActivity;
import com.telnelia.view.impl.settings.VibrationMenuActivity;

public final class VibrationItemClickListener
        implements AdapterView.OnItemClickListener {

    private final VibrationMenuActivity activity;

    public VibrationItemClickListener(VibrationMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view, int position, long id) {
        // Row 0 turns vibration on, and every other row, such as row 1, turns it off.
        if (position == 0) {
            Settings.setGlobalVibroEnabled(true);
        } else {
            Settings.setGlobalVibroEnabled(false);
        }

        // This startActivity takes a Class, so it is an overload on the activity and not the
        // Android form that takes an Intent.
        activity.startActivity(MainHomeActivity.class);
    }
}
