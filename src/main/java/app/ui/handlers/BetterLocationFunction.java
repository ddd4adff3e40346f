/*
 * Filter that accepts a new location only if it beats the fragment's last cached location and
 * reports an accuracy below the minimum constant.
 */
package app.ui.handlers;

import android.location.Location;

import com.telnelia.google_map.utils.MapUtil;
import com.telnelia.view.SmallMapFragment;

import java.util.Objects;

import rx.functions.Func1;

public final class BetterLocationFunction implements Func1<Object, Boolean> {
    public final SmallMapFragment mapFragment;

    @Override // rx.functions.Func1
    public final Boolean call(Object receivedLocation) {
        SmallMapFragment smallMapFragment = this.mapFragment;
        Location newLocation = (Location) receivedLocation;
        Objects.requireNonNull(smallMapFragment);
        // Null locations are rejected; hasAccuracy is required because getAccuracy returns 0.0
        // when accuracy is unknown, which would otherwise pass the strict less-than check.
        return newLocation == null ? Boolean.FALSE : Boolean.valueOf(MapUtil.isLocationBetter(newLocation, smallMapFragment.getMapCache().getLastReceivedLocation()) && newLocation.hasAccuracy() && newLocation.getAccuracy() < MapUtil.LOCATION_ACCURACY_MINIMUM);
    }

    public BetterLocationFunction(SmallMapFragment smallMapFragment) {
        this.mapFragment = smallMapFragment;
    }
}
