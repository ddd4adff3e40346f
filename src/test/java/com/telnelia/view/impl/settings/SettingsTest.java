package com.telnelia.view.impl.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.telnelia.AppHarness;
import com.telnelia.R;
import com.telnelia.audio.impl.Audio;
import com.telnelia.storage.Settings;
import com.telnelia.util.ApplicationLocale;
import com.telnelia.ui.fragments.dialogues.NewVersionDialogFragment;
import com.telnelia.view.impl.CleanMemoryMenuActivity;
import com.telnelia.view.impl.FirstActivity;
import com.telnelia.view.impl.MainHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import standin.HttpStandIn;

/** The settings hub, reached from the side menu, and the screens it opens; the theme toggle and the update check. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final AppHarness harness = new AppHarness();

    @After
    public void stop() throws Exception {
        // the app's managers and the event bus are static and outlive a test: its screens and services end with it
        harness.screens.forEach(InstrumentationRegistry.getInstrumentation()::callActivityOnPause);
        // the app's own disconnect, so that its connection manager does not reconnect into the next test
        com.telnelia.network.impl.NetService.getConnectionManager().disconnect();
        harness.follow(5000, () -> com.telnelia.network.impl.NetService.getConnectionManager().getConnectionStateObservable()
                .toBlocking().first() == com.telnelia.network.ConnectionStatesEnum.DISCONNECTED);
        harness.services.values().forEach(ServiceController::destroy);
        harness.stop();
    }

    private MainHomeActivity home() throws Exception {
        harness.standIns("src/test/resources/filters/dispatch-data.json");
        harness.login(101, "secret");
        boolean up = harness.follow(20000, () -> harness.top() instanceof MainHomeActivity
                && harness.dispatch.received.stream().anyMatch(p -> p.startsWith("47:")));
        assertTrue(harness.screens + " " + harness.dispatch.received, up);
        return (MainHomeActivity) harness.top();
    }

    private SettingActivity settings() throws Exception {
        MainHomeActivity home = home();
        // side menu: Settings
        int row = home.menu.elv.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(8));
        home.menu.elv.performItemClick(null, row, row);
        assertTrue(harness.follow(5000, () -> harness.top() instanceof SettingActivity
                && ((SettingActivity) harness.top()).items.get(SettingActivity.SettingsItems.VOLUME.ordinal()).isEnabled()));
        return (SettingActivity) harness.top();
    }

    /** A tap on a row as the list shows it. */
    private static void tap(AdapterView<?> list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
    }

    private <T extends Activity> T opened(Class<T> type) throws Exception {
        assertTrue(type.getSimpleName(), harness.follow(5000, () -> type.isInstance(harness.top())));
        return type.cast(harness.top());
    }

    /** The Back key as the phone delivers it. */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static String dialogMessage(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(R.id.tv_message) != null) {
                return ((TextView) f.getView().findViewById(R.id.tv_message)).getText().toString();
            }
        }
        return null;
    }

    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void hubOpensEachScreenAndItsBoxesTakeEffect() throws Exception {
        SettingActivity hub = settings();
        ListView list = hub.findViewById(R.id.listview);
        Object[][] screens = {{SettingActivity.SettingsItems.ETHER, EtherSettingsActivity.class},
                {SettingActivity.SettingsItems.VOLUME, VolumeActivity.class},
                {SettingActivity.SettingsItems.APPEARANCE, AppearanceActivity.class},
                {SettingActivity.SettingsItems.ARRIVAL_TIME, ArriveTimeMenuActivity.class},
                {SettingActivity.SettingsItems.CLEAN_MEMORY, CleanMemoryMenuActivity.class},
                {SettingActivity.SettingsItems.UPDATE, UpdateActivity.class}};
        for (Object[] screen : screens) {
            tap(list, ((SettingActivity.SettingsItems) screen[0]).ordinal());
            opened((Class<? extends Activity>) screen[1]).finish();
        }
        boolean vibro = Settings.isGlobalVibroEnabled();
        boolean locked = Settings.isShowWhenLocked();
        boolean turnOff = Settings.isIsUseDialogTurnOffAllFilters();
        tap(list, SettingActivity.SettingsItems.VIBRO.ordinal());
        tap(list, SettingActivity.SettingsItems.SHOW_WHEN_LOCKED.ordinal());
        tap(list, SettingActivity.SettingsItems.DIALOG_TURN_OFF_ALL_FILTERS.ordinal());
        assertEquals(!vibro, Settings.isGlobalVibroEnabled());
        assertEquals(!locked, Settings.isShowWhenLocked());
        assertEquals(!turnOff, Settings.isIsUseDialogTurnOffAllFilters());
        CheckBox box = list.getAdapter().getView(SettingActivity.SettingsItems.VIBRO.ordinal(), null, list).findViewById(R.id.check_box);
        assertEquals(!vibro, box.isChecked());

        // GPS off, then the default navigator
        tap(list, SettingActivity.SettingsItems.GPS.ordinal());
        harness.idle();
        tap(list, SettingActivity.SettingsItems.NAVIGATOR.ordinal());
        harness.idle();
        hub.onListDialogFragmentResult(SettingActivity.DialogIDs.NAVIGATOR, 1);
        assertEquals(1, hub.gsonMemoryCommunicator.getInt("DefaultNavigator", 0));
    }

    @Test
    public void etherTogetherChangesTheMainScreensTabs() throws Exception {
        SettingActivity hub = settings();
        MainHomeActivity home = (MainHomeActivity) harness.screens.stream().filter(a -> a instanceof MainHomeActivity).findFirst().get();
        int tabs = ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter().getCount();
        tap(hub.findViewById(R.id.listview), SettingActivity.SettingsItems.ETHER.ordinal());
        EtherSettingsActivity ether = opened(EtherSettingsActivity.class);
        CheckBox together = ether.findViewById(R.id.cb_ether_and_preorders_together);
        together.setChecked(!together.isChecked());
        back(ether);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        assertTrue(harness.follow(5000, () -> ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter().getCount() != tabs));
    }

    @Test
    public void arrivalTimeIsSentAsTheAutotakeFilter() throws Exception {
        SettingActivity hub = settings();
        tap(hub.findViewById(R.id.listview), SettingActivity.SettingsItems.ARRIVAL_TIME.ordinal());
        ArriveTimeMenuActivity arrive = opened(ArriveTimeMenuActivity.class);
        ListView times = arrive.findViewById(R.id.listview);
        assertTrue(harness.follow(5000, () -> times.getAdapter() != null && times.getAdapter().getCount() > 1
                && times.getAdapter().isEnabled(1)));
        tap(times, 1);
        assertTrue(harness.follow(5000, () -> arrive.isFinishing()
                && harness.dispatch.received.stream().anyMatch(p -> p.startsWith("84:"))));
        assertEquals(10, Settings.getDefaultDeliveryTimeForEtherOrders(arrive.getResources()));
    }

    @Test
    public void volumeAndOneNotificationsSoundWithTheTestSound() throws Exception {
        SettingActivity hub = settings();
        tap(hub.findViewById(R.id.listview), SettingActivity.SettingsItems.VOLUME.ordinal());
        VolumeActivity volume = opened(VolumeActivity.class);
        volume.findViewById(R.id.notification_settings_text_view).performClick();
        NotificationSettingsMenuActivity kinds = opened(NotificationSettingsMenuActivity.class);
        tap(kinds.findViewById(R.id.listview), 1);
        ConcreteNotificationSettingActivity message = opened(ConcreteNotificationSettingActivity.class);
        int before = message.sbVolume.getProgress();
        message.sbVolume.setProgress(before == 1 ? 3 : 1);
        message.cbVibro.setChecked(false);
        message.findViewById(R.id.btn3).performClick();
        back(message);
        assertEquals(before == 1 ? 3 : 1, message.getCurrentNotification().getVolume());
        assertFalse(message.getCurrentNotification().isVibroEnabled());
    }

    @Test
    public void cleanMemoryEmptiesTheMessages() throws Exception {
        SettingActivity hub = settings();
        tap(hub.findViewById(R.id.listview), SettingActivity.SettingsItems.CLEAN_MEMORY.ordinal());
        CleanMemoryMenuActivity clean = opened(CleanMemoryMenuActivity.class);
        tap(clean.findViewById(R.id.listview), 2);
        harness.idle();
        clean.onDialogResult(CleanMemoryMenuActivity.DialogID.MESSAGES, com.telnelia.ui.fragments.dialogues.YesNoDialogFragment.YesNoEnum.YES);
        assertTrue(clean.isFinishing());
        assertTrue(new com.telnelia.storage.MessagesPersistentStorage().load().getItems().isEmpty());
    }

    @Test
    public void updateTellsTheNewestVersion() throws Exception {
        SettingActivity hub = settings();
        tap(hub.findViewById(R.id.listview), SettingActivity.SettingsItems.UPDATE.ordinal());
        UpdateActivity update = opened(UpdateActivity.class);
        update.findViewById(R.id.update_button).performClick();
        assertTrue(harness.follow(5000, () -> update.getString(R.string.new_version_apk_message_3).equals(dialogMessage(update))));
    }

    @Test
    public void aNewerVersionOnTheServerShowsItsDialog() throws Exception {
        harness.standIns("src/test/resources/filters/dispatch-data.json");
        harness.http.stop();
        harness.http = new HttpStandIn(0, "src/test/resources/settings/http", harness.dispatch.getPort()).start();
        harness.login(101, "secret");
        assertTrue(harness.follow(10000, () -> harness.screens.stream().anyMatch(a -> a instanceof FragmentActivity
                && ((FragmentActivity) a).getSupportFragmentManager().getFragments().stream()
                        .anyMatch(f -> f instanceof NewVersionDialogFragment))));
    }

    @Test
    public void languageChoiceAsksForTheRestart() throws Exception {
        SettingActivity hub = settings();
        tap(hub.findViewById(R.id.listview), SettingActivity.SettingsItems.LANGUAGE.ordinal());
        harness.idle();
        assertTrue(dialog(hub, "lang") != null);
        hub.onListDialogFragmentResult(SettingActivity.DialogIDs.LANGUAGE, 1);
        harness.idle();
        assertEquals(hub.getString(R.string.restart_lang_dialog), dialogMessage(hub));
        hub.onDialogResult(SettingActivity.DialogIDs.RESTART, com.telnelia.ui.fragments.dialogues.YesNoDialogFragment.YesNoEnum.YES);
        assertTrue(hub.isFinishing());
        assertEquals(1, ApplicationLocale.retrieveLocalePosition());
        // the launcher comes back through an alarm
        AlarmManager alarms = (AlarmManager) harness.app.getSystemService(Context.ALARM_SERVICE);
        PendingIntent restart = shadowOf(alarms).getNextScheduledAlarm().operation;
        assertEquals(FirstActivity.class.getName(), shadowOf(restart).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void themeToggleOnTheFirstScreen() throws Exception {
        harness.grantPermissions();
        FirstActivity first = (FirstActivity) harness.launch().get();
        boolean dark = Settings.isThemeDark();
        first.findViewById(R.id.btn_theme).performClick();
        assertNotEquals(dark, Settings.isThemeDark());
    }
}
