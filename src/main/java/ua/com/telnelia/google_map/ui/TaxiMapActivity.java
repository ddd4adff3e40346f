/*
 * Shows a map with the device's position as an animated marker, place search results, and taxi
 * routes or approach paths taken from intent extras. onCreate sets up preferences, views,
 * listeners and the launch intent, but only on SDK 9 or later and when isGlSupported passes;
 * onResume starts or wakes the location service and picks online or offline tiles from
 * preferences. Location events move the car marker and are saved in the shared RoutePointStore,
 * which later gives the current position and the route points. onNewIntent switches mode from an
 * extra, clears the map and restarts a three-second poll. Routes go to RouteBuilder, whose
 * callbacks add numbered markers, fill in the distance and time text and fit the camera.
 */
package ua.com.telnelia.google_map.ui;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.SearchManager;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.bz;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.telnelia.locator.ServiceLocator;
import com.telnelia.settings.model.DeviceInfo;
import com.telnelia.view.AnyActivity;
import com.telnelia.view.MTCAApplication;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.ab;
import com.robert.maps.kml.PoiPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import ua.com.telnelia.google_map.AppIcons;
import ua.com.telnelia.google_map.MapColors;
import ua.com.telnelia.google_map.MapLayouts;
import ua.com.telnelia.google_map.MapStrings;
import ua.com.telnelia.google_map.ViewIds;
import ua.com.telnelia.google_map.common.ContextHolder;
import ua.com.telnelia.google_map.events.LocationUpdateEvent;
import ua.com.telnelia.google_map.events.StartLocationUpdatesEvent;
import ua.com.telnelia.google_map.events.StopLocationUpdatesEvent;
import ua.com.telnelia.google_map.google_apis.directions.routing.RouteBuilder;
import ua.com.telnelia.google_map.google_apis.directions.routing.RouteListener;
import ua.com.telnelia.google_map.google_apis.directions.routing.RouteType;
import ua.com.telnelia.google_map.google_apis.directions.routing.model.DirectionsResponse;
import ua.com.telnelia.google_map.google_apis.directions.routing.model.Leg;
import ua.com.telnelia.google_map.google_apis.directions.routing.model.Route;
import ua.com.telnelia.google_map.google_apis.places.PlaceProvider;
import ua.com.telnelia.google_map.locator.MapServiceLocator;
import ua.com.telnelia.google_map.menu.MapMenu;
import ua.com.telnelia.google_map.menu.items.MapMenuItems;
import ua.com.telnelia.google_map.offline.tiles.OfflineTileProvider;
import ua.com.telnelia.google_map.old_model.model.RoutePoint;
import ua.com.telnelia.google_map.old_model.parser.RouteParser;
import ua.com.telnelia.google_map.prefs.PreferenceStore;
import ua.com.telnelia.google_map.route.RoutePointStore;
import ua.com.telnelia.google_map.service.LocationService;
import ua.com.telnelia.google_map.util.DisplayUtils;
import ua.com.telnelia.google_map.util.MapPaths;

/**
 * RouteListener lets RouteBuilder report back to onRouteReady, onApproachReady and onRouteFailed.
 * The a(int, Bundle) and a(Object) overrides below build cursor queries on PlaceProvider and pass
 * the resulting cursor to showPlaces.
 */
public class TaxiMapActivity extends AnyActivity implements bz, ContextHolder, RouteListener {
    /**
     * Bundle key for the search text or place reference passed from loadPlaces, loadPlaceDetails
     * and onNewIntent to a(int, Bundle); onNewIntent writes the same literal "query".
     */
    public static final String QUERY_KEY = "query";
    private static final int MIN_ZOOM = 5;
    /**
     * Nine numbered icons, chosen by a point's position in the route. Routes with more points than
     * this get truncated by the marker-building loops below.
     */
    private static final int[] MARKER_ICONS = {AppIcons.map_adress_1,
            AppIcons.map_adress_2, AppIcons.map_adress_3, AppIcons.map_adress_4,
            AppIcons.map_adress_5, AppIcons.map_adress_6, AppIcons.map_adress_7,
            AppIcons.map_adress_8, AppIcons.map_adress_9};

