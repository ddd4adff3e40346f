/*
 * Shows the device position as a flat, rotating car marker and can keep the camera following it.
 * Positions come from the shared map cache: showCurrentLocation creates the marker on first use
 * and otherwise slides it to the new fix, while setActive sets the auto-follow flag that decides
 * whether the camera moves first. Marker moves are animated on a Handler over 500 ms, and in
 * auto-follow mode each frame also turns the camera bearing to the marker's rotation.
 */
package com.telnelia.google_map.ui;

import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;

import com.telnelia.R;
import com.telnelia.util.EventReporter;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class CarLayer extends AbstractLayer {

    public EventReporter eventReporter;

    /**
     * Null until the cache has a location; clean() removes it and resets it to null so a later
     * resume or update creates a new one.
     */
    private Marker markerCar = null;

    /**
     * When true the camera moves to each new position and the marker animates after it; when false
     * only the marker moves.
     */
    private boolean autoFollow;

    public CarLayer(MapLayers owner, ToggleButton toggleButton, IMapInterface mapInterface) {
        super(owner, toggleButton, mapInterface);
    }

    @Override
    public void onResume() {
        // Skipped only when the intent action is ACTION_SEARCH; a null action counts as not a
        // search.
        if (getMapActivity().getIntent().getAction() == null || !getMapActivity().getIntent().getAction().equals(Intent.ACTION_SEARCH)) {
            showCurrentLocation();
        }
        if (markerCar == null) {
            initMarker();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return marker.equals(markerCar);
    }

    @Override
    public void onPolygonClick(Polygon polygon) {

    }

    @Override
    public void clean() {
        if (markerCar != null) {
            markerCar.remove();
            markerCar = null;
        }
    }

    @Override
    public void setActive(Boolean checked) {
        if (checked) {
            EventReporter.reportMapAction("autofollow ", Boolean.toString(checked));
        }
        autoFollow = checked;
        if (checked) {
            // Without a map only the flag changes, with no camera move or toast; switching off
            // shows its toast even without a map.
            if (getMap() != null) {
                showCurrentLocation();
                Toast toast = Toast.makeText(getMapActivity(), R.string.auto_follow_enabled,
                        Toast.LENGTH_SHORT);
                toast.show();
            }
        } else {
            Toast toast = Toast.makeText(getMapActivity(), R.string.auto_follow_disabled,
                    Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public void showCurrentLocation() {
        // move to current position
        final Location location = getMapCache().getCurrentLocationForDrawing();
        if (location == null) {
            return;
        }
        final LatLng coordinate = new LatLng(location.getLatitude(), location.getLongitude());
        // First fix: the marker is placed directly and the camera zooms to level 15 over 1200 ms
        // instead of animating the marker.
        if (markerCar == null) {
            initMarker();
            getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(coordinate, 15), 1200, null);
        } else if (!autoFollow) {
            animateMarker(markerCar, location);
        }
        LatLng cameraTarget = coordinate;
        // The marker animation waits for the camera animation, so it starts from both the finish
        // and the cancel callback; the null checks cover a clean() that ran in between.
        if (autoFollow) {
            getMap().animateCamera(CameraUpdateFactory.newLatLng(cameraTarget),
                    new GoogleMap.CancelableCallback() {
                        @Override
                        public void onCancel() {
                            if (markerCar != null) {
                                animateMarker(markerCar, location);
                            }
                        }

                        @Override
                        public void onFinish() {
                            if (markerCar != null) {
                                animateMarker(markerCar, location);
                            }
                        }
                    });
        }
    }

    private void initMarker() {
        final Location location = getMapCache().getCurrentLocationForDrawing();
        if (location == null) {
            return;
        }
        final LatLng coordinate = new LatLng(location.getLatitude(), location.getLongitude());

        // Anchored at its centre (0.5, 0.5) and flat, so rotation turns the icon about the
        // position point on the map plane.
        BitmapDescriptor carIcon = BitmapDescriptorFactory.fromResource(R.drawable.direction_indicator);
        MarkerOptions options = new MarkerOptions();
        options.flat(true);
        options.icon(carIcon);
        float anchorU = 0.5f;
        options.anchor(anchorU, anchorU);
        options.position(coordinate);
        markerCar = getMap().addMarker(options);
    }

    private void animateMarker(final Marker marker, final Location location) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, and every frame runs there.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final LatLng startLatLng = marker.getPosition();
        final double startRotation = marker.getRotation();
        // Picks the shortest turn, using Java's % that keeps the dividend's sign: from 350 to
        // bearing 10, (10-350)%360 = -340, +540 = 200, %360 = 200, -180 = 20, so the end is 370, a
        // 20 degree turn instead of 340 back.
        final double endRotation = startRotation
                + (((location.getBearing() - startRotation) % 360) + 540) % 360 - 180;
        final Interpolator interpolator = new LinearInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // Progress t rises linearly over 500 ms and is clamped at 1, so the last frame
                // lands exactly on the new fix and bearing.
                float t = interpolator.getInterpolation(Math.min(1f, (float) elapsed / 500));
                double lng = t * location.getLongitude() + (1 - t)
                        * startLatLng.longitude;
                double lat = t * location.getLatitude() + (1 - t)
                        * startLatLng.latitude;
                float rotation = (float) (t * endRotation + (1 - t)
                        * startRotation);

                marker.setPosition(new LatLng(lat, lng));
                marker.setRotation(rotation);

                // The camera keeps its target, zoom and tilt but takes the marker's rotation as
                // bearing, turning the map with the car.
                if (getMap() != null && autoFollow) {
                    CameraPosition previous = getMap().getCameraPosition();
                    Preconditions.checkNotNull(previous, "previous must not be null.");
                    CameraPosition updated = new CameraPosition(previous.target,
                            previous.zoom, previous.tilt, rotation);
                    getMap().moveCamera(CameraUpdateFactory.newCameraPosition(updated));
                }

                if (t < 1.0) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                }
            }
        });
    }
}
