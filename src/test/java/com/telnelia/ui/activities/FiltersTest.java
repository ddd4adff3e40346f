/*
 * Drives the simple and extended filter screens through AppHarness against a dispatch server
 * loaded from the filters test data. Each test checks two things: the packets that start with
 * "60:", and which ether orders remain in NetService's transient storage. home() logs in and
 * returns the home screen, and open() clicks a home row by position. Extended-filter tests follow
 * a fixed order: newGroup, then edit, leave and tick for each condition, then switchOn. The group
 * activity is paused and resumed by hand around each editor. The groups field is set only by
 * newGroup, so switchOn works only after newGroup.
 */
package com.telnelia.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.telnelia.AppHarness;
import com.telnelia.R;
import com.telnelia.filters.FilterUtils;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.tx.models.builders.ExtendedFilterFeatures;
import com.telnelia.network.tx.models.builders.ExtendedFilterFeatures.GlobalFeatures;
import com.telnelia.storage.memory.EtherOrdersStorage;
import com.telnelia.storage.model.Filters;
import com.telnelia.ui.fragments.HomeFragment;
import com.telnelia.view.impl.MainHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Predicate;

/** The simple and extended order filters, set from the home screen's rows, reach the stand-in and the ether follows. */
@RunWith(RobolectricTestRunner.class)
public class FiltersTest {
    private final AppHarness harness = new AppHarness();
    /**
     * The group list screen opened by newGroup; switchOn reads its items and clicks its first row.
     */
    private EFActivity groups;

    @After
    public void stop() throws Exception {
        // the app's managers and storage are static and outlive a test: the next one starts without filters
        harness.disconnect();
        harness.follow(300, null);
        FilterUtils.save(new Filters());
        harness.stop();
    }

    private MainHomeActivity home() throws Exception {
        harness.standIns("src/test/resources/filters/dispatch-data.json");
        harness.login(101, "secret");
        // Order 5002 being in the ether marks the initial ether as loaded; later checks compare
        // against that state.
        boolean up = harness.follow(60000, () -> harness.top() instanceof MainHomeActivity && ether().getEtherOrder(5002) != null);
        // On timeout the message shows the screens and the packets received, to help diagnose the
        // failure.
        assertTrue(harness.screens + " " + harness.dispatch.received, up);
        return (MainHomeActivity) harness.top();
    }

    private static EtherOrdersStorage ether() {
        return NetService.getTransientStorage().getEtherOrdersStorage();
    }

    /**
     * The row index is passed as both position and id; the method waits until an activity of the
     * requested class is on top.
     */
    private <T extends Activity> T open(Activity from, int homeRow, Class<T> type) throws Exception {
        ListView rows = from.findViewById(R.id.main_home_list_view);
        rows.performItemClick(null, homeRow, homeRow);
        assertTrue(type.getSimpleName(), harness.follow(60000, () -> type.isInstance(harness.top())));
        return type.cast(harness.top());
    }

    /**
     * Only packets whose text starts with "60:" count, so a match such as sent("<SF>North</SF>")
     * ignores other packet types.
     */
    private boolean sent(String text) {
        return harness.dispatch.received.stream().anyMatch(p -> p.startsWith("60:") && p.contains(text));
    }

    @Test
    public void simpleFilterBySectorFromTheHomeRow() throws Exception {
        MainHomeActivity home = home();
        // The enum ordinal is used as the list position, so the test relies on the home rows
        // following HomeListItems order.
        SFActivity filter = open(home, HomeFragment.HomeListItems.FILTER.ordinal(), SFActivity.class);
        filter.checkbox.setChecked(true);
        filter.findViewById(R.id.sector_linear_layout).performClick();
        // The sector screen is used only once its list holds the three sectors from the test data.
        assertTrue(harness.follow(60000, () -> harness.top() instanceof SFSectorFilterActivity
                && ((SFSectorFilterActivity) harness.top()).sectors.size() == 3));
        SFSectorFilterActivity sectors = (SFSectorFilterActivity) harness.top();
        ListView list = sectors.findViewById(R.id.listview);
        // Picks list position 1; the screen is expected to finish on that choice.
        list.performItemClick(null, 1, 1);
        assertTrue(harness.follow(60000, sectors::isFinishing));
        // The sector filter packet is awaited only after the simple-filter screen is left.
        harness.back(filter);
        assertTrue(harness.follow(60000, () -> sent("<SF>North</SF>")));
        // Under this sector filter the ether is expected to drop 5001 and keep 5002.
        assertTrue(harness.follow(60000, () -> ether().getEtherOrder(5001) == null && ether().getEtherOrder(5002) != null));
    }

