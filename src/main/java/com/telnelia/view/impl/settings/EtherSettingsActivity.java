/*
 * Settings screen for how the ether order list is sorted, grouped, hidden and drawn, and whether a
 * map appears in an order. onResume calls loadSettings, which copies the stored Settings values
 * into the widgets. saveSettings writes the widget state back and runs in two cases: before a menu
 * flip, and on back press when the menu was not open. applyStyle sets theme colors and builds
 * two-line HTML labels for the sort buttons. A subscription to received preferences shows or hides
 * the show-map checkbox, based on what the server allows.
 */
package com.telnelia.view.impl.settings;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telnelia.R;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.Settings;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.ViewHelper;

import rx.subscriptions.CompositeSubscription;

public class EtherSettingsActivity extends AbstractBaseActivity implements AbstractBaseActivity.MenuListener {

    private TextView tvOrdersSortingHeader;
    private TextView tvOrderGroupingAndHidingHeader;
    private RadioButton rbSortByTime;
    private RadioButton rbOurOrdersAtTop;
    private RadioButton rbRadiusSort;
    private CheckBox cbEtherAndPreordersTogether;
    private CheckBox cbHideRemovedFromEther;
    private RadioButton rbOldDesign;
    private RadioButton rbNewDesign;
    private TextView tvHeader;

    private LinearLayout llUnsupportedOrder;
    private CheckBox cbMockUnsupportedOrder;
    private CheckBox cbShowMapInOrder;

    /**
     * Runs on every resume, so values changed elsewhere while this screen was paused appear again.
     * Each enum case checks only its own radio button. The switch has no default branch.
     */
    private void loadSettings() {
        switch (Settings.getEtherSort()) {
            case TIME:
                rbSortByTime.setChecked(true);
                break;
            case OUR_TOP:
                rbOurOrdersAtTop.setChecked(true);
                break;
            case RADIUS:
                rbRadiusSort.setChecked(true);
        }
        // The checkbox is set in both branches, so it matches the stored value even when the view
        // was already checked.
        if (Settings.isEtherTogether()) {
            cbEtherAndPreordersTogether.setChecked(true);
        } else {
            cbEtherAndPreordersTogether.setChecked(false);
        }
        // Only one design button is set true here. saveSettings later reads only rbNewDesign to
        // decide the stored flag.
        if (Settings.isNewDesign()) {
            rbNewDesign.setChecked(true);
        } else {
            rbOldDesign.setChecked(true);
        }

        cbHideRemovedFromEther.setChecked(Settings.getHideRemovedOrders());
        cbMockUnsupportedOrder.setChecked(Settings.getMockUnsupportedOrder());
        cbShowMapInOrder.setChecked(Settings.getShowMapInOrder());
    }

    /**
     * Only visibility changes here, not the checked state. saveSettings therefore still stores the
     * checkbox value while it is GONE.
     */
    private void onReceivedPreferencesUpdate(final ReceivedPreferences receivedPreferences) {

        if (!FunctionalPermissionsUtils.isShowMapEnabledOnServer(receivedPreferences.getFunctionalPermissions())) {
            cbShowMapInOrder.setVisibility(View.GONE);
        } else {
            cbShowMapInOrder.setVisibility(View.VISIBLE);
        }
    }

    private void saveEtherSortOrder() {
        // TIME is the fallback when neither other button is checked. OUR_TOP is tested first, so
        // it wins if it and rbRadiusSort were both checked. For example, with only rbRadiusSort
        // checked, RADIUS is saved.
        Settings.EtherSort newEtherSort = Settings.EtherSort.TIME;
        if (rbOurOrdersAtTop.isChecked()) {
            newEtherSort = Settings.EtherSort.OUR_TOP;
        } else if (rbRadiusSort.isChecked()) {
            newEtherSort = Settings.EtherSort.RADIUS;
        }
        Settings.setEtherSort(newEtherSort);
    }

