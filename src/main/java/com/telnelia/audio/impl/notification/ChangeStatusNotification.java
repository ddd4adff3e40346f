/*
 * Configures the base Notification with priority 5, the raw resource changestatus and three string
 * keys prefixed audioStatus.
 */
package com.telnelia.audio.impl.notification;

import com.telnelia.R;
import com.telnelia.audio.impl.Notification;

public class ChangeStatusNotification extends Notification
{
    @Override
    public int getPriority()
    {
        return 5;
    }

    @Override
    public int getPathID()
    {
        return R.raw.changestatus;
    }

    @Override
    public String getIsPlayingKey()
    {
        return "audioStatus";
    }

    @Override
    public String getVolumeKey()
    {
        return "audioStatusVolume";
    }

    @Override
    public String getVibroKey()
    {
        return "audioStatusVibro";
    }

    @Override
    public void play()
    {
        // The override only forwards to the base play, so playback behaves exactly as inherited.
        super .play();
    }
}
