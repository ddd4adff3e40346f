/*
 * Configures the base Notification with priority 3, the raw resource freeorders and keys prefixed
 * audioEtherOrder, and lets play sound at most once per second.
 */
package com.telnelia.audio.impl.notification;

import com.telnelia.R;
import com.telnelia.audio.impl.Notification;

public class HotEtherOrderNotification extends Notification
{
    /**
     * Static, so every instance of this class shares one window, independent of
     * ColdEtherOrderNotification's.
     */
    private static long lastStart = 0;

    @Override
    public void play()
    {
        long current = System.currentTimeMillis();
        // Only more than 1000 ms since the last accepted start passes; dropped calls do not extend
        // the wait.
        if (current - lastStart > 1000)
        {
            lastStart = current;
            super.play();
        }
    }

    @Override
    public int getPriority()
    {
        return 3;
    }

    @Override
    public int getPathID()
    {
        return R.raw.freeorders;
    }

    @Override
    public String getIsPlayingKey()
    {
        return "audioEtherOrder";
    }

    @Override
    public String getVolumeKey()
    {
        return "audioEtherOrderVolume";
    }

    @Override
    public String getVibroKey()
    {
        return "audioEtherOrderVibro";
    }
}
