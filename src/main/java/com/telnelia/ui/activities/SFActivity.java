/*
 * A settings screen for a simple filter. A master checkbox turns the whole filter on or off, two
 * rows open the sector and tariff sub-screens, and a pair of radio buttons picks whether the two
 * sub-filters combine with AND or OR. Two subscriptions drive the screen. Filter updates refresh
 * the checkbox, the radio buttons and both status texts. Received-preference updates re-apply the
 * enabled or disabled state, using the server permission that controls tariff filtering. Leaving
 * the screen or flipping the menu calls save, which writes the checkbox and mode into the filters,
 * stores them and queues a request for the socket writer.
 */
package com.telnelia.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.actions.BuildTFilterFunc;
import app.actions.SectorFilterOpenClickListener;
import app.actions.TariffFilterOpenClickListener;

import com.telnelia.R;
import com.telnelia.filters.FilterUtils;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.storage.FunctionalPermissions;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.Settings;
import com.telnelia.storage.model.Filters;
import com.telnelia.storage.model.SimpleFilter;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.fragments.dialogues.InfoDialogFragment;
import com.telnelia.ui.presenters.SimpleFilterPresenter;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.ViewHelper;

import rx.subscriptions.CompositeSubscription;
import rx.Observable;

public class SFActivity extends AbstractBaseActivity implements AbstractBaseActivity.MenuListener {
    /**
     * A tariff value equal to this counts as unset; when all three tariff values equal it,
     * onFiltersUpdate shows the tariff filter as turned off even if its enabled flag is set.
     */
    public static final int DEFAULT_FILTER_VALUE = 0;

    private static final String LOG_TAG = SFActivity.class.getSimpleName();

    /**
     * Master switch: its checked state decides whether the other controls are enabled, and save
     * copies it into the simple filter's enabled flag.
     */
    public CheckBox checkbox;

    private RadioGroup radioGroup;
    private RadioButton onSectorOrOnTariff, onSectorAndOnTariff;
    private View sectorFilterItem, tariffFilterItem;
    private TextView tvHeader, tvTariffTitle, tvTariffStatus, tvSectorTitle, tvSectorStatus;

    @Override
    public int getLayoutId() {
        return R.layout.screen_simple_filter;
    }

    @Override
    public boolean prepareDataInOnCreate() {
        return true;
    }

    @Override
    public void applyStyle() {
        super.applyStyle();
        ViewHelper.mountViewSettingsColorBlackOrWhite(checkbox);
        ViewHelper.mountTextView(tvSectorTitle);
        ViewHelper.mountTextView(tvTariffTitle);
        ViewHelper.mountTextView(tvSectorStatus);
        ViewHelper.mountTextView(tvTariffStatus);
        // Status lines are drawn four units smaller than the configured text size, e.g. a size of
        // 18 gives status text of 14.
        float textSize = Settings.getTextSize();
        tvSectorStatus.setTextSize(textSize - 4);
        tvTariffStatus.setTextSize(textSize - 4);
        ViewHelper.mountViewSettingsColorBlackOrWhite(onSectorOrOnTariff);
        ViewHelper.mountViewSettingsColorBlackOrWhite(onSectorAndOnTariff);
        tvSectorStatus.setTextColor(Settings.getPropertiesTextColor());
        tvTariffStatus.setTextColor(Settings.getPropertiesTextColor());
        colorizeHeaderTextView(tvHeader);
    }

