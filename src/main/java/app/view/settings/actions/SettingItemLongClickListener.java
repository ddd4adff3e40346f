/*
 * Passes long presses on setting items to the activity's test-crash handler along with every list
 * argument.
 */
package app.view.settings.actions;

import android.view.View;
import android.widget.AdapterView;

import com.telnelia.view.impl.settings.SettingActivity;

public final class SettingItemLongClickListener
        implements AdapterView.OnItemLongClickListener {

    private final SettingActivity activity;

    public SettingItemLongClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent,
                                   View view, int position, long id) {
        activity.handleTestCrashTap(parent, view, position, id);
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
