/*
 * Embeds a small Google map that shows an order's route, approach markers and the car's current
 * location, with an optional tile overlay built from online or offline cached tiles. findViews
 * reads preferences and asks for the map asynchronously; onMapReady configures the map, builds the
 * layers and the Navigator, and then runs the same refresh that onResume repeats: set the
 * projection, wipe the map, rebuild the overlay and redraw the order route. subscribe feeds GPS
 * fixes into the shared MapCache and car layer, and settings changes into projection updates.
 * Route points, markers and the last location are kept in the application-wide MapCache.
 */
package com.telnelia.view;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import app.ui.handlers.BetterLocationFunction;
import app.ui.handlers.MapIdleZoomListener;
import app.ui.handlers.MapTypeKeyFilter;
import app.ui.handlers.ProjectionInitCallback;
import app.ui.handlers.TrafficToggleListener;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.TileOverlay;

import com.telnelia.R;
import com.telnelia.google_map.bus_events.LocationServiceStop;
import com.telnelia.google_map.google_apis.directions.mapnavigator.Navigator;
import com.telnelia.google_map.google_apis.http.MapServiceAPI;
import com.telnelia.google_map.memory.IGsonMemoryCommunicator;
import com.telnelia.google_map.offline.cache_download.model.CachedMapHelper;
import com.telnelia.google_map.offline.cache_download.model.CachedMapMetadata;
import com.telnelia.google_map.offline.tiles.AbstractTileProvider;
import com.telnelia.google_map.offline.tiles.TileProviderFactory;
import com.telnelia.google_map.old_model.model.RoutePoint;
import com.telnelia.google_map.org.andnav.osm.util.GeoPoint;
import com.telnelia.google_map.storage.MapCache;
import com.telnelia.google_map.ui.CarLayer;
import com.telnelia.google_map.ui.IMapInterface;
import com.telnelia.google_map.ui.MapLayers;
import com.telnelia.google_map.ui.MarkersLayer;
import com.telnelia.google_map.utils.DisplayUtil;
import com.telnelia.google_map.utils.MapConstants;
import com.telnelia.google_map.utils.MapUtil;
import com.telnelia.interfaces.IObserverContainer;
import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.proto.parsers.ParseUtils;
import com.telnelia.storage.Settings;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.fragments.AbstractStyledFragment;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import rx.subscriptions.CompositeSubscription;

