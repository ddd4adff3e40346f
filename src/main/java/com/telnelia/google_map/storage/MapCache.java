/*
 * Holds map state in memory: the last received location, the drawing projection, the map mode, and
 * the route points with their LatLng list. Raw values come back as stored. The ForDrawing and
 * marker getters instead pass them through LocationDataFactory.createAccordingProjection with the
 * projection set at call time.
 */
package com.telnelia.google_map.storage;

import android.location.Location;

import com.telnelia.google_map.offline.tiles.LocationDataFactory;
import com.telnelia.google_map.old_model.model.RoutePoint;
import com.telnelia.google_map.utils.MapUtil;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapCache {
    private Location lastReceivedLocation;
    private MapUtil.DrawingProjection drawingProjection;
    private MapUtil.Mode currentMapMode;
    private List<LatLng> mapPoints;
    private List<RoutePoint> routePoints;

    /**
     * Returns null until a location has been set; otherwise it returns a LatLng of the unprojected
     * location.
     */
    public LatLng extractCurrentLatLng() {
        if (lastReceivedLocation == null) {
            return null;
        }
        return new LatLng(lastReceivedLocation.getLatitude(), lastReceivedLocation.getLongitude());
    }

    public LatLng extractCurrentLatLngForDrawing() {
        if (lastReceivedLocation == null) {
            return null;
        }
        final LatLng initialLatLng = new LatLng(lastReceivedLocation.getLatitude(), lastReceivedLocation.getLongitude());
        return LocationDataFactory.createAccordingProjection(initialLatLng, drawingProjection);
    }

    public List<LatLng> extractMapPoints() {
        return mapPoints;
    }

    public Location getCurrentLocationForDrawing() {
        if (lastReceivedLocation == null) {
            return null;
        }
        return LocationDataFactory.createAccordingProjection(lastReceivedLocation, drawingProjection);
    }

    public MapUtil.Mode getCurrentMapMode() {
        return currentMapMode;
    }

    public Location getLastReceivedLocation() {
        return lastReceivedLocation;
    }

    /**
     * Depends on setRoutePoints having run; before that, mapPoints is null and null is what gets
     * passed on.
     */
    public List<LatLng> getMarkerPoints() {
        return LocationDataFactory.createAccordingProjection(mapPoints, drawingProjection);
    }

    public List<RoutePoint> getRoutePoints() {
        return routePoints;
    }

    public void setCurrentMapMode(MapUtil.Mode currentMapMode) {
        this.currentMapMode = currentMapMode;
    }

    public void setDrawingProjection(MapUtil.DrawingProjection drawingProjection) {
        this.drawingProjection = drawingProjection;
    }

    public void setLastReceivedLocation(Location lastReceivedLocation) {
        this.lastReceivedLocation = lastReceivedLocation;
    }

    /**
     * Rebuilds mapPoints from scratch with one LatLng per route point, in order, so the two lists
     * stay aligned; a null list fails in the loop.
     */
    public void setRoutePoints(List<RoutePoint> routePoints) {
        this.routePoints = routePoints;
        List<LatLng> mapPoints = new ArrayList<>();
        for (RoutePoint routePoint : routePoints) {
            mapPoints.add(routePoint.extractLatLng());
        }
        this.mapPoints = mapPoints;
    }
}
