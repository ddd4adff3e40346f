/*
 * Builds, on first call, the single SoundQueue on SoundPoolHelper's singleton and a TimeSource
 * clock, then returns that same instance on every later call.
 */
package com.telnelia.audio.impl;

import com.telnelia.audio.interfaces.ISoundQueue;
import com.telnelia.util.TimeSource;

public class SoundQueueFactory {
  private static ISoundQueue soundQueue;

  public static ISoundQueue getSoundQueue() {
    if (soundQueue == null) {
      soundQueue = new SoundQueue(SoundPoolHelper.getInstance(), new TimeSource());
    }
    return soundQueue;
  }
}
