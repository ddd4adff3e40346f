/*
 * Draws numbered route markers on a Google map and lets the user select one at a time; nine icon
 * pairs limit how many are drawn. drawMarkers or drawApproachMarkers first removes the previous
 * markers, then fills visibleMarkers. That list is shared by onMarkerClick, showMarkerIcon and
 * coverMarkersWithCamera. Each marker's title comes from the map cache's route point at the same
 * order index. Selection lives in each holder's pressed flag plus lastCheckedIndex, and both are
 * reset whenever the markers are cleared.
 */
package com.telnelia.google_map.ui;

import android.content.Context;
import android.widget.ToggleButton;

import com.telnelia.R;
import com.telnelia.google_map.old_model.model.RoutePoint;
import com.telnelia.google_map.utils.DisplayUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;

import java.util.ArrayList;
import java.util.List;

public class RouteLayer extends AbstractLayer {
    // цифровые маркеры плоскости 1-9

    private static final int[] POINT_MARKERS = new int[]{R.drawable.map_adress_1,
            R.drawable.map_adress_2, R.drawable.map_adress_3,
            R.drawable.map_adress_4, R.drawable.map_adress_5,
            R.drawable.map_adress_6, R.drawable.map_adress_7,
            R.drawable.map_adress_8, R.drawable.map_adress_9};

    // цифровые маркеры плоскости 1-9 - выбранные
    private static final int[] POINT_ACTIVE_MARKERS = new int[]{R.drawable.map_adress_1_active,
            R.drawable.map_adress_2_active, R.drawable.map_adress_3_active,
            R.drawable.map_adress_4_active, R.drawable.map_adress_5_active,
            R.drawable.map_adress_6_active, R.drawable.map_adress_7_active,
            R.drawable.map_adress_8_active, R.drawable.map_adress_9_active};

    public RouteLayer(MapLayers mapLayers, ToggleButton btnLayerToggle, IMapInterface mapInterface) {
        super(mapLayers, btnLayerToggle, mapInterface);
    }

    /**
     * Markers now on the map, in drawing order; a holder's list position can differ from its point
     * index, which is why approachIndex exists.
     */
    public final List<MarkerStateHolder> visibleMarkers = new ArrayList<>();
    /**
     * Position in visibleMarkers of the marker clicked last, or -1 when none; a click on another
     * marker uses it to deselect the earlier one.
     */
    private int lastCheckedIndex = -1;

    /**
     * Двигает камеру так, чтобы были видны все маркеры и текущая позиция
     */
    public void coverMarkersWithCamera(Context context) {
        final int width = context.getResources().getDisplayMetrics().widthPixels;
        final int height = context.getResources().getDisplayMetrics().heightPixels;
        // With neither a current location nor any marker there is nothing to bound, and
        // LatLngBounds.Builder.build fails on an empty builder, so the camera stays where it is.
        if (getMapCache().extractCurrentLatLngForDrawing() == null && visibleMarkers.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (getMapCache().extractCurrentLatLngForDrawing() != null) {
            builder.include(getMapCache().extractCurrentLatLngForDrawing());
        }
        for (MarkerStateHolder m : visibleMarkers) {
            builder.include(m.marker.getPosition());
        }
        LatLngBounds bounds = builder.build();
        // The usable height leaves out 40 dp and the bounds get 17 dp of padding; at density 2.0
        // on a 1920 px screen that gives 1840 px of height and 34 px of padding.
        int mapHeight = height - (int) (40.0 * DisplayUtil.retrieveDensity(context));

        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, mapHeight, (int) (17.0 * DisplayUtil
                .retrieveDensity(context)));
        getMap().moveCamera(cu);
    }


