package app.map.ui;

import com.telnelia.google_map.ui.MapActivity;

public final class CameraIdleListener implements c.c.a.b.h.c_2.c_3 {
  public final MapActivity activity;

  public CameraIdleListener(MapActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCameraIdle() {
    // Acts only when isMaxZoomForOfflineAchieved reports the limit for the map's current value; 17
    // is the value applied then.
    if (activity.isMaxZoomForOfflineAchieved(activity.googleMap.e())) {
      activity.googleMap.c(c.c.a.b.h.b_2.j(17.0F));
    }
  }
}
