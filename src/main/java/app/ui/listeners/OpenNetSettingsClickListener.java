/*
 * Opens the network settings screen when the view is clicked. The first screen is not finished, so
 * it stays on the back stack beneath the settings screen.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnelia.view.impl.FirstActivity;
import com.telnelia.view.impl.NetSettingsActivity;

import java.util.Objects;

public final class OpenNetSettingsClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public OpenNetSettingsClickListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity2 = this.activity;
        Objects.requireNonNull(activity2);
        activity2.startActivity(new Intent(activity2, NetSettingsActivity.class));
    }
}
