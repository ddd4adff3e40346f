package app.ui.handlers;

import c.c.a.b.h.b_2;
import c.c.a.b.h.c_2;

import com.telnelia.view.SmallMapFragment;

/**
 * Once the camera stops moving, applies a fixed value when the offline limit is reached.
 */
public final class MapIdleZoomListener implements c_2.c_3 {
    public final SmallMapFragment mapFragment;

    @Override // c.c.a.b.h.c_2.c_3
    public final void onCameraIdle() {
        SmallMapFragment smallMapFragment = this.mapFragment;
        // The check reads the map's current state each time the camera goes idle.
        if (smallMapFragment.isMaxZoomForOfflineAchieved(smallMapFragment.googleMap.e())) {
            smallMapFragment.googleMap.c(b_2.j(17.0f));
        }
    }

    public MapIdleZoomListener(SmallMapFragment smallMapFragment) {
        this.mapFragment = smallMapFragment;
    }
}
