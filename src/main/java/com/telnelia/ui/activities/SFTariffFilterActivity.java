/*
 * An editor for the tariff part of the simple filter, with minimum cost, minimum distance, cost
 * per distance and an enable checkbox. A subscription copies the stored tariff values into the
 * fields. save runs whenever the activity finishes or the menu flips. It combines the filters with
 * the received preferences, copies the fields into the filters, stores them, and builds a request
 * from the filters and the functional permissions for SocketWriter.
 */
package com.telnelia.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.telnelia.R;
import com.telnelia.filters.FilterUtils;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.tx.models.builders.TFilterBuilder;
import com.telnelia.storage.Settings;
import com.telnelia.storage.model.Filters;
import com.telnelia.storage.model.SimpleFilter;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.util.Utils;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.ViewHelper;

import rx.subscriptions.CompositeSubscription;

public class SFTariffFilterActivity extends AbstractBaseActivity implements AbstractBaseActivity.MenuListener {
    private TextView tvMinimumCost, tvMinimumKilometre, tvCost;
    private EditText etMinimumCost, etMinimumKilometre, etCost;
    private CheckBox cbEnable;
    public TextView tvHeader;

    @Override
    public int getLayoutId() {
        return R.layout.screen_filter_by_tariff;
    }

    @Override
    public boolean prepareDataInOnCreate() {
        return true;
    }

    @Override
    public void applyStyle() {
        super.applyStyle();

        ViewHelper.mountTextView(tvMinimumCost);
        ViewHelper.mountTextView(tvMinimumKilometre);
        ViewHelper.mountTextView(etMinimumCost);
        // mountTextView styles the edit texts like labels; their text colour is then forced to
        // black.
        etMinimumCost.setTextColor(Color.BLACK);
        ViewHelper.mountTextView(etMinimumKilometre);
        etMinimumKilometre.setTextColor(Color.BLACK);
        ViewHelper.mountTextView(tvCost);
        ViewHelper.mountTextView(etCost);
        etCost.setTextColor(Color.BLACK);
        ViewHelper.mountTextView(cbEnable);
        colorizeHeaderTextView(tvHeader);
    }

    @Override
    public void doBeforeMenuFlip() {
        save();
    }

    @Override
    public void doAfterMenuFlip() {

    }

    @Override
    public void findViews() {
        super.findViews();
        tvMinimumCost = findViewById(R.id.tv_minimum_cost);
        etMinimumCost = findViewById(R.id.et_minimum_cost);
        tvMinimumKilometre = findViewById(R.id.tv_minimum_km);
        etMinimumKilometre = findViewById(R.id.et_minimum_km);
        tvCost = findViewById(R.id.tv_cost_per_km);
        etCost = findViewById(R.id.et_cost_per_km);
        cbEnable = findViewById(R.id.cb_enable_filter);
        tvHeader = findViewById(R.id.tv_header);
    }

    @Override
    public void finish() {
        // Saving in finish covers every way the activity is closed, including back navigation.
        save();
        super.finish();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setMenuListener(this);
    }

