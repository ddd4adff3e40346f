/*
 * Configures the base Notification with priority 2, the raw resource coldetherorders and keys
 * prefixed audioColdEtherOrder, and lets play sound at most once per second.
 */
package com.telnelia.audio.impl.notification;

import com.telnelia.R;
import com.telnelia.audio.impl.Notification;

public class ColdEtherOrderNotification extends Notification
{
    /**
     * Static, so all instances of this class share one window, separate from other classes.
     */
    private static long lastStart = 0;

    @Override
    public void play()
    {
        long current = System.currentTimeMillis();
        // Example: calls at 5000, 5600 and 6100 ms play, skip, play, because a skipped call leaves
        // lastStart unchanged.
        if (current - lastStart > 1000)
        {
            lastStart = current;
            super.play();
        }
    }

    @Override
    public int getPriority()
    {
        return 2;
    }

    @Override
    public int getPathID()
    {
        return R.raw.coldetherorders;
    }

    @Override
    public String getIsPlayingKey()
    {
        return "audioColdEtherOrder";
    }

    @Override
    public String getVolumeKey()
    {
        return "audioColdEtherOrderVolume";
    }

    @Override
    public String getVibroKey()
    {
        return "audioColdEtherOrderVibro";
    }
}
