/*
 * Edits three tariff numbers for one group: the minimal cost, the kilometres included in it and
 * the cost per kilometre. Each is stored in the shared preferences under groupId + "/" and a fixed
 * suffix. onCreate reads groupId from the "group_id" extra, and setupMenu copies the stored
 * strings into the three inputs. onPause parses each input and writes it back under the same key.
 * onResume reruns setupMenu, so the inputs are reloaded from storage each time the screen returns.
 */
package com.telnelia.filters.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageButton;

import com.telnelia.ResourceIds;
import com.telnelia.LayoutIds;
import com.telnelia.StringIds;
import com.telnelia.view.AnyActivity;
import com.telnelia.view.CustomTextView;

public class TarifActivity extends AnyActivity {

	private CustomTextView titleLabel;

	private CustomTextView minimalCostLabel;

	private CustomTextView perKmLabel;

	private CustomTextView kmLabel;

	private EditText minimalCostInput;

	private EditText kmInMinimalCostInput;

	private EditText costPerKmInput;

	private ImageButton saveButton;

	/**
	 * Set in onCreate after super.onCreate returns, and every key this class uses is built from
	 * it, e.g. "7/tarif_minimal_cost" for group "7"; if the extra is absent the prefix becomes
	 * "null/".
	 */
	private String groupId;

	@Override
	protected final void bindViews() {
		super.bindViews();
		this.titleLabel = (CustomTextView) this.findViewById(ResourceIds.title);
		this.registerTextView(titleLabel);
		this.saveButton = (ImageButton) this.findViewById(ResourceIds.saveButton);
		this.minimalCostLabel = (CustomTextView) this
				.findViewById(ResourceIds.minimalCostLabel);
		this.registerTextView(minimalCostLabel);
		this.perKmLabel = (CustomTextView) this.findViewById(ResourceIds.perKmLabel);
		this.registerTextView(perKmLabel);
		this.kmLabel = (CustomTextView) this.findViewById(ResourceIds.kmLabel);
		this.registerTextView(kmLabel);
		this.minimalCostInput = (EditText) this.findViewById(ResourceIds.minimalCostInput);
		this.kmInMinimalCostInput = (EditText) this
				.findViewById(ResourceIds.kmInMinimalCostInput);
		this.costPerKmInput = (EditText) this.findViewById(ResourceIds.costPerKmInput);
	}

	@Override
	protected final int getLayoutId() {
		return LayoutIds.tarifActivity;
	}

	@Override
	protected final void setupMenu() {
		super.setupMenu();
		// The three suffixes here must match the ones onPause writes, or saved values would not
		// load back.
		String resultKey = groupId + "/";
		String kmInMinimalCostValue = TarifActivity.preferences.getValue(resultKey
				+ "km_in_minimal_cost");
		// The stored text is shown as is, so a number typed as "12" comes back as "12.0" after a
		// save, because onPause stores the Float.toString form.
		kmInMinimalCostInput.setText(kmInMinimalCostValue);
		String minimalCostValue = TarifActivity.preferences.getValue(resultKey
				+ "tarif_minimal_cost");
		minimalCostInput.setText(minimalCostValue);
		String perKmCostValue = TarifActivity.preferences.getValue(resultKey
				+ "tarif_per_one_km");
		costPerKmInput.setText(perKmCostValue);
	}