    /**
     * Handle for the repeating task from schedulePoll. It is cancelled before a new one is
     * scheduled, on every mode change and in onDestroy, so at most one poll is active.
     */
    ScheduledFuture<?> pollTask;
    /**
     * Null until setUpMapIfNeeded obtains it from the map fragment. Most methods below use it
     * without a null check, so they need initViews to have run first.
     */
    com.google.android.gms.maps.c map;
    /**
     * Created on the first known location by addCarMarker, then moved and rotated by animateMarker
     * on each update.
     */
    com.google.android.gms.maps.model.n carMarker;
    /**
     * One marker reused for every search result. It is set back to null on a mode change, because
     * the map is cleared at the same moment.
     */
    MarkerHolder searchMarker;
    /**
     * True below API 9. It blocks all map setup in onCreate, onResume and onDestroy.
     */
    boolean oldSdk = false;
    /**
     * Numbered route markers in the order they were drawn. changeIcon reads them by index, and
     * fitCamera includes every one of them in the camera bounds.
     */
    ArrayList<MarkerHolder> markers = new ArrayList<MarkerHolder>();
    /**
     * When true, each location update also recenters the camera on the new position.
     */
    boolean followCamera = false;
    /**
     * -1 means no marker is selected. It is reset on a mode change and in resetRoute.
     */
    int selectedIndex = -1;
    LinearLayout infoLayout;
    int routeCount = 0;
    static final String LOG_TAG =
            TaxiMapActivity.class.getName();
    private RelativeLayout bottomBar;
    /**
     * Approach target, set in the APPROACH paths. addApproachPoint puts a marker only on points
     * equal to it.
     */
    private LatLng destination;
    /**
     * A single thread, so poll runs never overlap one another. It is shut down in onDestroy.
     */
    private ScheduledExecutorService scheduler =
            Executors.newSingleThreadScheduledExecutor();
    private ToggleButton mapModeToggle;
    private RoutePointStore routeStore;
    private Button cancelButton;
    private ToggleButton offlineToggle;
    /**
     * Non-null while offline tiles are drawn. updateTileSource checks it so that repeated resumes
     * do not stack a second overlay.
     */
    private ab tileOverlay;
    /**
     * Closed before a replacement is made and again in onDestroy.
     */
    private OfflineTileProvider offlineProvider;
    private ProgressBar progressBar;
    private TextView infoText;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        oldSdk = Build.VERSION.SDK_INT < 9;
        if (oldSdk) {
            // The message is only a warning: setupContentView still runs, so the layout exists
            // even when the map is never set up.
            MapDialogs.showMessage(this, getString(MapStrings.old_android_not_supported));
        }
        setupContentView();
        // Order matters here. initViews fills the fields that initListeners, onNewIntent and
        // applyBackgroundColor use, and onNewIntent may set the store mode that is checked just
        // below.
        if (!oldSdk && isGlSupported()) {
            initPreferences();
            initViews();
            initListeners();
            onNewIntent(getIntent());
            applyBackgroundColor();
            // The mode read here may have just been set by the intent's TAXI_MAP_MODE_INTENT_KEY
            // extra in onNewIntent.
            if (!routePointStore().getMode().equals(MapMode.VIEW)) {
                MapDialogs.showRouteHint(this);
            }
        }
    }

    private void initPreferences() {
        // First-run default for high-resolution tiles: on when screen density is at least 1.5 (2.0
        // gives true, 1.0 gives false). The flag is then cleared, so a later user choice is not
        // overwritten.
        if (PreferenceStore.getBoolean("FIRST_TIME_INIT_PREF_MAP_SP_", true)) {
            PreferenceStore.putBoolean("HI_RES_TILES_MAP_SP_KEY",
                    DisplayUtils.getDensity(getBaseContext()) >= 1.5);
            PreferenceStore.putBoolean("FIRST_TIME_INIT_PREF_MAP_SP_", false);
        }
    }

    private void applyBackgroundColor() {
        // Night mode picks one color for both the view reached through the map fragment id and the
        // bottom bar, so the two match.
        if (ServiceLocator.get(DeviceInfo.class).isNightMode()) {
            d().a(ViewIds.map_fragment)
                    .F().setBackgroundColor(getResources().getColor(MapColors.map_background_night));
            bottomBar.setBackgroundColor(getResources().getColor(MapColors.map_background_night));
        } else {
            d().a(ViewIds.map_fragment)
                    .F().setBackgroundColor(getResources().getColor(MapColors.map_background_day));
            bottomBar.setBackgroundColor(getResources().getColor(MapColors.map_background_day));
        }
    }

    private void initViews() {
        menu = new MapMenu(this, new MapMenuItems(this), getLayoutInflater());
        menu.build();
        progressBar = (ProgressBar) findViewById(ViewIds.progress_bar);
        mapModeToggle = (ToggleButton) findViewById(ViewIds.map_mode_toggle);
        infoText = (TextView) findViewById(ViewIds.info_text);
        infoLayout = (LinearLayout) findViewById(ViewIds.info_layout);
        cancelButton = (Button) findViewById(ViewIds.cancel_button);
        offlineToggle = (ToggleButton) findViewById(ViewIds.offline_toggle);
        bottomBar = (RelativeLayout) findViewById(ViewIds.bottom_bar);
        // Called last, so the map listeners are attached only once the views it relies on have
        // been found.
        setUpMapIfNeeded();
    }

    private void initListeners() {
        // Each listener gets the activity so it can reach the map, the store and the views.
        findViewById(ViewIds.map_action_button).setOnClickListener(new MapActionClickListener(this));
        mapModeToggle.setOnCheckedChangeListener(new MapModeToggleListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
        offlineToggle.setOnCheckedChangeListener(new OfflineToggleListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!oldSdk && isGlSupported()) {
            String serviceName = LocationService.class.getName();
            boolean serviceRunning = false;
            // Scans all running services (Integer.MAX_VALUE means no limit) for LocationService by
            // class name.
            for (ActivityManager.RunningServiceInfo info : ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
                    .getRunningServices(Integer.MAX_VALUE)) {
                if (serviceName.equals(info.service.getClassName())) {
                    serviceRunning = true;
                    break;
                }
            }
            // A freshly started service registers with the bus later, so the start event is posted
            // sticky to keep it for that subscriber; a running service gets a plain post.
            if (!serviceRunning) {
                startService(new Intent(this, LocationService.class));
                MapEventBus.postSticky(new StartLocationUpdatesEvent());
            } else {
                MapEventBus.post(new StartLocationUpdatesEvent());
            }
            // Runs on every resume, so a tile preference changed elsewhere takes effect when the
            // user comes back.
            updateTileSource();
        }
    }

    private void updateTileSource() {
        // Only warns; the offline branch below still checks the download flag itself.
        if (!PreferenceStore.getBoolean("ONLINE_MAP_SP_KEY", true)) {
            if (!PreferenceStore.getBoolean("MAP_DOWNLOADED_SUCCESSFULLY", false)) {
                Toast.makeText(getApplicationContext(), getString(MapStrings.offline_map_not_downloaded),
                        Toast.LENGTH_SHORT).show();
            }
        }

        // Skipped when an overlay already exists, so returning to the activity does not build a
        // second provider.
        if (!PreferenceStore.getBoolean("ONLINE_MAP_SP_KEY", true)
                && tileOverlay == null) {
            // offline mode: draw the downloaded tiles over an empty map
            if (PreferenceStore.getBoolean("MAP_DOWNLOADED_SUCCESSFULLY",
                    false)) {
                map.a(0);
                File mapsDir = new File(
                        Environment.getExternalStorageDirectory(),
                        MapPaths.OFFLINE_MAP_DIR);


                // Without the directory no overlay is added, and the map stays as set by the call
                // above.
                if (!mapsDir.exists()) {
                    Toast.makeText(getApplicationContext(),
                            getString(MapStrings.offline_map_not_found),
                            Toast.LENGTH_LONG).show();
                } else {

                    // Releases the previous provider before it is replaced.
                    if (offlineProvider != null) {
                        offlineProvider.close();
                    }
                    offlineProvider = new OfflineTileProvider(mapsDir);
                    tileOverlay = map
                            .a(
                                    new TileOverlayOptions()
                                            .a(offlineProvider)
                                            .c());

                }
            }

        } else if (PreferenceStore.getBoolean("ONLINE_MAP_SP_KEY", true)) {
            map.a(1);
            clearTileOverlay();
        }
    }

    private void clearTileOverlay() {
        // The field is nulled after the three calls so that the next offline check in
        // updateTileSource builds a new overlay.
        if (tileOverlay != null) {
            tileOverlay.c();
            tileOverlay.b();
            tileOverlay.a();
            tileOverlay = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location updates and polling were only started when this condition held. The provider
        // and the scheduler are released in every case.
        if (!oldSdk && isGlSupported()) {
            MapEventBus.post(new StopLocationUpdatesEvent());
            if (pollTask != null) {
                pollTask.cancel(true);
            }
        }
        if (offlineProvider != null) {
            offlineProvider.close();
        }
        scheduler.shutdownNow();
    }

    private void setUpMapIfNeeded() {
        if (isGlSupported()) {
            // The map is fetched once; if it is still null, the listener setup below is skipped.
            if (map == null) {
                map = ((SupportMapFragment) d().a(ViewIds.map_fragment)).a();
            }

            if (map != null) {
                map.d().a();
                map.d().b();
                map.d().c();
                map.c();

                // Each listener receives the activity so its callbacks can act on this map and its
                // markers.
                map.a(new MapClickListener(this));
                map.a(new MarkerClickListener(this));
                map.a(new CameraChangeListener(this));
            }
        }
    }

    // The map needs OpenGL ES 2.0 and an available Google Play services
    private boolean isGlSupported() {
        // Also called from onResume, onDestroy and setUpMapIfNeeded, so an unavailable status can
        // show its toast again at each call.
        boolean glEs2Supported = ((ActivityManager) MTCAApplication.getInstance()
                .getSystemService(Context.ACTIVITY_SERVICE)).getDeviceConfigurationInfo().reqGlEsVersion >= 131072;
        if (glEs2Supported) {
            Context applicationContext = getApplicationContext();
            int status = com.google.android.gms.common.i.a(applicationContext);
            boolean available;
            // Any non-zero status counts as unavailable; the second check only picks which toast
            // text is shown.
            if (status != 0) {
                if (com.google.android.gms.common.i.c(status)) {
                    Toast.makeText(applicationContext, "UserRecoverableError status - " + status,
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(applicationContext, "This device is not supported.",
                            Toast.LENGTH_LONG).show();
                }
                available = false;
            } else {
                available = true;
            }
            if (available) {
                return true;
            }
        }
        return false;
    }

    // Offline tiles are only drawn up to zoom level 17.9
    private static boolean isOfflineZoomExceeded(CameraPosition position) {
        // Always false in online mode. In offline mode a camera value of 18.0 gives true, and 17.5
        // gives false.
        return !PreferenceStore.getBoolean("ONLINE_MAP_SP_KEY", true) && position.c_3 > 17.9F;
    }

    @Override
    protected final int getLayoutId() {
        return MapLayouts.taxi_map;
    }

    @Override
    protected final void onPrepareViews() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and reports the key as unhandled; every other key goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false suppresses the system options menu; the custom menu comes from setupMenu
        // instead.
        return false;
    }

    @Override
    protected final void setupMenu() {
        showMenu(ViewIds.map_menu);
    }

    @Override
    public final void a() {

    }

    @Override
    public final android.support.v4.content.s<Cursor> a(int id, Bundle args) {
        android.support.v4.content.i s = null;

        if (id == 0) {
            s =
                    new android.support.v4.content.i(
                            getBaseContext(),
                            PlaceProvider.SEARCH_URI, new String[]{args
                            .getString(QUERY_KEY)});

        } else if (id == 1) {

            s =
                    new android.support.v4.content.i(
                            getBaseContext(),
                            PlaceProvider.DETAILS_URI, new String[]{args
                            .getString(QUERY_KEY)});

        }
        return s;
    }

    @Override
    public final void a(Object o) {
        // The result is cast to Cursor and drawn by showPlaces.
        showPlaces((Cursor) o);
    }

    /**
     * Gives ContextHolder callers the base context, not the activity itself.
     */
    public final Context getContext() {
        return getBaseContext();
    }

    public void onEventMainThread(LocationUpdateEvent event) {
        // Null locations are ignored. Otherwise the place query location is updated first, then
        // the marker, then the store, which later route drawing reads.
        if (event.getLocation() != null) {
            updateRouteLocation(event);
            Location location = event.getLocation();
            animateToLocation(location);
            routePointStore().setLocation(location);
        }

    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private void updateRouteLocation(LocationUpdateEvent event) {
        // Gets PlaceProvider in this process by its authority and gives it a location fragment
        // through setLanguage; latitude 50.45 and longitude 30.52 give "&location=50.45,30.52".
        // The client is released right after.
        ContentProviderClient client = getContentResolver()
                        .acquireContentProviderClient(
                                "ua.com.telnelia.google_map.google_apis.places.PlaceProvider");
        PlaceProvider p =
                (PlaceProvider) client.getLocalContentProvider();
        p.setLanguage("&location=" + event.getLocation().getLatitude()
                + "," + event.getLocation().getLongitude());
        client.release();
    }

    private void animateToLocation(Location location) {
        if (location != null) {
            LatLng ul = new LatLng(location.getLatitude(),
                    location.getLongitude());

            // The first location creates the marker and moves the camera there at zoom 15; later
            // updates only animate it.
            if (carMarker == null) {
                addCarMarker(location, 15);
            }
            com.google.android.gms.maps.model.n marker = carMarker;
            animateMarker(marker, location);
            if (followCamera) {
                map.a(com.google.android.gms.maps.b_2.a(ul));
            }
        }
    }

    private void addCarMarker(Location location, int mapZoom) {
        if (location != null) {
            LatLng ul = new LatLng(location.getLatitude(),
                    location.getLongitude());
            carMarker = map.a(new MarkerOptions().d()
                    .a(com.google.android.gms.maps.model.b_2
                            .a(AppIcons.location_marker)).c()

                    .a(ul));

            map.b(com.google.android.gms.maps.b_2.a(ul, mapZoom));
        }
    }

    private void animateMarker(
            final com.google.android.gms.maps.model.n marker,
            final Location toLocation) {

        // Uses a Handler on the calling thread, which is the main thread when reached from
        // onEventMainThread, so every frame changes the marker on that thread.
        final Handler handler = new Handler();

        final long start = SystemClock.uptimeMillis();
        final long duration = 1000;

        final LatLng startLatLng = marker.a();
        final double startRotation = marker.e();
        final Interpolator interpolator = new LinearInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // Linear progress over 1000 ms, capped at 1. After 250 ms, t is 0.25, so the
                // marker is a quarter of the way from its start to the new position.
                float t = interpolator.getInterpolation(Math.min(1f, (float) elapsed
                        / duration));
                LatLng endLatLng = new LatLng(toLocation.getLatitude(),
                        toLocation.getLongitude());
                double lng = t * endLatLng.longitude + (1 - t)
                        * startLatLng.longitude;
                double lat = t * endLatLng.latitude + (1 - t)
                        * startLatLng.latitude;
                marker.a(new LatLng(lat, lng));

                // Turns through the shortest angle. With start 350 and bearing 10: (10-350)%360 is
                // -340, plus 540 is 200, %360 is 200, minus 180 is 20. So the marker turns +20
                // degrees instead of -340.
                float rotation = (float) (startRotation + t
                        * ((((toLocation.getBearing() - startRotation) % 360) + 540) % 360 - 180));

                marker.a(rotation);

                // The last frame lands exactly on the target because t reaches 1, and it stops
                // reposting.
                if (t < 1.0) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 1000 / 60);
                }
            }
        });
    }

    private void loadPlaces(String s) {
        Bundle bundle = new Bundle();
        bundle.putString(QUERY_KEY, s);
        // Id 0 selects the SEARCH_URI branch of a(int, Bundle).
        e()
                .b(0, bundle,
                        this);
    }

    private void loadPlaceDetails(String ref) {
        Bundle bundle = new Bundle();
        bundle.putString(QUERY_KEY, ref);
        // Id 1 selects the DETAILS_URI branch of a(int, Bundle).
        e()
                .b(1, bundle,
                        this);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        if (Build.VERSION.SDK_INT >= 9) {
            // Stores the new intent so that getIntent returns it from now on.
            setIntent(intent);
            String query = null;

            if (intent.getAction() != null
                    && intent.getAction()
                    .equals(Intent.ACTION_SEARCH)) {
                // A typed search sends the query text through id 0, the search branch.
                query = intent.getStringExtra(SearchManager.QUERY);
                Bundle appData = new Bundle();
                appData.putString("query", query);
                e()
                        .b(0,
                                appData, this);
            } else if (intent.getAction() != null
                    && intent.getAction().equals(Intent.ACTION_VIEW)) {
                // handle a suggestion click

                String ref = intent
                        .getStringExtra(SearchManager.EXTRA_DATA_KEY);

                // A picked suggestion carries its reference in EXTRA_DATA_KEY and is sent through
                // id 1, the details branch.
                Bundle appData1 = new Bundle();
                appData1.putString("query", ref);
                e()
                        .b(1,
                                appData1, this);
            }

            if (intent.getExtras() != null
                    && intent.getExtras().containsKey(
                    "TAXI_MAP_MODE_INTENT_KEY")) {
                String extra = intent.getExtras().getString(
                        "TAXI_MAP_MODE_INTENT_KEY");
                // valueOf throws IllegalArgumentException for a name that is not a MapMode
                // constant.
                MapMode currentMode = MapMode.valueOf(extra);
                routePointStore().setMode(currentMode);
                // Resets map state before the new mode draws. Marker lists and the search marker
                // are dropped with the map contents, the car marker is recreated at zoom 12 when
                // the store has a location, and offline tiles are removed.
                selectedIndex = -1;
                map.b();
                searchMarker = null;
                markers.clear();
                addCarMarker(routePointStore().getLocation(), 12);
                animateToLocation(routePointStore().getLocation());
                clearTileOverlay();
                if (pollTask != null) {
                    pollTask.cancel(true);
                }
                switch (currentMode) {
                    case VIEW:
                        infoLayout.setVisibility(View.INVISIBLE);
                        // VIEW only hides the info panel and polls with no extra action.
                        schedulePoll(null);
                        break;
                    case DIRECTION:
                        setLoading(true);
                        // The runnable hands this intent's extras to showRoute through PollTask;
                        // the spinner shown just above stays on until the route callbacks turn it
                        // off.
                        schedulePoll(new Runnable() {
                            @Override
                            public void run() {
                                showRoute(intent.getExtras());
                            }

                        });
                        break;
                    case APPROACH:
                        setLoading(true);
                        // Builds a two-point path from the stored current position to the POINT
                        // extra. Without a known position it only shows a toast.
                        PoiPoint destPoint = intent
                                .getExtras().getParcelable(
                                        "POINT");
                        if (destPoint != null) {
                            LatLng current = routePointStore().getCurrentLatLng();
                            if (current != null) {
                                List<LatLng> approachList = new ArrayList<LatLng>();
                                approachList.add(current);
                                destination = destPoint.extractLatLng();
                                approachList.add(destination);
                                drawRouteWithColor(
                                        approachList,
                                        getResources().getColor(
                                                MapColors.route_accent),
                                        RouteType.APPROACH
                                );
                            } else {
                                Toast
                                        .makeText(
                                                getApplicationContext(),
                                                getString(MapStrings.current_location_unknown),
                                                Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                        break;
                    case CLEAR:

                        // CLEAR only hides the panel; the map was already cleared above.
                        infoLayout.setVisibility(View.INVISIBLE);
                        break;

                }

            }

        }

    }

    private void schedulePoll(final Runnable r) {
        if (pollTask != null) {
            pollTask.cancel(true);
        }
        // Runs PollTask at once and then every 3 seconds on the scheduler thread. Any earlier task
        // is cancelled with interruption first.
        pollTask =
                scheduler.scheduleAtFixedRate(new PollTask(this, r),
                        0,
                        3,
                        TimeUnit.SECONDS);

    }

    private void setLoading(boolean loading) {
        // Loading shows the panel with the spinner and hides cancel. Finishing swaps them but
        // leaves the panel's own visibility as it is, and GONE lets the spinner's space close.
        if (loading) {
            infoLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            cancelButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same reset as a mode change in onNewIntent, except that searchMarker is kept.
     */
    private void resetRoute() {
        selectedIndex = -1;
        map.b();
        markers.clear();
        addCarMarker(routePointStore().getLocation(), 12);
        animateToLocation(routePointStore().getLocation());
        clearTileOverlay();

    }

    private void showApproach(Bundle appData) {
        // Same two-point current-to-destination path as the APPROACH case in onNewIntent, but
        // reading the POINT extra from the given bundle.
        PoiPoint destPoint = appData.getParcelable("POINT");
        if (destPoint != null) {
            LatLng current = routePointStore().getCurrentLatLng();
            if (current != null) {
                List<LatLng> approachList = new ArrayList<LatLng>();
                approachList.add(current);
                destination = destPoint.extractLatLng();
                approachList.add(destination);
                drawRouteWithColor(
                        approachList,
                        getResources().getColor(MapColors.route_accent),
                        RouteType.APPROACH);
            } else {
                Toast.makeText(getApplicationContext(), getString(MapStrings.current_location_unknown),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showRoute(Bundle appData) {

        if (appData != null) {
            String route = appData.getString("Route");
            String orderNumber = appData.getString("OrderNumber");

            if (route != null
                    && !route.equals("")) {

                // The raw route text is wrapped in a Route element before it goes to RouteParser
                // together with the order number.
                route = "<Route>" + route + "</Route>";
                RouteParser handler = new RouteParser(
                        orderNumber, route);
                showRouteWarning(handler);
                List<RoutePoint> routePoints = handler.getRoutePoints();
                // Parsed points are saved before getRouteLatLngs is read back, so the marker
                // titles in createMarker match the same indexes.
                routePointStore().setRoutePoints(routePoints);


                List<LatLng> list = routePointStore().getRouteLatLngs();

                List<LatLng> routePointList = new ArrayList<LatLng>();
                RouteType routeType = RouteType.ROUTE;
                // With a known position the route starts there; otherwise the type tells
                // RouteBuilder that no location is included.
                if (routePointStore().getCurrentLatLng() != null) {
                    routePointList.add( routePointStore().getCurrentLatLng());
                } else {
                    routeType = RouteType.ROUTE_WITHOUT_LOCATION;
                }

                routePointList.addAll(list);

                // Needs at least two points. One stop with a known position gives 2 points and is
                // drawn; one stop without a position gives 1 point, so a toast is shown and the
                // panel is hidden.
                if (routePointList.size() > 1) {
                    drawRoute(
                            routePointList,
                            getResources().getColor(MapColors.route_main),
                            routeType);
                } else {
                    infoLayout.setVisibility(View.INVISIBLE);
                    Toast.makeText(getApplicationContext(), getString(MapStrings.route_has_no_points),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void showRouteWarning(RouteParser handler) {
        if (handler.hasErrors()) {
            Toast.makeText(getApplicationContext(),
                    getString(MapStrings.route_has_errors),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void drawRouteWithColor(List<LatLng> points, int color,
                                    RouteType type) {
        drawRoute(points, color, type);
    }

    private void setRouteMarkers(List<LatLng> list) {
        // Marks only points equal to destination. When the list is longer than MARKER_ICONS, the
        // loop stops at i = 7 (7+2 is not below 9), and a destination at the end takes the ninth
        // icon.
        markers.clear();
        if (list.size() <= MARKER_ICONS.length) {
            for (int i = 0; i < list.size(); i++) {
                addApproachPoint(list, i);
            }
        } else if (list.size() > MARKER_ICONS.length) {
            for (int i = 0; i < list.size(); i++) {
                addApproachPoint(list, i);
                if (i + 2 < MARKER_ICONS.length) {
                    continue;
                } else {
                    if (destination != null
                            && list.get(list.size() - 1).equals(
                            destination)) {
                        markers.add(new MarkerHolder(createMarker(list
                                .get(list.size() - 1),
                                MARKER_ICONS[++i], list.size() - 1)));
                    }
                    break;
                }
            }
            Toast.makeText(this,
                    getString(
                            MapStrings.too_many_route_points),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The icon and store index are the point's own position i, and approachIndex keeps that
     * position on the holder.
     */
    private void addApproachPoint(List<LatLng> list, int i) {
        if (destination != null
                && list.get(i).equals(destination)) {
            MarkerHolder aMarker = new MarkerHolder(createMarker(list
                    .get(i), MARKER_ICONS[i], i));
            aMarker.approachIndex = i;
            markers.add(aMarker);

        }
    }

    private void addRouteMarkers(List<LatLng> list) {

        // With at most nine points each one gets its numbered icon. With 12 points, indexes 0 to 7
        // get icons 1 to 8, then point 11 gets icon 9 and the toast is shown: nine markers in all.
        markers.clear();
        if (list.size() <= MARKER_ICONS.length) {
            for (int i = 0; i < list.size(); i++) {
                markers.add(new MarkerHolder(createMarker(list.get(i),
                        MARKER_ICONS[i], i)));

            }
        } else if (list.size() > MARKER_ICONS.length) {
            for (int i = 0; i < list.size(); i++) {
                markers.add(new MarkerHolder(createMarker(list.get(i),
                        MARKER_ICONS[i], i)));
                if (i + 2 < MARKER_ICONS.length) {
                    continue;
                } else {
                    markers.add(new MarkerHolder(createMarker(list
                            .get(list.size() - 1), MARKER_ICONS[++i],
                            list.size() - 1)));
                    break;
                }
            }
            Toast.makeText(this,
                    getString(MapStrings.too_many_route_points),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The marker title comes from the store's route point at the same index, so index must be
     * valid in getRoutePoints.
     */
    private com.google.android.gms.maps.model.n createMarker(LatLng latLng, int iconId, int index) {
        return map.a(new MarkerOptions()
                .d().a(
                        com.google.android.gms.maps.model.b_2
                                .a(iconId)).
                        c().a(
                                ((RoutePoint) (routePointStore().getRoutePoints().get(index))).Title)
                .a(latLng));
    }

    final void drawRoute(List<LatLng> gp, int color, RouteType routeType) {
        RouteType type = routeType;

        RouteBuilder builder = new RouteBuilder(map, gp, type, getApplicationContext());
        builder.setListener(this);
        builder.setTitle(getString(MapStrings.route_title));
        builder.setColor(color);
        builder.setSecondaryColor(getResources().getColor(MapColors.route_accent));
        builder.build();
    }

    final RoutePointStore routePointStore() {
        if (routeStore == null) {
            // Looked up once and cached for all later calls.
            routeStore = MapServiceLocator.get(RoutePointStore.class);
        }
        return routeStore;
    }

    private int getMarkerIconId(int index, String pkg, boolean active) {
        StringBuilder bld = new StringBuilder();
        // Index 2 with active true gives "map_adress_3_active". getIdentifier returns 0 when no
        // such drawable exists in pkg.
        bld.append("map_adress_").append((index + 1));
        if (active) {
            bld.append("_active");
        }
        String name = bld.toString();
        int resid = getResources().getIdentifier(name, "drawable", pkg);
        return resid;

    }

    private void changeIcon(Context ctx, int markerId, int iconId,
                            boolean s) {
        // An empty list is ignored. markerId picks the holder, iconId is the zero-based number for
        // getMarkerIconId, and when s is true the active variant is applied with one extra call on
        // the marker.
        if (markers.size() != 0) {
            MarkerHolder w = markers.get(markerId);
            com.google.android.gms.maps.model.n Marker =
                    w.marker;
            if (Marker != null) {
                if (s) {
                    Marker.a(com.google.android.gms.maps.model.b_2
                            .a(getMarkerIconId(iconId, ctx.getPackageName(),
                                    true)));

                    Marker.c();
                } else {
                    Marker.a(com.google.android.gms.maps.model.b_2
                            .a(getMarkerIconId(iconId, ctx.getPackageName(),
                                    false)));
                }
            }

        }

    }

    @Override
    public final void onRouteReady(DirectionsResponse r) {
        // Markers are built only once the route is ready, from the store's route points; the
        // current position is not in this list, so indexes match createMarker titles. Truncation
        // works as in addRouteMarkers.
        List<LatLng> list = routePointStore().getRouteLatLngs();
        markers.clear();
        if (list.size() <= MARKER_ICONS.length) {
            for (int i = 0; i < list.size(); i++) {
                markers.add(new MarkerHolder(createMarker(list.get(i), MARKER_ICONS[i], i)));

            }
        } else if (list.size() > MARKER_ICONS.length) {
            for (int i = 0; i < list.size(); i++) {
                markers.add(new MarkerHolder(createMarker(list.get(i), MARKER_ICONS[i], i)));
                if (i + 2 < MARKER_ICONS.length) {
                    continue;
                } else {
                    markers.add(new MarkerHolder(createMarker(list.get(list.size() - 1), MARKER_ICONS[++i], list.size() - 1)));
                    break;
                }
            }
            Toast.makeText(this, getString(MapStrings.too_many_route_points), Toast.LENGTH_LONG).show();
        }
        updateRouteInfo(r);
    }

    @Override
    public final void onApproachReady(DirectionsResponse r) {
        // Same destination-only marking and truncation as setRouteMarkers, followed by the shared
        // route info update.
        List<LatLng> list = routePointStore().getRouteLatLngs();
        markers.clear();
        if (list.size() <= MARKER_ICONS.length) {
            for (int i = 0; i < list.size(); i++) {
                addApproachPoint(list, i);
            }
        } else if (list.size() > MARKER_ICONS.length) {
            for (int i = 0; i < list.size(); i++) {
                addApproachPoint(list, i);
                if (i + 2 < MARKER_ICONS.length) {
                    continue;
                } else {
                    if (destination != null
                            && list.get(list.size() - 1).equals(
                            destination)) {
                        markers.add(new MarkerHolder(createMarker(list
                                .get(list.size() - 1),
                                MARKER_ICONS[++i], list.size() - 1)));
                    }
                    break;
                }
            }
            Toast.makeText(this,
                    getString(
                            MapStrings.too_many_route_points),
                    Toast.LENGTH_LONG).show();
        }
        updateRouteInfo(r);
    }

    @Override
    public final void onRouteFailed() {
        Toast.makeText(getApplicationContext(), getString(MapStrings.route_build_failed),
                Toast.LENGTH_SHORT).show();
        // Hides the panel, so the spinner shown for loading goes away too.
        infoLayout.setVisibility(View.INVISIBLE);
    }


    private void showPlaces(Cursor c) {
        LatLng poiLocation = null;

        // Only the first row is used, because the loop stops once a location is set. Column 1 is
        // the latitude and column 2 the longitude, both parsed from strings, and column 0's string
        // goes to the marker. An empty cursor changes nothing.
        while (c.moveToNext() && poiLocation == null) {
            poiLocation =
                    new LatLng(Double.parseDouble(c.getString(1)),
                            Double.parseDouble(c.getString(2)));
            if (searchMarker == null) {
                MarkerOptions options = new MarkerOptions();
                options.a(poiLocation);
                searchMarker = new MarkerHolder(map
                        .a(options));

            } else {
                searchMarker.marker.a(poiLocation);
            }

            searchMarker.marker.d();
            searchMarker.marker.a(c.getString(0));

        }

        if (poiLocation != null) {
            com.google.android.gms.maps.a_2 loc =
                    com.google.android.gms.maps.b_2.a(poiLocation);
            map.a(loc);
        }
    }

    private void showPlacesAlt(Cursor c) {
        LatLng poiLocation = null;

        // Same steps as showPlaces: first row only, reusing searchMarker, then the camera moves to
        // that point.
        while (c.moveToNext() && poiLocation == null) {
            poiLocation =
                    new LatLng(Double.parseDouble(c.getString(1)),
                            Double.parseDouble(c.getString(2)));
            if (searchMarker == null) {
                MarkerOptions options = new MarkerOptions();
                options.a(poiLocation);
                searchMarker = new MarkerHolder(map
                        .a(options));

            } else {
                searchMarker.marker.a(poiLocation);
            }

            searchMarker.marker.d();
            searchMarker.marker.a(c.getString(0));

        }

        if (poiLocation != null) {
            com.google.android.gms.maps.a_2 loc =
                    com.google.android.gms.maps.b_2.a(poiLocation);
            map.a(loc);
        }
    }

    private void updateRouteInfo(DirectionsResponse r) {
        // Fills the text, switches the panel from spinner to cancel, then fits the camera around
        // the markers.
        setRouteInfoText(r);
        setLoading(false);
        fitCamera();
    }

    private void setRouteInfoText(DirectionsResponse r) {
        // Sums only the legs of the first route. A null response or an empty route list shows
        // zeros.
        int distance = 0;
        int duration = 0;
        if (r != null) {
            if (r.getRoutes().size() > 0) {
                Route route =
                        (Route) r.getRoutes().get(0);
                for (Leg s : route.getLegs()) {
                    duration += s.getDuration();
                    distance += s.getDistance();
                }
            }
        }

        // Rounded to one decimal after dividing by 1000: 12345 gives round(123.45) = 123, then
        // 12.3.
        float kms = Math.round((float) distance / 100.0f) / 10.0f;
        long hours = 0;
        long minutes = 0;
        // 5400 gives 1 hour 30 minutes. Hours wrap at 24, so 90000 gives 1 hour. A zero hour count
        // leaves the hours part empty.
        minutes = (duration / 60) % 60;
        hours = (duration / 3600) % 24;
        infoText.setText(String.format(getString(MapStrings.route_info_format),
                kms,
                hours > 0 ? new StringBuilder().append(hours).append(
                        getString(MapStrings.hours_suffix))
                        .toString() : "", minutes));
    }

    private void fitCamera() {
        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        int displayHeight = getResources().getDisplayMetrics().heightPixels;
        com.google.android.gms.maps.model.k bounds =
                new com.google.android.gms.maps.model.k();
        // The current position, when known, and every marker are included in the bounds.
        if (routePointStore().getCurrentLatLng() != null) {
            bounds.a(routePointStore().getCurrentLatLng());
        }
        for (MarkerHolder m : markers) {
            bounds.a(m.marker.a());
        }
        // Uses the full width and the height minus 40 dp, with 17 dp padding; at density 2.0 that
        // is 80 px off the height and 34 px of padding.
        com.google.android.gms.maps.a_2 cu = com.google.android.gms.maps.b_2.a(bounds.a(),
                displayWidth,
                displayHeight - (int) (40.0 * DisplayUtils
                        .getDensity(getApplicationContext())),
                (int) (17.0 * DisplayUtils
                        .getDensity(getApplicationContext())));
        map.b(cu);

    }
}
