/*
 * Edits the on/off and two-mode parts of the filter settings and shows the chosen sector and
 * tariff names. Views are found in bindViews and styled in applyFonts. On each resume the
 * checkbox, radio pair and names are loaded from the inherited colors object, and then rows are
 * enabled or greyed. saveSettings writes the checkbox and second-radio state back through colors,
 * and finish and toggleMenu follow it with dataStore.save. Row clicks are handled by separate
 * listener classes.
 */
package com.telnelia.view.impl;

import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telnelia.LayoutIds;
import com.telnelia.ResourceIds;
import com.telnelia.core.ServiceLocator;
import com.telnelia.data.DataStore;
import com.telnelia.data.model.filter.FilterSettings;
import com.telnelia.data.model.features.FeatureSwitch;
import com.telnelia.view.AnyActivity;
import com.telnelia.view.ViewStyler;

public class SimpleFilterActivity extends AnyActivity {
    private CheckBox enabledCheckBox;
    private TextView sectorLabel;
    private TextView sectorValue;
    private TextView tariffLabel;
    private TextView tariffValue;
    private View sectorRow;
    private View tariffRow;
    private RadioButton firstRadio;
    private RadioButton secondRadio;
    private RadioGroup radioGroup;
    private FilterSettings settings;
    private TextView titleLabel;
    private ImageButton backButton;
    /**
     * Both collaborators are fetched from ServiceLocator when the activity object is constructed,
     * before any lifecycle method runs.
     */
    private DataStore dataStore = ServiceLocator.get(DataStore.class);
    private FeatureSwitch featureSwitch = ServiceLocator.get(FeatureSwitch.class);

