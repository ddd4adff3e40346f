/*
 * Configures the base Notification with priority 125, the raw resource cancel_my_order and three
 * string keys prefixed audioCancelMyOrder, and adds no behaviour of its own.
 */
package com.telnelia.audio.impl.notification;

import com.telnelia.R;
import com.telnelia.audio.impl.Notification;

public class CancelMyOrderNotification extends Notification
{
    @Override
    public int getPriority()
    {
        return 125;
    }

    @Override
    public int getPathID()
    {
        return R.raw.cancel_my_order;
    }

    @Override
    public String getIsPlayingKey()
    {
        return "audioCancelMyOrder";
    }

    @Override
    public String getVolumeKey()
    {
        return "audioCancelMyOrderVolume";
    }

    @Override
    public String getVibroKey()
    {
        return "audioCancelMyOrderVibro";
    }
}
