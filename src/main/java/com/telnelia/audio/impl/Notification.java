/*
 * Base class for one kind of sound notification. Each subclass supplies preference keys, a raw
 * resource id and a priority. This class loads and saves the subclass's on/off flag, vibration
 * flag and volume index through MemoryCommunicator. play and playToTestNotificationSound compute a
 * float volume with countVolume and pass getIsPlayingKey to the shared SoundQueue, which uses that
 * key to find the sound pool id. A static global volume and a static pause flag apply to every
 * instance.
 */
package com.telnelia.audio.impl;

import android.util.Log;

import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.storage.Settings;

public abstract class Notification {
  private static final int DEFAULT_VOLUME = 4;
  /**
   * Set above PRIORITY_HIGH (100) so a test sound outranks every regular priority.
   */
  private static final int MAX_TEST_PRIORITY_TO_TEST_ANYWAY = 500; // что-то что выше всех остальных более и равно сотне

  public static final int PRIORITY_HIGH = 100;

  /**
   * Read once when the class loads, defaulting to 1.0; setGlobalVolume updates both the field and
   * storage.
   */
  private static volatile float globalVolume = MemoryCommunicator.getFloat("audioVolume", 1.0f);
  private static boolean pausedPlaying = false;

  private boolean isPlaying;
  private boolean isVibroEnabled;
  private int volume;

  public Notification() {
    // load calls the abstract key getters before the subclass's own fields are initialized, so
    // those getters must not depend on instance fields.
    load();
  }

  public static float countVolume(int volumeIndex) {
    // Divides the index by 4 and scales by the global volume. For example, index 2 with global
    // volume 0.8 gives 0.4. An index above 4 yields more than the global volume.
    return ((float) volumeIndex / (float) DEFAULT_VOLUME) * Notification.getGlobalVolume();
  }

  public static float getGlobalVolume() {
    return globalVolume;
  }

  public static boolean isPausedPlaying() {
    return pausedPlaying;
  }

  private void load() {
    // Unset keys default to playing on, vibration on and index 4.
    isPlaying = MemoryCommunicator.getBoolean(getIsPlayingKey(), true);
    isVibroEnabled = MemoryCommunicator.getBoolean(getVibroKey(), true);
    volume = MemoryCommunicator.getInt(getVolumeKey(), DEFAULT_VOLUME);
  }

  private void save() {
    MemoryCommunicator.set(getIsPlayingKey(), isPlaying);
    MemoryCommunicator.set(getVibroKey(), isVibroEnabled);
    MemoryCommunicator.set(getVolumeKey(), volume);
  }

  public static void setGlobalVolume(float globalVolume) {
    Notification.globalVolume = globalVolume;
    MemoryCommunicator.set("audioVolume", globalVolume);
  }

  public static void setPausedPlaying(boolean pausedPlaying) {
    Notification.pausedPlaying = pausedPlaying;
  }

  public abstract String getIsPlayingKey();

  public abstract int getPathID();

  public int getVolume() {
    return volume;
  }

  public abstract int getPriority();

  public abstract String getVibroKey();

  public abstract String getVolumeKey();

  public boolean isVibroEnabled() {
    return isVibroEnabled;
  }

  public void play() {
    // While paused by SoundPoolHelper.pauseStream, regular plays are dropped rather than deferred.
    if (pausedPlaying) {
      return;
    }
    // Vibration needs both this notification's flag and the global setting.
    boolean vibroEnabledHere = isVibroEnabled && Settings.isGlobalVibroEnabled();
    SoundQueueFactory.getSoundQueue().playNoLoopsNormalRate(getIsPlayingKey(), countVolume(volume), getPriority(), vibroEnabledHere);
  }

  /**
   * <b>учитывать:</b> если глобальная громкость = 0 и этот зв.эф. с максимальным приоритетом,<br>
   * вибро будет, а звука не будет
   */
  public void playToTestNotificationSound(int volumeOfThisSound, boolean vibroEnabledHere) {
    try {
      // The test path ignores the pause flag and the stored volume, using the passed index with
      // priority 500. Any exception is only logged at verbose level.
      float countedVolume = countVolume(volumeOfThisSound);
      vibroEnabledHere = vibroEnabledHere && Settings.isGlobalVibroEnabled();
      SoundQueueFactory.getSoundQueue().playNoLoopsNormalRate(getIsPlayingKey(), countedVolume, MAX_TEST_PRIORITY_TO_TEST_ANYWAY,
          vibroEnabledHere);
    } catch (Exception e) {
      Log.v(Notification.class.getSimpleName(), e.getMessage());
    }
  }

  /**
   * All three values are written to storage immediately, so they survive the next load.
   */
  public void setVolumeVibroIsPlaying(int volume, boolean isVibroEnabled, boolean isPlaying) {
    this.volume = volume;
    this.isVibroEnabled = isVibroEnabled;
    this.isPlaying = isPlaying;
    save();
  }
}
