/*
 * Throttles sound pool playback. playNoLoopsNormalRate maps a notification key to its pool id. It
 * plays that sound once, at normal rate, only if the same id has not played within the last 6000
 * ms on the injected time source.
 */
package com.telnelia.audio.impl;

import com.telnelia.audio.interfaces.ISoundPoolHelper;
import com.telnelia.audio.interfaces.ISoundQueue;
import com.telnelia.util.interfaces.ITimeSource;

import java.util.HashMap;
import java.util.Map;

public class SoundQueue implements ISoundQueue {
  public static final float NORMAL_RATE = 1.0f;
  public static final int NO_LOOP = 0;
  // the same sound is not repeated within this interval (ms)
  private static final long TIMEOUT_TRESHOLD = 6000;
  private Map<Integer, Long> soundTimestampMap = new HashMap<>();
  private ISoundPoolHelper helper;
  private ITimeSource timeSource;

  public SoundQueue(ISoundPoolHelper helper, ITimeSource timeSource) {
    this.helper = helper;
    this.timeSource = timeSource;
  }

  private boolean isSoundAllowed(int soundPoolID) {
    long currentTimestamp = timeSource.elapsedRealtime();
    Long lastTimestamp = soundTimestampMap.get(soundPoolID);
    // The comparison is strict. After a play at 10000 ms, a request at 16000 is dropped and one at
    // 16001 is allowed.
    return lastTimestamp == null || ((lastTimestamp + TIMEOUT_TRESHOLD) < currentTimestamp);
  }

  private void recordSoundWasPlayed(int soundPoolID) {
    soundTimestampMap.put(soundPoolID, timeSource.elapsedRealtime());
  }

  @Override
  public void playNoLoopsNormalRate(String isPlayingKey, float volume, int priority, boolean vibroEnabledHere) {
    // A key missing from the map yields null, and unboxing it throws NullPointerException.
    int soundPoolID = helper.getSoundPoolHashMap().get(isPlayingKey);
    if (isSoundAllowed(soundPoolID)) {
      // The time is recorded only for allowed plays, so dropped requests never extend the 6000 ms
      // window.
      recordSoundWasPlayed(soundPoolID);
      helper.play(soundPoolID, volume, volume, priority, NO_LOOP, NORMAL_RATE, vibroEnabledHere);
    }
  }
}
