/*
 * When the watched radio button becomes checked, IP1 and IP3 are unchecked, so only one address
 * choice stays selected.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.telnelia.view.impl.NetSettingsActivity;

import java.util.Objects;

public final class NetSettingsIp1Ip3CheckListener implements CompoundButton.OnCheckedChangeListener {

    public final NetSettingsActivity activity;

    public NetSettingsIp1Ip3CheckListener(NetSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean state) {
        NetSettingsActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // A false state does nothing, which also stops the clears below from cascading through the
        // other listeners.
        if (state) {
            activity.rbIP1.setChecked(false);
            activity.rbIP3.setChecked(false);
        }
    }

}
