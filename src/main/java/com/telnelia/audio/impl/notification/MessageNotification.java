/*
 * Configures the base Notification with the inherited PRIORITY_HIGH constant, the raw resource
 * message and three string keys prefixed audioMessage.
 */
package com.telnelia.audio.impl.notification;

import com.telnelia.R;
import com.telnelia.audio.impl.Notification;

public class MessageNotification extends Notification
{
    @Override
    public int getPriority()
    {
        return PRIORITY_HIGH;
    }

    @Override
    public int getPathID()
    {
        return R.raw.message;
    }

    @Override
    public String getIsPlayingKey()
    {
        return "audioMessage";
    }

    @Override
    public String getVolumeKey()
    {
        return "audioMessageVolume";
    }

    @Override
    public String getVibroKey()
    {
        return "audioMessageVibro";
    }

    @Override
    public void play()
    {
        // Only forwards to the base play; the override changes nothing.
        super .play();
    }
}
