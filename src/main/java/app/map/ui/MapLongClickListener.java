/*
 * Long-click listener bound to a map activity; a long press on the map takes no action through
 * this callback.
 */
package app.map.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.telnelia.google_map.ui.MapActivity;

public final class MapLongClickListener implements GoogleMap.OnMapLongClickListener {
  public final MapActivity activity;

  public MapLongClickListener(MapActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onMapLongClick(LatLng latLng) {
  }
}
