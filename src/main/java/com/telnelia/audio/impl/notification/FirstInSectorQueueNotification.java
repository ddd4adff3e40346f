/*
 * Configures the base Notification with priority 6, the raw resource first_in_sector_queue and
 * three string keys prefixed audioFirstInSectorQueue; everything else, play included, is inherited
 * unchanged.
 */
package com.telnelia.audio.impl.notification;

import com.telnelia.R;
import com.telnelia.audio.impl.Notification;

public class FirstInSectorQueueNotification extends Notification
{
    @Override
    public int getPriority()
    {
        return 6;
    }

    @Override
    public int getPathID()
    {
        return R.raw.first_in_sector_queue;
    }

    @Override
    public String getIsPlayingKey()
    {
        return "audioFirstInSectorQueue";
    }

    @Override
    public String getVolumeKey()
    {
        return "audioFirstInSectorQueueVolume";
    }

    @Override
    public String getVibroKey()
    {
        return "audioFirstInSectorQueueVibro";
    }
}
