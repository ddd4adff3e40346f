/*
 * Robolectric tests that drive a logged-in driver through the current order tab: paging between
 * two assigned orders, calling, opening the navigator choice and route points, opening the orders
 * list, and tapping the order actions while checking which packets reach the dispatch server in
 * h.dispatch. Every test starts with currentOrderTab. It logs in, applies the design setting and
 * the orders' structure version, assigns orders 5001 and 5002, and returns the tab once it shows
 * both. The harness it stores in h is stopped after each test. Three tests share pages, which
 * checks the two pages and leaves the tab on the order it started from.
 */
package com.telnelia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telnelia.AppHarness;
import com.telnelia.R;
import com.telnelia.network.impl.NetService;
import com.telnelia.quanetro.view.activity.QuanetroActivity;
import com.telnelia.storage.Settings;
import com.telnelia.ui.activities.OrdersListActivity;
import com.telnelia.ui.fragments.ViewOrderFragment;
import com.telnelia.ui.fragments.dialogues.MapNavigationDialogFragment;
import com.telnelia.view.impl.BeLateMenuActivity;
import com.telnelia.view.impl.MainHomeActivity;
import com.telnelia.view.impl.OrderMenuActivity;
import com.telnelia.view.impl.OrderRoutePointsActivity;

import org.junit.After;
import standin.DispatchServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs E16-E19: the current order tab, my orders, the order actions and the route points. */
@RunWith(RobolectricTestRunner.class)
public class CurrentOrderJobsTest {
    /**
     * Set only inside currentOrderTab, so it stays null when a test fails before logging in.
     */
    private AppHarness h;

    @After
    public void stop() throws Exception {
        // Skips stopping when login never produced a harness.
        if (h != null) {
            h.stop();
        }
    }

    private View currentOrderTab() throws Exception {
        // Uses the new design with every order's structure version set to 0.
        return currentOrderTab(true, 0);
    }

