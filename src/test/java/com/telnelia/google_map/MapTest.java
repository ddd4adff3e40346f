/*
 * Map screen tests, plus static helpers that MapCacheTest also uses. drawn reads GoogleMap's
 * private lists of drawn objects by reflection, fix feeds a GPS location through the location
 * manager's shadow, and openGles2 sets the device's GPU configuration. home waits for the main
 * screen, and the two sideMenu forms tap a menu group or a child under it. The first test waits
 * for the car marker, toggles sectors and traffic, then uses the direction menu to draw an order's
 * route, approach a point and clear the map, with each step opening a new MapActivity. The other
 * tests check the small map of a take-order screen and the search marker.
 */
package com.telnelia.google_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.SearchManager;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.telnelia.AppHarness;
import com.telnelia.R;
import com.telnelia.google_map.menu.list_menu.MapDirectionMenuActivity;
import com.telnelia.google_map.menu.list_menu.MapOrderPointMenuActivity;
import com.telnelia.quanetro.QuanetroTest;
import com.telnelia.ui.activities.OrderForMapChooseActivity;
import com.telnelia.google_map.ui.MapActivity;
import com.telnelia.storage.Settings;
import com.telnelia.ui.activities.AbstractTakeMandatoryOrderActivity;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.SmallMapFragment;
import com.telnelia.view.impl.MainHomeActivity;
import com.telnelia.view.optionsmenu.AbstractMenu;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
    private final AppHarness harness = new AppHarness();

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    /** What the map stand-in holds of one kind (markers, polylines, polygons, tileOverlays). */
    public static List<?> drawn(GoogleMap map, String kind) throws Exception {
        // kind must match a declared field of GoogleMap on the test classpath, or getDeclaredField
        // throws NoSuchFieldException.
        Field field = GoogleMap.class.getDeclaredField(kind);
        field.setAccessible(true);
        // The unchecked cast returns the very list object the map holds, so objects added later
        // appear in it too.
        return (List<?>) field.get(map);
    }

    public static void fix(Context context, double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        // Elapsed realtime comes from SystemClock, which Robolectric drives, so the fix's age
        // follows the simulated clock.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // simulateLocation hands the fix to the listeners registered with the location manager.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** A phone's GPU: OpenGL ES 2, which the map asks for. */
    public static void openGles2(Context context) {
        ConfigurationInfo gpu = new ConfigurationInfo();
        gpu.reqGlEsVersion = 0x20000;
        // Must run before the map screen starts; each test here calls it first.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gpu);
    }

    /** The main screen the login opens. */
    public static Activity home(AppHarness harness) throws Exception {
        // Waits up to 60 s for a MainHomeActivity among the harness's screens; if none appears the
        // assertion fails before the get below is reached.
        assertTrue(harness.follow(60000, () -> harness.screens.stream().anyMatch(s -> s instanceof MainHomeActivity)));
        return harness.screens.stream().filter(s -> s instanceof MainHomeActivity).findFirst().get();
    }

    /** Opens a side-menu item of the given screen as the driver's tap does. */
    public static void sideMenu(Activity screen, AbstractMenu.ItemType item) throws Exception {
        // The screen must extend AbstractBaseActivity, whose menu holds the expandable list.
        ExpandableListView list = ((AbstractBaseActivity) screen).menu.elv;
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(item.getPosition()));
        // Unlike Taps.menu, this passes 0 as the item id.
        list.performItemClick(null, flat, 0);
    }

    /** Opens an item under a side-menu group (the map's own items sit under MAP). */
    public static void sideMenu(Activity screen, AbstractMenu.ItemType group, int child) {
        ExpandableListView list = ((AbstractBaseActivity) screen).menu.elv;
        // The group is expanded first, so the child has a place in the flat list.
        list.expandGroup(group.getPosition());
        // With earlier groups collapsed, a child's flat position is the group's flat position plus
        // one plus the child index: a group at 3 with child 2 gives 6.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group.getPosition(), child));
        list.performItemClick(null, flat, 0);
    }

    private static boolean has(MapActivity map, String kind) {
        try {
            // Returns false while the map is not ready; reflection failures are rethrown as
            // AssertionError, so has needs no throws clause.
            return map.googleMap != null && drawn(map.googleMap, kind).size() > 0;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Looks for an exact 32-bit ARGB match, alpha included. It scans column by column and returns
     * at the first matching pixel, so a full miss reads every pixel.
     */
    private static boolean shows(Bitmap shot, int color) {
        for (int x = 0; x < shot.getWidth(); x++) {
            for (int y = 0; y < shot.getHeight(); y++) {
                if (shot.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mapShowsTheCarTheSectorsAndTheOrderRoute() throws Exception {
        openGles2(harness.app);
        harness.standIns("src/test/resources/standin/map-data.json").login(101, "secret");
        fix(harness.app, 50.4410, 30.4890);
        sideMenu(home(harness), AbstractMenu.ItemType.MAP);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof MapActivity && ((MapActivity) harness.top()).googleMap != null));
        MapActivity map = (MapActivity) harness.top();
        // This second fix is sent once the map is ready, and the wait for the marker starts only
        // after it.
        fix(harness.app, 50.4412, 30.4892);
        assertTrue(harness.follow(60000, () -> has(map, "markers")));

        // the sectors the dispatcher sent (93), shown by the sectors toggle
        ((ToggleButton) map.findViewById(R.id.tgl_btn_sectors)).performClick();
        assertTrue(harness.follow(60000, () -> has(map, "polygons")));
        // Exactly two sector polygons are expected from the map data.
        assertEquals(2, drawn(map.googleMap, "polygons").size());

        // the traffic toggle
        ((ToggleButton) map.findViewById(R.id.tgl_btn_traffic)).performClick();
        assertTrue(map.googleMap.isTrafficEnabled());

        // map menu: direction -> route to an order -> the driver's order
        sideMenu(map, AbstractMenu.ItemType.MAP, 1);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof MapDirectionMenuActivity));
        ((ListView) harness.top().findViewById(R.id.listview)).performItemClick(null, 1, 1);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof OrderForMapChooseActivity));
        OrderForMapChooseActivity orders = (OrderForMapChooseActivity) harness.top();
        // Waits for order 5002 among the screen's items before waiting for its row view.
        assertTrue(harness.follow(60000, () -> orders.items.containsKey(5002)));
        assertTrue(harness.follow(60000, () -> QuanetroTest.row(orders.getWindow().getDecorView(), 5002) != null));
        QuanetroTest.row(orders.getWindow().getDecorView(), 5002).performClick();
        // The check top != map makes sure a new MapActivity opened, not the first one.
        assertTrue(harness.follow(60000, () -> harness.top() instanceof MapActivity && harness.top() != map
                && ((MapActivity) harness.top()).googleMap != null));
        MapActivity route = (MapActivity) harness.top();
        // the route service's path from the car through the order's points
        assertTrue(harness.follow(60000, () -> has(route, "polylines")));
        // its screenshot, with the sectors: the car, the route and the sectors drawn plainly
        ToggleButton sectors = route.findViewById(R.id.tgl_btn_sectors);
        // The toggle flips on each click, so it is clicked only when sectors are off.
        if (!sectors.isChecked()) {
            sectors.performClick();
        }
        assertTrue(harness.follow(60000, () -> has(route, "polygons")));
        // zoomed out as a driver pinches, to see the whole route and the sectors
        route.googleMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        View screen = route.getWindow().getDecorView();
        // The bitmap has the decor view's size; ARGB_8888 keeps full colours for the exact match
        // in shows.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The PNG goes to target/map/route.png; if mkdirs fails, the error only shows when the
        // file is opened.
        new File("target/map").mkdirs();
        try (FileOutputStream png = new FileOutputStream("target/map/route.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        // The first polyline's colour and the first polygon's stroke colour must each appear
        // somewhere in the shot.
        assertTrue(shows(shot, ((Polyline) drawn(route.googleMap, "polylines").get(0)).getColor()));
        assertTrue(shows(shot, ((Polygon) drawn(route.googleMap, "polygons").get(0)).getStrokeColor()));

        // direction -> approach to an order point: the route from the car to the chosen point only
        sideMenu(route, AbstractMenu.ItemType.MAP, 1);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof MapDirectionMenuActivity));
        ((ListView) harness.top().findViewById(R.id.listview)).performItemClick(null, 2, 2);
        // Row 2 of the direction menu opened the order point menu; its row 1 picks the point.
        assertTrue(harness.follow(60000, () -> harness.top() instanceof MapOrderPointMenuActivity));
        ((ListView) harness.top().findViewById(R.id.listview)).performItemClick(null, 1, 1);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof MapActivity && harness.top() != route));
        MapActivity approach = (MapActivity) harness.top();
        assertTrue(harness.follow(60000, () -> has(approach, "polylines")));
        List<LatLng> path = ((Polyline) drawn(approach.googleMap, "polylines").get(0)).getPoints();
        // The path's last point must be the chosen point, within 1e-4 degrees.
        assertEquals(50.4510, path.get(path.size() - 1).latitude, 1e-4);
        assertEquals(30.5250, path.get(path.size() - 1).longitude, 1e-4);

        // direction -> clear: a map with no route
        sideMenu(approach, AbstractMenu.ItemType.MAP, 1);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof MapDirectionMenuActivity));
        ((ListView) harness.top().findViewById(R.id.listview)).performItemClick(null, 3, 3);
        // Row 3 of the direction menu clears the route; a new MapActivity with a ready map must
        // replace the approach screen.
        assertTrue(harness.follow(60000, () -> harness.top() instanceof MapActivity && harness.top() != approach
                && ((MapActivity) harness.top()).googleMap != null));
        MapActivity clear = (MapActivity) harness.top();
        assertEquals(View.INVISIBLE, clear.routeInfoContainer.getVisibility());
        assertFalse(has(clear, "polylines"));
    }

    @Test
    public void orderScreenSmallMapShowsTheOrderRoute() throws Exception {
        openGles2(harness.app);
        // Switched on before login and before the order is offered.
        Settings.setNewDesign(true);
        harness.standIns("src/test/resources/standin/map-data.json").login(101, "secret");
        fix(harness.app, 50.4500, 30.5000);
        home(harness);
        // the dispatcher assigns an order: its take-order screen with the small map (server's OM)
        harness.dispatch.offerOrder(101, 5001, 1);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof AbstractTakeMandatoryOrderActivity
                && ((AbstractTakeMandatoryOrderActivity) harness.top()).order.getId() == 5001));
        AbstractTakeMandatoryOrderActivity take = (AbstractTakeMandatoryOrderActivity) harness.top();
        assertTrue(harness.follow(60000, () -> {
            // The small map is found by its fragment tag; the check needs a route polyline and
            // more than one marker.
            SmallMapFragment small = (SmallMapFragment) take.getSupportFragmentManager().findFragmentByTag("smallMapFragment");
            try {
                return small != null && small.googleMap != null && drawn(small.googleMap, "polylines").size() > 0
                        && drawn(small.googleMap, "markers").size() > 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }

    @Test
    public void searchOnTheMapMarksTheFoundPlace() throws Exception {
        openGles2(harness.app);
        harness.standIns("src/test/resources/standin/map-data.json").login(101, "secret");
        sideMenu(home(harness), AbstractMenu.ItemType.MAP);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof MapActivity && ((MapActivity) harness.top()).googleMap != null));
        sideMenu(harness.top(), AbstractMenu.ItemType.MAP, 0);
        // the phone's search box hands the typed text to the app's searchable screen
        Intent search = new Intent(Intent.ACTION_SEARCH).setPackage(harness.app.getPackageName()).putExtra(SearchManager.QUERY, "park");
        // Resolves which of the app's activities handles ACTION_SEARCH and names it explicitly; a
        // null resolve here would throw.
        search.setClassName(harness.app, harness.app.getPackageManager().resolveActivity(search, 0).activityInfo.name);
        harness.show(search);
        // Cast right after show, so the search must land on a MapActivity at once.
        MapActivity found = (MapActivity) harness.top();
        // Waits for the search layer and its marker before the title and position are read.
        assertTrue(harness.follow(60000, () -> found.searchLayer != null && found.searchLayer.markerLocation != null));
        assertEquals("City park", found.searchLayer.markerLocation.getTitle());
        assertEquals(50.4512, found.searchLayer.markerLocation.getPosition().latitude, 1e-4);
    }
}
