/*
 * Configures the base Notification with priority 50, the raw resource order and three string keys
 * prefixed audioOrder, and adds no behaviour of its own.
 */
package com.telnelia.audio.impl.notification;

import com.telnelia.R;
import com.telnelia.audio.impl.Notification;

public class OrderNotification extends Notification
{
    @Override
    public int getPriority()
    {
        return 50;
    }

    @Override
    public int getPathID()
    {
        return R.raw.order;
    }

    @Override
    public String getIsPlayingKey()
    {
        return "audioOrder";
    }

    @Override
    public String getVolumeKey()
    {
        return "audioOrderVolume";
    }

    @Override
    public String getVibroKey()
    {
        return "audioOrderVibro";
    }
}
