/*
 * Keeps the address radio buttons on the network settings screen mutually exclusive. When the
 * button this listener watches becomes checked, IP1 and IP2 are cleared.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.telnelia.view.impl.NetSettingsActivity;

import java.util.Objects;

public final class NetSettingsIp1Ip2CheckListener implements CompoundButton.OnCheckedChangeListener {
    public final NetSettingsActivity activity;

    public NetSettingsIp1Ip2CheckListener(NetSettingsActivity netSettingsActivity) {
        this.activity = netSettingsActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        NetSettingsActivity netSettingsActivity = this.activity;
        Objects.requireNonNull(netSettingsActivity);
        // Only a check clears the others. Unchecking is ignored, so the setChecked(false) calls
        // below cannot trigger further clearing.
        if (z) {
            netSettingsActivity.rbIP1.setChecked(false);
            netSettingsActivity.rbIP2.setChecked(false);
        }
    }
}
