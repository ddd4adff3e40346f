/*
 * When the camera stops moving, checks the fragment's camera position against the offline zoom
 * limit and, if it is reached, animates the zoom to MAX_ZOOM_OFFLINE.
 */
package app.ui.handlers;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import com.telnelia.google_map.utils.MapConstants;
import com.telnelia.view.SmallMapFragment;

public final class MapIdleZoomListener implements GoogleMap.OnCameraIdleListener {
    public final SmallMapFragment mapFragment;

    @Override // com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
    public final void onCameraIdle() {
        SmallMapFragment smallMapFragment = this.mapFragment;
        // Fires whenever movement ends, including after this animation, so the check is repeated
        // at the new zoom.
        if (smallMapFragment.isMaxZoomForOfflineAchieved(smallMapFragment.googleMap.getCameraPosition())) {
            smallMapFragment.googleMap.animateCamera(CameraUpdateFactory.zoomTo(MapConstants.MAX_ZOOM_OFFLINE));
        }
    }

    public MapIdleZoomListener(SmallMapFragment smallMapFragment) {
        this.mapFragment = smallMapFragment;
    }
}
