/*
 * Lets the user pick sectors for one filter group, plus an extra "without sector" entry, and saves
 * the choice to preferences when leaving. setupMenu reads the group id from the intent and builds
 * items once, from the SectorProvider list and the stored selections. showMessage copies the part
 * of items that matches the search text into filteredItems, which is the list the SectorAdapter
 * shows. Selection events update items, enforce the maxSelected cap and allow the enabled checkbox
 * only when exactly one sector is chosen. onBackPressed writes three values, each under groupId +
 * "/" + a key supplied by the subclass.
 */
package com.telnelia.filters.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.telnelia.LayoutIds;
import com.telnelia.ResourceIds;
import com.telnelia.StringIds;
import com.telnelia.data.SectorProvider;
import com.telnelia.data.model.sectors.Sector;
import com.telnelia.data.model.settings.FeatureSwitch;
import com.telnelia.events.selection.SelectionEvent;
import com.telnelia.filters.adapters.SectorAdapter;
import com.telnelia.locator.ServiceLocator;
import com.telnelia.ui.dialogs.common.MessageDialog;
import com.telnelia.view.AnyActivity;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.ViewStyler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public abstract class AbstractExtendedFilterSectorsActivity
        extends AnyActivity {
    private static final String TAG = AbstractExtendedFilterSectorsActivity.class.getSimpleName();

    /**
     * Every row in display order. Selection events index this list directly by their position, not
     * filteredItems.
     */
    private ArrayList<SectorItem> items;
    private String groupId;
    private SectorAdapter adapter;
    /**
     * Upper bound on selected real sectors, read from FeatureSwitch in initItems. The "without
     * sector" entry never counts toward it.
     */
    private int maxSelected;
    private FeatureSwitch settings;

    private ListView listView;
    private CheckBox enabledCheckBox;
    private ImageButton acceptButton;
    private ImageButton clearButton;
    EditText searchEdit;
    boolean searching;
    CustomTextView summaryView;
    private CustomTextView headerView;

    /**
     * The list handed to the adapter. showMessage refills it in place rather than replacing it,
     * because the adapter keeps this reference.
     */
    private ArrayList<SectorItem> filteredItems;

    /**
     * filteredItems is created here so it exists before the first showMessage binds the adapter to
     * it.
     */
    public AbstractExtendedFilterSectorsActivity() {
        settings = ServiceLocator.get(FeatureSwitch.class);
        filteredItems = new ArrayList<SectorItem>();
    }

    // region base
    @Override
    protected final void applyStyles() {
        super.applyStyles();
        ViewStyler.styleCheckBox(enabledCheckBox);
        headerView.setTextColor(Color.BLACK);
    }

    @Override
    protected final int getLayoutId() {
        return LayoutIds.extendedFilterSectors;
    }

    @Override
    protected final void bindViews() {
        super.bindViews();
        listView = (ListView) findViewById(ResourceIds.list);
        enabledCheckBox = (CheckBox) findViewById(ResourceIds.neighborCheckBox);
        acceptButton = (ImageButton) findViewById(ResourceIds.actionButton);
        clearButton = (ImageButton) findViewById(ResourceIds.clearButton);
        searchEdit = (EditText) findViewById(ResourceIds.searchEdit);
        headerView = (CustomTextView) findViewById(ResourceIds.sectorsHeader);
        registerStyledView(headerView);
        summaryView = (CustomTextView) findViewById(ResourceIds.sectorsTitle);
        registerStyledView(summaryView);
    }

    @Override
    protected final void setupMenu() {
        super.setupMenu();
        // The group id prefixes every preference key this screen reads or writes, so it must be
        // set before initItems and the lookups below.
        groupId = getIntent().getStringExtra("group_id");
        initItems();
        summaryView.setText(getTitleRes());
        searching = false;
        searchEdit.setVisibility(View.GONE);
        summaryView.setVisibility(View.VISIBLE);
        String enabled = preferences
                .get(groupId + "/" + getEnabledKey());
        enabledCheckBox.setChecked(Boolean.parseBoolean(enabled));
        // The enabled option can be toggled only when exactly one real sector is selected; with
        // zero, or with two or more, it is locked.
        enabledCheckBox.setEnabled(countSelected() == 1);
        refreshList();
    }

    /**
     * A null query makes filterByPrefix return the whole list, so every row is shown, including
     * the "without sector" entry.
     */
    private void refreshList() {
        showMessage(null);
    }

    protected abstract String getEnabledKey();

    protected abstract int getTitleRes();

    protected abstract String getSectorsKey();

    protected abstract String getWithoutSectorKey();

    /**
     * Rebuilds the visible rows for a search string. The adapter is created on the first call and
     * is only notified after that. For an empty or null message, filteredItems ends up holding all
     * of items.
     */
    void showMessage(String message) {
        if (filteredItems.size() != 0) {
            filteredItems.clear();
        }
        filteredItems.addAll(filterByPrefix(items, message));
        if (adapter == null) {
            adapter = new SectorAdapter(this, filteredItems);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the cap and the stored selection, but builds items only if it does not exist yet. On
     * later calls the in-memory selections are kept and the stored string is not applied again.
     */
    private void initItems() {
        maxSelected = settings.getMaxSelectedSectors();
        String prefix = groupId + "/";
        String sectors = preferences.get(prefix + getSectorsKey());
        // The stored value is names joined with ";", as written by onBackPressed, for example
        // "North;Port;". Empty pieces are dropped, so an empty stored string selects nothing.
        String[] fromSectors = sectors.split(";");
        Set<String> list = new HashSet<String>();
        for (String tmp : fromSectors) {
            if (!TextUtils.isEmpty(tmp)) {
                list.add(tmp);
            }
        }
        if (items == null) {
            items = new ArrayList<SectorItem>();
            SectorProvider fs = ServiceLocator.get(SectorProvider.class);
            ArrayList<Sector> allSectors = fs.getSectors();
            // Index 0 is always the extra "without sector" entry. Its selection is stored under
            // the getWithoutSectorKey() key, and countSelected and the search both rely on it
            // sitting at index 0.
            SectorItem item = new SectorItem(this);
            item.setName(getString(StringIds.orderWithoutSector));
            String hide = preferences.get(prefix + getWithoutSectorKey());
            item.setSelected(Boolean.parseBoolean(hide));
            items.add(item);
            // Sectors with an empty name get no row. Selection is restored by exact name match
            // against the stored set.
            for (int i = 0; i < allSectors.size(); i++) {
                Sector sector = allSectors.get(i);
                String name = sector.getName();
                if (!TextUtils.isEmpty(name)) {
                    item = new SectorItem(this);
                    item.setPosition(i + 1);
                    item.setName(sector.getName());
                    item.setSelected(list.contains(name));
                    items.add(item);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the menu is open, back only closes it and nothing is saved.
        if (!menu.isOpen()) {
            String prefix = groupId + "/";
            StringBuilder builder = new StringBuilder();
            // Joins the selected real sector names, each followed by ";", giving "North;Port;" for
            // two selections. Index 0 is skipped because its state is saved under its own key
            // below.
            for (SectorItem item : items) {
                if (item.isSelected() && item != items.get(0)) {
                    builder.append(item.getName());
                    builder.append(";");
                }
            }
            preferences.put(prefix + getEnabledKey(), Boolean.toString(enabledCheckBox.isChecked()));
            preferences.put(prefix + getWithoutSectorKey(), Boolean.toString(items.get(0).isSelected()));
            preferences.put(groupId + "/" + getSectorsKey(), builder.toString());
            super.onBackPressed();
        } else {
            menu.close();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the current search text so that the list matches the query after returning to
        // the screen.
        showMessage(searchEdit.getText().toString());
    }

    // endregion

    @Override
    protected final void toggleMenu() {
        showMenu(ResourceIds.actionButton);
    }

    @Override
    protected final void bindListeners() {
        listView.setOnItemClickListener(new SectorItemClickListener(this));
        acceptButton.setOnClickListener(new SectorApplyClickListener(this));
        clearButton.setOnClickListener(new ClearClickListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * Case-insensitive prefix match, comparing the upper-cased name with the upper-cased query:
     * "ce" matches "Center" but not "Old Center". An empty or null query returns the same list
     * object unchanged.
     */
    private static ArrayList<SectorItem> filterByPrefix(ArrayList<SectorItem> list, String message) {
        if (!TextUtils.isEmpty(message)) {
            ArrayList<SectorItem> filtered = new ArrayList<SectorItem>();
            int size = list.size();
            // the first entry is the "without sector" option and is left out of search results
            for (int i = 1; i < size; i++) {
                SectorItem item = list.get(i);
                String name = item.getName().toUpperCase();
                String prefix = message.toUpperCase();
                if (name.startsWith(prefix)) {
                    filtered.add(item);
                }
            }
            return filtered;
        }
        return list;
    }

    /**
     * Counting starts at index 1, so the "without sector" entry never counts toward maxSelected or
     * the one-sector rule.
     */
    private int countSelected() {
        int counter = 0;
        int size = items.size();
        for (int i = 1; i < size; i++) {
            SectorItem item = items.get(i);
            if (item.isSelected()) {
                counter++;
            }
        }
        return counter;
    }

    /**
     * Selecting a real sector is applied only while fewer than maxSelected are selected. At the
     * cap, a dialog shows the limit, the row is set back to unselected and the adapter is notified
     * so the list redraws. For example, with maxSelected 3 a fourth selection is refused.
     * Deselecting a sector, or toggling the "without sector" entry, is applied without a check.
     */
    public void onEventMainThread(SelectionEvent event) {
        if (event.isSelected() && (event.getPosition() != 0)) {
            if (countSelected() < maxSelected) {
                items.get(event.getPosition()).setSelected(event.isSelected());
            } else {
                String message = getString(StringIds.maxSectorsExceeded) + Integer.toString(maxSelected);
                Bundle args = new Bundle();
                args.putString(MessageDialog.KEY_MESSAGE, message);
                MessageDialog dialog = new MessageDialog();
                dialog.e(args);
                dialog.a(d(), TAG);
                items.get(event.getPosition()).setSelected(false);
                adapter.notifyDataSetChanged();
            }
        } else {
            items.get(event.getPosition()).setSelected(event.isSelected());
        }

        // After any toggle the checkbox follows the count: it is usable at exactly one selected
        // sector, and otherwise it is disabled and also unchecked.
        if (countSelected() == 1) {
            enabledCheckBox.setEnabled(true);
        } else {
            enabledCheckBox.setEnabled(false);
            enabledCheckBox.setChecked(false);
        }
    }

    @SuppressWarnings("unused")
    private boolean saveState() {
        String prefix = groupId + "/";
        StringBuilder builder = new StringBuilder();
        for (SectorItem item : items) {
            if (item.isSelected()) {
                builder.append(item.getName());
                builder.append(";");
            }
        }
        preferences.put(prefix + getEnabledKey(), Boolean.toString(enabledCheckBox.isChecked()));
        preferences.put(prefix + getWithoutSectorKey(), Boolean.toString(items.get(0).isSelected()));
        preferences.put(groupId + "/" + getSectorsKey(), builder.toString());
        return true;
    }

}