    @Test
    public void simpleTariffFilterRefusesAnEmptyEntryAndTheEtherFollowsTheMinimumCost() throws Exception {
        MainHomeActivity home = home();
        SFActivity filter = open(home, HomeFragment.HomeListItems.FILTER.ordinal(), SFActivity.class);
        filter.checkbox.setChecked(true);
        filter.findViewById(R.id.tariff_linear_layout).performClick();
        assertTrue(harness.follow(60000, () -> harness.top() instanceof SFTariffFilterActivity));
        SFTariffFilterActivity tariff = (SFTariffFilterActivity) harness.top();
        // checked with every field empty: kept disabled
        ((CheckBox) tariff.findViewById(R.id.cb_enable_filter)).setChecked(true);
        ((EditText) tariff.findViewById(R.id.et_minimum_cost)).setText("");
        ((EditText) tariff.findViewById(R.id.et_minimum_km)).setText("");
        ((EditText) tariff.findViewById(R.id.et_cost_per_km)).setText("abc");
        // Leaving with empty cost fields and a non-numeric per-km cost must send State="Disabled"
        // and leave the tariff filter disabled in the FilterManager.
        harness.back(tariff);
        assertTrue(harness.follow(60000, () -> sent("State=\"Disabled\"") && !NetService.getFilterManager().getFilters()
                .getSimpleFilter().getTariffsFilter().isEnabled()));

        filter.findViewById(R.id.tariff_linear_layout).performClick();
        // Requires a new instance, not the closed tariff screen that may still be on top.
        assertTrue(harness.follow(60000, () -> harness.top() instanceof SFTariffFilterActivity && harness.top() != tariff));
        SFTariffFilterActivity again = (SFTariffFilterActivity) harness.top();
        ((CheckBox) again.findViewById(R.id.cb_enable_filter)).setChecked(true);
        ((EditText) again.findViewById(R.id.et_minimum_cost)).setText("100");
        harness.back(again);
        // The minimum cost goes out as the float text "100.0", and the filter screen's tariff
        // status shows the same value.
        assertTrue(harness.follow(60000, () -> sent("MinCost=\"100.0\"") && sent("State=\"Enabled\"")
                && ((TextView) filter.findViewById(R.id.tariff_status_text_view)).getText().toString().startsWith("100.0")));
        // Under this tariff filter the ether changes the other way from the sector test: 5002
        // drops and 5001 stays.
        assertTrue(harness.follow(60000, () -> ether().getEtherOrder(5002) == null && ether().getEtherOrder(5001) != null));
        harness.back(filter);
        // text(home) gathers every TextView, so "100" anywhere on the home screen satisfies the
        // check.
        assertTrue(harness.follow(60000, () -> home.findViewById(R.id.main_home_list_view) != null
                && text(home).contains("100")));
    }

