package com.telnelia.view.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telnelia.AppHarness;
import com.telnelia.R;
import com.telnelia.ui.activities.MessageActivity;
import com.telnelia.storage.Settings;
import com.telnelia.ui.activities.MessagesListActivity;
import com.telnelia.ui.activities.OpenFuelDiscountActivity;
import com.telnelia.google_map.ui.MapActivity;
import com.telnelia.quanetro.view.activity.QuanetroActivity;
import com.telnelia.ui.activities.OrdersListActivity;
import com.telnelia.view.impl.settings.SettingActivity;
import com.telnelia.view.optionsmenu.MenuItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen reached from the start: tabs, the driver's state from the home footer, the side menu. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeActivityTest {
    private final AppHarness harness = new AppHarness();

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    private MainHomeActivity home(String data) throws Exception {
        harness.standIns(data);
        harness.login(101, "secret");
        boolean ready = harness.follow(60000, () -> find() != null
                && find().findViewById(R.id.check_box) != null && find().findViewById(R.id.check_box).isEnabled());
        assertTrue(harness.screens + " " + harness.dispatch.received, ready);
        return find();
    }

    /** The newest main screen. */
    private MainHomeActivity find() {
        MainHomeActivity home = null;
        for (Activity a : harness.screens) {
            if (a instanceof MainHomeActivity) {
                home = (MainHomeActivity) a;
            }
        }
        return home;
    }

    /** A tap on a group of the newest main screen's side menu. */
    private void click(int group) {
        ExpandableListView menu = find().menu.elv;
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
    }

    @Test
    public void tabsWhatsNewStatusBarAndDriverStateFromTheFooter() throws Exception {
        Settings.setEtherTogether(true);
        // an update from a version that had shown no news yet
        harness.app.getSharedPreferences("GMapMobileTaxiPref", Context.MODE_PRIVATE).edit().putInt("WhatsNewLastMessageNo", 0).commit();
        MainHomeActivity home = home("stubs/standin/dispatch-data.json");
        ViewPager pager = home.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        for (int i = 0; i < home.menu.elv.getExpandableListAdapter().getGroupCount(); i++) {
            assertTrue(((MenuItem) home.menu.elv.getExpandableListAdapter().getGroup(i)).getImageResourceId() != R.drawable.ic_sidebar_fuel);
        }
        // the dispatcher's welcome pops up over it, and the driver puts it away unread with Back
        assertTrue(harness.follow(60000, () -> harness.screens.stream().anyMatch(s -> s instanceof MessageActivity)));
        harness.back(harness.screens.stream().filter(s -> s instanceof MessageActivity).findFirst().get());
        // the first start shows what's new
        assertTrue(harness.follow(60000, () -> home.getSupportFragmentManager().findFragmentByTag("WhatsNewDialog") != null
                && home.getSupportFragmentManager().findFragmentByTag("WhatsNewDialog").getView() != null));
        View news = home.getSupportFragmentManager().findFragmentByTag("WhatsNewDialog").getView();
        assertEquals(home.getString(R.string.sort_by_radius_description), ((TextView) news.findViewById(R.id.tv_message)).getText().toString());
        // its only page has its own OK and no Next; closed with OK it counts as seen
        assertTrue(news.findViewById(R.id.ib_ok_one).isShown());
        assertFalse(news.findViewById(R.id.b_Next).isShown());
        news.findViewById(R.id.ib_ok_one).performClick();
        assertTrue(harness.follow(60000, () -> harness.app.getSharedPreferences("GMapMobileTaxiPref", Context.MODE_PRIVATE)
                .getInt("WhatsNewLastMessageNo", 0) == 1));

        // status bar: connected and free, the queue place, the time
        ImageView network = home.findViewById(R.id.iv_network_status_icon);
        assertTrue(harness.follow(60000, () -> icon(network) == R.drawable.ic_stat_conn_on));
        TextView queue = home.findViewById(R.id.tv_queue_place_in_sector);
        assertEquals(View.VISIBLE, queue.getVisibility());
        // the server counts places from 0
        assertEquals("2 / 4", queue.getText().toString());
        assertTrue(((TextView) home.findViewById(R.id.tv_time)).getText().toString().matches("\\d\\d:\\d\\d"));
        // the dispatcher's welcome is not read yet; GPS, filters and autotake are off
        assertTrue(harness.follow(60000, () -> home.findViewById(R.id.iv_new_message).getVisibility() == View.VISIBLE));
        for (int off : new int[] {R.id.iv_gps_indicator, R.id.iv_extended_filter_indicator, R.id.iv_autotake_indicator}) {
            assertEquals(View.GONE, home.findViewById(off).getVisibility());
        }

        CheckBox state = home.findViewById(R.id.check_box);
        assertTrue(state.isChecked());
        state.performClick();
        assertTrue(harness.follow(60000, () -> harness.dispatch.received.stream().anyMatch(p -> p.startsWith("91:") && p.contains("Busy"))));
        TextView title = ((View) state.getParent()).findViewById(R.id.tv_title);
        assertTrue(harness.follow(60000, () -> state.isEnabled() && !state.isChecked()
                && title.getText().toString().contains(home.getString(R.string.driver_busy))
                && icon(network) == R.drawable.ic_stat_conn_orange));
    }

    private static int icon(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void sideMenuOpensItsScreensAndFuelDiscountWithTheServersLink() throws Exception {
        MainHomeActivity home = home("src/test/resources/home-data.json");
        String[] expected = {MainHomeActivity.class.getName(), OrdersListActivity.class.getName(),
                MessagesListActivity.class.getName(), MessageCommunicationMenuActivity.class.getName(),
                MapActivity.class.getName(), QuanetroActivity.class.getName(),
                OtherFunctionsMenuActivity.class.getName(), null, SettingActivity.class.getName(),
                null, OpenCloseMenuActivity.class.getName()};
        ExpandableListView menu = home.menu.elv;
        assertEquals(expected.length, menu.getExpandableListAdapter().getGroupCount());
        assertEquals(home.getString(R.string.fuel_discount_menu_title),
                ((MenuItem) menu.getExpandableListAdapter().getGroup(9)).getCaption());
        for (int i = 0; i < expected.length; i++) {
            if (expected[i] == null) {
                continue;
            }
            int before = harness.screens.size();
            click(i);
            String name = expected[i];
            boolean opened = harness.follow(60000, () -> harness.screens.size() > before
                    && harness.top().getClass().getName().equals(name));
            assertTrue(name + " " + harness.screens, opened);
        }
        // my orders, none yet: the list says so
        TextView empty = harness.screens.stream().filter(OrdersListActivity.class::isInstance).findFirst().get().findViewById(R.id.tv_empty);
        assertTrue(empty.isShown());
        assertEquals(home.getString(R.string.my_orders_empty), empty.getText().toString());
        // the discount screen hands the link to an outside viewer
        click(9);
        harness.idle();
        Intent discount = shadowOf(harness.app).getNextStartedActivity();
        assertEquals(OpenFuelDiscountActivity.class.getName(), discount.getComponent().getClassName());
        harness.show(discount);
        Intent view = shadowOf(harness.app).getNextStartedActivity();
        assertEquals("https://fuel.example/discount", view.getDataString());
    }
}
