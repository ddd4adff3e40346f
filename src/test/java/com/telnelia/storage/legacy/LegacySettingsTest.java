package com.telnelia.storage.legacy;

import static com.telnelia.Taps.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;

import com.telnelia.AppHarness;
import com.telnelia.R;
import com.telnelia.memory.impl.Common;
import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.network.NetworkSettings;
import com.telnelia.storage.NetworkSettingsPersistentStorage;
import com.telnelia.view.impl.MainHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings an older version left behind are read back by the app's updater. */
@RunWith(RobolectricTestRunner.class)
public class LegacySettingsTest {
    private final AppHarness harness = new AppHarness();

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    /** The oldest versions kept the network settings one key a row in the common database. */
    @Test
    public void oldestVersionsSettingsLogIn() throws Exception {
        harness.standIns("stubs/standin/dispatch-data.json");
        // nothing of the newer format on the phone (a test run before may have left some in this JVM)
        MemoryCommunicator.remove("networkSettingsVersion");
        MemoryCommunicator.remove("networkSettings");
        old("ip1", "10.0.0.1");
        old("ip2", "127.0.0.1");
        old("currentIP", "2");
        old("port", String.valueOf(harness.dispatch.getPort()));
        old("login", "101");
        old("password", "secret");

        harness.grantPermissions();
        Activity first = harness.launch().get();
        assertEquals("Login: 101", text(first, R.id.tv_login));
        first.findViewById(R.id.btn_enter).performClick();
        assertTrue(harness.follow(60000, () -> harness.screens.stream().anyMatch(a -> a instanceof MainHomeActivity)));
        assertTrue(harness.dispatch.received.get(0).contains("<L>101</L><P>secret</P>"));
    }

    /** The next versions kept them as JSON under the storage's key, marked version 1. */
    @Test
    public void versionOneSettingsReadBack() {
        MemoryCommunicator.set("networkSettingsVersion", 1);
        MemoryCommunicator.set("networkSettings", "{\"login\":7,\"password\":\"pw\",\"ipAddresses\":[\"1.2.3.4\"],\"port\":7000,\"currentIPIndex\":0}");
        new NetworkSettingsUpdater().update();
        NetworkSettings settings = new NetworkSettingsPersistentStorage().load();
        assertEquals(7, settings.getLogin());
        assertEquals(7000, settings.getPort());
        assertArrayEquals(new String[] {"1.2.3.4"}, settings.getIpAddresses());
        assertEquals(2, MemoryCommunicator.getInt("networkSettingsVersion", -1));
    }

    private void old(String key, String value) {
        ContentValues row = new ContentValues();
        row.put(Common.KEY, key);
        row.put(Common.VALUE, value);
        harness.app.getContentResolver().insert(Common.CONTENT_URI, row);
    }
}
