package app.map.ui;

import com.telnelia.google_map.ui.MapActivity;

public final class MapGestureListener implements c.c.a.b.h.c_2.d_2 {
  public final MapActivity activity;

  public MapGestureListener(MapActivity activity) {
    this.activity = activity;
  }
}
