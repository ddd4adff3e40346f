/*
 * Reacts to the small map's traffic compound button by logging the choice and, when possible,
 * turning the map's traffic layer on or off.
 */
package app.ui.handlers;

import android.widget.CompoundButton;

import com.google.android.gms.maps.GoogleMap;

import com.telnelia.google_map.utils.MapUtil;
import com.telnelia.util.EventReporter;
import com.telnelia.view.SmallMapFragment;

import java.util.Objects;

public final class TrafficToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SmallMapFragment mapFragment;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean enableTraffic) {
        Objects.requireNonNull(this.mapFragment);
        // The event is reported before the checks below, so it is logged even when the map is not
        // changed.
        EventReporter.reportMapAction("smallMapTraffic", Boolean.toString(enableTraffic));
        // Traffic is applied only with the Google spherical projection and an existing map;
        // otherwise the toggle has no visible effect.
        if (this.mapFragment.projection == MapUtil.DrawingProjection.GOOGLE_SPHERICAL_PROJECTION) {
            GoogleMap googleMap = this.mapFragment.googleMap;
            if (googleMap != null) {
                googleMap.setTrafficEnabled(enableTraffic);
            }
        }
    }

    public TrafficToggleListener(SmallMapFragment smallMapFragment) {
        this.mapFragment = smallMapFragment;
    }
}
