/*
 * Requests directions for a list of coordinates through MapServiceAPI, draws the returned points
 * as polylines on a GoogleMap, fits the camera to them and reports the total length or an error to
 * an OnPathSetListener. findAndDrawDirections stores the draw mode and projection, then picks a
 * branch by mode and point count; that branch either skips the network or makes one or two
 * asynchronous requests. Results are drawn on the main thread. centerCamera then queues a camera
 * animation for the next idle event, and notifyListeners dispatches by the stored mode. Callbacks
 * read the drawMode and projection fields only when a response arrives, so a second call before
 * then changes how the earlier response is drawn and reported. Instances come from Builder, which
 * insists on a map and a listener.
 */
package com.telnelia.google_map.google_apis.directions.mapnavigator;

import android.util.Log;

import com.telnelia.google_map.google_apis.http.MapServiceAPI;
import com.telnelia.google_map.google_apis.http.model.mapservice.directions.response.DirectionsResponse;
import com.telnelia.google_map.google_apis.http.model.mapservice.directions.response.PointsItem;
import com.telnelia.google_map.offline.tiles.LocationDataFactory;
import com.telnelia.google_map.utils.MapUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

import static java.lang.Math.max;
import static java.lang.Math.min;

/**
 * Can be used to get and display directions.
 */
public class Navigator {

    private static final String LOG_TAG = Navigator.class.getSimpleName();

    /**
     * Length of the fit-to-route camera animation run in onCameraIdle.
     */
    public final static int CAMERA_ANIMATION_DURATION_MS = 1200;

    private final MapServiceAPI api;
    private final GoogleMap map;
    private final OnPathSetListener listener;
    private final int approachColor;
    private int pathColor;
    /**
     * The constructor always overwrites this initial value; a Builder that never calls
     * setRoutePadding passes 0.
     */
    private int routePadding = 50;
    /**
     * Written by each findAndDrawDirections call and read later by notifyListeners inside
     * asynchronous callbacks.
     */
    private DrawMode drawMode = DrawMode.ROUTE;
    /**
     * Read by showPath when a response is drawn, not when the request is made.
     */
    private MapUtil.DrawingProjection projection = MapUtil.DrawingProjection.GOOGLE_SPHERICAL_PROJECTION;
    /**
     * Multiplies dp-style values, the line width and the route padding, into pixels.
     */
    private final double displayDensity;

    public Navigator(GoogleMap map,
                     OnPathSetListener listener,
                     double displayDensity,
                     int pathColor,
                     int approachColor,
                     MapServiceAPI api,
                     int routePadding) {
        this.map = map;
        this.displayDensity = displayDensity;
        this.listener = listener;
        this.pathColor = pathColor;
        this.approachColor = approachColor;
        this.api = api;
        this.routePadding = routePadding;
    }

    private void drawApproach(List<PointsItem> points) {
        drawRouteWithGivenColor(points, approachColor);
    }

    private void drawDirections(List<PointsItem> points) {
        drawRouteWithGivenColor(points, pathColor);
    }

    private void showPath(List<LatLng> points, int color, float width) {
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.color(color);
        polylineOptions.width(width);
        // A high z-index draws the route above overlays that use lower values.
        polylineOptions.zIndex(11000.0f);

        // Points pass through LocationDataFactory for the currently selected projection before
        // they are added.
        polylineOptions.addAll(LocationDataFactory.createAccordingProjection(points, projection));

        map.addPolyline(polylineOptions);
    }

    /**
     * Does nothing for a null or empty list. Mode and projection are stored before branching
     * because the asynchronous callbacks read them later.
     */
    public void findAndDrawDirections(List<LatLng> latLngList, DrawMode mode, MapUtil.DrawingProjection projection) {
        if (latLngList == null || latLngList.size() == 0) {
            return;
        }

        pathColor = pathColor;
        this.projection = projection;
        this.drawMode = mode;

        // In ROUTE mode, 3 points take the multi-point branch and 2 points take the single-point
        // branch.
        if (isRouteOfMoreThenOnePoint(latLngList, mode)) {
            drawMultiplePointsRoute(latLngList, mode);
        } else {
            drawOnePointRoute(latLngList, mode);
        }
    }

