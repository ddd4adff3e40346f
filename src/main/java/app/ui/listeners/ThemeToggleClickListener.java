/*
 * Flips the stored dark-theme flag and has the first screen reapply its style, so each click
 * switches to the other theme.
 */
package app.ui.listeners;

import android.view.View;

import com.telnelia.storage.Settings;
import com.telnelia.view.impl.FirstActivity;

import java.util.Objects;

public final class ThemeToggleClickListener implements View.OnClickListener {

    public final FirstActivity activity;

    public ThemeToggleClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        FirstActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // The stored setting is read and inverted before applyStyle runs, so the screen restyles
        // with the new value.
        Settings.setThemeDark(!Settings.isThemeDark());
        activity.applyStyle();
    }

}
