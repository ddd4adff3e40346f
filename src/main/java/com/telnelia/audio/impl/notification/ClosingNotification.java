/*
 * Configures the base Notification with priority 4, the raw resource changestatusexit (not a
 * closing-named resource) and three string keys prefixed audioClosing, and adds no behaviour of
 * its own.
 */
package com.telnelia.audio.impl.notification;

import com.telnelia.R;
import com.telnelia.audio.impl.Notification;

public class ClosingNotification extends Notification
{
    @Override
    public int getPriority()
    {
        return 4;
    }

    @Override
    public int getPathID()
    {
        return R.raw.changestatusexit;
    }

    @Override
    public String getIsPlayingKey()
    {
        return "audioClosing";
    }

    @Override
    public String getVolumeKey()
    {
        return "audioClosingVolume";
    }

    @Override
    public String getVibroKey()
    {
        return "audioClosingVibro";
    }
}
