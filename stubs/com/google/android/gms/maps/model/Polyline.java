// Stand-in for com.google.android.gms.maps.model.Polyline (Google Play services is not on these machines).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final Runnable onChange;
    private final List<LatLng> points;
    private final float width;
    private final int color;
    private final float zIndex;
    private boolean removed;

    /**
     * Made by GoogleMap.addPolyline; onChange redraws the map.
     */
    public Polyline(PolylineOptions options, Runnable onChange) {
        this.onChange = onChange;
        this.points = new ArrayList<>(options.getPoints());
        this.width = options.getWidth();
        this.color = options.getColor();
        this.zIndex = options.getZIndex();
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void remove() {
        removed = true;
        onChange.run();
    }

    /**
     * For the stand-in's renderer.
     */
    public boolean isRemoved() {
        return removed;
    }
}
