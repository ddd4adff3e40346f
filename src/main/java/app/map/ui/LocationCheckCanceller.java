/*
 * Stops the map screen's scheduled location-check task when one is set.
 */
package app.map.ui;

import com.telnelia.google_map.ui.MapActivity;

import java.util.concurrent.ScheduledFuture;

public final class LocationCheckCanceller implements Runnable {
  public final MapActivity activity;

  public LocationCheckCanceller(MapActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    // Read at run time, so whatever task is current then is cancelled; cancel(true) may interrupt
    // it mid-run, and the field is left set.
    ScheduledFuture locationCheckTask = activity.locationCheckTask;
    if (locationCheckTask != null) {
      locationCheckTask.cancel(true);
    }
  }
}
