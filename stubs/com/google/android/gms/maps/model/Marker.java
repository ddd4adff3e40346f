// Stand-in for com.google.android.gms.maps.model.Marker (Google Play services is not on these machines).
package com.google.android.gms.maps.model;

/**
 * A marker the map stand-in keeps and draws. Every change asks the map to redraw.
 */
public final class Marker {
    private final Runnable onChange;
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private final boolean flat;
    private final float alpha;
    private float rotation;
    private boolean infoWindowShown;
    private boolean removed;

    /**
     * Made by GoogleMap.addMarker; onChange redraws the map.
     */
    public Marker(MarkerOptions options, Runnable onChange) {
        this.onChange = onChange;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
        this.flat = options.isFlat();
        this.alpha = options.getAlpha();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latlng) {
        if (latlng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        position = latlng;
        onChange.run();
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        onChange.run();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        onChange.run();
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        onChange.run();
    }

    public boolean isFlat() {
        return flat;
    }

    public float getAlpha() {
        return alpha;
    }

    /**
     * The info window shows the title; a marker without a title shows none.
     */
    public void showInfoWindow() {
        infoWindowShown = title != null;
        onChange.run();
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        onChange.run();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        removed = true;
        onChange.run();
    }

    /**
     * For the stand-in's renderer: the icon (null for the default pin), its anchor and whether
     * the marker is still on the map.
     */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public boolean isRemoved() {
        return removed;
    }
}
