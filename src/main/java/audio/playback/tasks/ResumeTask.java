package audio.playback.tasks;

import com.telnelia.audio.impl.SoundPoolHelper;

/**
 * Resumes the sound CallBroadcastReceiver paused for a call.
 */
public final class ResumeTask implements Runnable {
    public static final ResumeTask RESUME = new ResumeTask();

    @Override
    public final void run() {
        SoundPoolHelper.getInstance().resumeStream();
    }
}
