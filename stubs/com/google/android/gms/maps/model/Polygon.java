// Stand-in for com.google.android.gms.maps.model.Polygon (Google Play services is not on these machines).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final Runnable onChange;
    private final List<LatLng> points;
    private float strokeWidth;
    private final int strokeColor;
    private final float zIndex;
    private boolean removed;

    /**
     * Made by GoogleMap.addPolygon; onChange redraws the map.
     */
    public Polygon(PolygonOptions options, Runnable onChange) {
        this.onChange = onChange;
        this.points = new ArrayList<>(options.getPoints());
        this.strokeWidth = options.getStrokeWidth();
        this.strokeColor = options.getStrokeColor();
        this.zIndex = options.getZIndex();
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float width) {
        this.strokeWidth = width;
        onChange.run();
    }

    public int getStrokeColor() {
        return strokeColor;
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
