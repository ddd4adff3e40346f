/*
 * Draws up to nine numbered markers for route points and tracks which one is pressed. drawMarkers
 * marks every point, drawApproachMarkers only points equal to the approach point set beforehand;
 * both clear the old markers and, when more than nine points arrive, consider only the first eight
 * plus the last point and call showMsgTooMuchMarkers. Each marker sits in a MarkerStateHolder in
 * visibleMarkers, and clicks switch its icon between the plain and active arrays by icon slot,
 * keeping at most one marker pressed at a time.
 */
package com.telnelia.google_map.ui;

import android.widget.ToggleButton;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;

import com.telnelia.R;
import com.telnelia.google_map.old_model.model.RoutePoint;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class MarkersLayer extends AbstractLayer{

    /**
     * Icon slots 0 to 8; this length of nine caps how many markers are drawn, and
     * POINT_ACTIVE_MARKERS pairs with it slot for slot.
     */
    private static final int[] POINT_MARKERS =
            new int[] {R.drawable.map_adress_1, R.drawable.map_adress_2, R.drawable.map_adress_3,
                    R.drawable.map_adress_4, R.drawable.map_adress_5, R.drawable.map_adress_6,
                    R.drawable.map_adress_7, R.drawable.map_adress_8, R.drawable.map_adress_9};

    private static final int[] POINT_ACTIVE_MARKERS =
            new int[] {R.drawable.map_adress_1_active,R.drawable.map_adress_2_active,
                    R.drawable.map_adress_3_active,R.drawable.map_adress_4_active,
                    R.drawable.map_adress_5_active, R.drawable.map_adress_6_active,
                    R.drawable.map_adress_7_active, R.drawable.map_adress_8_active,
                    R.drawable.map_adress_9_active};

    private LatLng approachPoint;

    /**
     * Positions here are what lastCheckedIndex holds; after drawMarkers they also equal icon
     * slots, while approach holders carry their slot in approachIndex.
     */
    public final List<MarkerStateHolder> visibleMarkers = new ArrayList<>();

    /**
     * List position of the pressed marker, or -1 when none is pressed.
     */
    private int lastCheckedIndex = -1;

    public MarkersLayer(MapLayers owner, ToggleButton toggleButton, IMapInterface mapInterface) {
        super(owner, toggleButton, mapInterface);
    }

    @Override
    public void onResume() {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        for (int i = 0; i < visibleMarkers.size(); i++) {
            MarkerStateHolder holder = visibleMarkers.get(i);
            // Matched by position, not by marker identity, so the first holder at the clicked
            // position wins.
            if (!holder.marker.getPosition().equals(marker.getPosition())) {
                continue;
            }
            // A holder without an approach index uses its list position as icon slot.
            if (holder.approachIndex == -1) {
                showMarkerIcon(i, i, !holder.pressed);
            } else {
                showMarkerIcon(i, holder.approachIndex, !holder.pressed);
            }
            holder.pressed = !holder.pressed;
            if (holder.pressed) {
                holder.marker.showInfoWindow();
            } else {
                holder.marker.hideInfoWindow();
            }

            // Only one marker stays pressed: a different, previously pressed marker gets its plain
            // icon back and its info window closed, while clicking the same one again just toggles
            // it.
            if (lastCheckedIndex != -1 && lastCheckedIndex != i) {
                if (visibleMarkers.get(lastCheckedIndex).approachIndex == -1) {
                    showMarkerIcon(lastCheckedIndex, lastCheckedIndex, false);
                } else {
                    showMarkerIcon(lastCheckedIndex,
                            visibleMarkers.get(lastCheckedIndex).approachIndex, false);
                }
                visibleMarkers.get(lastCheckedIndex).pressed = false;
                visibleMarkers.get(lastCheckedIndex).marker.hideInfoWindow();
            }
            lastCheckedIndex = i;
            // Claims the click even when it unpresses the marker.
            return true;
        }
        return false;
    }

    @Override
    public void onPolygonClick(Polygon polygon) {

    }

    @Override
    public void clean() {
        lastCheckedIndex = -1;
        //clean markers
        clearVisibleMarkers();
    }

    @Override
    public void setActive(Boolean checked) {

    }

    public void drawApproachMarkers(List<LatLng> latLngs) {
        clearVisibleMarkers();

        // Up to nine points: each is checked, and only those equal to approachPoint get a marker
        // whose slot is the point's own index.
        if (latLngs.size() <= POINT_MARKERS.length) {
            for (int i = 0; i < latLngs.size(); i++) {
                addApproachMarker(latLngs, i);
            }
        } else if (latLngs.size() > POINT_MARKERS.length) {
            for (int i = 0; i < latLngs.size(); i++) {
                addApproachMarker(latLngs, i);
                // Stops at i = 7 to leave slot 8 for the last point: with 12 points, indices 0 to
                // 7 are checked and point 11 gets slot 8 if it equals the approach point.
                if (i + 2 >= POINT_MARKERS.length) {
                    if (approachPoint != null && latLngs.get(latLngs.size() - 1).equals(approachPoint)) {
                        Marker marker = addMarker(latLngs.get(latLngs.size() - 1),
                                POINT_MARKERS[i + 1], latLngs.size() - 1);
                        // This holder carries its icon index, so clicks keep the same number.
                        MarkerStateHolder endHolder = new MarkerStateHolder(marker);
                        endHolder.approachIndex = i + 1;
                        visibleMarkers.add(endHolder);
                    }
                    break;
                }
            }

            // Shown for any list over nine points, even when few or no markers were drawn.
            getMapInterface().showMsgTooMuchMarkers();
        }
    }

    private void addApproachMarker(List<LatLng> latLngs, int i) {
        // A null approachPoint means no approach markers at all.
        if (approachPoint == null || !latLngs.get(i).equals(approachPoint)) {
            return;
        }

        Marker marker = addMarker(latLngs.get(i), POINT_MARKERS[i], i);
        MarkerStateHolder markerStateHolder = new MarkerStateHolder(marker);
        markerStateHolder.approachIndex = i;
        visibleMarkers.add(markerStateHolder);
    }

    public void drawMarkers(List<LatLng> latLngs) {
        clearVisibleMarkers();

        if (latLngs.size() <= POINT_MARKERS.length) {
            for (int i = 0; i < latLngs.size(); i++) {
                Marker marker = addMarker(latLngs.get(i), POINT_MARKERS[i], i);
                visibleMarkers.add(new MarkerStateHolder(marker));
            }
        } else if (latLngs.size() > POINT_MARKERS.length) {
            getMapInterface().showMsgTooMuchMarkers();
            for (int i = 0; i < latLngs.size(); i++) {
                Marker marker = addMarker(latLngs.get(i), POINT_MARKERS[i], i);
                visibleMarkers.add(new MarkerStateHolder(marker));
                // With 12 points, points 0 to 7 get slots 0 to 7, then point 11 gets slot 8 and
                // the loop ends, so points 8 to 10 are not drawn; the end holder has no
                // approachIndex, so its list position 8 serves as its icon slot.
                if (i + 2 >= POINT_MARKERS.length) {
                    // add end marker
                    marker = addMarker(latLngs.get(latLngs.size() - 1),
                            POINT_MARKERS[i + 1], latLngs.size() - 1);
                    visibleMarkers.add(new MarkerStateHolder(marker));
                    break;
                }
            }
        }
    }

    private void clearVisibleMarkers() {
        for (MarkerStateHolder holder : visibleMarkers) {
            Marker marker = holder.marker;
            if (marker != null) {
                marker.remove();
            }
        }
        visibleMarkers.clear();
        lastCheckedIndex = -1;
    }

    private Marker addMarker(LatLng coordinate, int icon, int index) {
        final GoogleMap map = getMap();
        BitmapDescriptor mapIcon = BitmapDescriptorFactory.fromResource(icon);
        MarkerOptions options = new MarkerOptions();
        options.flat(true);
        options.icon(mapIcon);
        float anchorU = 0.5f;
        options.anchor(anchorU, anchorU);
        // The title comes from the cached route point at the same index, so the cache needs at
        // least index+1 route points, each a RoutePoint.
        options.title(((RoutePoint) getMapCache().getRoutePoints().get(index)).title);
        options.position(coordinate);
        return map.addMarker(options);
    }

    private void showMarkerIcon(int markerIndex, int iconIndex, boolean active) {
        if (visibleMarkers.size() == 0) {
            return;
        }
        Marker marker = visibleMarkers.get(markerIndex).marker;
        if (marker == null) {
            return;
        }
        if (active) {
            // Slots past the end of the arrays leave the icon unchanged; activating also opens the
            // info window.
            if (iconIndex < POINT_ACTIVE_MARKERS.length) {
                BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(POINT_ACTIVE_MARKERS[iconIndex]);
                marker.setIcon(icon);
                marker.showInfoWindow();
            }
        } else {
            if (iconIndex < POINT_MARKERS.length) {
                BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(POINT_MARKERS[iconIndex]);
                marker.setIcon(icon);
            }
        }
    }

    public void setApproachPoint(LatLng approachPoint) {
        this.approachPoint = approachPoint;
    }

    public static class MarkerStateHolder {
        public boolean pressed;

        public int approachIndex = -1;


        public Marker marker;

        public MarkerStateHolder(Marker marker) {
            this.marker = marker;
            pressed = false;
        }
    }
}