    @Override
    public void setInteractionHandlers() {
        // The listener also fires when onFiltersUpdate calls setChecked and the state actually
        // changes. Passing null makes enableSettings look up the tariff permission from the
        // received preferences.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                enableSettings(null);
            } else {
                disableSettings();
            }
        });

        // Each row opens its own sub-screen through a listener that is handed this activity.
        sectorFilterItem.setOnClickListener(new SectorFilterOpenClickListener(this));

        tariffFilterItem.setOnClickListener(new TariffFilterOpenClickListener(this));
    }

    @Override
    public void doAfterMenuFlip() {

    }

    @Override
    public void doBeforeMenuFlip() {
        // Saves before the menu flips so that checkbox and mode changes are not lost when the user
        // leaves through the menu.
        save();
    }

    @Override
    public void findViews() {
        super.findViews();
        radioGroup = findViewById(R.id.filter_radio_group);
        sectorFilterItem = findViewById(R.id.sector_linear_layout);
        tariffFilterItem = findViewById(R.id.tariff_linear_layout);
        checkbox = findViewById(R.id.filter_switch_check_box);
        tvTariffTitle = findViewById(R.id.tariff_title_text_view);
        tvTariffStatus = findViewById(R.id.tariff_status_text_view);
        tvSectorTitle = findViewById(R.id.sector_title_text_view);
        tvSectorStatus = findViewById(R.id.sector_status_text_view);
        onSectorOrOnTariff = findViewById(R.id.filter_on_sector_or_on_tariff_radio_button);
        onSectorAndOnTariff = findViewById(R.id.filter_on_sector_and_on_tariff_radio_button);
        tvHeader = findViewById(R.id.tv_header);
    }

    @Override
    public void onBackPressed() {
        // Saves first so the current checkbox and mode reach storage and the socket writer before
        // the activity goes away.
        save();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Registers this activity as the menu listener, so doBeforeMenuFlip and its save run on
        // menu flips.
        setMenuListener(this);
    }

    /**
     * Greys out the sector row and the radio group, then hands the tariff row and the AND/OR
     * buttons to disableTariffFilter. Disabling a RadioGroup does not disable its child buttons,
     * so the buttons are switched off there one by one.
     */
    private void disableSettings() {
        sectorFilterItem.setEnabled(false);
        tvSectorTitle.setEnabled(false);
        tvSectorStatus.setEnabled(false);
        radioGroup.setEnabled(false);
        tvSectorTitle.setTextColor(Settings.getDisableTextColor());
        tvSectorStatus.setTextColor(Settings.getDisableTextColor());
        disableTariffFilter();
    }

    /**
     * The AND/OR radio buttons are enabled and disabled together with the tariff row, not with the
     * sector row.
     */
    private void disableTariffFilter() {
        tariffFilterItem.setEnabled(false);
        tvTariffTitle.setEnabled(false);
        tvTariffStatus.setEnabled(false);
        onSectorOrOnTariff.setEnabled(false);
        onSectorAndOnTariff.setEnabled(false);
        int disableTextColor = Settings.getDisableTextColor();
        tvTariffTitle.setTextColor(disableTextColor);
        tvTariffStatus.setTextColor(disableTextColor);
        onSectorOrOnTariff.setTextColor(disableTextColor);
        onSectorAndOnTariff.setTextColor(disableTextColor);
    }

    /**
     * The sector part is always enabled here; the tariff part depends on the server permission. A
     * null argument means the permissions are not at hand, so they are taken from the preferences
     * stream.
     */
    private void enableSettings(FunctionalPermissions functionalPermissions) {
        sectorFilterItem.setEnabled(true);
        tvSectorTitle.setEnabled(true);
        tvSectorStatus.setEnabled(true);
        radioGroup.setEnabled(true);
        tvSectorTitle.setTextColor(Settings.getTitleTextColor());
        tvSectorStatus.setTextColor(Settings.getPropertiesTextColor());
        if (functionalPermissions == null) {
            // Permissions not known yet: take them from the latest received preferences
            NetService.getPreferencesManager().getReceivedPreferencesObservable()
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .take(1)
                    .subscribe(preferences -> {
                        // take(1) above limits this lookup to a single preferences value, so
                        // repeated toggling does not leave subscriptions running.
                        FunctionalPermissions permissions = preferences.getFunctionalPermissions();
                        if (FunctionalPermissionsUtils.isSimpleFilterByTariffEnabledOnServer(permissions)) {
                            enableTariffFilter();
                        } else {
                            disableTariffFilter();
                        }
                    });
        } else {
            // Permissions passed in from onReceivedPreferencesUpdate decide the tariff state
            // directly, without another subscription.
            if (FunctionalPermissionsUtils.isSimpleFilterByTariffEnabledOnServer(functionalPermissions)) {
                enableTariffFilter();
            } else {
                disableTariffFilter();
            }
        }
    }

    private void enableTariffFilter() {
        tariffFilterItem.setEnabled(true);
        tvTariffTitle.setEnabled(true);
        tvTariffStatus.setEnabled(true);
        onSectorOrOnTariff.setEnabled(true);
        onSectorAndOnTariff.setEnabled(true);
        int titleTextColor = Settings.getTitleTextColor();
        onSectorOrOnTariff.setTextColor(titleTextColor);
        onSectorAndOnTariff.setTextColor(titleTextColor);
        tvTariffTitle.setTextColor(titleTextColor);
        tvTariffStatus.setTextColor(Settings.getPropertiesTextColor());
    }

    private void showDialogDisabledByServer() {
        Bundle args = new Bundle();
        args.putInt(InfoDialogFragment.KEY_MESSAGE_ID, R.string.option_is_disabled_by_server);
        InfoDialogFragment dialogFragment = new InfoDialogFragment();
        dialogFragment.setArguments(args);
        dialogFragment.show(getSupportFragmentManager(), LOG_TAG);
    }

    /**
     * A mode of AND checks the AND button; any other mode checks the OR button. setChecked on the
     * master checkbox can fire its listener and re-run enableSettings or disableSettings.
     */
    public void onFiltersUpdate(SimpleFilter simpleFilter) {
        if (simpleFilter.getMode() == SimpleFilter.SimpleFilterModeEnum.AND) {
            onSectorOrOnTariff.setChecked(false);
            onSectorAndOnTariff.setChecked(true);
        } else {
            onSectorOrOnTariff.setChecked(true);
            onSectorAndOnTariff.setChecked(false);
        }

        checkbox.setChecked(simpleFilter.isEnabled());

        SimpleFilter.TariffsFilter tariffsFilter = simpleFilter.getTariffsFilter();
        // Example: enabled with minimum cost 0, minimum distance 0 and distance cost 5 shows the
        // short tariff text. Enabled with all three at 0 shows the turned-off text.
        if (tariffsFilter.isEnabled() &&
                (tariffsFilter.getMinimumCost() != DEFAULT_FILTER_VALUE
                        || tariffsFilter.getMinimumDistance() != DEFAULT_FILTER_VALUE
                        || tariffsFilter.getDistanceCost() != DEFAULT_FILTER_VALUE)) {
            tvTariffStatus.setText(SimpleFilterPresenter.tariffShortVariant(simpleFilter));
        } else {
            tvTariffStatus.setText(R.string.simple_filter_screen_filter_turned_off);
        }

        SimpleFilter.SectorsFilter sectorsFilter = simpleFilter.getSectorsFilter();
        if (sectorsFilter.isEnabled()) {
            tvSectorStatus.setText(sectorsFilter.getSectorName());
        } else {
            tvSectorStatus.setText(R.string.simple_filter_screen_filter_turned_off);
        }
    }

    /**
     * Runs on every preferences emission, so a change in server permissions re-applies the enabled
     * state while the screen is open. An unchecked master switch keeps everything disabled
     * whatever the permissions say.
     */
    private void onReceivedPreferencesUpdate(ReceivedPreferences preferences) {
        if (checkbox.isChecked()) {
            enableSettings(preferences.getFunctionalPermissions());
        } else {
            disableSettings();
        }
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription subscriptions) {
        super.subscribe(dataSubjects, subscriptions);
        // Only the simple filter is taken from each filters emission, and it is delivered on the
        // main thread because the handler touches views.
        subscriptions.add(NetService.getFilterManager().getFiltersObservable()
                .map(Filters::getSimpleFilter)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onFiltersUpdate));
        // Both subscriptions go into the shared composite, so they are released together with it.
        subscriptions.add(NetService.getPreferencesManager().getReceivedPreferencesObservable()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onReceivedPreferencesUpdate));
    }

    /**
     * Writes the UI state into the SimpleFilter obtained from the filter manager. Storing the
     * filters and building the request are moved to the computation scheduler.
     */
    public void save() {
        Filters filters = NetService.getFilterManager().getFilters();
        SimpleFilter simpleFilter = filters.getSimpleFilter();
        simpleFilter.setIsEnabled(checkbox.isChecked());
        // The mode is OR whenever the AND button is not checked, including when neither button is
        // checked.
        if (onSectorAndOnTariff.isChecked()) {
            simpleFilter.setMode(SimpleFilter.SimpleFilterModeEnum.AND);
        } else {
            simpleFilter.setMode(SimpleFilter.SimpleFilterModeEnum.OR);
        }
        // On the computation thread the filters are first stored by FilterUtils.save, then mapped
        // by BuildTFilterFunc into a request that SocketWriter.addRequest queues.
        Observable.just(filters)
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .doOnNext(FilterUtils::save)
                .map(BuildTFilterFunc.INSTANCE)
                .subscribe(SocketWriter::addRequest);
    }
}
