/*
 * Posts a new LocationUpdateForOtherDevices event to subscribers of the default EventBus; holding
 * no state, it is shared as one instance.
 */
package app.map.ui;

import com.telnelia.google_map.bus_events.LocationUpdateForOtherDevices;

public final class LocationBroadcastRunnable implements Runnable {
  public static final LocationBroadcastRunnable instance = new LocationBroadcastRunnable();

  @Override
  public final void run() {
    org.greenrobot.eventbus.EventBus.getDefault().post(new LocationUpdateForOtherDevices());
  }
}
