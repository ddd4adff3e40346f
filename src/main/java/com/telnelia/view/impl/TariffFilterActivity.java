/*
 * Edits the tariff part of the filter settings: a checkbox plus minimum, maximum and single-value
 * fields. setupMenu loads stored values into the fields, and hideDialogs parses the three fields
 * back into the settings held by the inherited colors object. finish and toggleMenu both run
 * hideDialogs, and only toggleMenu follows it with dataStore.save. Two private helpers enable or
 * grey the field block.
 */
package com.telnelia.view.impl;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telnelia.LayoutIds;
import com.telnelia.ResourceIds;
import com.telnelia.core.ServiceLocator;
import com.telnelia.data.DataStore;
import com.telnelia.data.model.filter.FilterSettings;
import com.telnelia.view.AnyActivity;
import com.telnelia.view.ViewStyler;

public class TariffFilterActivity extends AnyActivity {
    EditText minEdit;
    EditText valueEdit;
    EditText maxEdit;
    TextView fromLabel;
    TextView toLabel;
    TextView headerLabel;
    private CheckBox checkBox;
    private TextView titleLabel;
    private ImageButton backButton;
    private DataStore dataStore = ServiceLocator.get(DataStore.class);

    @Override
    protected final void applyFonts() {
        super.applyFonts();
        ViewStyler.apply(headerLabel);
        ViewStyler.apply(fromLabel);
        ViewStyler.apply(minEdit);
        // Edit text is forced to black after styling, overriding whatever colour ViewStyler set.
        minEdit.setTextColor(Color.BLACK);
        ViewStyler.apply(maxEdit);
        maxEdit.setTextColor(Color.BLACK);
        ViewStyler.apply(toLabel);
        ViewStyler.apply(valueEdit);
        valueEdit.setTextColor(Color.BLACK);
        // The cast fixes the static type at TextView, so overload resolution treats the checkbox
        // like the labels.
        ViewStyler.apply((TextView) checkBox);
        applyFont(titleLabel);
    }

    @Override
    protected final void bindViews() {
        super.bindViews();
        backButton = (ImageButton) findViewById(ResourceIds.backButton);
        headerLabel = (TextView) findViewById(ResourceIds.tariffHeader);
        minEdit = (EditText) findViewById(ResourceIds.minTariffEdit);
        fromLabel = (TextView) findViewById(ResourceIds.fromLabel);
        maxEdit = (EditText) findViewById(ResourceIds.maxTariffEdit);
        toLabel = (TextView) findViewById(ResourceIds.toLabel);
        valueEdit = (EditText) findViewById(ResourceIds.tariffValueEdit);
        checkBox = (CheckBox) findViewById(ResourceIds.tariffCheckBox);
        titleLabel = (TextView) findViewById(ResourceIds.title);
    }

    @Override
    protected final int getLayoutId() {
        return LayoutIds.tariffFilter;
    }

    @Override
    protected final void setupMenu() {
        super.setupMenu();

        FilterSettings filterSettings = colors.getFilterSettings();
        if (filterSettings != null) {
            // The tariff checkbox uses its own flag, isChecked, not the isEnabled flag used by the
            // simple filter screen.
            boolean enabledChecked = filterSettings.isChecked();
            checkBox.setChecked(enabledChecked);
            float minTariff = filterSettings.getMinTariff();
            float value = filterSettings.getValue();
            float maxTariff = filterSettings.getMaxTariff();
            // A negative value leaves its field blank. Other values are shown through string
            // concatenation, so a stored 5 appears as 5.0.
            if (minTariff >= 0) {
                minEdit.setText("" + minTariff);
            }
            if (value >= 0) {
                valueEdit.setText("" + value);
            }
            if (maxTariff >= 0) {

                maxEdit.setText("" + maxTariff);
            }
        }
    }

    @Override
    protected final void setListeners() {
        backButton.setOnClickListener(new TariffBackClickListener(this));
        checkBox.setOnCheckedChangeListener(new TariffCheckChangeListener(this));
    }

    @Override
    public void finish() {
        // Parses the fields and saves them into colors before closing; unlike toggleMenu, no
        // dataStore.save happens here.
        hideDialogs();
        super.finish();
    }

    @Override
    protected final void toggleMenu() {
        hideDialogs();
        dataStore.save();
        showMenu(ResourceIds.filterButton);
    }

    private void hideDialogs() {
        FilterSettings settings = colors.getFilterSettings();
        if (settings == null) {
            settings = new FilterSettings();
        }

        // Each field defaults to 0. Empty text gives 0, and text that Float.parseFloat rejects,
        // such as abc, also leaves 0 because the exception is ignored.
        float value = 0;
        String texted = valueEdit.getText().toString();
        if (TextUtils.isEmpty(texted)) {
            value = 0;
        } else {
            try {
                value = Float.parseFloat(texted);
            } catch (Exception e) {
            }
        }

        float min = 0;
        texted = minEdit.getText().toString();
        if (TextUtils.isEmpty(texted)) {
            min = 0;
        } else {
            try {
                min = Float.parseFloat(texted);
            } catch (Exception e) {
            }
        }

        float max = 0;
        texted = maxEdit.getText().toString();
        if (TextUtils.isEmpty(texted)) {
            max = 0;
        } else {
            try {
                max = Float.parseFloat(texted);
            } catch (Exception e) {
            }
        }
        settings.setValue(value);
        settings.setMinTariff(min);
        settings.setMaxTariff(max);
        settings.setChecked(checkBox.isChecked());
        // When all three values are 0 the flag is forced off regardless of the checkbox; for
        // example a ticked box with three blank fields is saved unchecked.
        if (value == 0 && min == 0 && max == 0) {
            settings.setChecked(false);
        }
        colors.saveFilterSettings(settings);
    }

    private void showPendingMessage() {
        // Enables the field block but recolours only the labels; the edit texts keep the black set
        // in applyFonts.
        headerLabel.setEnabled(true);
        fromLabel.setEnabled(true);
        toLabel.setEnabled(true);
        minEdit.setEnabled(true);
        maxEdit.setEnabled(true);
        valueEdit.setEnabled(true);
        headerLabel.setTextColor(colors.getAccentColor());
        fromLabel.setTextColor(colors.getAccentColor());
        toLabel.setTextColor(colors.getAccentColor());
    }

    private void disableFields() {
        headerLabel.setEnabled(false);
        fromLabel.setEnabled(false);
        toLabel.setEnabled(false);
        minEdit.setEnabled(false);
        maxEdit.setEnabled(false);
        valueEdit.setEnabled(false);
        headerLabel.setTextColor(colors.getDisabledColor());
        fromLabel.setTextColor(colors.getDisabledColor());
        toLabel.setTextColor(colors.getDisabledColor());
    }

    private void applyCheckedState(FilterSettings filterSettings) {
        // Copies only the checkbox state into the given settings object; it does not save.
        filterSettings.setChecked(checkBox.isChecked());
    }

}
