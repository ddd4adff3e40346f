/*
 * Pairs a list of drawn route points with the Directions result fetched for them, so a later
 * request can be matched against the list and the stored Directions handed back.
 */
package com.telnelia.google_map.storage;

import android.location.Location;

import com.telnelia.google_map.google_apis.http.model.directions.Directions;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class DrawingCache {
    private final List<LatLng> drawPoints;
    private final Directions directions;

    public DrawingCache(List<LatLng> drawPoints, Directions directions) {
        this.drawPoints = drawPoints;
        this.directions = directions;
    }

    /**
     * Matches when the first requested point lies within 2000 m of the stored first point and
     * every later point is equal, in the same order. For example, a start 1.5 km off with
     * identical remaining points matches. Both lists must be non-empty, since remove(0) throws on
     * an empty list, and copies are taken so neither original list is altered.
     */
    public boolean contains(List<LatLng> requestedDrawPoints) {
        List<LatLng> toArrayListCopy = new ArrayList<>(requestedDrawPoints);
        List<LatLng> onDrawingList = new ArrayList<>(drawPoints);
        LatLng firstPointFromRequested = toArrayListCopy.remove(0);
        LatLng firstPointFromStored = onDrawingList.remove(0);
        Location locationFromRequested = new Location("GPS");
        locationFromRequested.setLatitude(firstPointFromRequested.latitude);
        locationFromRequested.setLongitude(firstPointFromRequested.longitude);
        Location locationFromStored = new Location("GPS");
        locationFromStored.setLatitude(firstPointFromStored.latitude);
        locationFromStored.setLongitude(firstPointFromStored.longitude);
        float distanceFromRequestedRoutePoint = new Location(locationFromRequested).distanceTo(new Location(locationFromStored));
        return distanceFromRequestedRoutePoint <= 2000 && onDrawingList.equals(toArrayListCopy);
    }

    public Directions getDirections() {
        return directions;
    }
}
