/*
 * Camera-move-started listener bound to a map activity; its callback takes no action for any
 * reason code.
 */
package app.map.ui;

import com.google.android.gms.maps.GoogleMap;
import com.telnelia.google_map.ui.MapActivity;

public final class MapGestureListener implements GoogleMap.OnCameraMoveStartedListener {
  public final MapActivity activity;

  public MapGestureListener(MapActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCameraMoveStarted(int reason) {
  }
}