    /**
     * Two orders from the dispatcher, and the current order tab as the driver swipes to it. The new design setting
     * shows orders of the supported structure version in the new layout, older ones in the mixed; without it, the old.
     */
    private View currentOrderTab(boolean newDesign, int structureVersion) throws Exception {
        h = Jobs.loggedIn("stubs/standin/dispatch-data.json");
        // The setting is changed after login, so the main screen restarts for it when it returns
        // to the front. The wait below has to allow for that.
        Settings.setNewDesign(newDesign);
        // Overwrites the version on the shared order data before assigning, so both orders reach
        // the app with it.
        for (DispatchServer.Order o : h.dispatch.data.orders) {
            o.version = structureVersion;
        }
        h.dispatch.assignOrder(101, 5001);
        h.dispatch.assignOrder(101, 5002);
        h.takeAssigned(2);
        // A one-element array lets the lambda hand the found view out, since a lambda can only
        // capture effectively final locals.
        View[] tab = new View[1];
        // the driver swipes to the last tab, the current order, until both orders have come; the main screen
        // restarts for the changed design when it comes back to the front
        h.follow(60000, () -> {
            MainHomeActivity main = Jobs.main(h);
            ViewPager pager = main.findViewById(R.id.viewpager);
            // Reset on every poll, so a view from a main screen that has since finished is not
            // returned.
            tab[0] = null;
            // The current order is the last page. With three pages, for example, this moves to
            // item 2.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Keeps the last ViewOrderFragment in the list that has a view.
                tab[0] = f instanceof ViewOrderFragment && f.getView() != null ? f.getView() : tab[0];
            }
            // " of 2" matches the tab's "Order n of 2" caption, which appears only once both
            // orders are in. The isFinishing check rules out the screen that is being restarted.
            return !main.isFinishing() && tab[0] != null && Jobs.texts(tab[0]).contains(" of 2");
        });
        // The result of follow is not checked, so a timeout is only caught here if no tab view was
        // found at all.
        if (tab[0] == null) {
            throw new AssertionError("no current order tab");
        }
        return tab[0];
    }

    @Test
    public void currentOrderTabPagesThroughMyOrdersAndCallsThePassenger() throws Exception {
        View tab = currentOrderTab();
        pages(tab);

        // Grants the call permission and registers an app that resolves the ACTION_CALL intent
        // before the tap.
        shadowOf(h.app).grantPermissions(Manifest.permission.CALL_PHONE);
        Jobs.installed(h, new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", h.dispatch.data.dispatcherPhone, null)), "com.android.dialer");
        ((View) tab.findViewById(R.id.iv_call_passenger).getParent()).performClick();
        Intent call = shadowOf(h.app).getNextStartedActivity();
        assertNotNull(call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number must be the dispatcherPhone from the data file.
        assertEquals(Uri.fromParts("tel", h.dispatch.data.dispatcherPhone, null), call.getData());
    }

    /** Pages to the other order of the two and back; the tab shows the other one between, each with its title, price and addresses. */
    private void pages(View tab) {
        String first = Jobs.texts(tab);
        // The caption tells which way to step: from "Order 1 of 2" it goes next, otherwise
        // previous.
        boolean atStart = first.contains("Order 1 of 2");
        tab.findViewById(atStart ? R.id.iv_next_order : R.id.iv_prev_order).performClick();
        h.idle();
        String other = Jobs.texts(tab);
        // The flag must flip, which proves the step showed the other order. Both texts go in the
        // failure message.
        assertTrue(first + "\n--\n" + other, isFirstOrder(first) != isFirstOrder(other));
        for (String page : new String[] {first, other}) {
            // Each page must match one order by its title, its cost as a whole number (150.0 is
            // looked for as "150") and every point's address.
            assertTrue(page, h.dispatch.data.orders.stream().anyMatch(o -> page.contains(o.title) && page.contains(String.valueOf((int) o.cost))
                    && o.points.stream().allMatch(p -> page.contains(p.address))));
        }
        // The opposite button steps back, and the flag must return to its first value.
        tab.findViewById(atStart ? R.id.iv_prev_order : R.id.iv_next_order).performClick();
        h.idle();
        assertEquals(isFirstOrder(first), isFirstOrder(Jobs.texts(tab)));
    }

    /** The old design names the order by its title, the others by its address. */
    private static boolean isFirstOrder(String texts) {
        // True when either marker text appears. pages only compares this flag between pages, so it
        // serves to tell the two orders apart in any layout.
        return texts.contains("Comfort") || texts.contains("Central station");
    }

    @Test
    public void oldDesignPagesAndStartsTheTaximeterForTheOrder() throws Exception {
        View tab = currentOrderTab(false, 0);
        // The button container is checked to confirm the old layout is shown.
        assertNotNull(tab.findViewById(R.id.order_button_container));
        pages(tab);
        // pages ends on the starting order. If that is not the one the flag marks, the test steps
        // once to reach it.
        if (!isFirstOrder(Jobs.texts(tab))) {
            tab.findViewById(Jobs.texts(tab).contains("Order 1 of 2") ? R.id.iv_next_order : R.id.iv_prev_order).performClick();
            h.idle();
        }
        tab.findViewById(R.id.btn_quanetro).performClick();
        Jobs.opened(h, QuanetroActivity.class);
        // The taximeter's order subject must come to hold number 5001, the order the tab was left
        // on.
        assertTrue(h.follow(60000, () -> NetService.getDataSubjects().getQuanetroOrderSubject().getValue().getNumber() == 5001));
    }

    @Test
    public void newDesignPagesCallsAndOpensTheNavigatorChoice() throws Exception {
        // The supported structure version is set so the orders use the new layout, which the
        // bottom panel check confirms.
        View tab = currentOrderTab(true, Settings.getSupportOrderVersion());
        assertNotNull(tab.findViewById(R.id.sv_bottom_panel));
        pages(tab);
        shadowOf(h.app).grantPermissions(Manifest.permission.CALL_PHONE);
        Jobs.installed(h, new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", h.dispatch.data.dispatcherPhone, null)), "com.android.dialer");
        ((View) tab.findViewById(R.id.iv_call_passenger).getParent()).performClick();
        Intent call = shadowOf(h.app).getNextStartedActivity();
        assertEquals(Uri.fromParts("tel", h.dispatch.data.dispatcherPhone, null), call.getData());
        tab.findViewById(R.id.btn_map).performClick();
        h.idle();
        // The navigator choice shows as a MapNavigationDialogFragment on the main screen.
        assertTrue(Jobs.main(h).getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MapNavigationDialogFragment));
    }

    @Test
    public void myOrdersGroupedByDateOpenTheChosenOrder() throws Exception {
        View tab = currentOrderTab();
        // Tapping the header opens the orders list.
        tab.findViewById(R.id.tv_header).performClick();
        OrdersListActivity list = Jobs.opened(h, OrdersListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Three items means one date header followed by the two orders. The wait's result is not
        // checked, so the count is asserted next.
        h.follow(60000, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        // one header for today, then both orders
        assertEquals(3, rows.getAdapter().getItemCount());
        // View type 0 at position 0 is the date header.
        assertEquals(0, rows.getAdapter().getItemViewType(0));
        // A RecyclerView creates child views only after measure and layout, so it is laid out at a
        // fixed 480 by 800.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        // Child 1 is the first order row after the header.
        rows.getChildAt(1).performClick();
        MainHomeActivity main = Jobs.opened(h, MainHomeActivity.class);
        // The reopened main screen carries the chosen order's id as an extra.
        assertTrue(main.getIntent().hasExtra(ViewOrderFragment.KEY_ORDER_ID));
    }

    private OrderMenuActivity orderMenu(View tab) throws Exception {
        tab.findViewById(R.id.btn_order_actions).performClick();
        OrderMenuActivity menu = Jobs.opened(h, OrderMenuActivity.class);
        h.follow(500, null);
        return menu;
    }

    /** Each row of the order actions, as the server gets it; rows that send an empty packet with the order differ only in its number. */
    @Test
    public void orderActionsTellTheServer() throws Exception {
        // Each row is tapped by its position. received returns the first packet with the given
        // number, so every number here is checked once.
        View tab = currentOrderTab();
        OrderMenuActivity menu = orderMenu(tab);
        shadowOf(h.app).grantPermissions(Manifest.permission.CALL_PHONE);
        Jobs.installed(h, new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", h.dispatch.data.dispatcherPhone, null)), "com.android.dialer");
        Jobs.row(Jobs.listView(menu), 0);
        assertEquals(Uri.fromParts("tel", h.dispatch.data.dispatcherPhone, null), shadowOf(h.app).getNextStartedActivity().getData());
        Jobs.row(Jobs.listView(menu), 1);
        // "500" matches both 5001 and 5002, whichever order is current.
        assertTrue(Jobs.received(h, 31).contains("500"));
        Jobs.row(Jobs.listView(menu), 3);
        String packet = Jobs.received(h, 35);
        // The order number must appear in the OrderNo attribute.
        assertTrue(packet, packet.contains("OrderNo=\"500"));
        Jobs.row(Jobs.listView(menu), 4);
        assertTrue(Jobs.received(h, 16).contains("500"));
        Jobs.row(Jobs.listView(menu), 5);
        assertTrue(Jobs.received(h, 36).contains("500"));
        // leaving the order waits for the driver's yes
        Jobs.row(Jobs.listView(menu), 9);
        h.idle();
        // Before the yes is given, no packet starting "37:" may have arrived.
        assertTrue(h.dispatch.received.stream().noneMatch(p -> p.startsWith("37:")));
        // The confirmation is taken to be the last fragment on the menu's fragment manager.
        DialogFragment confirm = (DialogFragment) menu.getSupportFragmentManager().getFragments().get(menu.getSupportFragmentManager().getFragments().size() - 1);
        confirm.getView().findViewById(R.id.ib_ok).performClick();
        assertTrue(Jobs.received(h, 37).contains("500"));
        // the server's own item, after the eleven fixed ones
        assertEquals("Refuel", Jobs.listView(menu).getAdapter().getItem(11));
        Jobs.row(Jobs.listView(menu), 11);
        packet = Jobs.received(h, 28);
        assertTrue(packet, packet.contains("REFUEL") && packet.contains("OrderNo=\"500"));
        // be late: the minutes chosen on the next screen
        Jobs.row(Jobs.listView(menu), 2);
        // Row 0 on the late screen must send 5 in the G element of packet 21.
        Jobs.row(Jobs.listView(Jobs.opened(h, BeLateMenuActivity.class)), 0);
        assertTrue(Jobs.received(h, 21).contains("<G>5</G>"));
        // The actions screen is opened again from the tab before row 8 is tapped.
        Jobs.row(Jobs.listView(orderMenu(tab)), 8);
        assertTrue(Jobs.received(h, 19).contains("500"));
    }

    @Test
    public void routePointsOpenAnExternalNavigator() throws Exception {
        View tab = currentOrderTab();
        // a 2GIS navigator is on the phone
        Jobs.installed(h, new Intent(Intent.ACTION_VIEW, Uri.parse("dgis://url/routeSearch/rsType/car/to/0,0"))
                .setPackage("ru.dublgis.dgismobile"), "ru.dublgis.dgismobile");

        tab.findViewById(R.id.btn_map).performClick();
        h.idle();
        MapNavigationDialogFragment dialog = null;
        // Keeps the last navigator choice dialog on the main screen.
        for (Fragment f : Jobs.main(h).getSupportFragmentManager().getFragments()) {
            if (f instanceof MapNavigationDialogFragment) {
                dialog = (MapNavigationDialogFragment) f;
            }
        }
        assertNotNull("no navigator choice", dialog);
        ListView choices = dialog.listView;
        int twoGis = -1;
        // Finds the row whose label names the installed navigator. If several match, the last one
        // is used.
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            if (String.valueOf(choices.getAdapter().getItem(i)).contains("2GIS")) {
                twoGis = i;
            }
        }
        Jobs.row(choices, twoGis);
        OrderRoutePointsActivity points = Jobs.opened(h, OrderRoutePointsActivity.class);
        // Waits until both route points of the order are listed.
        h.follow(60000, () -> points.pointItemsList.size() == 2);
        // Row 1 is the second route point.
        Jobs.row(Jobs.listView(points), 1);
        Intent navigate = shadowOf(h.app).getNextStartedActivity();
        assertNotNull(navigate);
        assertEquals("ru.dublgis.dgismobile", navigate.getPackage());
        DispatchServer.Point last = null;
        // Finds the data order whose id matches the order shown, and takes its second point.
        for (DispatchServer.Order o : h.dispatch.data.orders) {
            if (o.id == points.myOrder.getId()) {
                last = o.points.get(1);
            }
        }
        // The URI puts the longitude before the latitude.
        assertEquals("dgis://url/routeSearch/rsType/car/to/" + last.lon + "," + last.lat, navigate.getDataString());
    }
}
