/*
 * Logs in, opens the map from the side menu and walks the map's menu to the offline cache list,
 * which must hold two rows. Row 1 is downloaded first and must end in the error state. Row 0
 * follows and must reach the completed state and post a notification with that text. Last, offline
 * mode is picked in a fresh menu screen, the map is resumed, and one tile is read through the tile
 * overlay's provider. download and state are the row-level steps these checks repeat.
 */
package com.telnelia.google_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileProvider;
import com.telnelia.AppHarness;
import com.telnelia.R;
import com.telnelia.google_map.menu.MapOtherFunctionsMenuActivity;
import com.telnelia.google_map.offline.cache_download.implementations.MapCacheListActivity;
import com.telnelia.google_map.ui.MapActivity;
import com.telnelia.network.rx.models.elements.RMapOfflineCacheListItem;
import com.telnelia.view.optionsmenu.AbstractMenu;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MapCacheTest {
    private final AppHarness harness = new AppHarness();

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    /** Taps a row of the cache list and says yes to the mobile-data question. */
    private void download(MapCacheListActivity list, int row) throws Exception {
        ListView view = list.getListView();
        // No row view is passed; the position and the id both equal the row index.
        view.performItemClick(null, row, row);
        harness.idle();
        // The latest dialog is taken as the mobile-data question; if none was shown it is null and
        // the next line throws.
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles again, so the confirmed download starts before polling begins.
        harness.idle();
    }

    private boolean state(MapCacheListActivity list, int row, int text) {
        RMapOfflineCacheListItem item = list.items.get(row);
        // Compares the item's download state with the string resource, so it stays false until the
        // state is exactly that text.
        return list.getString(text).equals(item.getDownloadState());
    }

    @Test
    public void cacheFromTheMapMenuIsDownloadedAndDrawnOffline() throws Exception {
        // Set before login, so the map screen finds OpenGL ES 2 when it starts.
        MapTest.openGles2(harness.app);
        harness.standIns("stubs/standin/dispatch-data.json").login(101, "secret");
        MapTest.sideMenu(MapTest.home(harness), AbstractMenu.ItemType.MAP);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof MapActivity && ((MapActivity) harness.top()).googleMap != null));
        MapActivity map = (MapActivity) harness.top();
        // Opens child 2 of the MAP group on the map screen itself.
        MapTest.sideMenu(map, AbstractMenu.ItemType.MAP, 2);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof MapOtherFunctionsMenuActivity));
        MapOtherFunctionsMenuActivity menu = (MapOtherFunctionsMenuActivity) harness.top();
        ((ListView) menu.findViewById(R.id.listview)).performItemClick(null, 1, 1);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof MapCacheListActivity));
        MapCacheListActivity list = (MapCacheListActivity) harness.top();
        // the Google caches of maps_3.xml
        assertTrue(harness.follow(60000, () -> list.adapter != null && list.getListView().getCount() == 2));

        // Odesa's file is missing on the server: the row shows the app's error
        download(list, 1);
        // Row 1 must reach its error state before row 0 is tried.
        assertTrue(harness.follow(60000, () -> state(list, 1, R.string.error)));

        download(list, 0);
        assertTrue(harness.follow(60000, () -> state(list, 0, R.string.download_completed)));
        NotificationManager notifications = (NotificationManager) harness.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Any posted notification whose content text equals the download-completed string passes
        // the check.
        assertTrue(shadowOf(notifications).getAllNotifications().stream().anyMatch(n -> harness.app.getString(R.string.download_completed)
                .equals(String.valueOf(shadowOf(n).getContentText()))));

        // offline mode: the map's tiles come from the downloaded cache
        menu.finish();
        // The first menu was finished, and the next wait also requires a screen other than it, so
        // a new menu instance is the one clicked.
        MapTest.sideMenu(map, AbstractMenu.ItemType.MAP, 2);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof MapOtherFunctionsMenuActivity && harness.top() != menu));
        ((ListView) harness.top().findViewById(R.id.listview)).performItemClick(null, 2, 2);
        // Resumes the map by hand after the offline choice; its tile overlay is read only after
        // this call and an idle.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(map);
        harness.idle();
        TileOverlay overlay = (TileOverlay) MapTest.drawn(map.googleMap, "tileOverlays").get(0);
        // tileProvider is private on TileOverlay, so it is read by reflection.
        Field provider = TileOverlay.class.getDeclaredField("tileProvider");
        provider.setAccessible(true);
        Tile tile = ((TileProvider) provider.get(overlay)).getTile(19159, 11050, 15);
        // Non-null data means the provider produced bytes for that tile.
        assertNotNull(tile.data);
    }
}
