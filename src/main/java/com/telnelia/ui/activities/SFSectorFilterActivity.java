/*
 * A sector-filter screen built on the sector monitoring base, with one checkbox that switches
 * sector filtering on or off. The checkbox mirrors the sector filter's enabled flag from the
 * filters stream. When the user goes back, the checkbox state is handed to SectorsEnabledAction on
 * a computation thread.
 */
package com.telnelia.ui.activities;

import android.widget.AdapterView;
import android.widget.CheckBox;

import app.actions.SectorFilterItemClickListener;
import app.actions.SectorsEnabledAction;

import com.telnelia.R;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.model.Filters;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.view.AbstractSectorMonitoringActivity;
import com.telnelia.view.ViewHelper;

import rx.subscriptions.CompositeSubscription;
import rx.Observable;

public class SFSectorFilterActivity extends AbstractSectorMonitoringActivity {
    public static final int DEFAULT_FILTER_VALUE = 0;

    private CheckBox cbEnable;

    @Override
    public int getLayoutId() {
        return R.layout.screen_simple_filter_sectors;
    }

    @Override
    public void applyStyle() {
        super.applyStyle();
        ViewHelper.mountViewSettingsColorBlackOrWhite(cbEnable);
    }

    @Override
    public int getTitleStringID() {
        return R.string.title_sector_filter;
    }

    @Override
    public AdapterView.OnItemClickListener getOnItemClickListener() {
        // Taps on a sector list item go to SectorFilterItemClickListener, which is given this
        // activity.
        return new SectorFilterItemClickListener(this);
    }

    @Override
    public void findViews() {
        super.findViews();
        cbEnable = findViewById(R.id.check_box);
    }

    @Override
    public void onBackPressed() {
        // The checkbox value is read on the main thread when just is called, then handed to
        // SectorsEnabledAction on the computation scheduler before the screen closes.
        Observable.just(cbEnable.isChecked())
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .subscribe(SectorsEnabledAction.INSTANCE);
        super.onBackPressed();
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription subscriptions) {
        super.subscribe(dataSubjects, subscriptions);
        subscriptions.add(NetService.getFilterManager().getFiltersObservable()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onFiltersUpdate));
    }

    public void onFiltersUpdate(Filters filters) {
        // Each filters emission overwrites the checkbox, so it always shows the stored
        // sector-filter state.
        cbEnable.setChecked(filters.getSimpleFilter().getSectorsFilter().isEnabled());
    }
}
