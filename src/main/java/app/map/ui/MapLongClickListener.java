package app.map.ui;

import com.telnelia.google_map.ui.MapActivity;

public final class MapLongClickListener implements c.c.a.b.h.c_2.e_2 {
  public final MapActivity activity;

  public MapLongClickListener(MapActivity activity) {
    this.activity = activity;
  }
}
