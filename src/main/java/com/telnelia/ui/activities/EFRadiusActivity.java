/*
 * Shows and edits the delivery radius of one extended filter item, picked from the current filters
 * by the int "data" intent extra. Three subscriptions feed the screen on the main thread: filter
 * updates fill the radius field, the server's received preferences enable or disable it, and a
 * combined preferences stream sets maxRadiusLimit. That limit is read by the input filter on every
 * keystroke. onPause calls save, which parses the field back into the item and writes the filters
 * once. onBackPressed can block leaving with a toast.
 */
package com.telnelia.ui.activities;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telnelia.R;
import com.telnelia.filters.FilterUtils;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.tx.models.builders.ExtendedFilterFeatures;
import com.telnelia.storage.PreferencesManager;
import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.storage.model.Filters;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.IStyleable;
import app.actions.DeliveryRadiusFunc;
import app.actions.RadiusExtendedFilterVersionCheck;
import app.actions.RadiusExtendedFilterVersionFunc;
import app.actions.RadiusFilterNotNullFunc;
import com.telnelia.util.Utils;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.CustomTextView;

import rx.subscriptions.CompositeSubscription;
import rx.Observable;

public class EFRadiusActivity extends AbstractBaseActivity {

	/**
	 * Default for text parsing and the threshold for the limit check in onLimitsUpdate.
	 */
	public static final int ZERO = 0;

