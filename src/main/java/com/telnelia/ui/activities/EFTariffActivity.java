/*
 * Edits the tariff of one extended filter item, chosen by the int "data" intent extra. Filter
 * updates go to updateUI(ExtendedFilterItem), which stores the item and fills four fields through
 * EFIPresenter. The server filter version goes to the updateUI(Integer) overload, which gates the
 * out-of-city per-km field. onPause parses the fields back into the stored tariff and hands the
 * current filters once to an ExtendedFilterSaver built with this activity.
 */
package com.telnelia.ui.activities;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.telnelia.R;
import com.telnelia.filters.FilterUtils;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.tx.models.builders.ExtendedFilterFeatures;
import com.telnelia.storage.PreferencesManager;
import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.storage.model.Filters;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.IStyleable;
import app.actions.ExtendedFilterSaver;
import app.actions.ServerFilterVersionMapper;
import app.actions.TariffItemNotNullFilter;
import com.telnelia.ui.presenters.EFIPresenter;
import com.telnelia.util.Utils;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.CustomTextView;

import rx.subscriptions.CompositeSubscription;

public class EFTariffActivity extends AbstractBaseActivity {

	public static final int ZERO = 0;
	/**
	 * Null until the first filter update, and saveTariffToMemory returns early while it is null.
	 */
	public ExtendedFilterItem extendedFilterItem;
	private EditText etMinimalCost;
	private EditText etKmInMinimalCost;
	private View vFeatureIsNotSupportedByServer;
	private EditText etTariffPerKm;
	private EditText etMinimalCostPerKmOutOfCity;
	private CustomTextView tvMinCostPerKmOutOfCity;

	/**
	 * Returns null without a "data" extra. A missing value defaults to -1.
	 */
	private ExtendedFilterItem getExtendedFilterItem(final Filters filters) {
		if ((getIntent() != null) && getIntent().hasExtra("data")) {
			return FilterUtils.getExtendedFilterItem(filters, getIntent().getIntExtra("data", -1));
		}
		return null;
	}

	private void saveTariffToMemory() {
		if (null == extendedFilterItem) {
			return;
		}
		// Changes the stored item's tariff in place before the filters are saved.
		final ExtendedFilterItem.Tariff tariff = extendedFilterItem.getTariff();
		// Each field is parsed with ZERO as the default.
		tariff.setTariffForOneKm(Utils.parseFloat(etTariffPerKm.getText().toString(), ZERO));
		tariff.setKmInMinimalCost(Utils.parseFloat(etKmInMinimalCost.getText().toString(), ZERO));
		tariff.setMinimalCost(Utils.parseFloat(etMinimalCost.getText().toString(), ZERO));
		tariff.setMinimalCostPerKmOutOfCity(Utils.parseFloat(etMinimalCostPerKmOutOfCity.getText().toString(), ZERO));

		// take(1) delivers the current filters to the saver once and then ends the subscription.
		NetService.getFilterManager().getFiltersObservable().take(1).subscribe(new ExtendedFilterSaver(this));
	}

	private void updateUI(final ExtendedFilterItem extendedFilterItemModel) {
		// The item is kept so that saveTariffToMemory later writes into this same instance.
		this.extendedFilterItem = extendedFilterItemModel;
		final ExtendedFilterItem.Tariff tariff = this.extendedFilterItem.getTariff();
		etKmInMinimalCost.setText(EFIPresenter.getTariffString(tariff, ExtendedFilterFeatures.TariffFeatures.KM_IN_MINIMAL_COST));
		etMinimalCost.setText(EFIPresenter.getTariffString(tariff, ExtendedFilterFeatures.TariffFeatures.MINIMAL_COST));
		etTariffPerKm.setText(EFIPresenter.getTariffString(tariff, ExtendedFilterFeatures.TariffFeatures.MINIMAL_COST_PER_KM));
		etMinimalCostPerKmOutOfCity.setText(EFIPresenter.getTariffString(tariff, ExtendedFilterFeatures.TariffFeatures.MINIMAL_OUT_OF_CITY_COST_PER_KM));
	}

	@Override
	public int getLayoutId() {
		return R.layout.screen_extendedfilter_tariff;
	}

	@Override
	public void findViews() {
		super.findViews();
		addStyleableView((IStyleable) findViewById(R.id.title));
		addStyleableView((IStyleable) findViewById(R.id.tariff_filter_minimum_cost_text_view));
		addStyleableView((IStyleable) findViewById(R.id.tariff_filter_minimum_kilometre_text_view));
		addStyleableView((IStyleable) findViewById(R.id.tariff_filter_cost_text_view));
		tvMinCostPerKmOutOfCity = (CustomTextView) findViewById(R.id.tv_min_cost_per_km_out_of_city);
		addStyleableView(tvMinCostPerKmOutOfCity);
		addStyleableView((IStyleable) findViewById(R.id.tv_feature_is_not_supported_by_server));
		etMinimalCost = (EditText) findViewById(R.id.tariff_filter_minimum_cost_edit_text);
		etKmInMinimalCost = (EditText) findViewById(R.id.tariff_filter_minimum_kilometre_edit_text);
		etTariffPerKm = (EditText) findViewById(R.id.tariff_filter_cost_edit_text);
		etMinimalCostPerKmOutOfCity = (EditText) findViewById(R.id.et_min_cost_per_km_out_of_city);
		vFeatureIsNotSupportedByServer = findViewById(R.id.ref_feature_is_not_supported_by_server);
	}

	@Override
	public void setInteractionHandlers() {

	}

	@Override
	public void onPause() {
		super.onPause();
		saveTariffToMemory();
	}

	@Override
	public void subscribe(final DataSubjects storages, final CompositeSubscription cSubscription) {
		super.subscribe(storages, cSubscription);

		cSubscription.add(
				NetService.getFilterManager().getFiltersObservable()
						.map(filters -> getExtendedFilterItem(filters))
						.filter(TariffItemNotNullFilter.INSTANCE)
						.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.subscribe(item -> updateUI(item))
		);

		final PreferencesManager preferencesManager = NetService.getPreferencesManager();
		// The mapped version is an Integer, so this lambda calls the updateUI(Integer) overload,
		// not the item one.
		cSubscription.add(
				preferencesManager.getReceivedPreferencesObservable()
						.map(ServerFilterVersionMapper.INSTANCE)
						.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.subscribe(version -> updateUI(version))
		);
	}

	/**
	 * Only MINIMAL_OUT_OF_CITY_COST_PER_KM is acted on. When the server version meets its minimum,
	 * applyStyle restores the label colour after any earlier red and the notice is hidden.
	 * Otherwise the label turns red, the notice is shown and the field is disabled.
	 */
	private void updateUI(final Integer version) {
		for (final ExtendedFilterFeatures.TariffFeatures feature : ExtendedFilterFeatures.TariffFeatures.values()) {
			switch (feature) {
				case MINIMAL_OUT_OF_CITY_COST_PER_KM:
					if (feature.getMinimumVersion() <= version) {
						tvMinCostPerKmOutOfCity.applyStyle();
						vFeatureIsNotSupportedByServer.setVisibility(View.GONE);
					} else {
						tvMinCostPerKmOutOfCity.setTextColor(Color.RED);
						vFeatureIsNotSupportedByServer.setVisibility(View.VISIBLE);
					}
					etMinimalCostPerKmOutOfCity.setEnabled(feature.getMinimumVersion() <= version);
					break;
			}
		}
	}
}
