/*
 * Keeps a static registry from the TYPE_ constants to Notification objects and runs a MediaPlayer
 * loop for queued sound file paths. The constructor fills the registry. get and
 * getNotificationsHashMap read it, and SoundPoolHelper loads its sounds from it, so an Audio must
 * be constructed before any of them are used. Construction also starts a background thread that
 * never ends. Callers add file paths or PLAY_RECEIVING_ETHER_ORDER to pendingSounds, and the
 * thread plays them in insertion order. Each further construction replaces the registry entries
 * and starts another thread.
 */
package com.telnelia.audio.impl;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;

import com.telnelia.R;
import com.telnelia.audio.impl.notification.CancelMyOrderNotification;
import com.telnelia.audio.impl.notification.ChangeStatusNotification;
import com.telnelia.audio.impl.notification.ClosingNotification;
import com.telnelia.audio.impl.notification.ColdEtherOrderNotification;
import com.telnelia.audio.impl.notification.FirstInSectorQueueNotification;
import com.telnelia.audio.impl.notification.HotEtherOrderNotification;
import com.telnelia.audio.impl.notification.MessageNotification;
import com.telnelia.audio.impl.notification.OrderNotification;
import com.telnelia.audio.impl.notification.ReconnectNotification;
import com.telnelia.memory.impl.MemoryCommunicator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class Audio {
  /**
   * Marker entry for pendingSounds: when the loop takes it, it plays the hot ether order
   * notification through the sound pool instead of loading a file.
   */
  public static final String PLAY_RECEIVING_ETHER_ORDER = "playReceivingEtherOrder";
  public static final int TYPE_CANCEL_MY_ORDER = 7;
  public static final int TYPE_CHANGE_STATUS = 0;
  public static final int TYPE_CLOSING = 1;
  public static final int TYPE_COLD_ETHER_ORDER = 2;
  public static final int TYPE_FIRST_IN_SECTOR_QUEUE = 8;
  public static final int TYPE_HOT_ETHER_ORDER = 3;
  public static final int TYPE_MESSAGE = 4;
  public static final int TYPE_ORDER = 5;
  public static final int TYPE_RECONNECT = 6;
  /**
   * Equals Notification's default index of 4, so countVolume(VOLUME_100) gives exactly the global
   * volume.
   */
  public static final int VOLUME_100 = 4;
  /**
   * Static and shared by all instances; its keys are the TYPE_ values 0 through 8.
   */
  private static final HashMap<Integer, Notification> notificationsHashMap = new HashMap<>();
  public final ArrayList<String> pendingSounds;
  public MediaPlayer mediaPlayer;
  public volatile int volumeHotEtherOrder;

  public Audio(Context context) {
    // add is synchronized on the list itself, the same lock the loop holds around isEmpty and
    // remove(0), so an add cannot interleave with a removal.
    pendingSounds = new ArrayList<String>() {
      @Override
      public synchronized boolean add(String s) {
        return super.add(s);
      }
    };
    // If create returns null, the loop below only sleeps in 20 ms steps and never plays.
    mediaPlayer = MediaPlayer.create(context, R.raw.message);
    // The stored index, defaulting to full volume, sets the level of every file the loop plays.
    volumeHotEtherOrder = MemoryCommunicator.getInt("audioEtherOrderVolume", VOLUME_100);
    notificationsHashMap.put(TYPE_CHANGE_STATUS, new ChangeStatusNotification());
    notificationsHashMap.put(TYPE_CLOSING, new ClosingNotification());
    notificationsHashMap.put(TYPE_COLD_ETHER_ORDER, new ColdEtherOrderNotification());
    notificationsHashMap.put(TYPE_HOT_ETHER_ORDER, new HotEtherOrderNotification());
    notificationsHashMap.put(TYPE_MESSAGE, new MessageNotification());
    notificationsHashMap.put(TYPE_ORDER, new OrderNotification());
    notificationsHashMap.put(TYPE_RECONNECT, new ReconnectNotification());
    notificationsHashMap.put(TYPE_FIRST_IN_SECTOR_QUEUE, new FirstInSectorQueueNotification());
    notificationsHashMap.put(TYPE_CANCEL_MY_ORDER, new CancelMyOrderNotification());

    // Endless background loop that polls every 20 ms. It plays queued entries one at a time,
    // taking the head of pendingSounds only after the current track stops.
    new Thread() {
      @Override
      public void run() {
        while (true) {
          try {
            if (mediaPlayer == null) {
              SystemClock.sleep(20);
            } else {
              while (mediaPlayer.isPlaying()) {
                // sleep() – до конца трека
                SystemClock.sleep(20);
              }
              try {
                String nextSound;
                // Polls until an entry is queued, holding the lock only for the check and the
                // removal so producers are never blocked during the sleep.
                while (true) {
                  synchronized (pendingSounds) {
                    if (!pendingSounds.isEmpty()) {
                      nextSound = pendingSounds.remove(0);
                      break;
                    }
                  }
                  SystemClock.sleep(20);
                }
                if (PLAY_RECEIVING_ETHER_ORDER.equals(nextSound)) {
                  get(TYPE_HOT_ETHER_ORDER).play();
                } else {
                  mediaPlayer.reset();
                  mediaPlayer.setDataSource(nextSound);
                }
              } catch (IOException | SecurityException | IllegalStateException | IllegalArgumentException e) {
                e.printStackTrace();
              }
              mediaPlayer.prepare();
              // Both channels use the stored index. For example, index 2 with global volume 1.0
              // gives 2/4 × 1.0 = 0.5.
              mediaPlayer.setVolume(Notification.countVolume(volumeHotEtherOrder), Notification.countVolume(volumeHotEtherOrder));
              mediaPlayer.start();
            }
          } catch (IllegalArgumentException | IllegalStateException | IOException e2) {
            e2.printStackTrace();
          }
        }
      }
    }.start();
  }

  /**
   * Returns null for an unregistered type, or for any type before the first Audio is constructed.
   */
  public static Notification get(int type) {
    return notificationsHashMap.get(type);
  }

  /**
   * Returns the live static map rather than a copy; SoundPoolHelper iterates it to load its
   * sounds.
   */
  public static HashMap<Integer, Notification> getNotificationsHashMap() {
    return notificationsHashMap;
  }
}
