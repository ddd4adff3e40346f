/*
 * One polling step while waiting for a current location before a route is drawn: with a location
 * it runs the callback and cancels polling on the UI thread, otherwise it counts attempts in the
 * activity's counter.
 */
package app.map.ui;

import com.telnelia.google_map.ui.MapActivity;

public final class RouteWaitRunnable implements Runnable {
  public final MapActivity activity;
  public final Runnable callback;

  public RouteWaitRunnable(MapActivity activity, Runnable callback) {
    this.activity = activity;
    this.callback = callback;
  }

  @Override
  public final void run() {
    if (activity.getMapCache().extractCurrentLatLngForDrawing() != null) {
      activity.runOnUiThread(callback);
      activity.runOnUiThread(new LocationCheckCanceller(activity));
    } else {
      // Still no location: on the 12th try ask other devices for an update, on the 15th give up waiting.
      if (activity.counter == 12) {
        activity.runOnUiThread(LocationBroadcastRunnable.instance);
      }
      // Example: a locationless run with counter 12 posts the broadcast and leaves 13; with 14 it
      // leaves 15, and the next locationless run times out without counting further.
      int counter = activity.counter;
      if (counter == 15) {
        if (callback != null) {
          activity.runOnUiThread(callback);
        }
        activity.runOnUiThread(new RouteTimeoutRunnable(activity, callback));
      } else {
        counter++;
        activity.counter = counter;
      }
    }
  }
}
