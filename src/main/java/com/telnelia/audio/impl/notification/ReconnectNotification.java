/*
 * Configures the base Notification with priority 1, the raw resource reconnect and keys prefixed
 * audioReconnect, and keeps this sound silent under one application state.
 */
package com.telnelia.audio.impl.notification;

import com.telnelia.R;
import com.telnelia.audio.impl.Notification;
import com.telnelia.view.MTCAApplication;

public class ReconnectNotification extends Notification
{
    @Override
    public int getPriority()
    {
        return 1;
    }

    @Override
    public int getPathID()
    {
        return R.raw.reconnect;
    }

    @Override
    public String getIsPlayingKey()
    {
        return "audioReconnect";
    }

    @Override
    public String getVolumeKey()
    {
        return "audioReconnectVolume";
    }

    @Override
    public String getVibroKey()
    {
        return "audioReconnectVibro";
    }

    @Override
    public void play()
    {
        // While MTCAApplication.isMinimization() returns true, the call returns before the base
        // play, so nothing sounds.
        if (MTCAApplication.isMinimization())
            return;
        super.play();
    }
}