	/**
	 * Applied only after onFilterUpdate has filled the field. Returning "" rejects an edit, and
	 * null from super accepts it unchanged.
	 */
	private final InputFilter[] filters = new InputFilter[] { new DigitsKeyListener(false, true) {
		// At most one digit may follow the decimal point.
		private final int afterDecimal = 1;

		@Override
		public CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend) {
			// The checks run on the field text as it would be after the edit, with the new
			// characters in place of the replaced range.
			final String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());

			// A lone "." typed into an empty field is inserted as "0." instead.
			if (".".equals(result)) {
				return "0.";
			}

			if (result.contains(".")) {
				final String decimals = result.substring(result.indexOf('.') + 1);
				// Example: the field holds "12.5" and "3" is typed, so the decimals are "53"
				// (length 2) and the edit is rejected.
				if (decimals.length() > afterDecimal) {
					return "";
				}
			} else {
				// maxRadiusLimit is read at edit time, so the allowed integer length follows the
				// latest limit. Example: a limit of 50000 gives 50000 / 10000 + 1 = 6 digits,
				// while the initial 0 allows only 1.
				if (result.length() > (maxRadiusLimit / 10000) + 1) {
					return "";
				}
			}

			// DigitsKeyListener(false, true) accepts digits and a decimal point, but no sign.
			return super.filter(source, start, end, dest, dstart, dend);
		}
	}
	};

	/**
	 * Null until the first filter update arrives, and save does nothing while it stays null.
	 */
	private ExtendedFilterItem efi;
	private EditText etMaxRadius;
	private TextView tvIsNotSupportedByServer;
	/**
	 * Holds 0 until onLimitsUpdate runs. Both the input filter and onBackPressed read it.
	 */
	private int maxRadiusLimit;
	private CustomTextView ctvMaxRadiusLimit;

	@Override
	public int getLayoutId() {
		return R.layout.screen_ef_radius;
	}

	@Override
	public void findViews() {
		super.findViews();
		addStyleableView((IStyleable) findViewById(R.id.tv_max_radius));
		addStyleableView((IStyleable) findViewById(R.id.tv_radius_description));
		ctvMaxRadiusLimit = (CustomTextView) findViewById(R.id.tv_max_radius_limit);
		addStyleableView(ctvMaxRadiusLimit);
		etMaxRadius = (EditText) findViewById(R.id.et_max_radius);
		tvIsNotSupportedByServer = (TextView) findViewById(R.id.tv_is_not_supported_by_server);
	}

	@Override
	public void setInteractionHandlers() {

	}

	@Override
	public void onBackPressed() {
		// Leaving is allowed when the parsed text is non-negative or the limit is
		// Integer.MIN_VALUE. Otherwise a toast is shown and the screen stays.
		if (Utils.parseInt(etMaxRadius.getText().toString(), ZERO) >= 0 || (maxRadiusLimit == Integer.MIN_VALUE)) {
			super.onBackPressed();
		} else {
			Toast.makeText(this, R.string.ef_radius_illegal_value, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		save();
	}

	@Override
	public void subscribe(final DataSubjects storages, final CompositeSubscription cSubscription) {
		super.subscribe(storages, cSubscription);

		// getExtendedFilterItem returns null without a "data" extra. The filter step sits before
		// onFilterUpdate, which dereferences the item.
		cSubscription.add(
				NetService.getFilterManager().getFiltersObservable()
						.map(filters -> getExtendedFilterItem(filters))
						.filter(RadiusFilterNotNullFunc.INSTANCE)
						.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.subscribe(item -> onFilterUpdate(item))
		);

		final PreferencesManager preferencesManager = NetService.getPreferencesManager();
		cSubscription.add(
				preferencesManager.getReceivedPreferencesObservable()
						.map(RadiusExtendedFilterVersionFunc.INSTANCE)
						.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.subscribe(version -> onSupportedEFVersionUpdate(version))
		);

		// combineLatest emits only after both preference streams have emitted. After that it emits
		// again on every change of either one, so maxRadiusLimit tracks both.
		cSubscription.add(
				Observable.combineLatest(
						preferencesManager.getReceivedPreferencesObservable()
								.map(RadiusExtendedFilterVersionCheck.INSTANCE),
						preferencesManager.getExtendedFilterPreferencesObservable(),
						DeliveryRadiusFunc.INSTANCE
				)
						.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.subscribe(limit -> onLimitsUpdate(limit))
		);
	}

	private ExtendedFilterItem getExtendedFilterItem(final Filters filters) {
		// The int "data" extra selects the item within the filters, and -1 is used if the value is
		// absent.
		if ((getIntent() != null) && getIntent().hasExtra("data")) {
			Log.d("TMP", "getEFI");
			return FilterUtils.getExtendedFilterItem(filters, getIntent().getIntExtra("data", -1));
		}
		return null;
	}

	private void onFilterUpdate(final ExtendedFilterItem efi) {
		this.efi = efi;
		Log.d("TMP", "r = " + this.efi.getDeliveryRadius().getRadius());

		// The filters are removed while the text is set from code, so a stored value such as
		// "12.25" or a long integer is not rejected. They are reinstalled at the end.
		etMaxRadius.setFilters(new InputFilter[0]);
		// Whole numbers are shown without a fraction, for example 5.0f as "5" and 5.5f as "5.5".
		if (efi.getDeliveryRadius().getRadius() == (int) efi.getDeliveryRadius().getRadius()) {
			etMaxRadius.setText(Integer.toString((int) efi.getDeliveryRadius().getRadius()));
		} else {
			etMaxRadius.setText(Float.toString(efi.getDeliveryRadius().getRadius()));
		}
		Log.d("TMP", "et = " + etMaxRadius.getText().toString());
		// Moves the cursor to the end of the new text.
		etMaxRadius.setSelection(etMaxRadius.getText().length());
		etMaxRadius.setFilters(filters);
	}

	private void onLimitsUpdate(final Integer limit) {
		maxRadiusLimit = limit;
		if (limit > ZERO) {
			// Integer division, so a limit of 25500 is shown as 25.
			ctvMaxRadiusLimit.setText(String.format(getString(R.string.ef_max_radius_limit), (limit / 1000)));
		} else {
			ctvMaxRadiusLimit.setText(R.string.is_not_supported_by_server);
		}
	}

	private void onSupportedEFVersionUpdate(final Integer version) {
		// Only MINIMAL_OUT_OF_CITY_COST_PER_KM has a case. Its minimum version decides both the
		// notice and whether the radius field can be edited.
		for (final ExtendedFilterFeatures.TariffFeatures feature : ExtendedFilterFeatures.TariffFeatures.values()) {
			switch (feature) {
				case MINIMAL_OUT_OF_CITY_COST_PER_KM:
					if (feature.getMinimumVersion() <= version) {
						// hide message
						tvIsNotSupportedByServer.setVisibility(View.GONE);
					} else {
						// show message
						tvIsNotSupportedByServer.setVisibility(View.VISIBLE);
					}

					etMaxRadius.setEnabled(feature.getMinimumVersion() <= version);
					break;
			}
		}
	}

	private void save() {
		if (null == efi) {
			return;
		}
		// A comma is turned into a point so that "2,5" parses as 2.5.
		final float radius = Utils.parseFloat(etMaxRadius.getText().toString().replace(',', '.'), ZERO);
		efi.getDeliveryRadius().setRadius(radius);

		// Example: with getMaxRadius() at 30000 the threshold is 30, so a radius of 31 disables
		// the delivery radius. This code never sets it back to enabled.
		if (radius > (NetService.getPreferencesManager().getExtendedFilterPreferences().getMaxRadius() / 1000)) {
			efi.getDeliveryRadius().setIsEnabled(false);
		}
		// take(1) uses the current filters once, adds the edited item and saves, then ends the
		// subscription.
		NetService.getFilterManager()
				.getFiltersObservable()
				.take(1)
				.subscribe(filters -> FilterUtils.save(FilterUtils.add(filters, efi)));
	}
}
