// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Play services is not on these machines).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(latLng, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(latLng, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate((c, w, h, d) -> cameraPosition);
    }

    /**
     * Fits the bounds into the map view less padding pixels on each side, north up.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        // Before the map view is laid out, this stub sizes the fit to the display (see
        // MapView.getMapWidth), whereas the Google Maps library throws IllegalStateException for
        // this two-argument form until the map has been laid out.
        return new CameraUpdate((c, w, h, d) -> fit(bounds, w, h, padding, d));
    }

    /**
     * Fits the bounds into a width x height area less padding pixels on each side, north up.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height,
            final int padding) {
        return new CameraUpdate((c, w, h, d) -> fit(bounds, width, height, padding, d));
    }

    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding, float density) {
        double west = MapView.xFraction(bounds.southwest.longitude);
        double east = MapView.xFraction(bounds.northeast.longitude);
        if (east < west) {
            east += 1.0;
        }
        double north = MapView.yFraction(bounds.northeast.latitude);
        double south = MapView.yFraction(bounds.southwest.latitude);
        double spanX = east - west;
        double spanY = south - north;
        double tile = MapView.TILE_SIZE_DP * density;
        double availableX = Math.max(1, width - 2 * padding);
        double availableY = Math.max(1, height - 2 * padding);
        double zoom = MapView.MAX_ZOOM;
        if (spanX > 0) {
            zoom = Math.min(zoom, log2(availableX / (spanX * tile)));
        }
        if (spanY > 0) {
            zoom = Math.min(zoom, log2(availableY / (spanY * tile)));
        }
        zoom = Math.max(MapView.MIN_ZOOM, zoom);
        LatLng center = new LatLng(MapView.latitudeOf((north + south) / 2), MapView.longitudeOf((west + east) / 2));
        return new CameraPosition(center, (float) zoom, 0.0f, 0.0f);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
