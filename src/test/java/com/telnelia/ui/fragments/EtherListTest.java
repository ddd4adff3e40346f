/*
 * Checks how ether orders reach the main screen's lists: split into hot and cold tabs or shown as
 * one list, the texts on each row, a sound for each new order, and the sort order each setting
 * picks. The UI tests load order data into the harness's dispatch server, log driver 101 in, and
 * poll with harness.follow until the wanted fragments have their rows. A row is identified by the
 * order id it carries as its tag. The sorting test only uses the tabs' comparators on hand-built
 * EtherOrder objects.
 */
package com.telnelia.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelia.AppHarness;
import com.telnelia.R;
import com.telnelia.audio.impl.SoundPoolHelper;
import com.telnelia.model.comparators.ether.EtherOrderComparator;
import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.storage.Settings;
import com.telnelia.ui.activities.TakeEtherOrderTest;
import com.telnelia.view.impl.MainHomeActivity;

import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import standin.DispatchServer;

/** The ether order lists of the main screen, split and sorted as the settings say. */
@RunWith(RobolectricTestRunner.class)
public class EtherListTest {
    private final AppHarness harness = new AppHarness();

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    /**
     * Reads the tags of the RecyclerView's attached children, which are only the rows laid out,
     * not every adapter item. A missing tag adds null, and a tag that is not an Integer throws
     * ClassCastException.
     */
    private static List<Integer> rows(Fragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ids.add((Integer) list.getChildAt(i).getTag());
        }
        return ids;
    }

    /**
     * Unlike TakeEtherOrderTest.shown, this keeps the texts of hidden views.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void hotAndColdTabsInTheOldDesign() throws Exception {
        Settings.setEtherTogether(false);
        Settings.setNewDesign(false);
        Settings.setEtherSort(Settings.EtherSort.OUR_TOP);
        harness.standIns("src/test/resources/ether-data.json");
        harness.login(101, "secret");
        Fragment[] tabs = new Fragment[2];
        // The fragments are looked up again on each pass, so fragments attached after an earlier
        // pass are still found.
        assertTrue(harness.follow(60000, () -> {
            if (!(harness.top() instanceof MainHomeActivity)) {
                return false;
            }
            for (Fragment f : ((MainHomeActivity) harness.top()).getSupportFragmentManager().getFragments()) {
                if (f instanceof OrdersHotFragment) {
                    tabs[0] = f;
                } else if (f instanceof OrdersColdFragment) {
                    tabs[1] = f;
                }
            }
            return tabs[0] != null && tabs[1] != null && tabs[0].getView() != null && tabs[1].getView() != null && rows(tabs[0]).size() == 2 && rows(tabs[1]).size() == 1;
        }));
        // our order first, then the newest
        assertEquals(Arrays.asList(5001, 5003), rows(tabs[0]));
        assertEquals(Arrays.asList(5002), rows(tabs[1]));
        // Each pager indicator title carries its tab's count, matching the 2 and 1 rows above.
        String titles = texts(harness.top().findViewById(R.id.pagerindicator));
        assertTrue(titles, titles.contains("Current (2)") && titles.contains("Preorders (1)"));
    }

    /**
     * The mixed design (the new design setting with orders of structure version 0): each row shows its order's title,
     * addresses and price, the preorder its time on the local clock of a zone hours and minutes off UTC.
     */
    @Test
    public void mixedDesignRowsShowTheirOrders() throws Exception {
        // The zones change inside try so that finally restores them even when an assertion fails.
        TimeZone zone = TimeZone.getDefault();
        DateTimeZone jodaZone = DateTimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kathmandu"));
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Kathmandu"));
        try {
            Settings.setEtherTogether(true);
            Settings.setNewDesign(true);
            harness.standIns("src/test/resources/ether-data.json");
            // start and end bound the login and the arrival of the list; the preorder times are
            // searched from start up to 15 minutes after end.
            long start = System.currentTimeMillis();
            harness.login(101, "secret");
            Fragment[] all = new Fragment[1];
            assertTrue(harness.follow(60000, () -> {
                for (Fragment f : harness.top() instanceof MainHomeActivity
                        ? ((MainHomeActivity) harness.top()).getSupportFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                    // Keeps the last OrdersAllFragment that has a view and 3 adapter items. A
                    // fragment that fails the test leaves all[0] unchanged, so an earlier match
                    // survives.
                    all[0] = f instanceof OrdersAllFragment && f.getView() != null
                            && ((RecyclerView) f.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 3 ? f : all[0];
                }
                return all[0] != null;
            }));
            long end = System.currentTimeMillis();
            RecyclerView list = all[0].getView().findViewById(R.id.recycler_view);
            for (int i = 0; i < 3; i++) {
                // the driver scrolls to each row: one of the new design's tall rows fills the screen
                int position = i;
                list.scrollToPosition(position);
                View[] row = new View[1];
                assertTrue(harness.follow(60000, () -> {
                    // findViewByPosition returns null until the scrolled-to row is laid out, hence
                    // the wait.
                    row[0] = list.getLayoutManager().findViewByPosition(position);
                    return row[0] != null;
                }));
                // get() fails the test if the row's tag names no order in the data.
                DispatchServer.Order order = harness.dispatch.data.orders.stream().filter(o -> o.id == (Integer) row[0].getTag()).findFirst().get();
                TakeEtherOrderTest.showsTheOrder(row[0], order);
                // Only cold orders are checked for a preorder time.
                if (!order.hot) {
                    // the server asks for the preorder some minutes after it went on the air
                    String preorder = TakeEtherOrderTest.shown(row[0]);
                    boolean local = false;
                    // Steps of 30 seconds are shorter than a minute, so no minute in the span is
                    // skipped. For example, start 10:00:00 and end 10:00:40 try local times 10:00
                    // through 10:15, so a shown 10:07 passes, but a time printed in UTC, hours
                    // away, does not.
                    for (long t = start; t < end + 15 * 60000L; t += 30000) {
                        local |= preorder.contains(String.format("%td.%<tm %<tR", t));
                    }
                    assertTrue(preorder, local);
                }
            }
        } finally {
            TimeZone.setDefault(zone);
            DateTimeZone.setDefault(jodaZone);
        }
    }

    @Test
    public void newOrdersOnTheAirSoundHotOrCold() throws Exception {
        // The ether starts empty, so the only orders are the two added below.
        harness.standIns("src/test/resources/empty-ether-data.json");
        harness.login(101, "secret");
        assertTrue(harness.follow(60000, () -> harness.top() instanceof MainHomeActivity
                && harness.dispatch.received.stream().anyMatch(p -> p.startsWith("47:"))));
        // Reads SoundPoolHelper's soundPool field by reflection and takes Robolectric's shadow of
        // it, which records the resources played.
        ShadowSoundPool sounds = shadowOf((SoundPool) soundPool.get(SoundPoolHelper.getInstance()));
        // the sound pool outlives the tests before this one
        sounds.clearPlayed();
        DispatchServer.Order hot = new DispatchServer.Order();
        hot.id = 6001;
        hot.hot = true;
        harness.dispatch.addOrder(hot);
        assertTrue(harness.follow(60000, () -> played(sounds, R.raw.freeorders)));
        // Only the hot sound may have played after the hot order.
        assertFalse(played(sounds, R.raw.coldetherorders));
        DispatchServer.Order cold = new DispatchServer.Order();
        cold.id = 6002;
        // hot is left unset here, unlike the order above.
        harness.dispatch.addOrder(cold);
        assertTrue(harness.follow(60000, () -> played(sounds, R.raw.coldetherorders)));
    }

    /** The app plays its sounds on its own thread: read again when it was adding one meanwhile. */
    private static boolean played(ShadowSoundPool sounds, int sound) {
        // The loop has no limit of its own; it retries until one read completes without a
        // concurrent change.
        while (true) {
            try {
                return sounds.wasResourcePlayed(sound);
            } catch (java.util.ConcurrentModificationException e) {
                Thread.yield();
            }
        }
    }

    /**
     * Resolved once by the static block below; a missing field stops the class from initializing.
     */
    private static final java.lang.reflect.Field soundPool;

    static {
        try {
            soundPool = SoundPoolHelper.class.getDeclaredField("soundPool");
            // setAccessible lets get() read the field whatever its access modifier.
            soundPool.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void sortsAsTheSettingsSay() {
        // order(id, our, created, radius). TIME puts the newest first (300, 200, 200, 100),
        // OUR_TOP lifts our order 1 and then sorts by time, and RADIUS puts the smallest first
        // (1.0, 1.0, 2.0, 3.0).
        EtherOrder ourOld = order(1, true, 100, 3.0);
        EtherOrder newest = order(2, false, 300, 2.0);
        EtherOrder near = order(3, false, 200, 1.0);
        // This order ties with order 3 in both time and radius, yet 3 must come first although 4
        // comes first in the input. List.sort is stable, so the comparator itself must break the
        // tie.
        EtherOrder sameTime = order(4, false, 200, 1.0);
        Object[][] cases = {
                {Settings.EtherSort.TIME, Arrays.asList(2, 3, 4, 1)},
                {Settings.EtherSort.OUR_TOP, Arrays.asList(1, 2, 3, 4)},
                {Settings.EtherSort.RADIUS, Arrays.asList(3, 4, 2, 1)}};
        for (Object[] c : cases) {
            Settings.setEtherSort((Settings.EtherSort) c[0]);
            // All three tabs must give the same order for the same setting.
            for (AbstractEtherFragment tab : new AbstractEtherFragment[] {new OrdersAllFragment(), new OrdersHotFragment(), new OrdersColdFragment()}) {
                EtherOrderComparator comparator = tab.getComparator();
                // A fresh list on each pass, in an order (4, 1, 3, 2) that matches none of the
                // expected results.
                List<EtherOrder> list = new ArrayList<>(Arrays.asList(sameTime, ourOld, near, newest));
                list.sort(comparator);
                List<Integer> ids = new ArrayList<>();
                list.forEach(o -> ids.add(o.id));
                assertEquals(c[0] + " " + tab, c[1], ids);
            }
        }
    }

    /**
     * Only these four fields are set; all others keep EtherOrder's defaults.
     */
    private static EtherOrder order(int id, boolean our, long created, double radius) {
        EtherOrder order = new EtherOrder();
        order.id = id;
        order.isThisOurOrder = our;
        order.creationTime = created;
        order.radius = radius;
        return order;
    }
}