    @Override
    public void setInteractionHandlers() {
        // The listener also fires when onSimpleFilterUpdate sets the checkbox, so the enabled
        // state of the fields follows the stored flag.
        cbEnable.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                enableViews();
            } else {
                disableViews();
            }
        });
    }

    /**
     * Only the labels change colour; the edit texts are disabled but keep their black text.
     */
    private void disableViews() {
        tvMinimumCost.setEnabled(false);
        tvMinimumKilometre.setEnabled(false);
        tvCost.setEnabled(false);
        etMinimumCost.setEnabled(false);
        etMinimumKilometre.setEnabled(false);
        etCost.setEnabled(false);
        tvMinimumCost.setTextColor(Settings.getDisableTextColor());
        tvMinimumKilometre.setTextColor(Settings.getDisableTextColor());
        tvCost.setTextColor(Settings.getDisableTextColor());
    }

    private void enableViews() {
        tvMinimumCost.setEnabled(true);
        tvMinimumKilometre.setEnabled(true);
        tvCost.setEnabled(true);
        etMinimumCost.setEnabled(true);
        etMinimumKilometre.setEnabled(true);
        etCost.setEnabled(true);
        tvMinimumCost.setTextColor(Settings.getTitleTextColor());
        tvMinimumKilometre.setTextColor(Settings.getTitleTextColor());
        tvCost.setTextColor(Settings.getTitleTextColor());
    }

    /**
     * Converts the three fields to floats. An empty field becomes 0, and other text goes through
     * Utils.parseFloat with 0 as the fallback. Example: cost "12.5" with the other two fields
     * empty stores distance cost 12.5 and minimums of 0, with the checkbox state as the enabled
     * flag.
     */
    private void fillFilter(Filters filters) {
        SimpleFilter simpleFilter = filters.getSimpleFilter();
        String etCostString = etCost.getText().toString();
        float cost;
        if (TextUtils.isEmpty(etCostString)) {
            cost = 0;
        } else {
            cost = Utils.parseFloat(etCostString, 0);
        }
        String minimumCostString = etMinimumCost.getText().toString();
        float minimumCost;
        if (TextUtils.isEmpty(minimumCostString)) {
            minimumCost = 0;
        } else {
            minimumCost = Utils.parseFloat(minimumCostString, 0);
        }
        String minimumKilometreString = etMinimumKilometre.getText().toString();
        float minimumKilometre;
        if (TextUtils.isEmpty(minimumKilometreString)) {
            minimumKilometre = 0;
        } else {
            minimumKilometre = Utils.parseFloat(minimumKilometreString, 0);
        }
        SimpleFilter.TariffsFilter tariffsFilter = simpleFilter.getTariffsFilter();
        tariffsFilter.setDistanceCost(cost);
        tariffsFilter.setMinimalCost(minimumCost);
        tariffsFilter.setMinimalDistance(minimumKilometre);
        // The checkbox state is written first and may be overridden just below. A checked box with
        // all three fields empty or 0 still stores enabled as false.
        tariffsFilter.setIsEnabled(cbEnable.isChecked());
        // A tariff filter with no values set is kept disabled
        if (cost == 0 && minimumCost == 0 && minimumKilometre == 0) {
            tariffsFilter.setIsEnabled(false);
        }
    }

    /**
     * Negative stored values leave their field unchanged. Other values are shown with
     * Float.toString, so 0 appears as "0.0" and 12.5f as "12.5".
     */
    private void onSimpleFilterUpdate(SimpleFilter simpleFilter) {
        boolean isEnabled = simpleFilter.getTariffsFilter().isEnabled();
        cbEnable.setChecked(isEnabled);

        float minimumCost = simpleFilter.getTariffsFilter().getMinimumCost();
        float cost = simpleFilter.getTariffsFilter().getDistanceCost();
        float minimumKilometre = simpleFilter.getTariffsFilter().getMinimumDistance();
        if (minimumCost >= 0) {
            String fl = Float.toString(minimumCost);
            etMinimumCost.setText(fl);
        }
        if (cost >= 0) {
            String fl = Float.toString(cost);
            etCost.setText(fl);
        }
        if (minimumKilometre >= 0) {
            String fl = Float.toString(minimumKilometre);
            etMinimumKilometre.setText(fl);
        }
    }

    /**
     * take(1) stops after the first combined value, so each call stores the filters and queues one
     * request. If either source has not emitted yet, nothing happens until it does.
     */
    private void save() {
        // combineLatest: both subjects are read on their own threads, and withLatestFrom dropped the filters when they came first
        rx.Observable.combineLatest(NetService.getFilterManager().getFiltersObservable(),
                NetService.getPreferencesManager().getReceivedPreferencesObservable(), (filters, receivedPreferences) -> {
                    fillFilter(filters);
                    FilterUtils.save(filters);
                    return TFilterBuilder.build(filters, receivedPreferences.getFunctionalPermissions());
                })
                .take(1)
                .subscribe(SocketWriter::addRequest);
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription subscriptions) {
        super.subscribe(dataSubjects, subscriptions);
        // Only the simple filter part of each filters emission is passed on, and it is delivered
        // on the main thread because the handler writes into views.
        subscriptions.add(NetService.getFilterManager().getFiltersObservable()
                .map(Filters::getSimpleFilter)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onSimpleFilterUpdate));
    }
}