	@Override
	protected final void bindListeners() {
		this.saveButton.setOnClickListener(new TarifSaveListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		groupId = getIntent().getStringExtra("group_id");
	}

	@Override
	protected final void toggleMenu() {
		this.showMenu(ResourceIds.saveButton);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Each input is saved by one rule. Empty text or the exact placeholder from
		// StringIds.tarifDefaultValue is stored as "". Any other text is parsed as a float and its
		// Float.toString form is stored: " 3 " becomes "3.0" because parseFloat trims spaces.
		String resultKey = groupId + "/";
		String costPerKmInputValue = costPerKmInput.getText().toString();
		final String defaultText = getString(StringIds.tarifDefaultValue);
		if (!TextUtils.isEmpty(costPerKmInputValue)
				&& !defaultText.equals(costPerKmInputValue)) {
			// A parse failure such as "1,5" throwing NumberFormatException stores "", so a bad
			// entry wipes the earlier saved number instead of keeping it.
			try {
				float costValue = Float
						.parseFloat(costPerKmInputValue);
				TarifActivity.preferences.putValue(resultKey
						+ "tarif_per_one_km",
						Float.toString(costValue));
			} catch (Exception e) {
				TarifActivity.preferences.putValue(resultKey
						+ "tarif_per_one_km", "");
			}
		} else {
			TarifActivity.preferences.putValue(resultKey
					+ "tarif_per_one_km", "");
		}
		String kmInMinimalCostInputValue = kmInMinimalCostInput.getText().toString();
		if (!TextUtils.isEmpty(kmInMinimalCostInputValue)
				&& !defaultText.equals(kmInMinimalCostInputValue)) {
			try {
				float kmInMinimalCostValue = Float
						.parseFloat(kmInMinimalCostInputValue);
				TarifActivity.preferences.putValue(resultKey
						+ "km_in_minimal_cost",
						Float.toString(kmInMinimalCostValue));
			} catch (Exception e) {
				TarifActivity.preferences.putValue(resultKey
						+ "km_in_minimal_cost", "");
			}
		} else {
			TarifActivity.preferences.putValue(resultKey
					+ "km_in_minimal_cost", "");
		}
		String minimalCostInputValue = minimalCostInput.getText().toString();
		if (!TextUtils.isEmpty(minimalCostInputValue)
				&& !defaultText.equals(minimalCostInputValue)) {
			try {
				float minimalCostValue = Float
						.parseFloat(minimalCostInputValue);
				TarifActivity.preferences.putValue(resultKey
						+ "tarif_minimal_cost",
						Float.toString(minimalCostValue));
			} catch (Exception e) {
				TarifActivity.preferences.putValue(resultKey
						+ "tarif_minimal_cost", "");
			}
		} else {
			TarifActivity.preferences.putValue(resultKey
					+ "tarif_minimal_cost", "");
		}
	}

	/**
	 * Writes the three inputs to preferences using the same keys and the same empty, placeholder
	 * and parse rules as onPause.
	 */
	private void hideDialogs() {
		String resultKey = groupId + "/";
		String costPerKmInputValue = costPerKmInput.getText().toString();
		final String defaultText = getString(StringIds.tarifDefaultValue);
		if (!TextUtils.isEmpty(costPerKmInputValue)
				&& !defaultText.equals(costPerKmInputValue)) {
			try {
				float costValue = Float
						.parseFloat(costPerKmInputValue);
				TarifActivity.preferences.putValue(resultKey
						+ "tarif_per_one_km",
						Float.toString(costValue));
			} catch (Exception e) {
				TarifActivity.preferences.putValue(resultKey
						+ "tarif_per_one_km", "");
			}
		} else {
			TarifActivity.preferences.putValue(resultKey
					+ "tarif_per_one_km", "");
		}
		String kmInMinimalCostInputValue = kmInMinimalCostInput.getText().toString();
		if (!TextUtils.isEmpty(kmInMinimalCostInputValue)
				&& !defaultText.equals(kmInMinimalCostInputValue)) {
			try {
				float kmInMinimalCostValue = Float
						.parseFloat(kmInMinimalCostInputValue);
				TarifActivity.preferences.putValue(resultKey
						+ "km_in_minimal_cost",
						Float.toString(kmInMinimalCostValue));
			} catch (Exception e) {
				TarifActivity.preferences.putValue(resultKey
						+ "km_in_minimal_cost", "");
			}
		} else {
			TarifActivity.preferences.putValue(resultKey
					+ "km_in_minimal_cost", "");
		}
		String minimalCostInputValue = minimalCostInput.getText().toString();
		if (!TextUtils.isEmpty(minimalCostInputValue)
				&& !defaultText.equals(minimalCostInputValue)) {
			try {
				float minimalCostValue = Float
						.parseFloat(minimalCostInputValue);
				TarifActivity.preferences.putValue(resultKey
						+ "tarif_minimal_cost",
						Float.toString(minimalCostValue));
			} catch (Exception e) {
				TarifActivity.preferences.putValue(resultKey
						+ "tarif_minimal_cost", "");
			}
		} else {
			TarifActivity.preferences.putValue(resultKey
					+ "tarif_minimal_cost", "");
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// onResume always follows onCreate, so groupId is set before the keys are rebuilt here.
		setupMenu();
	}
}
