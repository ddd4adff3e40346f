/*
 * Filter predicate deciding whether a new location fix should be accepted by the map screen.
 */
package app.map.ui;

import android.location.Location;

import com.telnelia.google_map.ui.MapActivity;
import com.telnelia.google_map.utils.MapUtil;

public final class BetterLocationFunction implements rx.functions.Func1<Object, Boolean> {
  public final MapActivity activity;

  public BetterLocationFunction(MapActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Boolean call(Object object) {
    Location location = (Location) object;
    // True only for a non-null fix that MapUtil rates better than the last received one and that
    // reports accuracy strictly below the minimum; accuracy equal to the minimum is rejected.
    return location == null ? Boolean.FALSE
        : Boolean.valueOf(MapUtil.isLocationBetter(location, activity.getMapCache().getLastReceivedLocation())
        && location.hasAccuracy() && location.getAccuracy() < MapUtil.LOCATION_ACCURACY_MINIMUM);
  }
}
