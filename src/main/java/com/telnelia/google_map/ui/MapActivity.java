/*
 * Hosts the map screen for routes, approaches, place search and the driver's own position.
 * onCreate reads stored preferences and finds the views, then requests the map asynchronously.
 * onMapReady builds the layers and the Navigator and makes the first resume pass, which later
 * onResume calls repeat. That pass resets the map, rebuilds the tile overlay and acts on the
 * current intent. Route results return through the Navigator listener callbacks, search results
 * through Rx chains, and GPS fixes through the subscription made in subscribe. Layers, the
 * Navigator, the projection and the MapCache are held in fields that helper listener classes also
 * reach.
 */
package com.telnelia.google_map.ui;

import android.Manifest;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import app.map.ui.BetterLocationFunction;
import app.map.ui.CameraIdleListener;
import app.map.ui.DirectionMenuClick;
import app.map.ui.HideRouteInfoClick;
import app.map.ui.InitProjectionAction;
import app.map.ui.MapGestureListener;
import app.map.ui.MapLongClickListener;
import app.map.ui.MapTypeKeyFunction;
import app.map.ui.OrderNonNullFunction;
import app.map.ui.OrderRouteFunction;
import app.map.ui.PlaceDetailsNonNullFunction;
import app.map.ui.RouteWaitRunnable;
import app.map.ui.SearchMenuClick;
import app.map.ui.SettingsMenuClick;
import app.map.ui.ShowLocationsAction;
import app.map.ui.ShowPlaceAction;
import app.map.ui.ShowRouteRunnable;
import app.map.ui.TrafficToggleListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.gson.reflect.TypeToken;

import com.telnelia.R;
import com.telnelia.google_map.bus_events.LocationServiceStop;
import com.telnelia.google_map.com.robert.maps.kml.PoiPoint;
import com.telnelia.google_map.google_apis.directions.mapnavigator.Navigator;
import com.telnelia.google_map.google_apis.http.MapServiceAPI;
import com.telnelia.google_map.google_apis.http.model.autocomplete.AutoComplete;
import com.telnelia.google_map.google_apis.http.model.details.PlaceDetails;
import com.telnelia.google_map.memory.IGsonMemoryCommunicator;
import com.telnelia.google_map.offline.cache_download.model.CachedMapHelper;
import com.telnelia.google_map.offline.cache_download.model.CachedMapMetadata;
import com.telnelia.google_map.offline.tiles.AbstractTileProvider;
import com.telnelia.google_map.offline.tiles.TileProviderFactory;
import com.telnelia.google_map.old_model.TaxiOrder.TaxiOrder;
import com.telnelia.google_map.storage.MapCache;
import com.telnelia.google_map.utils.DisplayUtil;
import com.telnelia.google_map.utils.MapConstants;
import com.telnelia.google_map.utils.MapUtil;
import com.telnelia.network.http.RetrofitFactory;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.Settings;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.MTCAApplication;
import com.telnelia.view.optionsmenu.AbstractMenu;
import com.telnelia.view.optionsmenu.MenuItem;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;

import androidx.core.content.ContextCompat;

import retrofit2.Response;

/**
 * Activity for displaying map and its supporting components
 */
