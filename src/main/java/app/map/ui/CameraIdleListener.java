/*
 * When the map camera stops moving, checks its position against the offline zoom limit and, if
 * that check passes, animates the zoom to the offline maximum.
 */
package app.map.ui;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.telnelia.google_map.ui.MapActivity;
import com.telnelia.google_map.utils.MapConstants;

public final class CameraIdleListener implements GoogleMap.OnCameraIdleListener {
  public final MapActivity activity;

  public CameraIdleListener(MapActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCameraIdle() {
    if (activity.isMaxZoomForOfflineAchieved(activity.googleMap.getCameraPosition())) {
      // Only the zoom level changes; the camera keeps its current target.
      activity.googleMap.animateCamera(CameraUpdateFactory.zoomTo(MapConstants.MAX_ZOOM_OFFLINE));
    }
  }
}
