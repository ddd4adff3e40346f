/*
 * Reacts to phone call state broadcasts by pausing the shared SoundPoolHelper stream when a call
 * rings or goes off-hook. When the call ends it resumes, but only if Notification reports a paused
 * playback, and only after a delay. Nothing happens when the intent has no extras or no
 * SoundPoolHelper instance exists.
 */
package com.telnelia.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;

import audio.playback.tasks.ResumeTask;

import com.telnelia.audio.impl.Notification;
import com.telnelia.audio.impl.SoundPoolHelper;

public class CallBroadcastReceiver extends BroadcastReceiver
{
    /**
     * Multiplied by 1000 below, so resume is posted 3000 ms after the idle state arrives.
     */
    private static final int SECONDS_TO_WAIT_AFTER_CALL_ENDS = 3;
    public static final int DEFAULT_STATE = TelephonyManager.CALL_STATE_IDLE;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Bundle extras = intent.getExtras();
        String stateStr = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // Bail out before touching audio; a null state string would also match none of the
        // branches below.
        if (extras == null)
            return;
        SoundPoolHelper instance = SoundPoolHelper.getInstance();
        if (instance == null)
            return;
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(stateStr))
        {
            // Ringing and off-hook both pause, so the stream stays paused from the first ring
            // through the whole call.
            instance.pauseStream();
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(stateStr))
        {
            if (Notification.isPausedPlaying())
            {
                // The Handler binds to the looper of the thread running onReceive, so
                // ResumeTask.RESUME runs on that thread.
                Handler handler = new Handler();
                handler.postDelayed(ResumeTask.RESUME, SECONDS_TO_WAIT_AFTER_CALL_ENDS * 1000);
            }
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(stateStr))
        {
            instance.pauseStream();
        }
    }
}
