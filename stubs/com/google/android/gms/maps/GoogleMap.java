// Stand-in for com.google.android.gms.maps.GoogleMap (Google Play services is not on these machines).
// Keeps what the app puts on the map (markers, polylines, polygons, tile overlays, camera, map type,
// traffic flag, listeners); its MapView draws them plainly.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView view;
    private final Runnable redraw;
    private final UiSettings uiSettings;
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    final List<Polygon> polygons = new ArrayList<>();
    final List<TileOverlay> tileOverlays = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2.0f, 0.0f, 0.0f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private OnCameraIdleListener onCameraIdleListener;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnMapLongClickListener onMapLongClickListener;
    InfoWindowAdapter infoWindowAdapter;
    private boolean idlePending;

    GoogleMap(MapView view) {
        this.view = view;
        this.redraw = view::postInvalidate;
        this.uiSettings = new UiSettings(redraw);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        mapType = type;
        redraw.run();
    }

    public int getMapType() {
        return mapType;
    }

    /**
     * In this stub, traffic only makes MapView print the word "traffic" in the lower-left corner,
     * whereas Google Maps draws live traffic colours along the roads.
     */
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
        redraw.run();
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    /**
     * The stand-in draws no my-location layer.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    /**
     * This stub accepts calls from any thread: the shape lists are guarded by this object's lock,
     * which MapView also takes while drawing, and redraws go through postInvalidate. The Google
     * Maps library instead throws IllegalStateException when a GoogleMap method is called off the
     * main thread.
     */
    private <T> T add(List<T> shapes, T shape) {
        synchronized (this) {
            shapes.add(shape);
        }
        redraw.run();
        return shape;
    }

    public Marker addMarker(MarkerOptions options) {
        return add(markers, new Marker(options, redraw));
    }

    public Polyline addPolyline(PolylineOptions options) {
        return add(polylines, new Polyline(options, redraw));
    }

    public Polygon addPolygon(PolygonOptions options) {
        return add(polygons, new Polygon(options, redraw));
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        return add(tileOverlays, new TileOverlay(options, redraw));
    }

    /**
     * Removes every marker, polyline, polygon and tile overlay.
     */
    public void clear() {
        List<TileOverlay> overlays;
        synchronized (this) {
            markers.clear();
            polylines.clear();
            polygons.clear();
            overlays = new ArrayList<>(tileOverlays);
            tileOverlays.clear();
        }
        for (TileOverlay overlay : overlays) {
            overlay.remove();
        }
        redraw.run();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /**
     * The stand-in moves at once; the callback's onFinish follows on the main thread.
     */
    public void animateCamera(CameraUpdate update, final CancelableCallback callback) {
        applyCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        if (callback != null) {
            view.runOnMain(callback::onFinish);
        }
    }

    /**
     * The duration is ignored and the camera jumps at once, unlike Google Maps, which animates the
     * move over durationMs.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        animateCamera(update, callback);
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        onMapLongClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
        redraw.run();
    }

    void applyCamera(CameraUpdate update, int reason) {
        cameraMoveStarted(reason);
        setCamera(update.move.apply(camera, view.getMapWidth(), view.getMapHeight(),
                view.getResources().getDisplayMetrics().density));
        cameraMoveEnded();
    }

    void setCamera(CameraPosition position) {
        float zoom = Math.max(MapView.MIN_ZOOM, Math.min(MapView.MAX_ZOOM, position.zoom));
        camera = new CameraPosition(position.target, zoom, position.tilt, position.bearing);
        redraw.run();
    }

    void cameraMoveStarted(int reason) {
        if (onCameraMoveStartedListener != null) {
            onCameraMoveStartedListener.onCameraMoveStarted(reason);
        }
    }

    /**
     * Tells the idle listener once the camera has settled, on the main thread; moves made before
     * then give one call.
     */
    void cameraMoveEnded() {
        synchronized (this) {
            if (idlePending) {
                return;
            }
            idlePending = true;
        }
        view.runOnMain(() -> {
            synchronized (GoogleMap.this) {
                idlePending = false;
            }
            if (onCameraIdleListener != null) {
                onCameraIdleListener.onCameraIdle();
            }
        });
    }

    void longClick(LatLng point) {
        if (onMapLongClickListener != null) {
            onMapLongClickListener.onMapLongClick(point);
        }
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