public class MapActivity extends AbstractBaseActivity implements Navigator.OnPathSetListener, OnMapReadyCallback, IMapInterface {
    private static final String LOG_TAG = MapActivity.class.getSimpleName();
    /**
     * Handed to the Navigator builder in OnMapAfterReady as the padding used when showing a route.
     */
    private static final int ROUTE_PADDING = 50;
    /**
     * Used as the initial delay of the route wait task, so its first run starts at once and later
     * runs follow every 3 seconds.
     */
    public static final int ZERO_CONSTANT = 0;
    public IGsonMemoryCommunicator gsonMemoryCommunicator;
    private SupportMapFragment mapFragment;
    /**
     * Null whenever no tile overlay is on the map. tuneOverlay builds a new overlay only in that
     * state, and cleanOfflineOverlay resets the field to null after removing the overlay.
     */
    private TileOverlay offlineOverlay;
    /**
     * Owned by this activity. It is freed before a replacement is created in tuneOverlay, and
     * freed again in onDestroy.
     */
    private AbstractTileProvider tileProvider;
    public GoogleMap googleMap;//can we make it private???
    /**
     * Handle of the repeating RouteWaitRunnable. scheduleLocationUpdateAndExecute cancels the
     * previous handle before storing a new one, so scheduling again replaces the task instead of
     * adding another.
     */
    public ScheduledFuture<?> locationCheckTask;
    public MapUtil.DrawingProjection projection;
    public Navigator navigator;
    public MapLayers mapLayers;
    public MarkersLayer markersLayer;
    public CarLayer carLayer;
    public SectorsLayer sectorsLayer;
    public SearchLayer searchLayer;
    public LinearLayout routeInfoContainer;
    public MapServiceAPI api;
    public int counter;
    private ToggleButton trafficThlBtn;
    private ToggleButton sectorsThlBtn;
    private Button closeRouteWindowBtn;
    private ToggleButton autoFollowThlBtn;
    private ProgressBar loadRouteProgressBar;
    private TextView routeInfoTv;
    private RelativeLayout backgroundContainer;
    /**
     * 40 km per hour divided by 60 minutes gives 2/3 km per minute. calculateAndDisplayRouteInfo
     * divides by this value, which is the same as multiplying by 1.5.
     */
    private final static double KM_PER_MINUTE_WHEN_MOVING_40_KPH = 2.0 / 3;
    /**
     * A single thread, so repeated RouteWaitRunnable runs never overlap each other and stay off
     * the main thread. shutdownNow in onDestroy ends it.
     */
    private final ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();

    @Override
    public int getLayoutId() {
        return R.layout.activity_taxi_map;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the system options menu from showing. Menu entries come from
        // initializeMenu instead.
        return false;
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription subscription) {
        Log.d(LOG_TAG, "subscribe");
        super.subscribe(dataSubjects, subscription);
        // Settings emissions that pass MapTypeKeyFunction run InitProjectionAction. Both
        // subscriptions go into the supplied CompositeSubscription rather than being kept here.
        subscription.add(NetService.getPreferencesManager().getSettingsObservable().
                filter(MapTypeKeyFunction.instance).subscribe(new InitProjectionAction(this)));
        // Fixes are moved to the main thread before filtering, because onLocationUpdate goes on to
        // touch the car layer on the map.
        subscription.add(dataSubjects.getGPSLocationObservable().observeOn(AndroidSchedulers.mainThread()).
                filter(new BetterLocationFunction(this)).
                subscribe(this::onLocationUpdate));
    }

    /**
     * The order matters. The projection must be current before the overlay is chosen. cleanMap
     * nulls offlineOverlay, so tuneOverlay always rebuilds it. The intent is handled only after
     * the map is reset, so its routes and markers are not wiped.
     */
    private void onMapAfterResume() {
        initProjection();
        cleanMap();
        tuneOverlay();//tile overlay
        processIntent(getIntent());
        mapLayers.onResume();
    }

    @Override
    public boolean prepareDataInOnCreate() {
        return true;
    }

    public MapCache getMapCache() {
        // Works only while the application object is an MTCAApplication; otherwise the cast
        // throws.
        return ((MTCAApplication) getApplication()).getMapCache();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreate");
        //getMapComponent??
        gsonMemoryCommunicator = ((MTCAApplication) MTCAApplication.getApplication()).getGsonMemoryManagerComponent().getGsonMemoryCommunicator();
        ((MTCAApplication) MTCAApplication.getApplication()).getMapServiceComponent().init(this);
        // The two component calls above run before super.onCreate.
        super.onCreate(savedInstanceState);
        // Views exist only after this call, so findMapViews has to come after it.
        callAfterSetContentView();

        // When Google Maps is unavailable, only the layout is set. googleMap then stays null, so
        // onResume never starts the map pass.
        if (!MapUtil.isGoogleMapAvailable(getApplicationContext())) {
            return;
        }
        initPreferences();
        initProjection();
        findMapViews();
        // This only stores the intent with setIntent. Acting on it waits for onMapAfterResume,
        // once the map exists.
        onNewIntent(getIntent());
        // Must follow findMapViews, which assigns mapFragment and backgroundContainer, both of
        // which initTheme colours.
        initTheme();
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Map setup continues in onMapReady when the library delivers the map.
        if (mapFragment != null) mapFragment.getMapAsync(this);
    }