    /**
     * Every setting is written on each save, including the mock-unsupported-order flag, whose
     * container findViews hides.
     */
    private void saveSettings() {
        saveEtherSortOrder();
        Settings.setEtherTogether(cbEtherAndPreordersTogether.isChecked());
        Settings.setHideRemovedOrders(cbHideRemovedFromEther.isChecked());
        // Stores true only when rbNewDesign is checked. Any other state, including rbOldDesign
        // checked, stores false.
        Settings.setNewDesign(rbNewDesign.isChecked());
        Settings.setMockUnsupportedOrder(cbMockUnsupportedOrder.isChecked());
        Settings.setShowMapInOrder(cbShowMapInOrder.isChecked());
    }

    @Override
    public void doAfterMenuFlip() {
        // nothing to do
    }

    /**
     * The settings are saved before the menu flips, so changes made here are kept when the user
     * leaves through the menu.
     */
    @Override
    public void doBeforeMenuFlip() {
        saveSettings();
    }

    /**
     * Colors the checkboxes, radio buttons and header. It then gives each sort button a two-line
     * label: the title, a line break, and a smaller hint line under it. The dark theme uses a gray
     * title with a light blue hint; the light theme uses a black title with a darker blue hint.
     */
    @Override
    public void applyStyle() {
        super.applyStyle();
        ViewHelper.mountViewSettingsColorBlackOrWhite(cbEtherAndPreordersTogether);
        ViewHelper.mountViewSettingsColorBlackOrWhite(cbHideRemovedFromEther);
        ViewHelper.mountViewSettingsColorBlackOrWhite(rbSortByTime);
        ViewHelper.mountViewSettingsColorBlackOrWhite(rbOurOrdersAtTop);
        ViewHelper.mountViewSettingsColorBlackOrWhite(rbRadiusSort);

        ViewHelper.mountViewSettingsColorBlackOrWhite(rbNewDesign);
        ViewHelper.mountViewSettingsColorBlackOrWhite(rbOldDesign);

        ViewHelper.mountViewSettingsColorBlackOrWhite(cbShowMapInOrder);

        colorizeHeaderTextView(tvHeader);
        if (Settings.isThemeDark()) {
            StringBuilder sb1 = new StringBuilder("<html><head></head><body><font color='#ff888888'>");
            sb1.append(getString(R.string.time_sort));
            sb1.append("</font><br /><small><font color='#78B1D2'>");
            sb1.append(getString(R.string.time_sort_hint));
            sb1.append("</font></small></body><html>");
            String timeSortHtml = sb1.toString();
            Spanned timeSortLabel = Html.fromHtml(timeSortHtml);
            rbSortByTime.setText(timeSortLabel);

            String ourOrdersUpHtml = ("<html><head></head><body><font color='#ff888888'>") + getString(R.string.our_orders_up_sort)
                    + "</font><br /><small><font color='#78B1D2'>" + getString(R.string.our_orders_up_sort_hint)
                    + "</font></small></body><html>";
            Spanned ourOrdersUpLabel = Html.fromHtml(ourOrdersUpHtml);

            rbOurOrdersAtTop.setText(ourOrdersUpLabel);

            String radiusSortHtml = ("<html><head></head><body><font color='#ff888888'>") + getString(R.string.sort_by_radius_title)
                    + "</font><br /><small><font color='#78B1D2'>" + getString(R.string.sort_by_radius_description)
                    + "</font></small></body><html>";
            Spanned radiusSortLabel = Html.fromHtml(radiusSortHtml);
            rbRadiusSort.setText(radiusSortLabel);
        } else {
            StringBuilder sb1 = new StringBuilder("<html><head></head><body><font color='#000000'>");
            sb1.append(getString(R.string.time_sort));
            sb1.append("</font><br /><small><font color='#4893BC'>");
            sb1.append(getString(R.string.time_sort_hint));
            sb1.append("</font></small></body><html>");
            String timeSortHtml = sb1.toString();
            Spanned timeSortLabel = Html.fromHtml(timeSortHtml);
            rbSortByTime.setText(timeSortLabel);

            String ourOrdersUpHtml = "<html><head></head><body><font color='#000000'>" + getString(R.string.our_orders_up_sort)
                    + "</font><br /><small><font color='#4893BC'>" + getString(R.string.our_orders_up_sort_hint)
                    + "</font></small></body><html>";
            Spanned ourOrdersUpLabel = Html.fromHtml(ourOrdersUpHtml);
            rbOurOrdersAtTop.setText(ourOrdersUpLabel);

            String radiusSortHtml = "<html><head></head><body><font color='#000000'>" + getString(R.string.sort_by_radius_title)
                    + "</font><br /><small><font color='#4893BC'>" + getString(R.string.sort_by_radius_description)
                    + "</font></small></body><html>";
            Spanned radiusSortLabel = Html.fromHtml(radiusSortHtml);
            rbRadiusSort.setText(radiusSortLabel);
        }

        // The stored text size applies only to the two section headers and the three sort buttons;
        // the other widgets keep their layout size.
        float textSize = Settings.getTextSize();

        tvOrdersSortingHeader.setTextSize(textSize);
        tvOrderGroupingAndHidingHeader.setTextSize(textSize);
        rbSortByTime.setTextSize(textSize);
        rbOurOrdersAtTop.setTextSize(textSize);
        rbRadiusSort.setTextSize(textSize);
    }
    
