/*
 * Stream action that takes one place-details response and shows that place's name at its
 * coordinates through the search layer.
 */
package app.map.ui;

import com.telnelia.google_map.google_apis.http.model.Location;
import com.telnelia.google_map.google_apis.http.model.details.PlaceDetails;
import com.telnelia.google_map.google_apis.http.model.details.Result;
import com.telnelia.google_map.ui.MapActivity;
import com.google.android.gms.maps.model.LatLng;

public final class ShowPlaceAction implements rx.functions.Action1 {
  public final MapActivity activity;

  public ShowPlaceAction(MapActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void call(Object object) {
    PlaceDetails details = (PlaceDetails) object;
    Result result = details.getResult();
    // A missing result, geometry or location makes this chain throw, so the response must be
    // complete.
    Location location = result.getGeometry().getLocation();
    this.activity.searchLayer.showLocation(result.getName(), new LatLng(location.getLatitude(), location.getLongitude()));
  }
}
