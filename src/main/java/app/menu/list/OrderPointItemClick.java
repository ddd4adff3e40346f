/*
 * Opens the map in approach mode for the route point at the tapped row, taking the point list from
 * the application-wide map cache.
 */
package app.menu.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnelia.google_map.menu.list_menu.MapOrderPointMenuActivity;
import com.telnelia.google_map.old_model.model.RoutePoint;
import com.telnelia.google_map.storage.MapCache;
import com.telnelia.google_map.ui.MapActivity;
import com.telnelia.google_map.utils.MapUtil;
import com.telnelia.view.MTCAApplication;

public final class OrderPointItemClick implements AdapterView.OnItemClickListener {
  public final MapOrderPointMenuActivity activity;

  public OrderPointItemClick(MapOrderPointMenuActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
    // The application context must be an MTCAApplication, or the cast throws.
    MapCache mapCache = ((MTCAApplication) activity.getApplicationContext()).getMapCache();
    // With no cache or no route points the tap is ignored; otherwise position must index into the
    // point list.
    if (mapCache != null && mapCache.getRoutePoints() != null) {
      RoutePoint point = (RoutePoint) mapCache.getRoutePoints().get(position);
      Intent intent = new Intent(activity, MapActivity.class);
      intent.putExtra("POINT", point);
      intent.putExtra("TAXI_MAP_MODE_INTENT_KEY", MapUtil.Mode.APPROACH);
      activity.startActivity(intent);
    }
  }
}