    /**
     * Only ROUTE makes a request here. The other modes report a length of 0 with no request and
     * zoom straight onto the first point.
     */
    private void drawOnePointRoute(List<LatLng> latLngList, DrawMode mode) {
        switch (mode) {
            case ROUTE:
                loadApproachToPoint(latLngList);
                break;
            case APPROACH:
                notifyListeners(0, latLngList);
                centerCameraOnSinglePoint(latLngList.get(0));
                break;
            case ROUTE_WITHOUT_LOCATION:
                notifyListeners(0, latLngList);
                centerCameraOnSinglePoint(latLngList.get(0));
                break;
        }
    }

    /**
     * In ROUTE, the first point starts an approach leg and the rest form the route. APPROACH draws
     * the whole list as one approach path, and ROUTE_WITHOUT_LOCATION draws it as one route path.
     */
    private void drawMultiplePointsRoute(List<LatLng> latLngList, DrawMode mode) {
        switch (mode) {
            case ROUTE:
                loadOrderWithApproach(latLngList);
                break;
            case APPROACH:
                loadApproachToPoint(latLngList);
                break;
            case ROUTE_WITHOUT_LOCATION:
                loadOrderRoute(latLngList);
                break;
        }
    }

    /**
     * ROUTE needs more than two points because its first point only starts the approach leg.
     */
    private boolean isRouteOfMoreThenOnePoint(List<LatLng> latLngList,
                                              DrawMode mode) {
        if (mode == DrawMode.ROUTE) {
            return latLngList.size() > 2;
        } else {
            return latLngList.size() > 1;
        }
    }

    private void centerCamera(List<PointsItem> points) {
        // builds the bounds of all points, wrapping longitudes across the antimeridian

        double minLatitude = Double.POSITIVE_INFINITY;
        double maxLatitude = Double.NEGATIVE_INFINITY;
        double minLongitude = Double.NaN;
        double maxLongitude = Double.NaN;

        for (PointsItem point : points) {

            double latitude = point.getLat();
            double longitude = point.getLng();

            if (longitude < -180 || longitude >= 180) {
                // Folds out-of-range longitudes into [-180, 180); for example, 190 gives ((10 %
                // 360) + 360) % 360 - 180 = -170.
                longitude = ((longitude - 180) % 360 + 360) % 360 - 180;
            }

            latitude = max(-90, min(90, latitude));
            minLatitude = min(minLatitude, latitude);
            maxLatitude = max(maxLatitude, latitude);

            // The first point seeds both longitude limits, and later points widen the span only
            // when they fall outside it.
            if (Double.isNaN(minLongitude)) {
                minLongitude = longitude;
                maxLongitude = longitude;
            } else if (minLongitude <= maxLongitude
                    ? minLongitude <= longitude && longitude <= maxLongitude
                    : minLongitude <= longitude || longitude <= maxLongitude) {
                // do nothing
            } else {
                // Widens whichever side needs the smaller eastward gap. With min 170, max 175 and
                // a new point at -175, moving min costs 345 and moving max costs 10, so max
                // becomes -175 and the bounds cross the antimeridian.
                if ((minLongitude - longitude + 360) % 360 < (longitude - maxLongitude + 360) % 360) {
                    minLongitude = longitude;
                } else {
                    maxLongitude = longitude;
                }
            }
        }

        // Throws on an empty list; every caller checks for empty points before calling.
        Preconditions.checkState(!Double.isNaN(minLongitude), "no included points");
        final LatLngBounds latLngBounds = new LatLngBounds(new LatLng(minLatitude, minLongitude), new LatLng(maxLatitude, maxLongitude));
        // For example, a padding of 50 at density 2.0 gives 100 pixels.
        final int padding = (int) (routePadding * displayDensity);
        final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, padding);