    /**
     * Looks up every widget used by the load, save and style methods, so it must run before them.
     */
    @Override
    public void findViews() {
        super.findViews();

        tvOrdersSortingHeader = (TextView) findViewById(R.id.tv_orders_sorting_header);
        tvOrderGroupingAndHidingHeader = (TextView) findViewById(R.id.tv_order_grouping_and_hiding_header);
        tvHeader = (TextView) findViewById(R.id.tv_header);

        rbSortByTime = (RadioButton) findViewById(R.id.rb_sort_by_time);
        rbOurOrdersAtTop = (RadioButton) findViewById(R.id.rb_our_orders_at_top);
        rbRadiusSort = (RadioButton) findViewById(R.id.rb_by_radius);

        cbEtherAndPreordersTogether = (CheckBox) findViewById(R.id.cb_ether_and_preorders_together);
        cbHideRemovedFromEther = (CheckBox) findViewById(R.id.cb_hide_removed_from_ether);
        rbNewDesign = (RadioButton) findViewById(R.id.rb_new_design);
        rbOldDesign = (RadioButton) findViewById(R.id.rb_old_design);

        llUnsupportedOrder = (LinearLayout) findViewById(R.id.llUnsupportedOrder);
        cbMockUnsupportedOrder = (CheckBox) findViewById(R.id.cb_mock_unsupported_order);
        cbShowMapInOrder = (CheckBox) findViewById(R.id.cb_show_map_in_order);
        // The unsupported-order row is always hidden here, yet its checkbox is still loaded and
        // saved.
        llUnsupportedOrder.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_ether_settings;
    }
    
    @Override
    public boolean prepareDataInOnCreate() {
        return true;
    }
    
    @Override
    public void setInteractionHandlers() {

        // nothing here
    }
    
    /**
     * Registers this activity as the menu listener, which is how doBeforeMenuFlip gets the chance
     * to save.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMenuListener(this);
    }

    /**
     * When closeIfOpen returns true, back only closes the menu and nothing is saved. Otherwise the
     * settings are saved and the activity finishes. In both cases false is returned without
     * calling super, so the default back handling is skipped.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!menu.closeIfOpen()) {
                saveSettings();
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        
        loadSettings();
    }

    /**
     * Results are moved to the main thread because the handler changes view visibility. The
     * subscription is added to the shared composite so it is released along with the others.
     */
    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription CompositeSubscription) {
        super.subscribe(dataSubjects, CompositeSubscription);

        CompositeSubscription.add(NetService.getPreferencesManager().getReceivedPreferencesObservable()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(receivedPreferences -> onReceivedPreferencesUpdate(receivedPreferences)));
    }
}
