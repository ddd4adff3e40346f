/*
 * Traffic toggle handler: records each change, then switches traffic on or off only under the
 * spherical projection and otherwise shows a short unavailable toast.
 */
package app.map.ui;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.telnelia.R;
import com.telnelia.google_map.ui.MapActivity;
import com.telnelia.google_map.utils.MapUtil;
import com.telnelia.util.EventReporter;

public final class TrafficToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final MapActivity activity;

  public TrafficToggleListener(MapActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
    // Reported before the projection check, so changes are logged even when traffic cannot be
    // shown.
    EventReporter.reportMapAction("traffic", Boolean.toString(bl));
    if (activity.projection == MapUtil.DrawingProjection.GOOGLE_SPHERICAL_PROJECTION) {
      activity.googleMap.setTrafficEnabled(bl);
    } else {
      Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.toast_traffic_unavailable), Toast.LENGTH_SHORT).show();
    }
  }
}
