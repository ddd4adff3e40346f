/*
 * Defers drawing a route: when run, it passes the intent's extras to the map screen; an intent
 * without extras passes null.
 */
package app.map.ui;

import android.content.Intent;

import com.telnelia.google_map.ui.MapActivity;

public final class ShowRouteRunnable implements Runnable {
  public final MapActivity activity;
  public final Intent intent;

  public ShowRouteRunnable(MapActivity activity, Intent intent) {
    this.activity = activity;
    this.intent = intent;
  }

  @Override
  public final void run() {
    activity.showRoute(intent.getExtras());
  }
}