    private void initTheme() {
        // The map fragment's view and the root container get the same background colour, dark or
        // light, chosen by the stored theme setting.
        if (Settings.isThemeDark()) {
            mapFragment.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.nd_background_dark));
            backgroundContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.nd_background_dark));
        } else {
            mapFragment.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.nd_background_light));
            backgroundContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.nd_background_light));
        }
    }

    /**
     * onResume has already run with googleMap null, so the first resume pass is made here, after
     * the layers are built.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.d(LOG_TAG, "onMapReady");
        this.googleMap = googleMap;
        // The built-in zoom controls and compass are on, and the library's my-location button is
        // hidden.
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setCompassEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        // setMyLocationEnabled needs the location permission granted or the library throws, so the
        // call is guarded by the permission check.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(false);
        }
        // Camera, gesture and long-click handling are delegated to helper classes that receive
        // this activity.
        googleMap.setOnCameraIdleListener(new CameraIdleListener(this));
        // Because getInfoWindow returns null, the library keeps its default window frame and asks
        // getInfoContents only for the inner view, here map_popup showing the marker title.
        googleMap.setInfoWindowAdapter(
                    new GoogleMap.InfoWindowAdapter() {
                        @Override
                        public View getInfoContents(final Marker marker) {
                            View v = getLayoutInflater().inflate(R.layout.map_popup, null);
                            TextView tv = (TextView) v.findViewById(R.id.title);
                            String title;
                            title = marker.getTitle();
                            tv.setText(title);
                            return v;
                        }

                        @Override
                        public View getInfoWindow(final Marker marker) {
                            return null;
                        }
                    });
        googleMap.setOnCameraMoveStartedListener(new MapGestureListener(this));
        googleMap.setOnMapLongClickListener(new MapLongClickListener(this));
        // The layers and Navigator must exist before onMapAfterResume, because that pass calls
        // mapLayers.clean and mapLayers.onResume.
        OnMapAfterReady();
        onMapAfterResume();
    }

    private void OnMapAfterReady() {
        // One MapLayers container holds every layer. Each layer is created with it and then
        // registered through add.
        mapLayers = new MapLayers(googleMap, this);
        markersLayer = new MarkersLayer(mapLayers, null, this);
        mapLayers.add(markersLayer);
        // A sectors layer is built only when stored regions exist. Otherwise sectorsLayer stays
        // null and every user must check for that.
        if (NetService.getDataSubjects().getSectorsStorage().containsRegions()) {
            sectorsLayer = new SectorsLayer(mapLayers, sectorsThlBtn, this);
            // A z-index of 3001 draws sectors above the tile overlay, which tuneOverlay places at
            // 3000.
            sectorsLayer.setZIndex(3001);
            mapLayers.add(sectorsLayer);
        }
        searchLayer = new SearchLayer(mapLayers, null, this);
        mapLayers.add(searchLayer);
        carLayer = new CarLayer(mapLayers, autoFollowThlBtn, this);
        mapLayers.add(carLayer);
        // Runs after the layers are added, because it ends with mapLayers.setInteractionHandlers.
        findAndSetMapInteractionHandlers();
//    Builder configuration for simple googleMap and navigator setup
        Navigator.Builder navigatorBuilder = new Navigator.Builder();
        navigatorBuilder.setMap(googleMap);
        navigatorBuilder.setListener(this);
        navigatorBuilder.setDisplayDensity(DisplayUtil.retrieveDensity(getContext()));
        navigatorBuilder.setPathColor(ContextCompat.getColor(getContext(), R.color.route_color));
        navigatorBuilder.setApproachColor(ContextCompat.getColor(getContext(), R.color.approach_color));
        // The builder takes whatever api holds at this moment; nothing in this method assigns it.
        navigatorBuilder.setRouteApi(api);
        navigatorBuilder.setRoutePadding(ROUTE_PADDING);
        navigator = navigatorBuilder.build();
    }

    private void findMapViews() {
        loadRouteProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        autoFollowThlBtn = (ToggleButton) findViewById(R.id.tgl_btn_autofollow);
        routeInfoTv = (TextView) findViewById(R.id.tv_route_info);
        routeInfoContainer = (LinearLayout) findViewById(R.id.route_info_container);
        closeRouteWindowBtn = (Button) findViewById(R.id.btn_close);
        trafficThlBtn = (ToggleButton) findViewById(R.id.tgl_btn_traffic);
        backgroundContainer = (RelativeLayout) findViewById(R.id.rl_main_container);
        sectorsThlBtn = (ToggleButton) findViewById(R.id.tgl_btn_sectors);
        // The sectors toggle is shown under the same region check OnMapAfterReady uses to build
        // the sectors layer. Here the check also guards against null data subjects.
        sectorsThlBtn.setVisibility((NetService.getDataSubjects() != null && NetService.getDataSubjects().getSectorsStorage().containsRegions()) ?
                View.VISIBLE : View.GONE);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
    }

    private void initPreferences() {
        // Runs only on the first launch. Writing false afterwards stops the high-resolution choice
        // from being recomputed later.
        if (gsonMemoryCommunicator.getBoolean("FIRST_TIME_INIT_PREF_MAP_SP_", true)) {
            double dpi = DisplayUtil.retrieveDensity(getContext());
            // A display density of 2.0 stores true; a density of 1.0 stores false, since 1.0 is
            // below 1.5.
            boolean isHighResolutionTile = dpi >= 1.5;
            gsonMemoryCommunicator.set("HI_RES_TILES_MAP_SP_KEY", isHighResolutionTile);
            gsonMemoryCommunicator.set("FIRST_TIME_INIT_PREF_MAP_SP_", false);
        }
    }

    @Override
    public MapUtil.DrawingProjection getProjection() {
        return projection;
    }

    public void initProjection() {
        // The stored flag defaults to false. Its negation is converted to a map type index, and
        // that index selects the DrawingProjection constant by its position among the enum values.
        boolean isYandexMap = gsonMemoryCommunicator.getBoolean("TYPE_OF_MAP_SP_KEY", false);
        int mapType = CachedMapHelper.getMapTypeFromBoolean(!isYandexMap);
        projection = MapUtil.DrawingProjection.values()[mapType];
        // The MapCache gets the same projection, so drawing code that reads the cache stays
        // consistent with this activity.
        getMapCache().setDrawingProjection(projection);
    }

    @Override
    public void initializeMenu() {
        // The three entries are Search, Direction and Map settings, at child positions 0, 1 and 2
        // under the MAP menu item.
        super.initializeMenu();
        List<MenuItem> items = new ArrayList<>(9);
        items.add(new MenuItem(getString(R.string.menu_search),
                R.drawable.ic_sidebar_search,
                0,
                new SearchMenuClick(this)
        ));
        items.add(new MenuItem(getString(R.string.direction),
                R.drawable.ic_sidebar_route,
                1,
                new DirectionMenuClick(this)
        ));
        items.add(new MenuItem(getString(R.string.map_settings),
                R.drawable.ic_sidebar_extras,
                2,
                new SettingsMenuClick(this)
        ));
        menu.addChildren(AbstractMenu.ItemType.MAP.getPosition(), items);
    }

    @Override
    public void setInteractionHandlers() {

    }

    private void findAndSetMapInteractionHandlers() {
        closeRouteWindowBtn.setOnClickListener(new HideRouteInfoClick(this));
        trafficThlBtn.setOnCheckedChangeListener(new TrafficToggleListener(this));
        mapLayers.setInteractionHandlers();
    }

    /**
     * True only when the map is not online Google and the zoom is above 17.
     */
    public boolean isMaxZoomForOfflineAchieved(CameraPosition position) {
        // The map counts as online Google only when ONLINE_MAP_SP_KEY is true (default true) and
        // TYPE_OF_MAP_SP_KEY is false (default false).
        boolean isOnlineGoogle = gsonMemoryCommunicator.getBoolean(
                "ONLINE_MAP_SP_KEY", true)
                && !gsonMemoryCommunicator.getBoolean("TYPE_OF_MAP_SP_KEY", false);
        return !isOnlineGoogle && position.zoom > MapConstants.MAX_ZOOM_OFFLINE;
    }

    @Override
    public void onApproachSetListener(double apprTimeInMinutes, List<LatLng> latLngsP) {
        // The approach callback draws approach markers, while the route callback below draws the
        // normal route markers. Both then fill in the info text and stop the spinner.
        markersLayer.drawApproachMarkers(getMapCache().getMarkerPoints());
        updateMap(apprTimeInMinutes);

    }

    @Override
    public void onRouteSetListener(double apprTimeInMinutes, List<LatLng> latLngs) {
        markersLayer.drawMarkers(getMapCache().getMarkerPoints());
        updateMap(apprTimeInMinutes);

    }

    private void cleanOfflineOverlay() {
        // Does nothing when no overlay exists, so it can be called repeatedly. The field is set
        // back to null so tuneOverlay knows to build a new overlay.
        if (offlineOverlay == null)
            return;
        offlineOverlay.setVisible(false);
        offlineOverlay.clearTileCache();
        offlineOverlay.remove();
        offlineOverlay = null;
    }

    private void tuneOverlay() {
        // Online Google uses the built-in map with no overlay. Any other combination needs a tile
        // provider: online tiles for the chosen type, or a downloaded cache file when offline.
        boolean isOnlineMap = gsonMemoryCommunicator.getBoolean(
                "ONLINE_MAP_SP_KEY", true);
        boolean isYandexMap = gsonMemoryCommunicator.getBoolean("TYPE_OF_MAP_SP_KEY", false);
        int mapType = CachedMapHelper.getMapTypeFromBoolean(!isYandexMap);
        if ((isOnlineMap && (MapUtil.MapType.values()[mapType]) == MapUtil.MapType.GOOGLE)) {
            Log.d(LOG_TAG, "Map without overlay googleMap");
            // 1 is GoogleMap.MAP_TYPE_NORMAL. Any tile overlay left from a previous mode is
            // removed.
            googleMap.setMapType(1);
            cleanOfflineOverlay();
        } else if (offlineOverlay == null) {
            // The previous provider is released before a new one replaces it.
            if (tileProvider != null) {
                tileProvider.free();
                tileProvider = null;
            }
            if (isOnlineMap)
                tileProvider = TileProviderFactory.createOnline(mapType);
            else {
                File cacheFile = null;
                // The downloaded-maps list is searched for an entry with this map type that is
                // marked as downloaded. The provider is created only if that entry's cache file
                // exists on disk.
                List<CachedMapMetadata> cachedMaps = gsonMemoryCommunicator.getList("last_downloaded_cities",
                        new TypeToken<List<CachedMapMetadata>>() {
                        }.getType(),
                        CachedMapMetadata.class);
                int itemNum = CachedMapHelper.indexOfItemWithTypeAndDownloaded(cachedMaps, mapType);
                if (itemNum != -1) {
                    cacheFile = MapConstants.getCacheFilePath(this, String.valueOf(cachedMaps.get(itemNum).getMapType()), false);
                    if (cacheFile.exists()) {
                        tileProvider = TileProviderFactory.createOffline(cacheFile, mapType);
                    }
                }
            }
            // No online provider and no usable offline file means nothing to draw. The user is
            // asked to load a map and the map type is left unchanged.
            if (tileProvider == null) {
                Toast.makeText(getApplicationContext(),
                        getString(R.string.title_toast_please_load_map),
                        Toast.LENGTH_LONG).show();
                return;
            }
            // When the type resolves to MapType.YANDEX, Google traffic is switched off and its
            // toggle unchecked.
            if (MapUtil.MapType.values()[mapType] == MapUtil.MapType.YANDEX) {
                googleMap.setTrafficEnabled(false);
                trafficThlBtn.setChecked(false);
            }
            // 0 is GoogleMap.MAP_TYPE_NONE, so only the tile overlay's own tiles show underneath
            // the layers.
            googleMap.setMapType(0);
            TileOverlayOptions options = new TileOverlayOptions();
            options.tileProvider(tileProvider);
            options.zIndex(3000.0F);
            offlineOverlay = googleMap.addTileOverlay(options);
        }
    }

    private void updateMap(double apprTime) {
        // This also stops the loading spinner and brings back the close button, whether the route
        // or the approach finished.
        calculateAndDisplayRouteInfo(apprTime);
        switchLoadInfoAnimation(false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes the next onResume, which the system calls after
        // onNewIntent, process this intent through getIntent.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        Log.d(LOG_TAG, "onResume");
        super.onResume();
        // The last GPS fix is copied into the cache on every resume, before any intent needs the
        // current position.
        getMapCache().setLastReceivedLocation(NetService.getGpsCommunicator().getLastLocation());
        // Before onMapReady the map is null. onMapReady runs the same pass itself.
        if (googleMap != null)
            onMapAfterResume();
    }

    private void processIntent(Intent intent) {
        // A search action queries place autocomplete. A view action loads one place by the
        // reference held in EXTRA_DATA_KEY.
        if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_SEARCH)) {
            doSearch(intent.getStringExtra(SearchManager.QUERY));
        } else if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_VIEW)) {
            getPlace(intent.getStringExtra(SearchManager.EXTRA_DATA_KEY));
        }
        // Without the mode extra, processing stops here. A null mode value also returns without
        // changing the stored mode.
        if (intent.getExtras() == null || !intent.getExtras().containsKey("TAXI_MAP_MODE_INTENT_KEY"))
            return;
        MapUtil.Mode mapMode = (MapUtil.Mode) intent.getExtras().getSerializable("TAXI_MAP_MODE_INTENT_KEY");
        if (mapMode == null) return;
        getMapCache().setCurrentMapMode(mapMode);
        switch (mapMode) {
            case VIEW:
                routeInfoContainer.setVisibility(View.INVISIBLE);
                //TODO: Center on current location if needed
                scheduleLocationUpdateAndExecute(null);
                break;
            case DIRECTION:
                switchLoadInfoAnimation(true);
                // The route is drawn by ShowRouteRunnable, scheduled through the repeating
                // location wait rather than drawn immediately.
                scheduleLocationUpdateAndExecute(new ShowRouteRunnable(this, intent));
                break;
            case APPROACH:
                switchLoadInfoAnimation(true);
                // Approach mode draws straight away from the current cached position.
                showApproach(intent.getExtras());
                break;
            case CLEAR:
                routeInfoContainer.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void showApproach(Bundle bundle) {
        // A null bundle returns without touching the spinner. The missing-point and no-GPS cases
        // below both stop it.
        if (bundle == null) {
            return;
        }
        PoiPoint poiPoint = bundle.getParcelable("POINT");
        if (poiPoint == null) {
            switchLoadInfoAnimation(false);
            return;
        }
        LatLng currentPosition = getMapCache().extractCurrentLatLng();
        if (currentPosition == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.check_gps_toast), Toast.LENGTH_SHORT).show();
            switchLoadInfoAnimation(false);
        } else {
            // Two points are sent, the current position first and then the target. The target is
            // also given to the markers layer as the approach point.
            List<LatLng> listPoint = new ArrayList<>(2);
            listPoint.add(currentPosition);
            LatLng latLng = poiPoint.extractLatLng();
            markersLayer.setApproachPoint(latLng);
            listPoint.add(latLng);
            // The result arrives through onApproachSetListener, or through
            // onErrorWhenLoadingDirections when loading fails.
            navigator.findAndDrawDirections(listPoint, Navigator.DrawMode.APPROACH, projection);
        }
    }

    private void scheduleLocationUpdateAndExecute(Runnable routeLineRunnable) {
        // Any earlier wait task is cancelled with interruption before the new one is stored.
        if (locationCheckTask != null) {
            locationCheckTask.cancel(true);
        }
        locationCheckTask = scheduledExecutorService.scheduleAtFixedRate(new RouteWaitRunnable(this, routeLineRunnable), ZERO_CONSTANT, 3, TimeUnit.SECONDS);
    }

    public void showRoute(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // take(1) acts on only the first order that OrderRouteFunction maps to a non-null value,
        // then ends the chain. The result is handled on the main thread.
        NetService.getDataSubjects().getOrdersObservable().map(new OrderRouteFunction(bundle)).
                filter(OrderNonNullFunction.instance).take(1).
                observeOn(AndroidSchedulers.mainThread()).subscribe(taxiOrder -> onTaxiOrderUpdate(taxiOrder));
    }

    private void onTaxiOrderUpdate(TaxiOrder taxiOrder) {
        // The Navigator exists only after onMapReady, so earlier calls are ignored.
        if (navigator == null) return;
        showAvailableRouteDetails(taxiOrder);
        getMapCache().setRoutePoints(taxiOrder.getRoutePoints());
        List<LatLng> mapPoints = getMapCache().extractMapPoints();
        List<LatLng> mapPointsToDraw = new ArrayList<>();
        Navigator.DrawMode drawMode = Navigator.DrawMode.ROUTE;
        // With a known position, that position becomes the first point and the draw mode stays
        // ROUTE. Without one, the mode becomes ROUTE_WITHOUT_LOCATION and only the order's points
        // are used.
        if (getMapCache().extractCurrentLatLng() == null) {
            drawMode = Navigator.DrawMode.ROUTE_WITHOUT_LOCATION;
        } else {
            mapPointsToDraw.add(getMapCache().extractCurrentLatLng());
        }
        mapPointsToDraw.addAll(mapPoints);
        // ROUTE needs at least two points. For example, a position plus one route point gives two
        // points and draws. ROUTE_WITHOUT_LOCATION draws even from a single point. A position with
        // no route points gives only one point, so the no-points toast shows instead.
        if (mapPointsToDraw.size() > 1 || (mapPointsToDraw.size() > 0 && drawMode == Navigator.DrawMode.ROUTE_WITHOUT_LOCATION))
            navigator.findAndDrawDirections(mapPointsToDraw, drawMode, projection);
        else {
            routeInfoContainer.setVisibility(View.INVISIBLE);
            Toast.makeText(getApplicationContext(), getString(R.string.no_points_route), Toast.LENGTH_SHORT).show();
        }
    }

    public void showAvailableRouteDetails(TaxiOrder taxiOrder) {
        if (taxiOrder.doesContainNotExistingCoordinates()) {
            Toast.makeText(getApplicationContext(), getString(R.string.route_with_non_incliede_coord_toast), Toast.LENGTH_SHORT).show();
        }
    }

    private void onLocationUpdate(Location location) {
        // simply replace the previous location with the new one
        getMapCache().setLastReceivedLocation(location);
        // carLayer is null until onMapReady, while GPS fixes may arrive earlier; they are still
        // stored in the cache.
        if (carLayer != null) {
            carLayer.showCurrentLocation();
        }
    }

    @Override
    public void showMsgTooMuchMarkers() {
        Toast.makeText(this, getString(R.string.only_8_route_points_toast), Toast.LENGTH_LONG).show();
    }

    private void doSearch(String query) {
        // The query uses type geocode and radius 40000 around the last cached fix, or a null
        // location when none is known. The io scheduler carries the whole map step, including its
        // blocking detail requests.
        RetrofitFactory.getRouteApiInstance().getPlaceAutocompleteObservable(query,
                "geocode", true, getLocationString(getMapCache().getLastReceivedLocation()),
                40000, getString(R.string.places_api_key)).
                subscribeOn(Schedulers.io()).
                map(autoComplete -> processAutocompleteUpdate(autoComplete)).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ShowLocationsAction(this));
    }

    private static String getLocationString(Location mLastLocation) {
        // A fix at latitude 10.5 and longitude 20.25 gives "10.5,20.25".
        return mLastLocation == null ? null : Double.toString(mLastLocation.getLatitude()) + ',' + Double.toString(mLastLocation.getLongitude());
    }

    private ArrayList<PlaceDetails> processAutocompleteUpdate(AutoComplete autoComplete) {
        ArrayList<PlaceDetails> placeList = new ArrayList<>(autoComplete.getPredictions().size());
        // Predictions are walked from last to first, so the list comes out reversed. Failed
        // lookups are skipped; with three predictions where the second fails, the result is the
        // third then the first.
        for (int i = autoComplete.getPredictions().size() - 1; i >= 0; i--) {
            PlaceDetails placeDetails = getPlaceDetails(autoComplete.getPredictions().get(i).getReference());
            if (placeDetails != null) {
                android.util.Log.d("TMP", String.valueOf(placeDetails.getResult().getAdrAddress()));
                placeList.add(placeDetails);
            }
        }
        return placeList;
    }

    private PlaceDetails getPlaceDetails(String refID) {
        try {
            Response<PlaceDetails> response = RetrofitFactory.getRouteApiInstance().
                    getPlaceDetails(refID, true, "ru", getString(R.string.places_api_key)).execute();
            if (response.isSuccessful()) {
                return response.body();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void getPlace(String refID) {
        // This is the non-blocking variant: null details are filtered out, and ShowPlaceAction
        // runs on the main thread.
        RetrofitFactory.getRouteApiInstance().getPlaceDetailsObservable(refID,
                true, "ru", getString(R.string.places_api_key)).
                filter(PlaceDetailsNonNullFunction.instance).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ShowPlaceAction(this));
    }

    private void cleanMap() {
        // Each layer's clean runs before googleMap.clear, which removes everything drawn on the
        // map. The overlay reference is then reset so tuneOverlay can rebuild it.
        mapLayers.clean();
        googleMap.clear();
        cleanOfflineOverlay();
    }

    private void calculateAndDisplayRouteInfo(double apprTimeInMinutes) {
        // For example, 20 gives 30 minutes, shown as 0 hours and 30 minutes; 60 gives 90 minutes,
        // shown as 1 hour and 30 minutes. The long cast truncates any fraction.
        final long durationInMinutesRounded = (long) (apprTimeInMinutes / KM_PER_MINUTE_WHEN_MOVING_40_KPH);
        final long durationInHoursRounded = durationInMinutesRounded / 60;
        final long durationInMinutesRemainder = durationInMinutesRounded - durationInHoursRounded * 60;
        showRouteDistanceAndTime(apprTimeInMinutes, durationInHoursRounded, durationInMinutesRemainder);
    }

    private void showRouteDistanceAndTime(double apprTime, long approxTimeHour, long approxTimeRemainder) {
        // The hour part is added only when there is at least one full hour; otherwise an empty
        // string fills that slot in the format.
        if (approxTimeHour > 0) {
            routeInfoTv.setText(String.
                    format(getString(R.string.title_tv_formated_route_details),
                            apprTime,
                            approxTimeHour + getString(R.string.title_tv_formated_hour_for_route_details),
                            approxTimeRemainder));
        } else {
            routeInfoTv.setText(String.format(getString(R.string.title_tv_formated_route_details),
                    apprTime, "", approxTimeRemainder));
        }
    }

    @Override
    public void onErrorWhenLoadingDirections() {
        Toast.makeText(getApplicationContext(),
                getString(R.string.error_occur_loading_directios_toast),
                Toast.LENGTH_SHORT).show();
        // Hiding the whole container also hides the spinner that switchLoadInfoAnimation(true)
        // showed.
        routeInfoContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Starting shows the container and spinner and hides the close button. Stopping swaps the
     * spinner for the close button but leaves the container's visibility as it is.
     */
    public void switchLoadInfoAnimation(boolean isStart) {
        if (isStart) {
            routeInfoContainer.setVisibility(View.VISIBLE);
            loadRouteProgressBar.setVisibility(View.VISIBLE);
            closeRouteWindowBtn.setVisibility(View.INVISIBLE);
        } else {
            loadRouteProgressBar.setVisibility(View.GONE);
            closeRouteWindowBtn.setVisibility(View.VISIBLE);
        }
    }

    public Context getContext() {
        // Returns the base context, which initTheme, initPreferences and the Navigator builder use
        // for colours and display density.
        return getBaseContext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The stop event and task cancel run only when Google Maps is available, the same check
        // onCreate used before setting anything up.
        if (MapUtil.isGoogleMapAvailable(getApplicationContext())) {
            EventBus.getDefault().post(new LocationServiceStop());
            if (locationCheckTask != null) {
                locationCheckTask.cancel(true);
            }
        }
        // The provider is freed here as well. tuneOverlay frees the previous one before building a new overlay.
        if (tileProvider != null) {
            tileProvider.free();
            tileProvider = null;
        }
        if (navigator != null) navigator = null;
        // shutdownNow also interrupts a RouteWaitRunnable that is running, so no wait work
        // outlives the activity.
        scheduledExecutorService.shutdownNow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and returns false without calling super. Every other
        // key goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