    @Override
    protected final void applyFonts() {
        super.applyFonts();
        ViewStyler.apply(enabledCheckBox);
        ViewStyler.apply(tariffLabel);
        ViewStyler.apply(sectorLabel);
        ViewStyler.apply(tariffValue);
        ViewStyler.apply(sectorValue);
        // The size is read after ViewStyler has run, and both value views take the tariff value's
        // size minus 4 px so they match; for example a styled size of 42 px gives 38 px for both.
        float tariffSize = tariffValue.getTextSize();
        tariffValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, tariffSize - 4.0F);
        sectorValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, tariffSize - 4.0F);

        ViewStyler.apply(firstRadio);
        ViewStyler.apply(secondRadio);
        tariffValue.setTextColor(colors.getTextColor());
        sectorValue.setTextColor(colors.getTextColor());
        applyFont(titleLabel);
    }

    @Override
    protected final void bindViews() {
        super.bindViews();
        backButton = (ImageButton) findViewById(ResourceIds.filterButton);
        radioGroup = (RadioGroup) findViewById(ResourceIds.filterModeGroup);
        sectorRow = findViewById(ResourceIds.sectorRow);
        tariffRow = findViewById(ResourceIds.tariffRow);
        enabledCheckBox = (CheckBox) findViewById(ResourceIds.filterEnabledCheckBox);
        sectorLabel = (TextView) findViewById(ResourceIds.sectorLabel);
        sectorValue = (TextView) findViewById(ResourceIds.sectorValue);

        tariffLabel = (TextView) findViewById(ResourceIds.tariffLabel);
        tariffValue = (TextView) findViewById(ResourceIds.tariffValue);

        firstRadio = (RadioButton) findViewById(ResourceIds.firstModeRadio);
        secondRadio = (RadioButton) findViewById(ResourceIds.secondModeRadio);
        titleLabel = (TextView) findViewById(ResourceIds.title);

    }

    @Override
    protected final int getLayoutId() {
        return LayoutIds.simpleFilter;
    }

    @Override
    protected final void setupMenu() {
        super.setupMenu();
        // This is only a default: onResume sets both radios from stored settings whenever they
        // exist.
        firstRadio.setChecked(true);
    }

    @Override
    protected final void setListeners() {
        // Each listener receives this activity; the package-private final methods below can be
        // reached from classes in the same package.
        backButton.setOnClickListener(new BackClickListener(this));
        enabledCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this));
        sectorRow.setOnClickListener(new SectorClickListener(this));
        tariffRow.setOnClickListener(new TariffClickListener(this));
    }

    @Override
    public void finish() {
        // Order matters: the UI state is copied into colors before the store is saved, otherwise
        // the save would run without the latest checkbox or radio change.
        saveSettings();
        dataStore.save();
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Kept for saveSettings; it is null when nothing has been stored yet.
        settings = colors.getFilterSettings();

        FilterSettings filterSettings = colors.getFilterSettings();
        if (filterSettings != null) {
            boolean enabledChecked = filterSettings.isEnabled();
            boolean second = filterSettings.isSecondMode();
            // Both radios are set explicitly, so exactly one ends up checked: second mode true
            // checks secondRadio and clears firstRadio.
            firstRadio.setChecked(!second);
            secondRadio.setChecked(second);
            enabledCheckBox.setChecked(enabledChecked);
        }
        if (settings != null) {
            sectorValue.setText(settings.getSectorName());
            tariffValue.setText(settings.getTariffName());
        }
        // In simple mode a ticked checkbox enables everything enableFilterFields covers. Otherwise
        // the filter fields are enabled and then the sector group (sector texts, tariff row,
        // radios) is disabled again, so the order of these two calls matters.
        if (featureSwitch.isSimple()) {
            if (enabledCheckBox.isChecked()) {
                enableFilterFields();
            } else {
                disableFilterFields();
            }
        } else {
            if (enabledCheckBox.isChecked()) {
                enableFilterFields();
                disableSectorFields();
            } else {
                disableFilterFields();
            }
        }
    }

    @Override
    protected final void toggleMenu() {
        // Uses the same save-then-persist order as finish, done before showMenu is called.
        saveSettings();
        dataStore.save();
        showMenu(ResourceIds.filterButton);
    }

    private void hideDialogs() {
        // Saves the current state into colors before the sector search screen starts.
        saveSettings();
        launchActivity(SectorFilterSearchMenuActivity.class);
    }

    private void showPendingMessage() {
        saveSettings();
        launchActivity(TariffFilterActivity.class);
    }

    final void saveSettings() {
        // With no stored settings a new object is created. Only the enabled and second-mode flags
        // are written here, so the sector and tariff names stay as the object already holds them.
        if (settings == null) {
            settings = new FilterSettings();
        }

        boolean enabledChecked = enabledCheckBox.isChecked();

        boolean second = secondRadio.isChecked();
        settings.setEnabled(enabledChecked);
        settings.setSecondMode(second);
        // This does not persist by itself; finish and toggleMenu call dataStore.save afterwards.
        colors.saveFilterSettings(settings);
    }

    private void restoreCheckState() {
        FilterSettings filterSettings = colors.getFilterSettings();
        if (filterSettings != null) {
            boolean enabledChecked = filterSettings.isEnabled();
            boolean second = filterSettings.isSecondMode();
            firstRadio.setChecked(!second);
            secondRadio.setChecked(second);
            enabledCheckBox.setChecked(enabledChecked);
        }
    }

    final void disableFilterFields() {
        // Greys the sector row, tariff texts and radio group, then calls disableSectorFields, so
        // after this call every filter control is disabled.
        sectorRow.setEnabled(false);
        tariffLabel.setEnabled(false);
        tariffValue.setEnabled(false);

        radioGroup.setEnabled(false);
        tariffLabel.setTextColor(colors.getDisabledColor());
        tariffValue.setTextColor(colors.getDisabledColor());
        disableSectorFields();
    }

    final void enableFilterFields() {
        sectorRow.setEnabled(true);
        tariffLabel.setEnabled(true);
        tariffValue.setEnabled(true);

        radioGroup.setEnabled(true);
        tariffLabel.setTextColor(colors.getAccentColor());
        tariffValue.setTextColor(colors.getTextColor());
        // This block enables the same views that enableSectorFields does, but only when switch 22
        // is on. Without it those views keep their previous state, such as disabled from an
        // earlier disableFilterFields.
        if (featureSwitch.isOn(22)) {
            tariffRow.setEnabled(true);
            sectorLabel.setEnabled(true);
            sectorValue.setEnabled(true);
            firstRadio.setEnabled(true);
            secondRadio.setEnabled(true);
            int accentColor = colors.getAccentColor();
            firstRadio.setTextColor(accentColor);
            secondRadio.setTextColor(accentColor);
            sectorLabel.setTextColor(accentColor);
            sectorValue.setTextColor(colors.getTextColor());
        }
    }

    private void enableSectorFields() {
        tariffRow.setEnabled(true);
        sectorLabel.setEnabled(true);
        sectorValue.setEnabled(true);
        firstRadio.setEnabled(true);
        secondRadio.setEnabled(true);
        int accentColor = colors.getAccentColor();
        firstRadio.setTextColor(accentColor);
        secondRadio.setTextColor(accentColor);
        sectorLabel.setTextColor(accentColor);
        sectorValue.setTextColor(colors.getTextColor());
    }

    private void disableSectorFields() {
        // Disables and greys the tariff row, the sector texts and both radios; radioGroup itself
        // is left as it was.
        tariffRow.setEnabled(false);
        sectorLabel.setEnabled(false);
        sectorValue.setEnabled(false);
        firstRadio.setEnabled(false);
        secondRadio.setEnabled(false);
        int disabledColor = colors.getDisabledColor();
        sectorLabel.setTextColor(disabledColor);
        sectorValue.setTextColor(disabledColor);
        firstRadio.setTextColor(disabledColor);
        secondRadio.setTextColor(disabledColor);
    }
}