public class SmallMapFragment extends AbstractStyledFragment implements Navigator.OnPathSetListener,
        OnMapReadyCallback, IObserverContainer, IMapInterface {
    /**
     * Passed to the Navigator as its route padding.
     */
    private static final int ROUTE_PADDING = 15;
    public static final int DEFAULT_INT_VALUE = 0;
    private static final String LOG_TAG = SmallMapFragment.class.getSimpleName();

    public LockableScrollView scrollView;
    public GoogleMap googleMap;
    private BaseOrder order;
    private SupportMapFragment mapFragment;
    public MapServiceAPI api;
    public Navigator navigator;
    public MapUtil.DrawingProjection projection;
    public ScheduledFuture<?> locationCheckTask;
    public IGsonMemoryCommunicator gsonMemoryCommunicator;

    private ToggleButton trafficThlBtn;
    private TileOverlay offlineOverlay;
    private AbstractTileProvider tileProvider;

    private MarkersLayer markersLayer;
    public CarLayer carLayer;
    public MapLayers mapLayers;

    public View mOriginalContentView;
    public TouchableMapWrapper mTouchView;
    public int counter;

    /**
     * Runs once per map instance; markers are added before the car layer, and the Navigator draws
     * on the same map and calls back into this fragment.
     */
    private void OnMapAfterReady() {
        mapLayers = new MapLayers(googleMap, getActivity());

        markersLayer = new MarkersLayer(mapLayers, null, this);
        mapLayers.add(markersLayer);

        carLayer = new CarLayer(mapLayers, null, this);
        mapLayers.add(carLayer);

        Navigator.Builder navigatorBuilder = new Navigator.Builder();
        navigatorBuilder.setMap(googleMap);
        navigatorBuilder.setListener(this);
        navigatorBuilder.setDisplayDensity(DisplayUtil.retrieveDensity(getContext()));
        navigatorBuilder.setPathColor(ContextCompat.getColor(getContext(), R.color.route_color));
        navigatorBuilder.setApproachColor(ContextCompat.getColor(getContext(), R.color.approach_color));
        navigatorBuilder.setRouteApi(api);
        navigatorBuilder.setRoutePadding(ROUTE_PADDING);
        navigator = navigatorBuilder.build();
    }

    private void cleanMap() {
        // Layers are cleaned before googleMap.clear so each layer can drop its own state; the
        // overlay reference is then nulled so tuneOverlay will build a new one.
        mapLayers.clean();
        googleMap.clear();
        cleanOfflineOverlay();
    }

    private void cleanOfflineOverlay() {
        if (offlineOverlay == null) {
            return;
        }
        // Hides and empties the overlay before removing it, then nulls the field, so a second call
        // returns at once.
        offlineOverlay.setVisible(false);
        offlineOverlay.clearTileCache();
        offlineOverlay.remove();
        offlineOverlay = null;
    }

    private void initPreferences() {
        // Runs only on the first launch: screens with density of at least 1.5 (for example 2.0)
        // store hi-res tiles as true, and 1.0 stores false.
        if (gsonMemoryCommunicator.getBoolean("FIRST_TIME_INIT_PREF_MAP_SP_", true)) {
            final double densityThreshold = 1.5;
            boolean isHires = DisplayUtil.retrieveDensity(getContext()) >= densityThreshold;

            gsonMemoryCommunicator.set("HI_RES_TILES_MAP_SP_KEY", isHires);
            gsonMemoryCommunicator.set("FIRST_TIME_INIT_PREF_MAP_SP_", false);
        }
    }

    private void initTheme() {
        if (Settings.isThemeDark()) {
            mapFragment.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.nd_background_dark));
        } else {
            mapFragment.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.nd_background_light));
        }
    }

    /**
     * Stores the fix in the shared cache first, so the car layer reads the new location when it
     * redraws.
     */
    private void onLocationUpdate(Location location) {
        getMapCache().setLastReceivedLocation(location);
        if (carLayer != null) {
            carLayer.showCurrentLocation();
        }
    }


    private void onMapAfterResume() {
        // The order matters: the projection is set before the route is drawn, and the map is
        // cleared before the overlay and route are re-added.
        initProjection();
        cleanMap();
        tuneOverlay();

        processIntent();
        mapLayers.onResume();
    }

    private void onTaxiOrderUpdate() {
        if (navigator == null) {
            return;
        }

        ArrayList<RoutePoint> routePoints = new ArrayList<>();
        // The index i also picks the icon, so a skipped point still uses up its position number.
        for (int i = 0; i < order.getRouteList().size(); i++) {
            ParseUtils.OrderRoutePoint point = order.getRouteList().get(i);
            String name = point.address;
            // Converts degrees to integer micro-degrees, for example 50.4501 becomes 50450100; the
            // cast truncates toward zero.
            int lat = (int) (point.latitude * 1E6);
            int lon = (int) (point.longitude * 1E6);

            GeoPoint geoPoint = new GeoPoint(lat, lon);
            // Points with a zero latitude or longitude are treated as unset and skipped, including
            // real points that round to zero.
            if (geoPoint.getLatitudeE6() == DEFAULT_INT_VALUE || geoPoint.getLongitudeE6() == DEFAULT_INT_VALUE) {
                continue;
            }
            RoutePoint rp = new RoutePoint(name, name, geoPoint, getIcon(i));
            routePoints.add(rp);
        }

        MapCache mapCache = getMapCache();
        mapCache.setRoutePoints(routePoints);

        List<LatLng> mapPoint = mapCache.extractMapPoints();

        ArrayList<LatLng> points = new ArrayList<>();
        Navigator.DrawMode drawMode = Navigator.DrawMode.ROUTE;
        // If there is no known location the route starts at the first order point; otherwise the
        // current location is put first.
        if (mapCache.extractCurrentLatLng() == null) {
            drawMode = Navigator.DrawMode.ROUTE_WITHOUT_LOCATION;
        } else {
            points.add(mapCache.extractCurrentLatLng());
        }
        points.addAll(mapPoint);

        // With a known location at least one order point is needed (location + 1 point = 2).
        // Without one, a single point is enough: 1 point and ROUTE_WITHOUT_LOCATION is drawn,
        // while a location with no points is not.
        if (points.size() > 1 || (points.size() > 0 && (drawMode == Navigator.DrawMode.ROUTE_WITHOUT_LOCATION))) {
            navigator.findAndDrawDirections(
                    points,
                    drawMode,
                    projection);
        }
    }

    private void processIntent() {
        if (order == null) {
            return;
        }
        onTaxiOrderUpdate();
    }

    private void tuneOverlay() {
        boolean isOn = gsonMemoryCommunicator.getBoolean("ONLINE_MAP_SP_KEY", true);
        boolean isType = gsonMemoryCommunicator.getBoolean("TYPE_OF_MAP_SP_KEY", false);
        // The map type comes from the inverted stored flag and is used as an index into
        // MapUtil.MapType, so it must be within that enum's range.
        int mapType = CachedMapHelper.getMapTypeFromBoolean(!isType);

        if (isOn && MapUtil.MapType.values()[mapType] == MapUtil.MapType.GOOGLE) {
            Log.d(LOG_TAG, "Map without overlay googleMap");
            // Type 1 is GoogleMap.MAP_TYPE_NORMAL, so the plain base map is shown and any overlay
            // is removed.
            googleMap.setMapType(1);
            cleanOfflineOverlay();
        } else if (offlineOverlay == null) {
            // Frees the old provider before a new one is made, so only one is held at a time.
            if (tileProvider != null) {
                tileProvider.free();
                tileProvider = null;
            }
            if (isOn) {
                tileProvider = TileProviderFactory.createOnline(mapType);
            } else {
                List<CachedMapMetadata> cachesList = gsonMemoryCommunicator.getList(
                        "last_downloaded_cities",
                        new com.google.gson.reflect.TypeToken<List<CachedMapMetadata>>() {}.getType(),
                        CachedMapMetadata.class);

                // A value of -1 means no downloaded cache of this type is listed, which leaves the
                // provider null.
                int linkedMapMetadataIndex = CachedMapHelper.indexOfItemWithTypeAndDownloaded(cachesList, mapType);
                if (linkedMapMetadataIndex != -1) {
                    CachedMapMetadata metaData = cachesList.get(linkedMapMetadataIndex);
                    File cacheFile = MapConstants.getCacheFilePath(getContext(), String.valueOf(metaData.getMapType()), false);

                    if (cacheFile.exists()) {
                        tileProvider = TileProviderFactory.createOffline(cacheFile, mapType);
                    }
                }
            }
            // With no provider the map keeps its current type and gets no overlay.
            if (tileProvider == null) {
                return;
            } else if (MapUtil.MapType.values()[mapType] == MapUtil.MapType.YANDEX) {
                // For this map type, traffic is turned off.
                googleMap.setTrafficEnabled(false);
            }
            // Type 0 is GoogleMap.MAP_TYPE_NONE, so only the overlay tiles are drawn; a zIndex of
            // 3000 places this overlay above any overlay with a lower z.
            googleMap.setMapType(0);
            TileOverlayOptions options = new TileOverlayOptions();
            options.tileProvider(tileProvider);
            options.zIndex(3000.0F);
            offlineOverlay = googleMap.addTileOverlay(options);
        }
    }

    public SmallMapFragment() {
    }

    @Override
    public void findViews(View view) {
        // Read before anything else, because initPreferences, initProjection and tuneOverlay all
        // use it.
        gsonMemoryCommunicator = ((MTCAApplication) MTCAApplication.getApplication()).getGsonMemoryManagerComponent().getGsonMemoryCommunicator();
        // When Google Maps is unavailable, nothing below runs. mapFragment then stays null, and
        // onMapReady is never requested.
        boolean isGoogleMapEnabled = MapUtil.isGoogleMapAvailable(getContext().getApplicationContext());
        this.trafficThlBtn = (ToggleButton) view.findViewById(R.id.tgl_btn_traffic);
        if (isGoogleMapEnabled) {
            initPreferences();
            initProjection();
            setInteractionHandlers();

            // Looked up among the child fragments, so the small map must be declared inside this
            // fragment's layout.
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.smallMap);

            initTheme();

            if (mapFragment != null) {
                mapFragment.getMapAsync(this);
            }
        }
    }

    /**
     * Always returns the application's base context rather than the host activity, so it stays
     * usable when the fragment is detached.
     */
    @Override
    public Context getContext() {
        return MTCAApplication.getApplication().getBaseContext();
    }

    public MapCache getMapCache() {
        return ((MTCAApplication) MTCAApplication.getApplication()).getMapCache();
    }

    @Override
    public MapUtil.DrawingProjection getProjection() {
        return projection;
    }

    @Override
    public int getLayoutId() {
        return R.layout.small_map_layout;
    }

    public void initProjection() {
        int mapType = CachedMapHelper.getMapTypeFromBoolean(!gsonMemoryCommunicator.getBoolean("TYPE_OF_MAP_SP_KEY", false));
        // Uses the same mapping as tuneOverlay, and the result is copied to the shared MapCache so
        // other readers agree with it.
        projection = MapUtil.DrawingProjection.values()[mapType];
        getMapCache().setDrawingProjection(projection);
    }

    public boolean isMaxZoomForOfflineAchieved(CameraPosition position) {
        // True when tiles come from offline storage or the alternate type flag is set, and the
        // camera zoom is above MapConstants.MAX_ZOOM_OFFLINE.
        return (!gsonMemoryCommunicator.getBoolean("ONLINE_MAP_SP_KEY", true)
                || gsonMemoryCommunicator.getBoolean("TYPE_OF_MAP_SP_KEY", false)) && position.zoom > MapConstants.MAX_ZOOM_OFFLINE;
    }

    @Override
    public void onApproachSetListener(double approachDistInMeters, List<LatLng> markers) {
        // The arguments are ignored; the markers are read from MapCache.
        markersLayer.drawApproachMarkers(getMapCache().getMarkerPoints());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MTCAApplication) MTCAApplication.getApplication()).getMapServiceComponent().init(this);

        mOriginalContentView = super.onCreateView(inflater, container, savedInstanceState);
        // Wraps the inflated view so that touches can be routed between the map and the parent
        // scroll view.
        mTouchView = new TouchableMapWrapper(getContext());
        mTouchView.addView(mOriginalContentView);
        return mTouchView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the check in findViews, so the stop event and task cancel happen only when maps
        // could have started.
        boolean isGoogleMapEnabled = MapUtil.isGoogleMapAvailable(getContext());
        if (isGoogleMapEnabled) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new LocationServiceStop());

            if (locationCheckTask != null) {
                locationCheckTask.cancel(true);
            }
        }

        // The provider is freed even when maps are unavailable; it is only non-null if an overlay
        // was ever built.
        if (tileProvider != null) {
            tileProvider.free();
            tileProvider = null;
        }
        if (navigator != null) {
            navigator = null;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.d(LOG_TAG, "onMapReady");
        // Zoom, compass and location buttons are shown, and the map toolbar is hidden.
        this.googleMap = googleMap;
        this.googleMap.getUiSettings().setZoomControlsEnabled(true);
        this.googleMap.getUiSettings().setCompassEnabled(true);
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        // mTouchView comes from onCreateView, and scrollView comes from setScrollView if it was
        // called before the map became ready.
        mTouchView.setGoogleMapAndScroll(this.googleMap, scrollView);
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
            this.googleMap.setMyLocationEnabled(false);
        }
        // The idle listener receives this fragment.
        this.googleMap.setOnCameraIdleListener(new MapIdleZoomListener(this));


        // Layers and the Navigator must exist before the refresh, which cleans the layers and
        // draws the route.
        OnMapAfterReady();
        onMapAfterResume();
    }

    @Override
    public void onResume() {
        Log.d(LOG_TAG, "onResume");
        super.onResume();

        // The order is reloaded from the arguments on every resume; without an "order" key the
        // previous value is kept.
        if (getArguments() != null && getArguments().containsKey("order")) {
            order = (BaseOrder) getArguments().getSerializable("order");
        }

        // Seeds the cache with the last known GPS location, so the route can start from it before
        // a new fix arrives.
        getMapCache().setLastReceivedLocation(NetService.getGpsCommunicator().getLastLocation());
        // Before onMapReady the map is null; the first refresh then runs from onMapReady.
        if (googleMap != null) {
            onMapAfterResume();
        }
    }

    @Override
    public void onRouteSetListener(double distInMeters, List<LatLng> markers) {
        // Uses the cached marker points rather than the markers argument.
        markersLayer.drawMarkers(getMapCache().getMarkerPoints());
    }

    @Override
    public void setInteractionHandlers() {
        trafficThlBtn.setOnCheckedChangeListener(new TrafficToggleListener(this));
    }

    public void setScrollView(LockableScrollView parentScrollView) {
        this.scrollView = parentScrollView;
    }

    @Override
    public void subscribe(DataSubjects subjects, CompositeSubscription disposables) {
        Log.d(LOG_TAG, "subscribe");

        // Settings updates that pass MapTypeKeyFilter go to ProjectionInitCallback.
        disposables.add(NetService.getPreferencesManager().getSettingsObservable()
                .filter(MapTypeKeyFilter.INSTANCE)
                .subscribe(new ProjectionInitCallback(this)));

        disposables.add(subjects.getGPSLocationObservable()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(new BetterLocationFunction(this))
                .subscribe((location) -> {
                    onLocationUpdate(location);
                }));
    }

    @Override
    public void showMsgTooMuchMarkers() {
    }

    @Override
    public void onErrorWhenLoadingDirections() {

    }

    /**
     * Positions 2 to 5 get their own icons; 0, 1 and anything above 5 fall back to map_adress_1.
     */
    private int getIcon(int index) {
        switch (index) {
            case 2:
                return R.drawable.map_adress_2;
            case 3:
                return R.drawable.map_adress_3;
            case 4:
                return R.drawable.map_adress_4;
            case 5:
                return R.drawable.map_adress_5;
        }
        return R.drawable.map_adress_1;
    }
}