        // The animation runs on the next camera-idle event rather than at once. Setting a new
        // listener replaces any pending one, so only the latest route is framed.
        map.setOnCameraIdleListener(new OnMapIdleListenerWithParam(cameraUpdate));
    }

    /**
     * Holds one camera update and plays it the first time the camera becomes idle.
     */
    public class OnMapIdleListenerWithParam implements GoogleMap.OnCameraIdleListener {

        public CameraUpdate cu;

        public OnMapIdleListenerWithParam(CameraUpdate cameraUpdate) {
            this.cu = cameraUpdate;
        }

        @Override
        public void onCameraIdle() {
            // Clears itself first so the animation fires once and its own completion does not
            // retrigger it.
            map.setOnCameraIdleListener(null);
            map.animateCamera(cu, CAMERA_ANIMATION_DURATION_MS, null);
        }
    }

    private void centerCameraOnSinglePoint(LatLng latLng) {
        // A single point has no extent to fit, so a fixed zoom level of 13 is used instead.
        final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 13);
        map.setOnCameraIdleListener(new OnMapIdleListenerWithParam(cameraUpdate));
    }

    /**
     * Dispatches on the stored drawMode, not on a parameter. Both ROUTE and ROUTE_WITHOUT_LOCATION
     * report through onRouteSetListener.
     */
    private void notifyListeners(double totalLength, List<LatLng> latLngList) {
        if (listener == null) {
            return;
        }

        switch (drawMode) {
            case ROUTE:
                listener.onRouteSetListener(totalLength, latLngList);
                break;
            case APPROACH:
                listener.onApproachSetListener(totalLength, latLngList);
                break;
            case ROUTE_WITHOUT_LOCATION:
                listener.onRouteSetListener(totalLength, latLngList);
                break;
            default:
        }
    }

    private String[] getStringPoints(List<LatLng> points) {
        List<String> stringPoints = new ArrayList<>();
        for (LatLng point : points) {
            // Locale.US keeps the decimal separator a dot, so each point becomes "lat,lng" with
            // six decimals, such as "52.520008,13.404954".
            stringPoints.add(String.format(Locale.US, "%f,%f", point.latitude, point.longitude));
        }
        return stringPoints.toArray(new String[points.size()]);
    }

    private void loadApproachToPoint(final List<LatLng> latLngList) {
        // The request runs on an IO thread, and results come back on the main thread, where map
        // drawing and camera changes must happen.
        api.getDirections(getStringPoints(latLngList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<DirectionsResponse>() {
                    @Override
                    public void onSuccess(DirectionsResponse directionsResponse) {
                        // Drawing comes before the empty check so that null or empty points send
                        // the error callback through drawRouteWithGivenColor. The return then
                        // skips camera framing and success reporting.
                        drawApproach(directionsResponse.getPoints());
                        if (directionsResponse.getPoints() == null || directionsResponse.getPoints().isEmpty()) {
                            return;
                        }
                        centerCamera(directionsResponse.getPoints());
                        notifyListeners(directionsResponse.getTotalLength(), latLngList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(LOG_TAG, "Error when loading directions: " + e.getMessage());
                        listener.onErrorWhenLoadingDirections();
                    }
                });
    }

    private void loadOrderWithApproach(final List<LatLng> latLngList) {

        // The first two points form the approach leg, and point 1 onward forms the route, so point
        // 1 is shared by both requests.
        Single<DirectionsResponse> requestApproach = api.getDirections(
                getStringPoints(latLngList.subList(0, 2)));
        Single<DirectionsResponse> requestDirections = api.getDirections(
                getStringPoints(latLngList.subList(1, latLngList.size())));

        final Func2<DirectionsResponse, DirectionsResponse, List<DirectionsResponse>> directionsPairFunction =
                (approach, directions) -> Arrays.asList(approach, directions);
        // zip emits only after both requests succeed and fails if either one fails.
        Single.zip(requestApproach, requestDirections, directionsPairFunction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<List<DirectionsResponse>>() {
                    @Override
                    public void onSuccess(List<DirectionsResponse> directionsResponses) {

                        DirectionsResponse approachResponse = directionsResponses.get(0);
                        DirectionsResponse routeResponse = directionsResponses.get(1);

                        // Both legs are drawn before the null check, so a missing leg fires the
                        // error callback while the other leg may still be drawn.
                        drawApproach(approachResponse.getPoints());
                        drawDirections(routeResponse.getPoints());
                        if (approachResponse.getPoints() == null || routeResponse.getPoints() == null) {
                            return;
                        }

                        ArrayList<PointsItem> allPoints = new ArrayList<>();
                        allPoints.addAll(approachResponse.getPoints());
                        allPoints.addAll(routeResponse.getPoints());
                        if (allPoints.isEmpty()) {
                            return;
                        }

                        // The camera frames both legs together, and the reported length is the sum
                        // of the two legs.
                        centerCamera(allPoints);
                        notifyListeners(approachResponse.getTotalLength() + directionsResponses.get(1).getTotalLength(), latLngList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(LOG_TAG, "Error when loading directions: " + e.getMessage());
                        listener.onErrorWhenLoadingDirections();
                    }
                });
    }

    /**
     * Copies server points into map LatLng objects, keeping their order.
     */
    private List<LatLng> convertServerPointsToLatLng(List<PointsItem> serverResponsePoints) {

        ArrayList<LatLng> latLngs = new ArrayList<>();
        for (PointsItem point : serverResponsePoints) {
            latLngs.add(new LatLng(point.getLat(), point.getLng()));
        }
        return latLngs;
    }

    /**
     * Draws the whole list as one route request in the path color, with no approach leg.
     */
    private void loadOrderRoute(final List<LatLng> latLngList) {
        api.getDirections(getStringPoints(latLngList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<DirectionsResponse>() {
                    @Override
                    public void onSuccess(DirectionsResponse response) {
                        drawDirections(response.getPoints());
                        if (response.getPoints() == null || response.getPoints().isEmpty()) {
                            return;
                        }
                        centerCamera(response.getPoints());
                        notifyListeners(response.getTotalLength(), latLngList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(LOG_TAG, "Error when loading directions: " + e.getMessage());
                        listener.onErrorWhenLoadingDirections();
                    }
                });
    }

    /**
     * Null or empty input draws nothing and fires the error callback if a listener is set. The
     * width scales with density; for example, 3.5 at density 2.0 gives 7, and at 1.5 it truncates
     * to 5.
     */
    private void drawRouteWithGivenColor(List<PointsItem> serverResponsePoints, int color) {
        if (serverResponsePoints != null && serverResponsePoints.size() != 0) {
            showPath(convertServerPointsToLatLng(serverResponsePoints),
                    color,
                    (int) (3.5 * displayDensity));
        } else {
            Log.d(LOG_TAG, "Error when loading directions: ");
            if (listener != null) {
                listener.onErrorWhenLoadingDirections();
            }
        }
    }

    /**
     * Selects the request plan in findAndDrawDirections and the listener callback in
     * notifyListeners.
     */
    public enum DrawMode {
        ROUTE,
        APPROACH,
        ROUTE_WITHOUT_LOCATION
    }

    /**
     * Listener can be used to get notify, about
     * drawn paths or to get errors, corresponding to them.
     */
    public interface OnPathSetListener {

        /**
         * Will be called if route will be drawn successfully.
         */
        void onRouteSetListener(double totalLength, List<LatLng> points);

        /**
         * Will be called if approach will be drawn successfully.
         */
        void onApproachSetListener(double totalLength, List<LatLng> points);

        /**
         * Will be called if something was wrong when loading approach to start point
         * or routing through points.
         */
        void onErrorWhenLoadingDirections();
    }

    /**
     * Collects constructor arguments; unset numeric fields stay 0 and an unset API stays null.
     */
    public static class Builder {

        private GoogleMap map;
        private OnPathSetListener listener;
        private double displayDensity;
        private int pathColor;
        private int approachColor;
        private MapServiceAPI routeApi;
        private int routePadding;

        public Builder setMap(GoogleMap map) {
            this.map = map;
            return this;
        }

        public Builder setListener(OnPathSetListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDisplayDensity(double displayDensity) {
            this.displayDensity = displayDensity;
            return this;
        }

        public Builder setPathColor(int pathColor) {
            this.pathColor = pathColor;
            return this;
        }

        public Builder setApproachColor(int approachColor) {
            this.approachColor = approachColor;
            return this;
        }

        public Builder setRouteApi(MapServiceAPI routeApi) {
            this.routeApi = routeApi;
            return this;
        }

        public Builder setRoutePadding(int routePadding) {
            this.routePadding = routePadding;
            return this;
        }

        public Navigator build() {
            verify();
            return new Navigator(map, listener, displayDensity, pathColor, approachColor, routeApi, routePadding);
        }

        /**
         * Checks only the map and the listener, so build fails fast when either is missing.
         */
        private void verify() {
            Objects.requireNonNull(map, "Map shouldn't be null");
            Objects.requireNonNull(listener, "Listener shouldn't be null");
        }
    }
}
