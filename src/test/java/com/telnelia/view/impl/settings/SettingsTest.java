package com.telnelia.view.impl.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.SoundPool;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.telnelia.AppHarness;
import com.telnelia.R;
import com.telnelia.audio.impl.Audio;
import com.telnelia.audio.impl.SoundPoolHelper;
import com.telnelia.storage.Settings;
import com.telnelia.ui.fragments.AbstractEtherFragment;
import com.telnelia.ui.fragments.OrdersHotFragment;
import com.telnelia.ui.fragments.ViewOrderFragment;
import com.telnelia.ui.fragments.dialogues.MapNavigationDialogFragment;
import com.telnelia.util.ExternalNavigatorsSource;
import com.telnelia.util.ApplicationLocale;
import com.telnelia.ui.fragments.dialogues.NewVersionDialogFragment;
import com.telnelia.view.impl.CleanMemoryMenuActivity;
import com.telnelia.view.impl.FirstActivity;
import com.telnelia.view.impl.MainHomeActivity;
import com.telnelia.view.impl.OrderRoutePointsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import standin.HttpStandIn;

/** The settings hub, reached from the side menu, and the screens it opens; the theme toggle and the update check. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * A new harness for each test, as JUnit makes a new instance of the class for every test
     * method.
     */
    private final AppHarness harness = new AppHarness();

    @After
    public void stop() throws Exception {
        // the app's managers and the event bus are static and outlive a test: its screens and services end with it
        harness.disconnect();
        harness.stop();
    }

    private MainHomeActivity home() throws Exception {
        // The data set most tests share; the ether sort test passes its own file instead.
        return home("src/test/resources/filters/dispatch-data.json");
    }

    private MainHomeActivity home(String data) throws Exception {
        harness.standIns(data);
        harness.login(101, "secret");
        // The main screen alone does not end the wait: a message starting with code 47 must also
        // have reached the dispatcher, so the later steps start after that exchange.
        boolean up = harness.follow(60000, () -> harness.top() instanceof MainHomeActivity
                && harness.dispatch.received.stream().anyMatch(p -> p.startsWith("47:")));
        // On a timeout the failure message lists the open screens and every message the dispatcher
        // got, showing where the login stopped.
        assertTrue(harness.screens + " " + harness.dispatch.received, up);
        return (MainHomeActivity) harness.top();
    }

    private SettingActivity settings() throws Exception {
        return settings("src/test/resources/filters/dispatch-data.json");
    }

    private SettingActivity settings(String data) throws Exception {
        return settings(home(data));
    }

    private SettingActivity settings(MainHomeActivity home) throws Exception {
        // side menu: Settings
        int row = home.menu.elv.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(8));
        // Group 8 is turned into its flat row first, since the rows of expanded groups above it
        // shift the positions; the click passes no view, only that position.
        home.menu.elv.performItemClick(null, row, row);
        // The hub on top is not enough: the wait also needs its VOLUME row enabled before the
        // tests start tapping.
        assertTrue(harness.follow(60000, () -> harness.top() instanceof SettingActivity
                && ((SettingActivity) harness.top()).items.get(SettingActivity.SettingsItems.VOLUME.ordinal()).isEnabled()));
        return (SettingActivity) harness.top();
    }

    /** A tap on a row as the list shows it. */
    private static void tap(AdapterView<?> list, int position) {
        // The adapter builds a fresh row, with no view passed for reuse, so the click listener
        // gets a view like the one on screen.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
    }

    private <T extends Activity> T opened(Class<T> type) throws Exception {
        // The screen's simple class name is the failure message if it is not on top within 60000
        // ms.
        assertTrue(type.getSimpleName(), harness.follow(60000, () -> type.isInstance(harness.top())));
        return type.cast(harness.top());
    }

    /** The Back key as the phone delivers it. */
    private static void back(Activity activity) {
        // Down and then up, since an activity acts on Back when the key goes up after a tracked
        // down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The ether rows of the main screen's tabs of the given kind, as they are laid out. */
    private static List<View> rows(MainHomeActivity home, Class<?> tab) {
        List<View> rows = new ArrayList<>();
        // Every fragment of the main screen is looked at, so all tabs of the kind add their rows;
        // a tab with no view yet adds none.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            RecyclerView list = tab.isInstance(f) && f.getView() != null ? f.getView().findViewById(R.id.recycler_view) : null;
            // Only children the RecyclerView has laid out are read, so rows scrolled out of view
            // are not in the result.
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** The main screen comes back to the front, as when the settings close. */
    private MainHomeActivity backHome(MainHomeActivity home) throws Exception {
        // Pause and then resume, called directly, replay the main screen coming back after the hub
        // closes, without finishing any screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        // its tabs resume with it
        ReflectionHelpers.callInstanceMethod(home, "onPostResume");
        // a main screen that restarts itself for a changed setting finishes there and then
        harness.follow(60000, () -> !home.isFinishing() || harness.top() instanceof MainHomeActivity && harness.top() != home);
        // A finishing main screen has been replaced, and the new one on top is returned; otherwise
        // the same instance comes back, so callers tell a restart apart with assertSame or
        // assertNotSame.
        return home.isFinishing() ? (MainHomeActivity) harness.top() : home;
    }

    private static String dialogMessage(FragmentActivity activity) {
        // The first dialog fragment whose view holds tv_message gives its text; when none is shown
        // the result is null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(R.id.tv_message) != null) {
                return ((TextView) f.getView().findViewById(R.id.tv_message)).getText().toString();
            }
        }
        return null;
    }

    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        // Null when no fragment has this tag.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Opens each screen of the hub and backs out. Then it flips three boxes, checks the
     * lock-screen flag of the next screen, turns GPS over and picks a navigator.
     */
    @Test
    public void hubOpensEachScreenAndItsBoxesTakeEffect() throws Exception {
        SettingActivity hub = settings();
        ListView list = hub.findViewById(R.id.listview);
        // Each hub row paired with the screen its tap must open; rows are tapped by the enum
        // ordinal, so the list's order must follow SettingsItems.
        Object[][] screens = {{SettingActivity.SettingsItems.ETHER, EtherSettingsActivity.class},
                {SettingActivity.SettingsItems.VOLUME, VolumeActivity.class},
                {SettingActivity.SettingsItems.APPEARANCE, AppearanceActivity.class},
                {SettingActivity.SettingsItems.ARRIVAL_TIME, ArriveTimeMenuActivity.class},
                {SettingActivity.SettingsItems.CLEAN_MEMORY, CleanMemoryMenuActivity.class},
                {SettingActivity.SettingsItems.UPDATE, UpdateActivity.class}};
        for (Object[] screen : screens) {
            tap(list, ((SettingActivity.SettingsItems) screen[0]).ordinal());
            Activity shown = opened((Class<? extends Activity>) screen[1]);
            // its status bar shows the connection as the main screen does
            ImageView network = shown.findViewById(R.id.iv_network_status_icon);
            // getCreatedFromResId is the Robolectric shadow's record of the resource the drawable
            // was made from; the wait allows the icon to be set after the screen opens.
            assertTrue(harness.follow(60000, () -> shadowOf(network.getDrawable()).getCreatedFromResId() == R.drawable.ic_stat_conn_on));
            // The screen is closed before the next row is tapped, so each tap lands on the hub
            // again.
            harness.back(shown);
        }
        // The three values are read first, as Settings keeps whatever earlier tests left; each tap
        // must invert its own value.
        boolean vibro = Settings.isGlobalVibroEnabled();
        boolean locked = Settings.isShowWhenLocked();
        boolean turnOff = Settings.isIsUseDialogTurnOffAllFilters();
        // These rows flip their setting directly, so the asserts below follow the taps without a
        // wait.
        tap(list, SettingActivity.SettingsItems.VIBRO.ordinal());
        tap(list, SettingActivity.SettingsItems.SHOW_WHEN_LOCKED.ordinal());
        tap(list, SettingActivity.SettingsItems.DIALOG_TURN_OFF_ALL_FILTERS.ordinal());
        assertEquals(!vibro, Settings.isGlobalVibroEnabled());
        assertEquals(!locked, Settings.isShowWhenLocked());
        assertEquals(!turnOff, Settings.isIsUseDialogTurnOffAllFilters());
        // The row is rebuilt from the adapter to check that its box draws the flipped value too.
        CheckBox box = list.getAdapter().getView(SettingActivity.SettingsItems.VIBRO.ordinal(), null, list).findViewById(R.id.check_box);
        assertEquals(!vibro, box.isChecked());
        // the next screen shows over the lock screen or not, unlike the hub opened before
        assertEquals(locked, shadowOf(hub).getShowWhenLocked());
        tap(list, SettingActivity.SettingsItems.APPEARANCE.ordinal());
        AppearanceActivity next = opened(AppearanceActivity.class);
        assertEquals(!locked, shadowOf(next).getShowWhenLocked());
        harness.back(next);

        // GPS off: the status bar's GPS icon goes with it; then the default navigator
        boolean gps = hub.items.get(SettingActivity.SettingsItems.GPS.ordinal()).isSet();
        tap(list, SettingActivity.SettingsItems.GPS.ordinal());
        // Queued work runs before the row and the indicator are read.
        harness.idle();
        assertNotEquals(gps, hub.items.get(SettingActivity.SettingsItems.GPS.ordinal()).isSet());
        // With GPS on before the tap the indicator must end GONE; with GPS off before, VISIBLE.
        assertTrue(harness.follow(60000, () -> hub.findViewById(R.id.iv_gps_indicator).getVisibility() == (gps ? View.GONE : View.VISIBLE)));
        tap(list, SettingActivity.SettingsItems.NAVIGATOR.ordinal());
        harness.idle();
        // The navigator dialog is answered directly with index 1, which must be stored under
        // DefaultNavigator.
        hub.onListDialogFragmentResult(SettingActivity.DialogIDs.NAVIGATOR, 1);
        // 0 is the fallback passed here, so the check fails if nothing was stored.
        assertEquals(1, hub.gsonMemoryCommunicator.getInt("DefaultNavigator", 0));
    }

    /**
     * Flips the together box and checks that the main screen, resumed in place, rebuilds its pager
     * with another tab count.
     */
    @Test
    public void etherTogetherChangesTheMainScreensTabs() throws Exception {
        SettingActivity hub = settings();
        MainHomeActivity home = (MainHomeActivity) harness.screens.stream().filter(a -> a instanceof MainHomeActivity).findFirst().get();
        // Only a changed count is checked, not its direction, as the box is flipped from whatever
        // state it holds.
        int tabs = ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter().getCount();
        tap(hub.findViewById(R.id.listview), SettingActivity.SettingsItems.ETHER.ordinal());
        EtherSettingsActivity ether = opened(EtherSettingsActivity.class);
        CheckBox together = ether.findViewById(R.id.cb_ether_and_preorders_together);
        together.setChecked(!together.isChecked());
        back(ether);
        // Pause and resume are called directly, not through backHome, so the same main screen must
        // rebuild its tabs.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        assertTrue(harness.follow(60000, () -> ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter().getCount() != tabs));
    }

    @Test
    public void etherSortAndDesignReorderAndRedrawTheList() throws Exception {
        // Fixed starting values, as Settings outlive tests: separate tabs, the old design and the
        // OUR_TOP sort.
        Settings.setEtherTogether(false);
        Settings.setNewDesign(false);
        Settings.setEtherSort(Settings.EtherSort.OUR_TOP);
        MainHomeActivity home = home("src/test/resources/ether-data.json");
        // the tabs show orders only while the main screen is in front: the driver sees them before opening the settings
        assertTrue(harness.follow(60000, () -> rows(home, OrdersHotFragment.class).size() == 2));
        // A row's tag is its order id; with OUR_TOP, order 5001 comes first of the two.
        assertEquals(5001, rows(home, OrdersHotFragment.class).get(0).getTag());
        SettingActivity hub = settings(home);
        // sorted by time: the newest first
        tap(hub.findViewById(R.id.listview), SettingActivity.SettingsItems.ETHER.ordinal());
        EtherSettingsActivity ether = opened(EtherSettingsActivity.class);
        ((RadioButton) ether.findViewById(R.id.rb_sort_by_time)).setChecked(true);
        back(ether);
        // A sort change keeps the main screen, so backHome must give back the same instance.
        assertSame(home, backHome(home));
        // The list is read again on each try, and equals on the boxed id gives false while a row
        // has no tag yet.
        assertTrue(harness.follow(60000, () -> Integer.valueOf(5003).equals(rows(home, OrdersHotFragment.class).get(0).getTag())));
        // the new design: the main screen starts again with the other rows
        tap(hub.findViewById(R.id.listview), SettingActivity.SettingsItems.ETHER.ordinal());
        ether = opened(EtherSettingsActivity.class);
        ((RadioButton) ether.findViewById(R.id.rb_new_design)).setChecked(true);
        back(ether);
        MainHomeActivity again = backHome(home);
        // The new design restarts the main screen, so backHome returns a different instance whose
        // tabs fill again.
        assertNotSame(home, again);
        assertTrue(harness.follow(60000, () -> !rows(again, OrdersHotFragment.class).isEmpty()));
        View row = rows(again, OrdersHotFragment.class).get(0);
        // The new design's rows are told apart by a view type other than 0 in their adapter.
        assertNotEquals(0, ((RecyclerView) row.getParent()).getChildViewHolder(row).getItemViewType());
    }

    /**
     * Changes the text size and the theme in one visit and checks both on the main screen that
     * starts again.
     */
    @Test
    public void appearanceTextSizeAndThemeReachTheMainScreen() throws Exception {
        Settings.setNewDesign(false);
        SettingActivity hub = settings();
        MainHomeActivity home = (MainHomeActivity) harness.screens.stream().filter(a -> a instanceof MainHomeActivity).findFirst().get();
        // The current theme decides which radio is checked below, so the theme always changes.
        boolean dark = Settings.isThemeDark();
        tap(hub.findViewById(R.id.listview), SettingActivity.SettingsItems.APPEARANCE.ordinal());
        AppearanceActivity appearance = opened(AppearanceActivity.class);
        ((EditText) appearance.findViewById(R.id.appearance_text_size_edit_text)).setText("25");
        ((RadioButton) appearance.findViewById(dark ? R.id.day_radio_button : R.id.night_radio_button)).setChecked(true);
        back(appearance);
        // the main screen starts again in the other theme, its ether rows' titles in the new size
        MainHomeActivity again = backHome(home);
        assertNotSame(home, again);
        // The restarted screen's theme resource: Light when the theme was dark, Dark when it was
        // light.
        assertEquals(dark ? R.style.MTKATheme_Light : R.style.MTKATheme_Dark, (int) shadowOf(again).callGetThemeResId());
        assertTrue(harness.follow(60000, () -> !rows(again, AbstractEtherFragment.class).isEmpty()));
        // The title of the first ether row is read as styled text, and its first AbsoluteSizeSpan
        // gives the size.
        Spanned title = (Spanned) ((TextView) rows(again, AbstractEtherFragment.class).get(0).findViewById(R.id.tv_data)).getText();
        // The check expects 26 for the 25 typed into the size box, one unit above the value
        // entered.
        assertEquals(26, title.getSpans(0, title.length(), AbsoluteSizeSpan.class)[0].getSize());
    }

    /**
     * Two changes that each restart the main screen are made in one visit and must leave one live
     * main screen, not two.
     */
    @Test
    public void themeAndDesignChangedInOneVisitStartOneMainScreen() throws Exception {
        Settings.setNewDesign(false);
        SettingActivity hub = settings();
        MainHomeActivity home = (MainHomeActivity) harness.screens.stream().filter(a -> a instanceof MainHomeActivity).findFirst().get();
        tap(hub.findViewById(R.id.listview), SettingActivity.SettingsItems.APPEARANCE.ordinal());
        AppearanceActivity appearance = opened(AppearanceActivity.class);
        ((RadioButton) appearance.findViewById(Settings.isThemeDark() ? R.id.day_radio_button : R.id.night_radio_button)).setChecked(true);
        back(appearance);
        tap(hub.findViewById(R.id.listview), SettingActivity.SettingsItems.ETHER.ordinal());
        EtherSettingsActivity ether = opened(EtherSettingsActivity.class);
        ((RadioButton) ether.findViewById(R.id.rb_new_design)).setChecked(true);
        back(ether);
        assertNotSame(home, backHome(home));
        // Two seconds are given with no condition, so a second restart has time to show up before
        // the count.
        harness.follow(2000, null);
        // Screens that are finishing are left out of the count.
        assertEquals(1, harness.screens.stream().filter(a -> a instanceof MainHomeActivity && !a.isFinishing()).count());
    }

    /**
     * Picks 2GIS as the default navigator. Then it checks that the map button of an assigned order
     * opens the route screen with it, with no choice asked.
     */
    @Test
    public void theDefaultNavigatorOpensWithoutAsking() throws Exception {
        SettingActivity hub = settings();
        // a 2GIS navigator is on the phone
        ResolveInfo twoGis = new ResolveInfo();
        twoGis.activityInfo = new ActivityInfo();
        twoGis.activityInfo.packageName = "ru.dublgis.dgismobile";
        twoGis.activityInfo.name = "ru.dublgis.dgismobile.Main";
        // The shadow package manager resolves the 2GIS route intent to this activity, so the app
        // finds the navigator installed.
        shadowOf(harness.app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("dgis://url/routeSearch/rsType/car/to/0,0")).setPackage("ru.dublgis.dgismobile"), twoGis);
        tap(hub.findViewById(R.id.listview), SettingActivity.SettingsItems.NAVIGATOR.ordinal());
        harness.idle();
        // The navigator choice dialog is the fragment tagged map; its list holds the offered
        // navigators.
        ListView choices = ((MapNavigationDialogFragment) dialog(hub, "map")).listView;
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            // Every row whose text contains 2GIS is tapped, however many there are.
            if (String.valueOf(choices.getAdapter().getItem(i)).contains("2GIS")) {
                tap(choices, i);
            }
        }
        harness.back(hub);
        // the map button of the driver's order goes straight to it
        harness.dispatch.assignOrder(101, 5001);
        harness.takeAssigned(1);
        MainHomeActivity home = (MainHomeActivity) harness.screens.stream().filter(a -> a instanceof MainHomeActivity).findFirst().get();
        ViewPager pager = home.findViewById(R.id.viewpager);
        // A one-element array lets the lambda hand out the fragment it finds.
        ViewOrderFragment[] tab = new ViewOrderFragment[1];
        assertTrue(harness.follow(60000, () -> {
            // Each try shows the last tab so that its fragment is created; the wait ends when a
            // ViewOrderFragment has its order and its view.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ViewOrderFragment)
                    .forEach(f -> tab[0] = (ViewOrderFragment) f);
            return tab[0] != null && tab[0].order != null && tab[0].getView() != null;
        }));
        tab[0].getView().findViewById(R.id.btn_map).performClick();
        // The extra on the route screen's intent must name 2GIS.
        assertEquals(ExternalNavigatorsSource.NaviType.TWO_GIS, opened(OrderRoutePointsActivity.class).getIntent()
                .getSerializableExtra("ExternalNavigators.EXTRA_NAVI_TYPE"));
    }

    /**
     * Picks two arrival times in one login and checks that each is sent to the dispatcher and
     * stored.
     */
    @Test
    public void arrivalTimeIsSentAsTheAutotakeFilterEachTime() throws Exception {
        SettingActivity hub = settings();
        // the server's times are 5 and 10 minutes: 10 first, then 5 in the same login
        for (int row : new int[] {1, 0}) {
            String minutes = row == 1 ? "10" : "5";
            tap(hub.findViewById(R.id.listview), SettingActivity.SettingsItems.ARRIVAL_TIME.ordinal());
            ArriveTimeMenuActivity arrive = opened(ArriveTimeMenuActivity.class);
            ListView times = arrive.findViewById(R.id.listview);
            // The wait needs more than one time loaded and the chosen row enabled before the tap.
            assertTrue(harness.follow(60000, () -> times.getAdapter() != null && times.getAdapter().getCount() > 1
                    && times.getAdapter().isEnabled(row)));
            tap(times, row);
            // Each choice must leave the hub on top and send code 84 with GivingTime in minutes,
            // the second time as well as the first.
            assertTrue(minutes, harness.follow(60000, () -> harness.top() == hub && harness.dispatch.received.stream()
                    .anyMatch(p -> p.startsWith("84:") && p.contains("GivingTime=\"" + minutes + "\""))));
            // The stored default must match the chosen minutes, 10 and then 5.
            assertEquals(Integer.parseInt(minutes), Settings.getDefaultDeliveryTimeForEtherOrders(arrive.getResources()));
        }
    }

    /**
     * Changes one notification's volume and vibration, plays its test sound and checks the values
     * kept after Back.
     */
    @Test
    public void volumeAndOneNotificationsSoundWithTheTestSound() throws Exception {
        SettingActivity hub = settings();
        tap(hub.findViewById(R.id.listview), SettingActivity.SettingsItems.VOLUME.ordinal());
        VolumeActivity volume = opened(VolumeActivity.class);
        volume.findViewById(R.id.notification_settings_text_view).performClick();
        NotificationSettingsMenuActivity kinds = opened(NotificationSettingsMenuActivity.class);
        // Row 1 of the notification kinds opens that kind's own settings.
        tap(kinds.findViewById(R.id.listview), 1);
        ConcreteNotificationSettingActivity message = opened(ConcreteNotificationSettingActivity.class);
        int before = message.sbVolume.getProgress();
        // A level certain to differ, 3 when it was 1 and 1 otherwise, so the saved volume must
        // change.
        message.sbVolume.setProgress(before == 1 ? 3 : 1);
        message.cbVibro.setChecked(false);
        // The helper's private SoundPool is read so its Robolectric shadow can report played
        // sounds; clearing it first leaves only what btn3 plays.
        SoundPool pool = ReflectionHelpers.getField(SoundPoolHelper.getInstance(), "soundPool");
        shadowOf(pool).clearPlayed();
        message.findViewById(R.id.btn3).performClick();
        // Passes once the pool has played the resource of this notification's sound.
        assertTrue(harness.follow(60000, () -> shadowOf(pool).wasResourcePlayed(message.getCurrentNotification().getPathID())));
        back(message);
        // Back keeps the new volume and the unchecked vibration.
        assertEquals(before == 1 ? 3 : 1, message.getCurrentNotification().getVolume());
        assertFalse(message.getCurrentNotification().isVibroEnabled());
    }

    /**
     * Empties the stored messages through the clean memory screen.
     */
    @Test
    public void cleanMemoryEmptiesTheMessages() throws Exception {
        SettingActivity hub = settings();
        tap(hub.findViewById(R.id.listview), SettingActivity.SettingsItems.CLEAN_MEMORY.ordinal());
        CleanMemoryMenuActivity clean = opened(CleanMemoryMenuActivity.class);
        // Row 2 is the messages item; its yes/no dialog is answered directly below.
        tap(clean.findViewById(R.id.listview), 2);
        harness.idle();
        clean.onDialogResult(CleanMemoryMenuActivity.DialogID.MESSAGES, com.telnelia.ui.fragments.dialogues.YesNoDialogFragment.YesNoEnum.YES);
        assertTrue(clean.isFinishing());
        // A new storage object reads the messages back, so the empty list comes from what was
        // saved.
        assertTrue(new com.telnelia.storage.MessagesPersistentStorage().load().getItems().isEmpty());
    }

    /**
     * Checks the update screen's answer when the server has no newer version.
     */
    @Test
    public void updateTellsTheNewestVersion() throws Exception {
        SettingActivity hub = settings();
        tap(hub.findViewById(R.id.listview), SettingActivity.SettingsItems.UPDATE.ordinal());
        UpdateActivity update = opened(UpdateActivity.class);
        update.findViewById(R.id.update_button).performClick();
        // The exact English text holds only with the default locale.
        assertTrue(harness.follow(60000, () -> "The app is up to date.".equals(dialogMessage(update))));
    }

    @Test
    public void aNewerVersionOnTheServerShowsItsDialog() throws Exception {
        harness.standIns("src/test/resources/filters/dispatch-data.json");
        harness.http.stop();
        harness.http = new HttpStandIn(0, "src/test/resources/settings/http", harness.dispatch.getPort()).start();
        harness.login(101, "secret");
        assertTrue(harness.follow(60000, () -> harness.screens.stream().anyMatch(a -> a instanceof FragmentActivity
                && ((FragmentActivity) a).getSupportFragmentManager().getFragments().stream()
                        .anyMatch(f -> f instanceof NewVersionDialogFragment && f.getView() != null
                                && "A new version of the app is available: 1.26.0.1. Do you want to update now? Installed version: 1.25.2.75."
                                        .equals(((TextView) f.getView().findViewById(R.id.tv_message)).getText().toString())))));
    }

    /**
     * Picks another language, answers yes to the restart, and checks the stored choice, the locale
     * and the alarm that starts the launcher again.
     */
    @Test
    public void languageChoiceAsksForTheRestart() throws Exception {
        SettingActivity hub = settings();
        tap(hub.findViewById(R.id.listview), SettingActivity.SettingsItems.LANGUAGE.ordinal());
        harness.idle();
        assertTrue(dialog(hub, "lang") != null);
        // Index 1 of the language list, which the asserts below tie to the uk locale.
        hub.onListDialogFragmentResult(SettingActivity.DialogIDs.LANGUAGE, 1);
        harness.idle();
        assertEquals(hub.getString(R.string.restart_lang_dialog), dialogMessage(hub));
        hub.onDialogResult(SettingActivity.DialogIDs.RESTART, com.telnelia.ui.fragments.dialogues.YesNoDialogFragment.YesNoEnum.YES);
        assertTrue(hub.isFinishing());
        assertEquals(1, ApplicationLocale.retrieveLocalePosition());
        assertEquals("uk", hub.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // the launcher comes back through an alarm
        AlarmManager alarms = (AlarmManager) harness.app.getSystemService(Context.ALARM_SERVICE);
        // The next scheduled alarm's pending intent is the restart; its saved intent names the
        // launcher screen.
        PendingIntent restart = shadowOf(alarms).getNextScheduledAlarm().operation;
        assertEquals(FirstActivity.class.getName(), shadowOf(restart).getSavedIntent().getComponent().getClassName());
    }

    /**
     * Flips the theme from the first screen and checks the stored value and the window background.
     */
    @Test
    public void themeToggleOnTheFirstScreen() throws Exception {
        harness.grantPermissions();
        FirstActivity first = (FirstActivity) harness.launch().get();
        boolean dark = Settings.isThemeDark();
        first.findViewById(R.id.btn_theme).performClick();
        assertNotEquals(dark, Settings.isThemeDark());
        // The background is the new theme's drawable: night when it was day, day when it was dark.
        assertEquals(dark ? R.drawable.first_activity_background_day : R.drawable.first_activity_background_night,
                shadowOf(first.getWindow().getDecorView().getBackground()).getCreatedFromResId());
    }
}
