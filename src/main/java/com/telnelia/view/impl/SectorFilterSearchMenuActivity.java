/*
 * Sector search screen with a checkbox that turns the sector filter on or off. onCreate gives the
 * search field weight 1 and inserts the checkbox at header index 1. onResume sets the checkbox
 * from DeviceInfo's FilterSettings. saveSettings writes the checkbox back on toggleMenu and on
 * finish. getItemNames lists the ItemRepository sector names, with a selected-sector entry in
 * front while a sector is selected.
 */
package com.telnelia.view.impl;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TableLayout;

import com.telnelia.ResourceIds;
import com.telnelia.StringIds;
import com.telnelia.handler.impl.SectorItemClickListener;
import com.telnelia.locator.ServiceLocator;
import com.telnelia.model.DataStore;
import com.telnelia.model.ItemRepository;
import com.telnelia.model.data.DeviceInfo;
import com.telnelia.model.data.SelectedSector;
import com.telnelia.model.data.entity.FilterSettings;
import com.telnelia.model.data.entity.Sector;
import com.telnelia.view.SearchMenuActivity;
import com.telnelia.view.ViewStyler;

import java.util.ArrayList;

public class SectorFilterSearchMenuActivity extends SearchMenuActivity {

    private SectorItemClickListener itemClickListener;
    private CheckBox filterCheckBox;
    private DeviceInfo settingsService = ServiceLocator.get(DeviceInfo.class);
    private DataStore sectorService = ServiceLocator.get(DataStore.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TableLayout.LayoutParams extends LinearLayout.LayoutParams, so it fits the toolbar;
        // weight 1.0 lets the field fill the width left over.
        TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT, 1.0F);
        searchInput.setLayoutParams(params);
        filterCheckBox = new CheckBox(this);
        String text = getString(StringIds.sector_filter_enabled);
        filterCheckBox.setText(text);
        // Checked by default; onResume replaces this with the stored setting.
        filterCheckBox.setChecked(true);
        // The toolbar added at index 1 by SearchMenuActivity.onCreate shifts to index 2, so the
        // checkbox sits in front of it.
        headerLayout.addView(filterCheckBox, 1);
        // The listener is attached after the initial setChecked, so that call does not fire it.
        // onResume's setChecked does fire it whenever the stored state differs.
        filterCheckBox.setOnCheckedChangeListener(new SectorFilterCheckListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean filterEnabled = settingsService.getFilterSettings().isEnabled();
        filterCheckBox.setChecked(filterEnabled);
    }

    @Override
    protected final void applyTheme() {
        super.applyTheme();
        ViewStyler.applyStyle(filterCheckBox);
    }

    @Override
    protected final void toggleMenu() {
        // Saves the checkbox state and resets the DataStore before the menu opens.
        saveSettings();
        sectorService.reset();
        showMenu(ResourceIds.back_button);
    }

    @Override
    public void finish() {
        // Writing the setting before super.finish means it is stored however the screen is closed
        // through finish().
        saveSettings();
        super.finish();
    }

    @Override
    protected final AdapterView.OnItemClickListener createItemClickListener() {
        // Kept in a field as well as returned.
        itemClickListener = new SectorItemClickListener(this);
        return itemClickListener;
    }

    @Override
    protected final ArrayList<String> getItemNames() {
        ArrayList<Sector> sectors = ServiceLocator.get(ItemRepository.class).getItems();
        ArrayList<String> names = new ArrayList<String>();
        for (int i = 0; i < sectors.size(); i++) {
            names.add(sectors.get(i).getName());
        }
        // an extra first entry is offered while a sector is selected
        if (ServiceLocator.get(SelectedSector.class).getSelected() != null) {
            // Example: sectors A and B with a selection give [selected_sector text, A, B]; without
            // one, [A, B].
            names.add(0, getString(StringIds.selected_sector));
        }
        return names;
    }


    private void refreshResults() {
        // Reloads the checkbox from the stored FilterSettings, the same way onResume does.
        boolean filterEnabled = settingsService.getFilterSettings().isEnabled();
        filterCheckBox.setChecked(filterEnabled);
    }

    private void saveSettings() {
        // Updates the enabled flag on the FilterSettings object it got back, then passes that
        // object to saveFilterSettings.
        FilterSettings mutableFilterSettings = settingsService.getFilterSettings();
        mutableFilterSettings.setEnabled(filterCheckBox.isChecked());
        settingsService.saveFilterSettings(mutableFilterSettings);
    }


    @Override
    protected final int hideDialogs() {
        // Positive string id, used by MenuActivity as the title.
        return StringIds.sector_filter_title;
    }


}
