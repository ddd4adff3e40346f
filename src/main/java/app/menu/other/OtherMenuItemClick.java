/*
 * Dispatches taps on the other-functions menu list to the activity by row: 0 the POI screen, 1
 * cache download, 2 online/offline switch, 3 tile resolution, 4 map type; other rows do nothing.
 */
package app.menu.other;

import android.view.View;
import android.widget.AdapterView;

import com.telnelia.google_map.menu.MapOtherFunctionsMenuActivity;

public final class OtherMenuItemClick implements AdapterView.OnItemClickListener {
  public final MapOtherFunctionsMenuActivity activity;

  public OtherMenuItemClick(MapOtherFunctionsMenuActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
    if (position == 0) {
      activity.startPOIActivity();
    } else if (position == 1) {
      activity.startCacheDownload();
    } else if (position == 2) {
      activity.switchOnlineOfflineMode();
    } else if (position == 3) {
      activity.switchTilesResolution();
    } else if (position == 4) {
      activity.switchMapType();
    }
  }
}