    @Test
    public void extendedFilterFromTheHomeRowBlocksTheSimpleOneUntilTheServerResetsIt() throws Exception {
        MainHomeActivity home = home();
        // This local variable hides the groups field, which this test leaves unset.
        EFActivity groups = open(home, HomeFragment.HomeListItems.EXTENDED_FILTER.ordinal(), EFActivity.class);
        groups.findViewById(R.id.btnAddGroup).performClick();
        assertTrue(harness.follow(60000, () -> harness.top() instanceof EFGroupActivity
                && ((EFGroupActivity) harness.top()).listView.getAdapter() != null));
        EFGroupActivity group = (EFGroupActivity) harness.top();
        // Rows after the list headers follow GlobalFeatures order, so the header count plus
        // ORDER_TYPE's ordinal gives its row; for example, with one header and ordinal k, the row
        // is k + 1.
        int row = group.listView.getHeaderViewsCount() + ExtendedFilterFeatures.GlobalFeatures.ORDER_TYPE.ordinal();
        group.listView.performItemClick(null, row, row);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof EFOrderTypeActivity
                && ((EFOrderTypeActivity) harness.top()).extendedFilterItem != null));
        EFOrderTypeActivity type = (EFOrderTypeActivity) harness.top();
        // The group is paused while the editor is on top and resumed after the editor finishes, as
        // on a phone.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(group);
        ListView types = type.findViewById(R.id.listview);
        types.performItemClick(null, 1, 1);
        type.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(group);
        // the condition is valid now: its row's box is enabled and ticked
        assertTrue(harness.follow(60000, () -> condition(group, row).isEnabled()));
        condition(group, row).performClick();
        // Going back from the group is expected to store it as the only item, with its order-type
        // condition enabled.
        group.onBackPressed();
        assertTrue(harness.follow(60000, () -> groups.items.size() == 1 && groups.items.get(0).getOrderType().isEnabled()));

        // Position 0 is the new group; clicking it opens the toggle screen that switches the
        // extended filter on.
        groups.listView.performItemClick(null, 0, 0);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof EFToggleActivity));
        EFToggleActivity toggle = (EFToggleActivity) harness.top();
        ((CheckBox) toggle.findViewById(R.id.cb_extended_filter)).setChecked(true);
        toggle.onBackPressed();
        // The chosen order type is expected to reach the server as ArrivalTimeType "Hot".
        assertTrue(harness.follow(60000, () -> sent("<ArrivalTimeType>Hot</ArrivalTimeType>")));
        assertTrue(harness.follow(60000, () -> ether().getEtherOrder(5002) == null && ether().getEtherOrder(5001) != null));

        // the simple filter is blocked while the extended one is on
        int screens = harness.screens.size();
        ListView rows = home.findViewById(R.id.main_home_list_view);
        // The home row is clicked by position with id 0; a dialog is expected instead of the
        // simple filter screen.
        rows.performItemClick(null, HomeFragment.HomeListItems.FILTER.ordinal(), 0);
        assertTrue(harness.follow(60000, () -> dialogMessage(home) != null));
        assertEquals(home.getString(R.string.extended_filter_enabled), dialogMessage(home));
        // An unchanged screen count shows that no activity was opened.
        assertEquals(screens, harness.screens.size());

        // the server resets it (80): the app turns it off and the ether is whole again
        harness.dispatch.resetExtendedFilter(101);
        // The extended filter must be off in the FilterManager and 5002 back in the ether.
        assertTrue(harness.follow(60000, () -> !FilterUtils.isExtendedFilterEnabled(NetService.getFilterManager().getFilters())
                && ether().getEtherOrder(5002) != null));
    }

    @Test
    public void serverAutotakeStateAndFilterPreferencesAreApplied() throws Exception {
        home();
        // Waits until the auto-accept state and a maximum radius of 5000 from the dispatch server
        // have been applied after login.
        assertTrue(harness.follow(60000, () -> NetService.getDataSubjects().getAutoAcceptState() != null
                && NetService.getPreferencesManager().getExtendedFilterPreferences().getMaxRadius() == 5000));
        assertFalse(NetService.getDataSubjects().getAutoAcceptState().isSetupPauseActive());
    }

    @Test
    public void simpleFilterModeAndOrCombinesSectorAndTariffAndTheEtherFollows() throws Exception {
        SFActivity filter = open(home(), HomeFragment.HomeListItems.FILTER.ordinal(), SFActivity.class);
        filter.checkbox.setChecked(true);
        filter.findViewById(R.id.sector_linear_layout).performClick();
        assertTrue(harness.follow(60000, () -> harness.top() instanceof SFSectorFilterActivity
                && ((SFSectorFilterActivity) harness.top()).sectors.size() == 3));
        Activity sectors = harness.top();
        ((ListView) sectors.findViewById(R.id.listview)).performItemClick(null, 1, 1);
        assertTrue(harness.follow(60000, sectors::isFinishing));
        filter.findViewById(R.id.tariff_linear_layout).performClick();
        assertTrue(harness.follow(60000, () -> harness.top() instanceof SFTariffFilterActivity));
        Activity tariff = harness.top();
        ((CheckBox) tariff.findViewById(R.id.cb_enable_filter)).setChecked(true);
        ((EditText) tariff.findViewById(R.id.et_minimum_cost)).setText("100");
        ((EditText) tariff.findViewById(R.id.et_minimum_km)).setText("2");
        ((EditText) tariff.findViewById(R.id.et_cost_per_km)).setText("15");
        // Sets a minimum cost of 100, a minimum of 2 and a per-km cost of 15; each is awaited in
        // the packet as a float text.
        harness.back(tariff);
        // And (the first mode): neither order is both in North and dear enough
        assertTrue(harness.follow(60000, () -> sent("MinAmount=\"2.0\"") && sent("DistanceCost=\"15.0\"") && sent("Combination=\"And\"")
                && ether().getEtherOrder(5001) == null && ether().getEtherOrder(5002) == null));
        ((RadioButton) filter.findViewById(R.id.filter_on_sector_or_on_tariff_radio_button)).setChecked(true);
        harness.back(filter);
        // Or: the North order by its sector, the other by its cost
        assertTrue(harness.follow(60000, () -> sent("Combination=\"Or\"")
                && ether().getEtherOrder(5001) != null && ether().getEtherOrder(5002) != null));
    }

    @Test
    public void extendedRadiusConditionOfServerVersionThreeReachesTheServer() throws Exception {
        EFGroupActivity group = newGroup();
        // the driver's last position as packet 66 brings it: 2 km from the pickups of 5001, 3.7 km from 5002's
        harness.dispatch.lastGps = "tp:0\nlt:50.441\nln:30.460\nac:5.0";
        EFRadiusActivity radius = edit(group, GlobalFeatures.DELIVERY_RADIUS, EFRadiusActivity.class,
                r -> ((EditText) r.findViewById(R.id.et_max_radius)).length() > 0);
        EditText km = radius.findViewById(R.id.et_max_radius);
        assertTrue(km.isEnabled());
        // The field is cleared before "3" is entered, so that the entry does not append to the
        // loaded value.
        km.setText("");
        km.setText("3");
        leave(group, radius);
        assertTrue(tick(group, GlobalFeatures.DELIVERY_RADIUS));
        switchOn(group);
        // 3 km goes out in metres as <Distance>3000</Distance>; with the distances in the comment
        // above, 5001 at 2 km stays and 5002 at 3.7 km drops.
        assertTrue(harness.follow(60000, () -> sent("<Distance>3000</Distance>")
                && ether().getEtherOrder(5002) == null && ether().getEtherOrder(5001) != null));
    }

    @Test
    public void extendedSectorTariffPaymentAndAddressConditionsReachTheServer() throws Exception {
        EFGroupActivity group = newGroup();
        for (GlobalFeatures sector : new GlobalFeatures[] {GlobalFeatures.SOURCE_SECTOR, GlobalFeatures.DESTINATION_SECTOR}) {
            // Both sector conditions use the same editor base class and wait until the three
            // sectors are loaded.
            AbstractEFSectorsActivity sectors = edit(group, sector, AbstractEFSectorsActivity.class,
                    s -> s.extendedFilterItem != null && s.adapter != null && s.adapter.getCount() == 3);
            // the first row after the "without sector" header: Center
            sectors.listView.performItemClick(sectors.listView.getAdapter().getView(1, null, sectors.listView), 1, 1);
            // Going back from the sector editor stores the choice before the editor is left.
            sectors.onBackPressed();
            leave(group, sectors);
            assertTrue(sector.name(), tick(group, sector));
        }
        EFTariffActivity tariff = edit(group, GlobalFeatures.TARIFF, EFTariffActivity.class, t -> t.extendedFilterItem != null);
        ((EditText) tariff.findViewById(R.id.tariff_filter_minimum_cost_edit_text)).setText("120");
        leave(group, tariff);
        assertTrue(tick(group, GlobalFeatures.TARIFF));
        EFPaymentTypeActivity payment = edit(group, GlobalFeatures.PAYMENT_TYPE, EFPaymentTypeActivity.class, p -> p.extendedFilterItem != null);
        // Payment position 1 is expected to go out as <CashType>Cashless</CashType>.
        payment.listView.performItemClick(null, 1, 1);
        leave(group, payment);
        assertTrue(tick(group, GlobalFeatures.PAYMENT_TYPE));
        EFAddressPatternActivity address = edit(group, GlobalFeatures.ADDRESS_PATTERN, EFAddressPatternActivity.class, a -> a.extendedFilterItem != null);
        ((EditText) address.findViewById(R.id.from_where_edit_text)).setText("Central*");
        // The address editor is left through the back key, which checks the patterns.
        back(address);
        leave(group, address);
        assertTrue(tick(group, GlobalFeatures.ADDRESS_PATTERN));
        switchOn(group);
        assertTrue(harness.follow(60000, () -> sent("<SrcSectors>Center") && sent("<DstSectors>Center") && sent("MinCost=\"120.0\"")
                && sent("<CashType>Cashless</CashType>") && sent("<SrcStreetObjMask>Central*</SrcStreetObjMask>")));
        // 5003 is paid in cash, 5004's address does not start with "Central"
        assertTrue(harness.follow(60000, () -> ether().getEtherOrder(5002) == null && ether().getEtherOrder(5003) == null
                && ether().getEtherOrder(5004) == null && ether().getEtherOrder(5001) != null));
    }

    @Test
    public void extendedEditorsRefuseEmptyOrInvalidEntries() throws Exception {
        EFGroupActivity group = newGroup();
        // no sector ticked, a tariff of zeros, a radius beyond the server's 5 km
        AbstractEFSectorsActivity sectors = edit(group, GlobalFeatures.SOURCE_SECTOR, AbstractEFSectorsActivity.class,
                s -> s.extendedFilterItem != null && s.adapter != null && s.adapter.getCount() == 3);
        sectors.onBackPressed();
        leave(group, sectors);
        EFTariffActivity tariff = edit(group, GlobalFeatures.TARIFF, EFTariffActivity.class, t -> t.extendedFilterItem != null);
        ((EditText) tariff.findViewById(R.id.tariff_filter_minimum_cost_edit_text)).setText("0");
        leave(group, tariff);
        EFRadiusActivity radius = edit(group, GlobalFeatures.DELIVERY_RADIUS, EFRadiusActivity.class,
                r -> ((EditText) r.findViewById(R.id.et_max_radius)).length() > 0);
        ((EditText) radius.findViewById(R.id.et_max_radius)).setText("");
        ((EditText) radius.findViewById(R.id.et_max_radius)).setText("9");
        leave(group, radius);
        // address patterns: too many asterisks, then a backslash escaping nothing, keep the screen open
        EFAddressPatternActivity address = edit(group, GlobalFeatures.ADDRESS_PATTERN, EFAddressPatternActivity.class, a -> a.extendedFilterItem != null);
        EditText from = address.findViewById(R.id.from_where_edit_text);
        EditText to = address.findViewById(R.id.where_edit_text);
        from.setText("a*b*c*d*");
        // back() reports false for a refused pattern and true once both patterns are accepted.
        assertFalse(back(address));
        from.setText("a*");
        to.setText("b\\");
        assertFalse(back(address));
        // A refused pair is not stored: patternFrom is still not "a*" even though the field holds
        // it.
        assertFalse("a*".equals(address.extendedFilterItem.getAddressPattern().getPatternFrom()));
        // In Java this string is b\*, a backslash that escapes an asterisk, which the editor
        // accepts.
        to.setText("b\\*");
        assertTrue(back(address));
        leave(group, address);
        assertTrue(tick(group, GlobalFeatures.ADDRESS_PATTERN));
        // The three refused conditions must keep their checkboxes disabled, so they cannot be
        // ticked.
        for (GlobalFeatures refused : new GlobalFeatures[] {GlobalFeatures.SOURCE_SECTOR, GlobalFeatures.TARIFF, GlobalFeatures.DELIVERY_RADIUS}) {
            assertFalse(refused.name(), condition(group, group.listView.getHeaderViewsCount() + refused.ordinal()).isEnabled());
        }
    }

    /**
     * Logs in, opens the group list, stores it in groups for switchOn, and adds a group whose list
     * adapter is ready.
     */
    private EFGroupActivity newGroup() throws Exception {
        groups = open(home(), HomeFragment.HomeListItems.EXTENDED_FILTER.ordinal(), EFActivity.class);
        groups.findViewById(R.id.btnAddGroup).performClick();
        assertTrue(harness.follow(60000, () -> harness.top() instanceof EFGroupActivity
                && ((EFGroupActivity) harness.top()).listView.getAdapter() != null));
        return (EFGroupActivity) harness.top();
    }

    /** A condition's editor from its row, loaded; the group is paused behind it as on a phone. */
    private <T extends Activity> T edit(EFGroupActivity group, GlobalFeatures feature, Class<T> type, Predicate<T> loaded) throws Exception {
        // Uses the same row arithmetic as tick and condition: header count plus the feature's
        // ordinal.
        int row = group.listView.getHeaderViewsCount() + feature.ordinal();
        group.listView.performItemClick(null, row, row);
        assertTrue(type.getSimpleName(), harness.follow(60000, () -> type.isInstance(harness.top()) && loaded.test(type.cast(harness.top()))));
        // The group is paused only after the editor has loaded; leave() later resumes it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(group);
        return type.cast(harness.top());
    }

    /**
     * Sends only an ACTION_DOWN back key and returns what the editor's onKeyDown reports.
     */
    private static boolean back(Activity editor) {
        return editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Pause the editor, finish it, then resume the group, so the group's rows are rebuilt with the
     * edited condition.
     */
    private void leave(EFGroupActivity group, Activity editor) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(editor);
        editor.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(group);
    }

    /** Ticks the condition's row once the group finds it valid. */
    private boolean tick(EFGroupActivity group, GlobalFeatures feature) throws Exception {
        int row = group.listView.getHeaderViewsCount() + feature.ordinal();
        // Returns false when the row's checkbox is not enabled within 60 s; it is clicked only
        // when it is enabled.
        boolean valid = harness.follow(60000, () -> condition(group, row).isEnabled());
        if (valid) {
            condition(group, row).performClick();
        }
        return valid;
    }

    /**
     * Expects exactly one group, so it is meant for a single newGroup per test.
     */
    private void switchOn(EFGroupActivity group) throws Exception {
        group.onBackPressed();
        assertTrue(harness.follow(60000, () -> groups.items.size() == 1));
        groups.listView.performItemClick(null, 0, 0);
        assertTrue(harness.follow(60000, () -> harness.top() instanceof EFToggleActivity));
        ((CheckBox) harness.top().findViewById(R.id.cb_extended_filter)).setChecked(true);
        harness.top().onBackPressed();
    }

    /**
     * Builds a new row view on each call, so the state comes from the adapter's data; call it
     * again after a click to see the change.
     */
    private static CheckBox condition(EFGroupActivity group, int row) {
        // the row as the list binds it when scrolled into view
        return group.listView.getAdapter().getView(row, null, group.listView).findViewById(R.id.checkbox);
    }

    /**
     * Depth-first over the window's view tree, with each TextView's text followed by a newline.
     */
    private static String text(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Returns the message of the first shown DialogFragment whose view has tv_message, or null
     * while none is shown.
     */
    private static String dialogMessage(MainHomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(R.id.tv_message) != null) {
                return ((TextView) f.getView().findViewById(R.id.tv_message)).getText().toString();
            }
        }
        return null;
    }
}
