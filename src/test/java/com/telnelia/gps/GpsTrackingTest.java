package com.telnelia.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.telnelia.Taps.menu;
import static com.telnelia.Taps.row;
import static com.telnelia.Taps.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import com.telnelia.AppHarness;
import com.telnelia.R;
import com.telnelia.network.impl.NetService;
import com.telnelia.view.impl.GPSStatisticsActivity;
import com.telnelia.view.impl.MainHomeActivity;
import com.telnelia.view.impl.OtherFunctionsMenuActivity;
import com.telnelia.view.impl.settings.SettingActivity;
import com.telnelia.view.optionsmenu.AbstractMenu;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.subscriptions.CompositeSubscription;

/**
 * GPS tracking from the start: the driver turns GPS on in the settings, fixes come from the
 * phone's location manager, the statistics screen shows them and the coordinates reach the
 * dispatch server in packet 66.
 */
@RunWith(RobolectricTestRunner.class)
public class GpsTrackingTest {
    private final AppHarness harness = new AppHarness();

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    @Test
    public void fixesReachTheStatisticsScreenAndTheServer() throws Exception {
        harness.standIns("stubs/standin/dispatch-data.json");
        // both providers on: the app takes any provider found off for GPS off
        shadowOf((LocationManager) harness.app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        harness.login(101, "secret");
        assertTrue(harness.follow(60000, () -> home() != null));

        menu(home(), AbstractMenu.ItemType.SETTINGS);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof SettingActivity));
        row(harness.top(), SettingActivity.SettingsItems.GPS.ordinal());
        menu(home(), AbstractMenu.ItemType.OTHER);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof OtherFunctionsMenuActivity));
        row(harness.top(), 1);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof GPSStatisticsActivity));
        Activity statistics = harness.top();

        fix(LocationManager.GPS_PROVIDER, 50.4501, 30.5234, 5);
        assertTrue(harness.follow(60000, () -> text(statistics, R.id.latitude_data).equals("50.4501")));
        assertEquals("30.5234", text(statistics, R.id.longitude_data));
        assertEquals("1", text(statistics, R.id.satelite_fix_data));
        // the main screen's status bar shows the good fix
        ImageView gps = home().findViewById(R.id.iv_gps_indicator);
        assertTrue(harness.follow(60000, () -> gps.getVisibility() == View.VISIBLE
                && shadowOf(gps.getDrawable()).getCreatedFromResId() == R.drawable.gps_connected));

        // sent at most once per gps_update_period (10 s)
        assertTrue(harness.follow(60000, () -> harness.dispatch.lastGps != null));
        assertTrue(harness.dispatch.lastGps, harness.dispatch.lastGps.matches("(?s)tp:\\d+\nlt:50.4501\nln:30.5234\nac:5.0.*"));
    }

    /** Network fixes pass only with a known accuracy of at most 50 m and not within 50 s of the last accepted fix. */
    @Test
    public void networkFixesPassOnlyAccurateAndNotTooOften() throws Exception {
        harness.grantPermissions();
        shadowOf((LocationManager) harness.app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        GPSCommunicator gps = new GPSCommunicator();
        gps.subscribe(NetService.getDataSubjects(), new CompositeSubscription());
        harness.idle();
        // the first fixes may come before the server time is at hand
        assertTrue(harness.follow(60000, () -> {
            fix(LocationManager.NETWORK_PROVIDER, 50.1, 30.1, 80);
            fix(LocationManager.NETWORK_PROVIDER, 50.2, 30.2, 20);
            return gps.getLastLocation() != null;
        }));
        assertEquals(50.2, gps.getLastLocation().getLatitude(), 0);
        fix(LocationManager.NETWORK_PROVIDER, 50.3, 30.3, 20);
        assertEquals(50.2, gps.getLastLocation().getLatitude(), 0);
        fix(LocationManager.GPS_PROVIDER, 50.4, 30.4, 100);
        assertEquals(50.4, gps.getLastLocation().getLatitude(), 0);
        assertEquals(1, gps.getStatistic().ProviderNetworkCount);
        assertEquals(2, gps.getStatistic().NewLocationsCount);
    }

    private void fix(String provider, double lat, double lon, float accuracy) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        // the phone's clock moves on past the requested interval (network: 2 s)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) harness.app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        harness.idle();
    }

    private Activity home() {
        for (Activity a : harness.screens) {
            if (a instanceof MainHomeActivity) {
                return a;
            }
        }
        return null;
    }
}