    /**
     * Draws one marker per point with the icon of its position, numbered 1 to 9; the order index
     * also picks the title from the cached route points.
     */
    public void drawMarkers(List<LatLng> destinationPoints) {
        clearVisibleMarkers();
        if (destinationPoints.size() <= POINT_MARKERS.length) {
            for (int i = 0; i < destinationPoints.size(); i++) {
                visibleMarkers.add(new MarkerStateHolder(addMarker(destinationPoints.get(i), POINT_MARKERS[i], i)));
            }
        } else if (destinationPoints.size() > POINT_MARKERS.length) {
            getMapInterface().showMsgTooMuchMarkers();
            for (int i = 0; i < destinationPoints.size(); i++) {
                visibleMarkers.add(new MarkerStateHolder(addMarker(
                        destinationPoints.get(i), POINT_MARKERS[i], i)));
                // The check fires at i = 7, after the eighth marker; for 12 points the ninth
                // marker is point 11 with POINT_MARKERS[8] and title order 11, and the method
                // returns.
                if (i + 2 >= POINT_MARKERS.length) {
                    visibleMarkers.add(new MarkerStateHolder(
                            addMarker(destinationPoints.get(destinationPoints.size() - 1),
                                    POINT_MARKERS[++i], destinationPoints.size() - 1)));
                    return;
                }
            }
        }
    }
    /**
     * Set by setApproachPoint; drawApproachMarkers draws only points equal to it, so while it is
     * null nothing is drawn.
     */
    private LatLng approachPoint;

    /**
     * Like drawMarkers, but it draws only points equal to approachPoint, and each one keeps the
     * icon of its own position. With more than nine points, only the first eight positions and the
     * last point are checked, and the warning comes after drawing.
     */
    public void drawApproachMarkers(List<LatLng> destinationPoints) {
        clearVisibleMarkers();

        if (destinationPoints.size() <= POINT_MARKERS.length) {
            for (int i = 0; i < destinationPoints.size(); i++) {
                addApproachMarker(destinationPoints, i);
            }
        } else if (destinationPoints.size() > POINT_MARKERS.length) {
            int i;
            for (i = 0; i < destinationPoints.size(); i++) {
                addApproachMarker(destinationPoints, i);
                if (i + 2 >= POINT_MARKERS.length) {
                    if (approachPoint != null &&
                            destinationPoints.get(destinationPoints.size() - 1).equals(approachPoint)) {
                        MarkerStateHolder lastHolder = new MarkerStateHolder(
                                addMarker(destinationPoints.get(destinationPoints.size() - 1),
                                        POINT_MARKERS[++i], destinationPoints.size() - 1));
                        // i was raised to 8 above, so the last point shows the ninth icon and
                        // keeps it when clicked.
                        lastHolder.approachIndex = i;
                        visibleMarkers.add(lastHolder);
                    }
                    break;
                }
            }
            getMapInterface().showMsgTooMuchMarkers();
        }
    }

    private void addApproachMarker(List<LatLng> destinationPoints, int i) {
        // A match stores its point index in approachIndex; for example, a match at index 4 sits at
        // list position 0 but must keep POINT_MARKERS[4].
        if ((approachPoint != null &&
                destinationPoints.get(i).equals(approachPoint))) {
            final MarkerStateHolder tmpMarkerHolder = new MarkerStateHolder(
                    addMarker(destinationPoints.get(i), POINT_MARKERS[i], i)
            );
            tmpMarkerHolder.approachIndex = i;
            visibleMarkers.add(tmpMarkerHolder);
        }
    }

    /**
     * Markers are flat and half transparent; order must be a valid index into the cached route
     * points, which are cast to RoutePoint for the title.
     */
    private Marker addMarker(LatLng point, int drawableId, int order) {
        GoogleMap map = getMap();
        MarkerOptions options = new MarkerOptions();
        options.flat(true);
        options.icon(BitmapDescriptorFactory.fromResource(drawableId));
        options = options.alpha(0.5f);
        options.title(((RoutePoint) getMapCache().getRoutePoints().get(order)).title);
        options.position(point);
        return map.addMarker(options);
    }

    public static class MarkerStateHolder {

        public MarkerStateHolder(Marker pressedMarker) {
            marker = pressedMarker;
            pressed = false;
        }

