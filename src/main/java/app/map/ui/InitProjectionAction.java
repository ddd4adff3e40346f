/*
 * Stream action that ignores the emitted value and only tells the map screen to set up its
 * projection.
 */
package app.map.ui;

import com.telnelia.google_map.ui.MapActivity;

public final class InitProjectionAction implements rx.functions.Action1 {
  public final MapActivity activity;

  public InitProjectionAction(MapActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void call(Object object) {
    this.activity.initProjection();
  }
}
