/*
 * Final step of the route wait: shows a long toast that the route will appear without a location
 * when none is known and a callback was given, then cancels the location-check task.
 */
package app.map.ui;

import android.widget.Toast;

import com.telnelia.R;
import com.telnelia.google_map.ui.MapActivity;

import java.util.concurrent.ScheduledFuture;

public final class RouteTimeoutRunnable implements Runnable {
  public final MapActivity activity;
  public final Runnable onComplete;

  public RouteTimeoutRunnable(MapActivity activity, Runnable onComplete) {
    this.activity = activity;
    this.onComplete = onComplete;
  }

  @Override
  public final void run() {
    if (activity.getMapCache().extractCurrentLatLngForDrawing() == null && onComplete != null) {
      Toast.makeText(activity, activity.getString(R.string.title_toast_route_will_show_without_location), Toast.LENGTH_LONG).show();
    }
    ScheduledFuture locationCheckTask = activity.locationCheckTask;
    if (locationCheckTask != null) {
      // cancel(true) may interrupt the task if it is running.
      locationCheckTask.cancel(true);
    }
  }
}
