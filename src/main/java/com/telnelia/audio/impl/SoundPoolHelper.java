/*
 * Lazy singleton that wraps one SoundPool and the system Vibrator. On creation it loads every
 * sound registered in Audio's notification map and stores each pool id under that notification's
 * getIsPlayingKey, which SoundQueue later uses to look up what to play. play vibrates for one
 * second when asked, then starts the sound. It remembers the returned stream id so that
 * pauseStream and resumeStream act on the last stream started.
 */
package com.telnelia.audio.impl;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import com.telnelia.audio.interfaces.ISoundPoolHelper;
import com.telnelia.view.MTCAApplication;

import java.util.HashMap;

public class SoundPoolHelper implements ISoundPoolHelper {
  private static final int MAX_STREAMS = 0;
  private static SoundPoolHelper instance;
  private final HashMap<String, Integer> soundPoolHashMap;
  private final SoundPool soundPool;
  private final Vibrator vibrator;
  private int lastSoundID;

  private SoundPoolHelper() {
    // Needs an Audio to have filled the notification map first; otherwise no sounds are loaded and
    // later key lookups in SoundQueue find nothing.
    Context context = MTCAApplication.getApplication().getBaseContext();
    soundPoolHashMap = new HashMap<>();
    soundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
    for (Notification notification : Audio.getNotificationsHashMap().values()) {
      soundPoolHashMap.put(notification.getIsPlayingKey(),
          soundPool.load(context, notification.getPathID(), 1));
    }
    vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
  }

  public static SoundPoolHelper getInstance() {
    if (instance == null) {
      instance = new SoundPoolHelper();
    }
    return instance;
  }

  @Override
  public HashMap<String, Integer> getSoundPoolHashMap() {
    return soundPoolHashMap;
  }

  /**
   * Besides pausing the last stream, this sets the global pause flag so Notification.play stops
   * queuing new sounds until resumeStream.
   */
  public void pauseStream() {
    soundPool.pause(lastSoundID);
    Notification.setPausedPlaying(true);
  }

  @Override
  public void play(int soundID, float leftVolume, float rightVolume, int priority, int loops, float rate, boolean vibroEnabledHere) {
    lastSoundID = soundID;
    if (vibroEnabledHere) {
      vibrator.vibrate(1000);
    }

    // SoundPool.play returns a stream id (0 on failure), not the sound id; pause and resume need
    // that stream id.
    lastSoundID = soundPool.play(soundID, leftVolume, rightVolume, priority, loops, rate);
  }

  public void resumeStream() {
    soundPool.resume(lastSoundID);
    Notification.setPausedPlaying(false);
  }
}
