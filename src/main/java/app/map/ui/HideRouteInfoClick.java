/*
 * Click handler that hides the map screen's route-info container; GONE also frees the space it
 * took in the layout.
 */
package app.map.ui;

import android.view.View;

import com.telnelia.google_map.ui.MapActivity;

public final class HideRouteInfoClick implements View.OnClickListener {
  public final MapActivity activity;

  public HideRouteInfoClick(MapActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.routeInfoContainer.setVisibility(View.GONE);
  }
}
