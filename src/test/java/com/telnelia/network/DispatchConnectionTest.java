/*
 * Drives the app under Robolectric through one AppHarness per test: setUp loads the server data,
 * each test acts through the harness or on screens directly (login, clicks, typing, Back), then
 * polls with harness.follow until the connection state, the packets the dispatch server received
 * or the top screen match. The connection state comes from NetService's connection manager, and
 * screen text is gathered by walking the visible view tree. Server packets are strings whose
 * prefix before the colon is the packet number, e.g. "2:" for a login. The last test calls
 * NetworkUtils on a plain NetworkSettings, without the harness.
 */
package com.telnelia.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telnelia.AppHarness;
import com.telnelia.R;
import com.telnelia.crypto.utils.VariantClass;
import com.telnelia.network.impl.NetService;
import com.telnelia.ui.fragments.dialogues.InfoDialogFragment;
import com.telnelia.view.impl.AutomaticIPSettingsActivity;
import com.telnelia.view.impl.MainHomeActivity;
import com.telnelia.view.impl.NetSettingsActivity;
import com.telnelia.view.impl.OpenCloseMenuActivity;
import com.telnelia.view.optionsmenu.AbstractMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * The dispatch connection as a driver meets it: login from the first screen, a refused password,
 * failover to the next address, closing the session from the menu, and the network settings
 * screens, all against the dispatch and HTTP stand-ins on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchConnectionTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets its own harness.
     */
    private final AppHarness harness = new AppHarness();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, the NetworkUtils-only test included, so each starts from the
        // same server data.
        harness.standIns("stubs/standin/dispatch-data.json");
    }

    @After
    public void tearDown() throws Exception {
        // Runs even when a test fails, so the server and app are shut down before the next test.
        harness.stop();
    }

    @Test
    public void driverLogsInFromTheFirstScreenAndTheMainScreenShowsConnected() throws Exception {
        harness.login(101, "secret");
        // follow polls the condition for up to 60000 ms. Requiring the balance text in the same
        // condition means the assertions below read a home screen that already shows it.
        assertTrue(harness.follow(60000, () -> state() == ConnectionStatesEnum.CONNECTED
                && home() != null && texts(home()).contains("Balance: 250.0 UAH")));
        String home = texts(home());
        // Passing the screen text as the message prints all of it when the check fails.
        assertTrue(home, home.contains(harness.app.getString(R.string.driver_free)));
        assertTrue(home, home.contains("Sector: Center"));
        // the advanced protocol was offered: login and password also went encrypted with its key
        String credentials = "";
        for (VariantClass v : harness.dispatch.loginVariants) {
            // Tag 18 carries the login in dataInt[0] and tag 19 the password in dataString; any
            // other tag adds nothing. So a login of 101 and password "secret" give "101;secret;"
            // in the order received.
            credentials += v.tag == 18 ? v.dataInt[0] + ";" : v.tag == 19 ? v.dataString + ";" : "";
        }
        assertEquals("101;secret;", credentials);
    }

    @Test
    public void wrongPasswordIsRefusedWithTheAppsMessageAndNotRetried() throws Exception {
        harness.login(101, "wrong");
        String refused = harness.app.getString(R.string.close_login_fail);
        // The refusal is looked for on the home screen rather than in a dialog.
        assertTrue(harness.follow(60000, () -> home() != null && texts(home()).contains(refused)));
        assertEquals(ConnectionStatesEnum.DISCONNECTED, state());
        // no timer is left to reconnect, and nothing reconnects at once
        assertFalse(harness.follow(2000, () -> logins() > 1));
    }

    @Test
    public void anAddressWhereNothingListensOrALostConnectionIsRetriedOnTheNextAddress() throws Exception {
        // nothing listens on 127.0.0.2 (the stand-in is bound to 127.0.0.1 only)
        harness.login(new String[] {"127.0.0.2", "127.0.0.1", ""}, 101, "secret");
        assertTrue(harness.follow(60000, () -> state() == ConnectionStatesEnum.CONNECTED));
        assertEquals(1, NetworkUtils.load().getCurrentIPIndex());
        harness.dispatch.dropConnections();
        assertTrue(harness.follow(60000, () -> logins() == 2 && state() == ConnectionStatesEnum.CONNECTED));
    }

    @Test
    public void aServerSilentPastThePingTimeoutIsReconnected() throws Exception {
        // the stand-in pings every 20 s, the client waits 3 s for it
        harness.dispatch.data.pingTimeout = 3;
        harness.login(101, "secret");
        // a session that got through to its initial state (47), then a new login
        assertTrue(harness.follow(60000, () -> {
            // Copies the received packets once, so both searches below see the same list.
            List<String> received = new ArrayList<>(harness.dispatch.received);
            // orElse(null) makes indexOf return -1 when no "47:" packet has arrived yet, which
            // fails the check below.
            int synced = received.indexOf(received.stream().filter(p -> p.startsWith("47:")).findFirst().orElse(null));
            // The sublist starts at the first "47:" packet, so only a login sent after that
            // initial state counts.
            return synced >= 0 && received.subList(synced, received.size()).stream().anyMatch(p -> p.startsWith("2:"));
        }));
    }

    @Test
    public void sessionIsClosedFromTheMenu() throws Exception {
        harness.login(101, "secret");
        assertTrue(harness.follow(60000, () -> state() == ConnectionStatesEnum.CONNECTED && home() != null));
        // side menu: Exit
        AbstractMenu menu = home().menu;
        // Exit is the last group of the side menu's expandable list.
        int exit = menu.elv.getExpandableListAdapter().getGroupCount() - 1;
        // The group's packed position is turned into a flat list position before the click, since
        // performItemClick takes the flat one.
        menu.elv.performItemClick(null, menu.elv.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(exit)), exit);
        // The result is not asserted; if the screen never opens, the cast below fails instead.
        harness.follow(60000, () -> harness.top() instanceof OpenCloseMenuActivity);
        OpenCloseMenuActivity openClose = (OpenCloseMenuActivity) harness.top();
        ListView list = openClose.findViewById(R.id.listview);
        // Checks that row 1 really is the second open_close entry before clicking it.
        assertEquals(harness.app.getResources().getStringArray(R.array.open_close)[1], list.getAdapter().getItem(1).toString());
        list.performItemClick(null, 1, 1);
        // the app closes its socket 3 s after asking the server to close the session
        assertTrue(harness.follow(60000, () -> harness.dispatch.received.stream().anyMatch(p -> p.startsWith("30:"))
                && harness.dispatch.getSessionCount() == 0));
        // Either state is accepted, since the server may see the socket close before the client's
        // state settles.
        assertTrue(EnumSet.of(ConnectionStatesEnum.DISCONNECTING, ConnectionStatesEnum.DISCONNECTED).contains(state()));
        // the last status was "open, in the queue": the main screen it opens shows it closed as for a rest
        assertTrue(harness.follow(60000, () -> harness.top() instanceof MainHomeActivity
                && texts(harness.top()).contains(harness.app.getString(R.string.close_becouse_holiday))));
    }

    @Test
    public void networkSettingsScreenSavesWhatIsTypedAndRefusesABadAddressOrPort() throws Exception {
        harness.grantPermissions();
        harness.launch().get().findViewById(R.id.btn_options).performClick();
        harness.follow(60000, () -> harness.top() instanceof NetSettingsActivity);
        NetSettingsActivity settings = (NetSettingsActivity) harness.top();
        type(settings, R.id.et_ip1, "127.0.0.11");
        type(settings, R.id.et_ip2, "127.0.0.256");
        type(settings, R.id.et_port, "7000");
        type(settings, R.id.et_login, "202");
        type(settings, R.id.et_password, "pass");
        // Read before the refused Back presses, to prove below that none of them saved the port.
        int port = NetworkUtils.load().getPort();
        assertEquals(String.format(settings.getString(R.string.mistake_in_ip_address), 2), back(settings));
        type(settings, R.id.et_ip2, "127.0.0.11");
        assertEquals(settings.getString(R.string.all_ip_must_be_different), back(settings));
        type(settings, R.id.et_ip2, "127.0.0.12");
        // 65536 is one past the largest TCP port, 65535.
        type(settings, R.id.et_port, "65536");
        assertEquals(settings.getString(R.string.network_port_is_entered_wrong), back(settings));
        assertEquals(port, NetworkUtils.load().getPort());
        type(settings, R.id.et_port, "7000");
        // Choosing the second address makes it current, saved as index 1.
        settings.rbIP2.setChecked(true);
        // null means no dialog was shown, so Back closed the screen.
        assertEquals(null, back(settings));
        assertTrue(settings.isFinishing());
        NetworkSettings saved = NetworkUtils.load();
        assertArrayEquals(new String[] {"127.0.0.11", "127.0.0.12", ""}, saved.getIpAddresses());
        assertEquals(7000, saved.getPort());
        assertEquals(202, saved.getLogin());
        assertEquals("pass", saved.getPassword());
        assertEquals(1, saved.getCurrentIPIndex());
        // The in-memory settings NetService holds were updated too, not only the stored ones.
        assertEquals("127.0.0.12", NetworkUtils.getCurrentIP(NetService.getTransientStorage().getNetworkSettings()));
    }

    @Test
    public void automaticSettingsFetchTheAddressesByCompanyId() throws Exception {
        harness.grantPermissions();
        harness.launch();
        // Preset index 1 and login 101 so the final checks can show which values the server
        // replaced and which it kept.
        harness.networkSettings(new String[] {"127.0.0.11", "127.0.0.12"}, 1, 101, "secret");
        harness.top().findViewById(R.id.btn_options).performClick();
        harness.follow(60000, () -> harness.top() instanceof NetSettingsActivity);
        Activity settings = harness.top();
        // a company id the server does not know: the app's own message, nothing saved
        FragmentActivity automatic = obtain(settings, "nobody");
        // Taken before the refusal arrives, to show afterwards that nothing was saved.
        String[] ips = NetworkUtils.load().getIpAddresses();
        // the title row holds the title's text
        TextView title = automatic.findViewById(android.R.id.title);
        assertTrue(title.getHeight() >= title.getTextSize());
        String tag = AutomaticIPSettingsActivity.class.getSimpleName();
        assertTrue(harness.follow(60000, () -> automatic.getSupportFragmentManager().findFragmentByTag(tag) != null));
        InfoDialogFragment refused = (InfoDialogFragment) automatic.getSupportFragmentManager().findFragmentByTag(tag);
        assertEquals(R.string.control_for_dispatching_office_name, refused.getArguments().getInt(InfoDialogFragment.KEY_MESSAGE_ID));
        assertFalse(automatic.isFinishing());
        assertArrayEquals(ips, NetworkUtils.load().getIpAddresses());
        // OK closes the dialog, so the same automatic screen can ask again.
        refused.getView().findViewById(R.id.ib_ok).performClick();
        // each company gets its own addresses
        type(automatic, R.id.et_dispatcher_id, "north");
        automatic.findViewById(R.id.btn_obtain).performClick();
        assertTrue(harness.follow(60000, automatic::isFinishing));
        assertArrayEquals(new String[] {"127.0.0.2", "127.0.0.3"}, NetworkUtils.load().getIpAddresses());
        assertEquals(7001, NetworkUtils.load().getPort());
        // A second automatic screen is opened from the same settings screen for this company.
        assertTrue(harness.follow(60000, obtain(settings, "evos")::isFinishing));
        NetworkSettings saved = NetworkUtils.load();
        assertArrayEquals(new String[] {"127.0.0.1"}, saved.getIpAddresses());
        assertEquals(harness.dispatch.getPort(), saved.getPort());
        // The single returned address resets the current index to 0, while the login stays 101.
        assertEquals(0, saved.getCurrentIPIndex());
        assertEquals(101, saved.getLogin());
    }

    @Test
    public void switchToNextIPSkipsEmptySlotsWrapsAroundAndStaysOnASingleAddress() {
        NetworkSettings settings = new NetworkSettings();
        settings.setIpAddresses(new String[] {"127.0.0.11", "", "127.0.0.13"});
        settings.setCurrentIPIndex(0);
        // From index 0 the switch skips the empty slot 1 and lands on index 2.
        assertEquals("127.0.0.13", NetworkUtils.getCurrentIP(NetworkUtils.switchToNextIP(settings)));
        // From the last index it wraps round to index 0; the count below ignores the empty slot.
        assertEquals("127.0.0.11", NetworkUtils.getCurrentIP(NetworkUtils.switchToNextIP(settings)));
        assertEquals(2, NetworkUtils.getIPAddressesCount(settings));
        settings.setIpAddresses(new String[] {"", "127.0.0.12", null});
        settings.setCurrentIPIndex(-1);
        // With index -1 the current address is still the only non-empty one.
        assertEquals("127.0.0.12", NetworkUtils.getCurrentIP(settings));
        assertEquals(1, NetworkUtils.switchToNextIP(settings).getCurrentIPIndex());
        // With a single address, switching stays on index 1.
        assertEquals(1, NetworkUtils.switchToNextIP(settings).getCurrentIPIndex());
    }

    private static ConnectionStatesEnum state() {
        // Blocks until the connection state observable emits and takes that first value.
        return NetService.getConnectionManager().getConnectionStateObservable().toBlocking().first();
    }

    private int logins() {
        // Counts login packets, those starting with "2:".
        return (int) harness.dispatch.received.stream().filter(p -> p.startsWith("2:")).count();
    }

    private MainHomeActivity home() {
        for (Activity screen : harness.screens) {
            // Finishing screens are skipped, so a home screen that is closing is never read. null,
            // when none is left, is checked by the callers' conditions before texts is called.
            if (screen instanceof MainHomeActivity && !screen.isFinishing()) {
                return (MainHomeActivity) screen;
            }
        }
        return null;
    }

    /** Opens the automatic settings from the network settings and asks for the company id's addresses. */
    private FragmentActivity obtain(Activity settings, String companyId) throws Exception {
        // The count taken before the click lets the wait below tell a newly opened automatic
        // screen from one already on top.
        int before = harness.screens.size();
        settings.findViewById(R.id.btn_obtain_from_server).performClick();
        harness.follow(60000, () -> harness.screens.size() > before && harness.top() instanceof AutomaticIPSettingsActivity);
        FragmentActivity automatic = (FragmentActivity) harness.top();
        type(automatic, R.id.et_dispatcher_id, companyId);
        automatic.findViewById(R.id.btn_obtain).performClick();
        return automatic;
    }

    private void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Presses Back; the message the screen shows instead of closing, or null. */
    private String back(NetSettingsActivity settings) throws Exception {
        // Both key down and key up are sent, since an Activity handles Back on the key up that
        // follows a tracked down.
        settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Lets queued main-thread work run, so a dialog Back opened is attached before the lookup.
        harness.idle();
        InfoDialogFragment shown = (InfoDialogFragment) ((FragmentActivity) settings).getSupportFragmentManager()
                .findFragmentByTag(NetSettingsActivity.class.getSimpleName());
        if (shown == null) {
            return null;
        }
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the
        // activity's state was saved. The next call to back then finds only a new dialog.
        shown.dismissAllowingStateLoss();
        harness.idle();
        // The message is read from the fragment's arguments, which are still there after the
        // dismiss.
        return shown.getArguments().getString(InfoDialogFragment.KEY_MESSAGE);
    }

    private static String texts(Activity screen) {
        StringBuilder texts = new StringBuilder();
        // Starting at the decor view takes in the whole window, not only the content view.
        collect(screen.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // Invisible or gone views and their whole subtrees are skipped, so hidden text never
        // matches.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // A newline after each text keeps texts of neighbouring views from joining into a
            // false match.
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