        /**
         * -1 means the icon index equals the holder's position in visibleMarkers; otherwise it is
         * the point index whose icon the marker uses.
         */
        public int approachIndex = -1;
        public Marker marker;
        public boolean pressed;
    }

    @Override
    public void setActive(Boolean active) {
        // nothing
    }


    /**
     * Returns true only when the clicked marker's position equals a visible marker's; the first
     * match wins, so two markers at one position act as one.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        boolean isBreak = false;
        for (int i = 0; i < visibleMarkers.size(); i++) {
            if (visibleMarkers.get(i).marker.getPosition()
                    .equals(marker.getPosition())) {
                // The icon index is the list position unless drawApproachMarkers set
                // approachIndex.
                if (visibleMarkers.get(i).approachIndex == -1) {
                    showMarkerIcon(i, i, !visibleMarkers.get(i).pressed);
                } else {
                    showMarkerIcon(i, visibleMarkers.get(i).approachIndex, !visibleMarkers.get(i).pressed);
                }
                // The flag flips after the icon call, so a second click on the same marker
                // restores the plain icon and hides its info window.
                visibleMarkers.get(i).pressed = !visibleMarkers.get(i).pressed;
                if (visibleMarkers.get(i).pressed) {
                    visibleMarkers.get(i).marker.showInfoWindow();
                } else {
                    visibleMarkers.get(i).marker.hideInfoWindow();
                }
                // A click on a different marker resets the earlier one to its plain icon and hides
                // its info window, keeping one selection at a time.
                if (lastCheckedIndex != -1 && lastCheckedIndex != i) {
                    if (visibleMarkers.get(lastCheckedIndex).approachIndex == -1) {
                        showMarkerIcon(lastCheckedIndex, lastCheckedIndex, false);
                    } else {
                        showMarkerIcon(lastCheckedIndex, visibleMarkers.get(lastCheckedIndex).approachIndex, false);
                    }
                    visibleMarkers.get(lastCheckedIndex).pressed = false;
                    visibleMarkers.get(lastCheckedIndex).marker.hideInfoWindow();
                }
                // Stored even when this click deselected the marker; a later click on another
                // marker then sets this one to the plain icon again.
                lastCheckedIndex = i;
                isBreak = true;
                break;
            }
        }
        return isBreak;
    }

    /**
     * i is a position in visibleMarkers and j an icon index; a j past the nine icons changes
     * nothing, and the active icon also opens the info window.
     */
    private void showMarkerIcon(int i, int j, boolean isActiveDimension) {
        if (visibleMarkers.size() != 0) {
            final Marker tmp = visibleMarkers.get(i).marker;
            if (tmp != null) {
                if (isActiveDimension) {
                    if (j < POINT_ACTIVE_MARKERS.length) {
                        tmp.setIcon(BitmapDescriptorFactory.fromResource(POINT_ACTIVE_MARKERS[j]));
                        tmp.showInfoWindow();
                    }
                } else {
                    if (j < POINT_MARKERS.length) {
                        tmp.setIcon(BitmapDescriptorFactory.fromResource(POINT_MARKERS[j]));
                    }
                }
            }
        }
    }

    @Override
    public void onPolygonClick(Polygon polygon) {
        // nothing
    }

    @Override
    public void onResume() {
        // nothing
    }

    @Override
    public void clean() {
        lastCheckedIndex = -1;
        clearVisibleMarkers();
    }

    /**
     * Markers are removed from the map before the list is cleared, or they would stay drawn with
     * no holder to reach them; the selection index is reset because the old positions no longer
     * exist.
     */
    private void clearVisibleMarkers() {
        for (MarkerStateHolder m : visibleMarkers) {
            if (m.marker != null) {
                m.marker.remove();
            }
        }
        visibleMarkers.clear();
        lastCheckedIndex = -1;
    }

    /**
     * Must be called before drawApproachMarkers, or that method draws nothing.
     */
    public void setApproachPoint(LatLng approachPoint) {
        this.approachPoint = approachPoint;
    }
}
