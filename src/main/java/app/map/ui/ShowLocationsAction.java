/*
 * Stream action that hands each emitted value, which must be an ArrayList, to the search layer to
 * show those locations on the map.
 */
package app.map.ui;

import com.telnelia.google_map.ui.MapActivity;

import java.util.ArrayList;

public final class ShowLocationsAction implements rx.functions.Action1 {
  public final MapActivity activity;

  public ShowLocationsAction(MapActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void call(Object object) {
    this.activity.searchLayer.showLocation((ArrayList) object);
  }
}
