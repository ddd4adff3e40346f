/*
 * Drives the app through a harness to take an order from the ether tab, then checks what the
 * harness's dispatch server received and what the screens show. Each test loads order data from a
 * JSON file, logs driver 101 in, and polls through harness.follow until the order's row appears.
 * It then clicks the row and picks an arrival time, either inline on the take screen or on a
 * separate chooser screen. The expected arrival time is built from clock readings taken before and
 * after the take, so a minute boundary crossed during the take still passes.
 */
package com.telnelia.ui.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telnelia.AppHarness;
import com.telnelia.R;
import com.telnelia.storage.Settings;
import com.telnelia.ui.fragments.ViewOrderFragment;
import com.telnelia.view.impl.MainHomeActivity;

import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

import standin.DispatchServer;

/** Taking a broadcast order from the ether tab of the main screen, with an arrival time. */
@RunWith(RobolectricTestRunner.class)
public class TakeEtherOrderTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own harness, and stop()
     * shuts it down.
     */
    private final AppHarness harness = new AppHarness();
    /**
     * The JDK and Joda-Time each keep their own default zone, so both are captured at construction
     * for stop() to put back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final DateTimeZone jodaZone = DateTimeZone.getDefault();

    /** Phone and server in a zone hours and minutes off UTC: an order time sent in another form than the app reads shows off. */
    @Before
    public void awayFromUtc() {
        // The expected times below are formatted with %tR, which uses the JDK default zone; Joda's
        // default is moved with it so both libraries share one zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kathmandu"));
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Kathmandu"));
    }

    /**
     * Runs after every test, failing ones included, so the zone change never leaks into later
     * tests in the same JVM.
     */
    @After
    public void stop() throws Exception {
        harness.stop();
        TimeZone.setDefault(zone);
        DateTimeZone.setDefault(jodaZone);
    }

    /** The row of the given order (sent in the given structure version) in the ether tab, after the server's ether arrived. */
    private View etherRow(int id, int version) throws Exception {
        // Loads the data before the version is patched and before login, so the data the app
        // receives after login already carries the chosen version.
        harness.standIns("src/test/resources/ether-data.json");
        // get() throws NoSuchElementException when no order has this id, which fails the test at
        // once.
        DispatchServer.Order order = harness.dispatch.data.orders.stream().filter(o -> o.id == id).findFirst().get();
        order.version = version;
        harness.login(101, "secret");
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // hand the row out.
        View[] row = new View[1];
        // Each pass goes over every MainHomeActivity among the open screens; follow reports
        // whether the lambda came true within the limit of 60000.
        boolean found = harness.follow(60000, () -> {
            for (Activity a : harness.screens) {
                if (a instanceof MainHomeActivity) {
                    ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
                    // Scrolling comes first: a RecyclerView only has child views for the rows laid
                    // out, so find would miss a row that is off the screen.
                    scrollTo(a.getWindow().getDecorView(), id);
                    // A later MainHomeActivity in the list overwrites the result of an earlier
                    // one, even with null.
                    row[0] = find(a.getWindow().getDecorView(), id);
                }
            }
            return row[0] != null;
        });
        assertTrue(harness.screens.toString(), found);
        showsTheOrder(row[0], order);
        return row[0];
    }

    /** What the driver sees of the order there: its title, price and every address. */
    public static void showsTheOrder(View view, DispatchServer.Order order) {
        String texts = shown(view);
        // The price is compared by its integer part. A cost of 150.75 becomes "150", so the check
        // passes whether the screen shows 150 or 150.75.
        assertTrue(texts, texts.contains(order.title) && texts.contains(String.valueOf((int) order.cost)));
        // An order with no points is checked only for its title and price.
        for (DispatchServer.Point p : order.points) {
            assertTrue(texts, texts.contains(p.address));
        }
    }

    /**
     * Returns the view of the first ViewOrderFragment on a main screen. Any other activity,
     * including a null top, yields the empty list and therefore null.
     */
    private static View currentOrder(Activity screen) {
        for (Fragment f : screen instanceof MainHomeActivity ? ((MainHomeActivity) screen).getSupportFragmentManager().getFragments()
                : java.util.Collections.<Fragment>emptyList()) {
            if (f instanceof ViewOrderFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /** The texts of the visible views. */
    public static String shown(View view) {
        // A hidden or gone view adds nothing, and neither do its children, even children that are
        // visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Buttons and edit fields extend TextView, so their texts count too; the texts are
        // gathered depth first, one per line.
        StringBuilder all = new StringBuilder(view instanceof android.widget.TextView ? ((android.widget.TextView) view).getText() + "\n" : "");
        // The instanceof test in the condition also guards the cast, so a leaf view simply ends
        // the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /**
     * The server's answer to the take: the order's info (no screen to take it once more), and after its OK the order
     * as the current one, at the time the driver chose on the local clock.
     */
    private void shownAsTakenAt(DispatchServer.Order order, int minutes, long before, long after) throws Exception {
        assertTrue(harness.screens.toString(), harness.follow(60000, () -> harness.top() instanceof EtherOrderDetailsActivity));
        Activity info = harness.top();
        // For example, before at 09:58:30 with 10 minutes gives at = 10:08 on the default clock.
        String at = String.format("%tR", before + minutes * 60000L);
        // If the take straddles a minute, the app's clock may already be in the next one. For
        // example, before 09:59:50 and after 10:00:05 with 10 minutes accept either 10:09 or
        // 10:10.
        String orAt = String.format("%tR", after + minutes * 60000L);
        assertTrue(at + " " + shown(info.getWindow().getDecorView()), shown(info.getWindow().getDecorView()).contains(at)
                || shown(info.getWindow().getDecorView()).contains(orAt));
        info.findViewById(R.id.btn_ok).performClick();
        View[] tab = new View[1];
        // Waits for the order's title, not just the fragment, so a fragment that is empty or shows
        // another order is not accepted.
        assertTrue(harness.screens.toString(), harness.follow(60000, () -> {
            tab[0] = currentOrder(harness.top());
            return tab[0] != null && shown(tab[0]).contains(order.title);
        }));
        showsTheOrder(tab[0], order);
        assertTrue(at + " " + shown(tab[0]), shown(tab[0]).contains(at) || shown(tab[0]).contains(orAt));
    }

    /** The driver scrolls the ether lists to the order's row (a tall row of the new designs can push it off the screen). */
    private static void scrollTo(View view, int id) {
        // getItemId returns RecyclerView.NO_ID unless the adapter supplies ids. Each matching
        // index is scrolled to, so the last match wins; a list with no adapter is skipped, but its
        // children are still searched.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                if (list.getAdapter().getItemId(i) == id) {
                    list.scrollToPosition(i);
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scrollTo(((ViewGroup) view).getChildAt(i), id);
        }
    }

    /**
     * Depth-first search for the first view whose tag equals tag and which has a click listener. A
     * view with a null tag just fails the equals. An int argument is boxed to Integer, so it only
     * matches an Integer tag.
     */
    static View find(View view, Object tag) {
        if (tag.equals(view.getTag()) && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void takesAnOrderWithAnArrivalTime() throws Exception {
        // Structure version 0 under the new design setting opens the mixed design screen.
        takeWithTime(0, TakeEtherOrderActivityMixedDesign.class);
    }

    /** An order of the supported structure version (protobuf) opens the new design. */
    @Test
    public void newDesignTakesAnOrderOfTheSupportedVersion() throws Exception {
        takeWithTime(1, TakeEtherOrderActivityNewDesign.class);
    }

    private void takeWithTime(int version, Class<?> screen) throws Exception {
        // The setting is written before the row is clicked, because the click decides which take
        // screen opens.
        Settings.setNewDesign(true);
        etherRow(5003, version).performClick();
        assertTrue(harness.follow(60000, () -> screen.isInstance(harness.top())));
        // Both classes passed in must be TakeEtherOrderActivityND, or this cast fails.
        TakeEtherOrderActivityND take = (TakeEtherOrderActivityND) harness.top();
        // Waits until the time choice tagged 10 exists and is clickable, since find requires a
        // click listener as well as the tag.
        assertTrue(harness.follow(60000, () -> find(take.getTimeLayout(), 10) != null));
        // orders.get(2) must be the same record as order 5003, because its takenBy is what the
        // wait below watches.
        DispatchServer.Order order = harness.dispatch.data.orders.get(2);
        showsTheOrder(take.getWindow().getDecorView(), order);
        // Lower bound for the expected arrival time.
        long before = System.currentTimeMillis();
        find(take.getTimeLayout(), 10).performClick();
        assertTrue(harness.follow(60000, () -> order.takenBy == 101));
        // Upper bound, read once the server has recorded the take.
        long after = System.currentTimeMillis();
        // Takes the first received message starting with 23:; get() fails the test if none came.
        String sent = harness.dispatch.received.stream().filter(p -> p.startsWith("23:")).findFirst().get();
        // This 10 matches the tag of the clicked time choice and the minutes passed to
        // shownAsTakenAt.
        assertTrue(sent, sent.contains("<G>10</G>"));
        // under the advanced protocol the order's id travels only encrypted
        assertFalse(sent, sent.contains("<N>"));
        assertTrue(take.isFinishing());
        shownAsTakenAt(order, 10, before, after);
    }

    @Test
    public void oldDesignPicksTheArrivalTimeOnItsOwnScreen() throws Exception {
        Settings.setNewDesign(false);
        etherRow(5003, 0).performClick();
        assertTrue(harness.follow(60000, () -> harness.top() instanceof TakeEtherOrderActivityOldDesign));
        Activity take = harness.top();
        DispatchServer.Order order = harness.dispatch.data.orders.get(2);
        showsTheOrder(take.getWindow().getDecorView(), order);
        // The old design has no inline times; this button opens a separate chooser screen.
        take.findViewById(R.id.btn_choose_time).performClick();
        // Waits for both radio buttons, so that getChildAt(0) below exists.
        assertTrue(harness.follow(60000, () -> harness.top() instanceof ChooseDeliveryTimeForEtherOrderActivity
                && ((RadioGroup) harness.top().findViewById(R.id.rg_choose_time)).getChildCount() == 2));
        Activity chooser = harness.top();
        long before = System.currentTimeMillis();
        ((RadioGroup) chooser.findViewById(R.id.rg_choose_time)).getChildAt(0).performClick();
        assertTrue(harness.follow(60000, () -> order.takenBy == 101));
        long after = System.currentTimeMillis();
        String sent = harness.dispatch.received.stream().filter(p -> p.startsWith("23:")).findFirst().get();
        // The first choice sends 5, the same value the expected time adds as minutes.
        assertTrue(sent, sent.contains("<G>5</G>"));
        assertTrue(take.isFinishing());
        shownAsTakenAt(order, 5, before, after);
    }
}
