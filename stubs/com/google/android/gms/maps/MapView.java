// Stand-in for com.google.android.gms.maps.MapView (Google Maps is a renderer these machines lack).
// Draws what the app put on its GoogleMap plainly with android.graphics, in a Web Mercator
// projection around the camera target: tiles of the tile overlays, polygons, polylines, markers and
// their info windows. Dragging pans, pinching zooms, a long press goes to the long-click listener
// and a tap on a marker with a title opens its info window.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.TileOverlay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MapView extends FrameLayout {
    static final float TILE_SIZE_DP = 256.0f;
    static final float MIN_ZOOM = 2.0f;
    static final float MAX_ZOOM = 21.0f;
    private static final double MAX_LATITUDE = 85.05112878;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final GoogleMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private boolean moving;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
        map = new GoogleMap(this);
        gestureDetector = new GestureDetector(context, new Gestures());
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                startMove();
                CameraPosition c = map.getCameraPosition();
                float zoom = c.zoom + (float) (Math.log(detector.getScaleFactor()) / Math.log(2));
                map.setCamera(new CameraPosition(c.target, zoom, c.tilt, c.bearing));
                return true;
            }
        });
    }

    /**
     * The map is handed over on the main thread once this view exists, as the real map does
     * after loading; not once the view is destroyed.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        runOnMain(() -> {
            if (destroyed) {
                return;
            }
            callback.onMapReady(map);
            map.cameraMoveEnded();
        });
    }

    /**
     * This only stops getMapAsync callbacks that have not yet run; the map keeps its shapes and
     * the view goes on drawing and taking touches, whereas the Google Maps MapView releases the
     * map in onDestroy.
     */
    public void onDestroy() {
        destroyed = true;
    }

    /**
     * Later, on the main thread, whether or not this view is attached yet.
     */
    void runOnMain(Runnable action) {
        mainHandler.post(action);
    }

    int getMapWidth() {
        int width = getWidth();
        return width > 0 ? width : getResources().getDisplayMetrics().widthPixels;
    }

    int getMapHeight() {
        int height = getHeight();
        return height > 0 ? height : getResources().getDisplayMetrics().heightPixels;
    }

    // Web Mercator: x and y as fractions of the world, 0..1 from the west and from the north.
    static double xFraction(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double yFraction(double latitude) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return 0.5 - Math.log(Math.tan(Math.PI / 4 + lat / 2)) / (2 * Math.PI);
    }

    static double longitudeOf(double xFraction) {
        return xFraction * 360.0 - 180.0;
    }

    static double latitudeOf(double yFraction) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * yFraction))));
    }

    private double worldSize(float zoom) {
        return TILE_SIZE_DP * getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    /**
     * Screen position of a point before the bearing rotation, taking the nearer copy of the world
     * across the 180th meridian.
     */
    private PointF toScreen(LatLng point, CameraPosition camera, double world) {
        double dx = xFraction(point.longitude) - xFraction(camera.target.longitude);
        if (dx > 0.5) {
            dx -= 1.0;
        } else if (dx < -0.5) {
            dx += 1.0;
        }
        double dy = yFraction(point.latitude) - yFraction(camera.target.latitude);
        return new PointF((float) (getWidth() / 2.0 + dx * world), (float) (getHeight() / 2.0 + dy * world));
    }

    private LatLng fromScreen(float x, float y, CameraPosition camera, double world) {
        double[] p = unrotate(x, y, camera.bearing);
        double fx = xFraction(camera.target.longitude) + (p[0] - getWidth() / 2.0) / world;
        double fy = yFraction(camera.target.latitude) + (p[1] - getHeight() / 2.0) / world;
        fx = fx - Math.floor(fx);
        fy = Math.max(0, Math.min(1, fy));
        return new LatLng(latitudeOf(fy), longitudeOf(fx));
    }

    private double[] unrotate(float x, float y, float bearing) {
        double a = Math.toRadians(bearing);
        double cx = getWidth() / 2.0;
        double cy = getHeight() / 2.0;
        double dx = x - cx;
        double dy = y - cy;
        return new double[] {cx + dx * Math.cos(a) - dy * Math.sin(a), cy + dx * Math.sin(a) + dy * Math.cos(a)};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final CameraPosition camera = map.getCameraPosition();
        final double world = worldSize(camera.zoom);
        List<Marker> markers;
        List<Object> shapes = new ArrayList<>();
        synchronized (map) {
            prune(map.markers);
            prune(map.polylines);
            prune(map.polygons);
            prune(map.tileOverlays);
            markers = new ArrayList<>(map.markers);
            shapes.addAll(map.polygons);
            shapes.addAll(map.polylines);
            shapes.addAll(map.tileOverlays);
        }
        canvas.save();
        // Only the bearing turns the canvas. A camera tilt is stored but never drawn, whereas
        // Google Maps shows a tilted camera in perspective.
        canvas.rotate(-camera.bearing, getWidth() / 2f, getHeight() / 2f);
        if (map.getMapType() != GoogleMap.MAP_TYPE_NONE) {
            drawBaseMap(canvas, camera, world);
        }
        Collections.sort(shapes, Comparator.comparingDouble(MapView::zIndexOf));
        for (Object shape : shapes) {
            if (shape instanceof TileOverlay) {
                if (((TileOverlay) shape).isVisible()) {
                    drawTiles(canvas, (TileOverlay) shape, camera, world);
                }
            } else if (shape instanceof Polygon) {
                drawPolygon(canvas, (Polygon) shape, camera, world);
            } else {
                drawPolyline(canvas, (Polyline) shape, camera, world);
            }
        }
        for (Marker marker : markers) {
            drawMarker(canvas, marker, camera, world);
        }
        canvas.restore();
        for (Marker marker : markers) {
            if (marker.isInfoWindowShown()) {
                drawInfoWindow(canvas, marker, camera, world);
            }
        }
        if (map.isTrafficEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(200, 40, 40));
            paint.setTextSize(12 * getResources().getDisplayMetrics().density);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText("traffic", 8 * getResources().getDisplayMetrics().density, getHeight() - 8
                    * getResources().getDisplayMetrics().density, paint);
        }
    }

    private static <T> void prune(List<T> items) {
        for (int i = items.size() - 1; i >= 0; i--) {
            Object item = items.get(i);
            boolean removed = item instanceof Marker ? ((Marker) item).isRemoved()
                    : item instanceof Polyline ? ((Polyline) item).isRemoved()
                    : item instanceof Polygon ? ((Polygon) item).isRemoved()
                    : ((TileOverlay) item).isRemoved();
            if (removed) {
                items.remove(i);
            }
        }
    }

    private static double zIndexOf(Object shape) {
        return shape instanceof TileOverlay ? ((TileOverlay) shape).getZIndex()
                : shape instanceof Polygon ? ((Polygon) shape).getZIndex() : ((Polyline) shape).getZIndex();
    }

    /**
     * A plain land colour with the tile grid of the current zoom level, so panning shows.
     */
    private void drawBaseMap(Canvas canvas, CameraPosition camera, double world) {
        canvas.drawColor(Color.rgb(236, 232, 222));
        int z = Math.max(0, (int) Math.floor(camera.zoom));
        double tile = world / Math.pow(2, z);
        double originX = getWidth() / 2.0 - xFraction(camera.target.longitude) * world;
        double originY = getHeight() / 2.0 - yFraction(camera.target.latitude) * world;
        int reach = (int) Math.hypot(getWidth(), getHeight());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.rgb(214, 208, 196));
        double startX = originX + Math.floor((-reach - originX) / tile) * tile;
        for (double x = startX; x < reach * 2; x += tile) {
            canvas.drawLine((float) x, -reach, (float) x, reach * 2, paint);
        }
        double startY = Math.max(originY, originY + Math.floor((-reach - originY) / tile) * tile);
        for (double y = startY; y <= originY + world && y < reach * 2; y += tile) {
            canvas.drawLine(-reach, (float) y, reach * 2, (float) y, paint);
        }
    }

    private void drawTiles(Canvas canvas, TileOverlay overlay, CameraPosition camera, double world) {
        int z = Math.max(0, Math.min((int) MAX_ZOOM, (int) Math.floor(camera.zoom)));
        int n = 1 << z;
        double tile = world / n;
        double originX = getWidth() / 2.0 - xFraction(camera.target.longitude) * world;
        double originY = getHeight() / 2.0 - yFraction(camera.target.latitude) * world;
        double reach = Math.hypot(getWidth(), getHeight()) / 2.0;
        int x0 = (int) Math.floor((getWidth() / 2.0 - reach - originX) / tile);
        int x1 = (int) Math.floor((getWidth() / 2.0 + reach - originX) / tile);
        int y0 = Math.max(0, (int) Math.floor((getHeight() / 2.0 - reach - originY) / tile));
        int y1 = Math.min(n - 1, (int) Math.floor((getHeight() / 2.0 + reach - originY) / tile));
        for (int tx = x0; tx <= x1; tx++) {
            int wrappedX = ((tx % n) + n) % n;
            for (int ty = y0; ty <= y1; ty++) {
                Bitmap bitmap = overlay.getTileBitmap(wrappedX, ty, z);
                if (bitmap != null) {
                    float left = (float) (originX + tx * tile);
                    float top = (float) (originY + ty * tile);
                    canvas.drawBitmap(bitmap, null, new RectF(left, top, (float) (left + tile), (float) (top + tile)), null);
                }
            }
        }
    }

    private Path pathOf(List<LatLng> points, CameraPosition camera, double world) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF p = toScreen(points.get(i), camera, world);
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        return path;
    }

    private void drawPolygon(Canvas canvas, Polygon polygon, CameraPosition camera, double world) {
        List<LatLng> points = polygon.getPoints();
        if (points.size() < 2) {
            return;
        }
        Path path = pathOf(points, camera, world);
        path.close();
        // Only the outline is stroked, and the polygon's fill colour is never painted, whereas
        // Google Maps fills the inside.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(polygon.getStrokeWidth());
        paint.setColor(polygon.getStrokeColor());
        canvas.drawPath(path, paint);
    }

    private void drawPolyline(Canvas canvas, Polyline polyline, CameraPosition camera, double world) {
        List<LatLng> points = polyline.getPoints();
        if (points.size() < 2) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(polyline.getWidth());
        // Round joins and caps are always used, and each segment is a straight line on screen,
        // whereas Google Maps defaults to mitred joins with butt caps and honours the polyline's
        // joint type, caps and geodesic flag.
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(polyline.getColor());
        canvas.drawPath(pathOf(points, camera, world), paint);
    }

    /**
     * The icon at its anchor; a flat marker turns with its rotation, others stay upright. Without
     * an icon a plain red pin is drawn.
     */
    private void drawMarker(Canvas canvas, Marker marker, CameraPosition camera, double world) {
        PointF p = toScreen(marker.getPosition(), camera, world);
        Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getContext());
        canvas.save();
        if (marker.isFlat()) {
            canvas.rotate(marker.getRotation(), p.x, p.y);
        } else {
            canvas.rotate(camera.bearing + marker.getRotation(), p.x, p.y);
        }
        if (icon != null) {
            Paint iconPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            iconPaint.setAlpha(Math.round(255 * marker.getAlpha()));
            canvas.drawBitmap(icon, p.x - marker.getAnchorU() * icon.getWidth(),
                    p.y - marker.getAnchorV() * icon.getHeight(), iconPaint);
        } else {
            float r = 8 * getResources().getDisplayMetrics().density;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(234, 67, 53));
            paint.setAlpha(Math.round(255 * marker.getAlpha()));
            canvas.drawCircle(p.x, p.y - 2 * r, r, paint);
            Path tip = new Path();
            tip.moveTo(p.x - r * 0.8f, p.y - 1.6f * r);
            tip.lineTo(p.x + r * 0.8f, p.y - 1.6f * r);
            tip.lineTo(p.x, p.y);
            tip.close();
            canvas.drawPath(tip, paint);
        }
        canvas.restore();
    }

    /**
     * The adapter's view if it gives one, else its contents in a white box, else the title.
     */
    private void drawInfoWindow(Canvas canvas, Marker marker, CameraPosition camera, double world) {
        double[] rotated = rotate(toScreen(marker.getPosition(), camera, world), camera.bearing);
        float x = (float) rotated[0];
        float y = (float) rotated[1] - markerHeight(marker);
        float density = getResources().getDisplayMetrics().density;
        View window = null;
        boolean framed = true;
        GoogleMap.InfoWindowAdapter adapter = map.infoWindowAdapter;
        if (adapter != null) {
            window = adapter.getInfoWindow(marker);
            if (window != null) {
                framed = false;
            } else {
                window = adapter.getInfoContents(marker);
            }
        }
        float pad = 6 * density;
        if (window != null) {
            // The adapter's view is measured and drawn anew on every frame, so changes to it show
            // at once, whereas Google Maps draws an image of the view taken when the info window
            // opens.
            window.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            float left = x - window.getMeasuredWidth() / 2f;
            float top = y - window.getMeasuredHeight() - (framed ? 2 * pad : 0);
            if (framed) {
                drawFrame(canvas, left - pad, top - pad, left + window.getMeasuredWidth() + pad,
                        top + window.getMeasuredHeight() + pad);
            }
            canvas.save();
            canvas.translate(left, top);
            window.draw(canvas);
            canvas.restore();
            return;
        }
        String title = marker.getTitle();
        if (title == null) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        Rect bounds = new Rect();
        paint.getTextBounds(title, 0, title.length(), bounds);
        float bottom = y - pad;
        drawFrame(canvas, x - bounds.width() / 2f - pad, bottom - bounds.height() - 2 * pad,
                x + bounds.width() / 2f + pad, bottom);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawText(title, x, bottom - pad, paint);
    }

    private void drawFrame(Canvas canvas, float left, float top, float right, float bottom) {
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(left, top, right, bottom), 4 * density, 4 * density, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.GRAY);
        canvas.drawRoundRect(new RectF(left, top, right, bottom), 4 * density, 4 * density, paint);
    }

    private float markerHeight(Marker marker) {
        Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getContext());
        if (icon == null) {
            return 24 * getResources().getDisplayMetrics().density;
        }
        return marker.getAnchorV() * icon.getHeight();
    }

    private double[] rotate(PointF p, float bearing) {
        return unrotate(p.x, p.y, -bearing);
    }

    private void startMove() {
        if (!moving) {
            moving = true;
            map.cameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
        }
    }

    /**
     * Only one-finger panning and pinch zoom move the camera, and the map's UiSettings are never
     * consulted, so gestures switched off there still work. Google Maps honours those settings and
     * also rotates, tilts and zooms on double tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && moving) {
            moving = false;
            map.cameraMoveEnded();
        }
        return true;
    }

    private class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (scaleDetector.isInProgress()) {
                return false;
            }
            startMove();
            CameraPosition c = map.getCameraPosition();
            double world = worldSize(c.zoom);
            LatLng target = fromScreen(getWidth() / 2f + distanceX, getHeight() / 2f + distanceY, c, world);
            map.setCamera(new CameraPosition(target, c.zoom, c.tilt, c.bearing));
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            CameraPosition c = map.getCameraPosition();
            map.longClick(fromScreen(e.getX(), e.getY(), c, worldSize(c.zoom)));
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            CameraPosition c = map.getCameraPosition();
            double world = worldSize(c.zoom);
            List<Marker> markers;
            synchronized (map) {
                markers = new ArrayList<>(map.markers);
            }
            float reach = 24 * getResources().getDisplayMetrics().density;
            Marker hit = null;
            for (int i = markers.size() - 1; i >= 0 && hit == null; i--) {
                Marker marker = markers.get(i);
                double[] p = rotate(toScreen(marker.getPosition(), c, world), c.bearing);
                float top = (float) p[1] - markerHeight(marker);
                if (Math.abs(e.getX() - p[0]) <= reach && e.getY() >= top - reach / 2 && e.getY() <= p[1] + reach / 2) {
                    hit = marker;
                }
            }
            for (Marker marker : markers) {
                if (marker != hit && marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                }
            }
            // The tapped marker's info window opens but the camera stays put, unlike the default
            // marker click in Google Maps, which also moves the camera to the marker.
            if (hit != null) {
                hit.showInfoWindow();
            }
            return true;
        }
    }
}
