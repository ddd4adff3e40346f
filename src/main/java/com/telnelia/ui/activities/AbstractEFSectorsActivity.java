/*
 * Shows a searchable, checkable list of sectors for one extended filter item and writes the
 * selection back when the user leaves. Three subscriptions feed it on the main thread: received
 * preferences set the limit on checked sectors, sector storage rebuilds the full list, and filter
 * updates supply the item whose saved names, neighbour flag and orders-without-sector flag are
 * copied into the checkboxes. completeSectorsList holds every sector, and filteredSectorsList
 * holds the same Sector objects that match the search text, linked back through each Sector's
 * position. Every selection change recomputes the counter, the clear-all row and whether the
 * neighbour checkbox can be used.
 */
package com.telnelia.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.actions.SectorOrderComparator;
import app.actions.SectorsItemNotNullFilter;

import com.telnelia.R;
import com.telnelia.filters.FilterUtils;
import com.telnelia.filters.Sector;
import com.telnelia.network.impl.NetService;
import com.telnelia.proto.protogen.Sectors;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.SectorsStorage;
import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.storage.model.Filters;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.adapters.EFSectorAdapter;
import com.telnelia.ui.fragments.dialogues.InfoDialogFragment;
import com.telnelia.util.Utils;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.ViewHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import rx.subscriptions.CompositeSubscription;

/**
 * Filters activity: Sectors
 */
public abstract class AbstractEFSectorsActivity extends AbstractBaseActivity {

    public static final int DEFAULT_INDEX = 0;

    // general logic states and constants
    private boolean searchActivated;

    // storages
    public ExtendedFilterItem extendedFilterItem;

    // UI
    public ListView listView;
    private ImageButton ibSearch;
    public CustomTextView tvTitle;
    private EditText etSearch;
    private CheckBox cbNeighbourSectors;
    private CheckBox cbOrdersWithoutSector;
    private CustomTextView tvNeighbourSectors;
    private LinearLayout llClearAll;
    private CustomTextView tvSectorNumber;

    //adapters
    public EFSectorAdapter adapter;

    /**
     * Upper limit on checked sectors, taken from functional permissions. It stays 0 until
     * preferences arrive, and while it is 0 every attempt to check a sector is refused.
     */
    private int maximumSelectedSectors;

    // Collections
    private final ArrayList<Sector> filteredSectorsList = new ArrayList<>();
    /**
     * Every sector with a non-empty name, in the order received. Each Sector's position equals its
     * index here, which is how a row of the filtered list is mapped back to the list that holds
     * the real checked state.
     */
    private final ArrayList<Sector> completeSectorsList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.screen_extended_filter_sectors_list;
    }

    @Override
    public void applyStyle() {
        super.applyStyle();
        ViewHelper.mountViewSettings(cbNeighbourSectors);
        tvNeighbourSectors.setTextColor(Color.BLACK);
    }

    @Override
    public void findViews() {
        super.findViews();
        listView = (ListView) findViewById(R.id.listview);
        cbNeighbourSectors = (CheckBox) findViewById(R.id.cb_neighbour_sectors);
        ibSearch = (ImageButton) findViewById(R.id.ib_search);

        etSearch = (EditText) findViewById(R.id.et_search);

        tvNeighbourSectors = (CustomTextView) findViewById(R.id.tv_neighbour_sectors);
        addStyleableView(tvNeighbourSectors);


        tvTitle = (CustomTextView) findViewById(R.id.tv_title);
        addStyleableView(tvTitle);

        llClearAll = (LinearLayout)findViewById(R.id.ll_sectors_clear_all);
        llClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks everything, including sectors hidden by the search, then hides this
                // row. The neighbour checkbox is disabled because no sector is left selected.
                for (Sector s: completeSectorsList) {
                    s.setIsChecked(false);
                }
                for (Sector s: filteredSectorsList) {
                    s.setIsChecked(false);
                }
                llClearAll.setVisibility(View.GONE);

                refreshSectorListUi();

                setSectorCounter();

                //also remove neighbour sectors checkbox
                makeNeighbourSectorsUnavailable();
            }
        });

        tvSectorNumber = (CustomTextView)findViewById(R.id.tv_sectors_number);

    }
    @Override
    public void fillViews() {
        super.fillViews();
        tvTitle.setText(getTitleId());
        // Each fill starts in title mode with the search box hidden. The list is still filtered by
        // whatever text the box holds.
        searchActivated = false;
        etSearch.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        fillList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the filtered list from the current search text each time the screen returns to
        // the foreground.
        fillList(etSearch.getText().toString());
    }

    @Override
    public void onBackPressed() {
        // A back press while the menu is open only closes the menu. Otherwise one emission of the
        // filters is taken and the edited item is saved into it, and then the screen closes.
        if (menu.closeIfOpen())
            return;

        NetService.getFilterManager().getFiltersObservable()
                .take(1).subscribe(this::saveFilterGroupToStorage);

        super.onBackPressed();
    }

    /**
     * Writes the two checkbox states and the checked names into the block from getSectors() and
     * returns extendedFilterItem. Names come from completeSectorsList, so sectors hidden by the
     * search keep their selection. The names list is cleared first, so unchecked sectors are
     * dropped. cbOrdersWithoutSector exists only after fillList has created the header.
     */
    private ExtendedFilterItem fillFilterGroup() {
        ExtendedFilterItem.Sectors sectors = getSectors();
        sectors.setIsNeighborSectorsEnabled(cbNeighbourSectors.isChecked());

        sectors.setIsOrdersWithoutSectorEnabled(cbOrdersWithoutSector.isChecked());

        ArrayList<String> sectorsNames = sectors.getEnabledSectorNames();
        sectorsNames.clear();

        int size = completeSectorsList.size();
        for (int i = 0; i < size; i++) {
            Sector sector = completeSectorsList.get(i);
            if (sector.isChecked())
                sectorsNames.add(sector.getName());
        }

        return extendedFilterItem;
    }

    private void saveFilterGroupToStorage(Filters filters) {
        // extendedFilterItem stays null until onFiltersUpdate runs, and without it there is
        // nothing to write.
        if (extendedFilterItem == null) {
            return;
        }
        ExtendedFilterItem filterItem = fillFilterGroup();

        // The edited item is added to the emitted filters, and the result is stored through
        // FilterUtils.save.
        FilterUtils.save( FilterUtils.add(filters, filterItem));
    }

    /**
     * Rebuilds the full list from received sector data. Entries with empty names are skipped, and
     * each kept sector's position is its index, so for names A, empty, B the positions are 0 and
     * 1.
     */
    public void fillList(Sectors.SectorsDataProto sectors) {
        completeSectorsList.clear();
        int size = sectors.getSectorsList().size();
        for (int i = 0; i < size; i++) {
            String sectorName = sectors.getSectorsList().get(i).getName();

            if (!TextUtils.isEmpty(sectorName)) {
                Sector sector = new Sector();
                sector.setPosition(completeSectorsList.size());
                sector.setName(sectorName);

                completeSectorsList.add(sector);
            }
        }
        // The new Sector objects start unchecked, so after refiltering, the saved selection and
        // checkbox flags from extendedFilterItem must be applied again. The counter and clear-all
        // row are then recomputed from that restored state.
        fillList(etSearch.getText().toString());

        // updating view if data was reloaded
        updateList();
        updateNeighborSectorsCheckbox();
        updateOrdersWithoutSectorsCheckbox();

        setSectorCounter();

        setClearAllButton();
    }

    /**
     * Sets necessary state for given list of strings
     *
     * @param search
     */
    private void fillList(String search) {
        // The list object is refilled in place. It is the same list that is handed to
        // EFSectorAdapter when the adapter is created.
        if (!filteredSectorsList.isEmpty())
            filteredSectorsList.clear();
        filteredSectorsList.addAll(filterStringList(completeSectorsList, search));
        // First call only, made from fillViews. This inflates the orders-without-sector header
        // row, binds cbOrdersWithoutSector from it and creates the adapter. Code that later reads
        // cbOrdersWithoutSector depends on this having run.
        if (adapter == null) {
            View header = LayoutInflater.from(this).inflate(R.layout.list_item_sectors, listView, false);
            cbOrdersWithoutSector = (CheckBox)header.findViewById(R.id.checkbox);
            // Tapping anywhere on the header row toggles its checkbox.
            header.setOnClickListener((v)->{
                //emulate checkbox click
                cbOrdersWithoutSector.setChecked(!cbOrdersWithoutSector.isChecked());
            });

            CustomTextView tvHeader = (CustomTextView)header.findViewById(R.id.first_column_filter);
            tvHeader.setText(R.string.orders_withoup_sector);
            addStyleableView(tvHeader);

            listView.addHeaderView(header);
            adapter = new EFSectorAdapter(this, filteredSectorsList);
            listView.setAdapter(adapter);
        }
        else {
            // Later calls re-sort with SectorOrderComparator and notify the adapter, so that
            // ordering replaces the match-offset order produced by filterStringList.
            refreshSectorListUi();
        }

        setSectorCounter();

        setClearAllButton();
    }

    private void fillList() {
        fillList(etSearch.getText().toString());
    }

    /**
     * An empty search returns the input list itself, which fillList then copies element by
     * element. Otherwise matching ignores case, each hit is keyed to the offset of its first
     * match, and the map is reordered by Utils.sortMapByValue before its keys become the result.
     * For the search "ar", "Harbor" maps to 1 and "Arena" maps to 0.
     */
    private static ArrayList<Sector> filterStringList(ArrayList<Sector> list, String search) {
        if (TextUtils.isEmpty(search)) {
            return list;
        }
        ArrayList<Sector> newList = new ArrayList<Sector>();
        Map<Sector, Integer> indexes = new LinkedHashMap<Sector, Integer>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Sector tmp = list.get(i);
            if (tmp.getName().toUpperCase().contains(search.toUpperCase())) {
                indexes.put(tmp,
                        tmp.getName().toUpperCase().indexOf(search.toUpperCase()));
            }
        }
        indexes = Utils.sortMapByValue(indexes);
        newList.addAll(indexes.keySet());
        return newList;
    }

    private void onFunctionalPermissionsUpdate(ReceivedPreferences preferences) {
        // Only the limit is stored here. The counter text keeps the old limit until the next
        // selection change or data update calls setSectorCounter.
        maximumSelectedSectors = FunctionalPermissionsUtils.getExtendedFilterMaxSectorsPerBlock(preferences.getFunctionalPermissions());
    }

    /**
     * Shows the clear-all row when at least one sector in the full list is checked, including
     * sectors hidden by the search.
     */
    private void setClearAllButton() {
        boolean isCheckedSomeItem = false;
        for (Sector s: completeSectorsList) {
            if (s.isChecked()) {
                isCheckedSomeItem = true;
                break;
            }
        }
        if (isCheckedSomeItem) {
            llClearAll.setVisibility(View.VISIBLE);
        } else {
            llClearAll.setVisibility(View.GONE);
        }
    }

    private void setSectorCounter() {
        int checkedSectorsCounter = 0;
        for (Sector s: completeSectorsList) {
            if (s.isChecked()) {
                checkedSectorsCounter ++;
            }
        }
        // Shows the checked count over the limit; for example, 2 checked with a limit of 5 shows
        // "2/5".
        String text = String.format("%d/%d", checkedSectorsCounter, maximumSelectedSectors);
        tvSectorNumber.setText(text);
    }


    public void onSectorsDataUpdate(SectorsStorage sectorsStorage) {
        Sectors.SectorsDataProto sectorsData = sectorsStorage.getSectorsData();
        fillList(sectorsData);
    }

    /**
     * Looks up the item whose int id is passed in the intent extra "data". With no intent or no
     * such extra it returns null, and that result goes through SectorsItemNotNullFilter in
     * subscribe.
     */
    private ExtendedFilterItem processFiltersUpdate(Filters filters) {
        if (getIntent()!=null) {

            if (getIntent().hasExtra("data")) {
                int id = getIntent().getIntExtra("data", -1);
                return FilterUtils.getExtendedFilterItem(filters, id);
            }
        }

        return null;
    }

    /**
     * Stores the item and pushes its saved state into the UI. updateList must run first, because
     * the neighbour checkbox and the counter read the checked flags it sets.
     */
    public void onFiltersUpdate(ExtendedFilterItem filterGroup) {
        this.extendedFilterItem = filterGroup;

        updateList();
        updateNeighborSectorsCheckbox();
        updateOrdersWithoutSectorsCheckbox();
        setSectorCounter();
        setClearAllButton();
    }

    private void updateList() {
        if (this.extendedFilterItem == null) {
            return;
        }

        // A sector is checked exactly when its name is among the saved names. Saved names with no
        // matching sector are ignored, and duplicate names collapse in the set.
        Set<String> enabledSectorsSet = new HashSet<>(getSectors().getEnabledSectorNames());
        int completeListSize = completeSectorsList.size();
        for (int i = 0; i < completeListSize; ++i) {
            Sector sector = completeSectorsList.get(i);
            sector.setIsChecked(enabledSectorsSet.contains(sector.getName()) );
        }

        refreshSectorListUi();
    }

    private void updateNeighborSectorsCheckbox() {
        // The neighbour option is usable only when exactly one sector is selected. In that case
        // its saved value is restored; otherwise the box is disabled and cleared.
        if (getSelectedSectorsCount() == 1) {
            cbNeighbourSectors.setEnabled(true);

            if (this.extendedFilterItem != null) {
                boolean isNeighboursSectorEnabled = getSectors().isNeighborSectorsEnabled();
                cbNeighbourSectors.setChecked(isNeighboursSectorEnabled);
            }
        } else {
            makeNeighbourSectorsUnavailable();
        }
        setSectorCounter();
    }

    private void updateOrdersWithoutSectorsCheckbox() {
        if (this.extendedFilterItem == null)
            return;

        cbOrdersWithoutSector.setChecked(getSectors().isOrdersWithoutSectorEnabled());
    }

    private int getSelectedSectorsCount() {
        int counter = 0;

        int size = completeSectorsList.size();
        for (int i = 0; i < size; ++i) {
            if (completeSectorsList.get(i).isChecked())
                ++counter;
        }

        return counter;
    }

    private void makeNeighbourSectorsUnavailable() {
        cbNeighbourSectors.setEnabled(false);
        cbNeighbourSectors.setChecked(false);
    }

    @Override
    public void setInteractionHandlers() {
        // Row 0 is the orders-without-sector header, so each list position is shifted down by one
        // to index filteredSectorsList.
        listView.setOnItemClickListener((parent, view, position, id) -> onListViewItemClicked(view, position - 1));

        ibSearch.setOnClickListener( view -> onSearchClicked());

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                fillList(s.toString());
            }
        });
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription subscription) {
        super.subscribe(dataSubjects, subscription);
        subscription.add( NetService.getPreferencesManager().getReceivedPreferencesObservable().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onFunctionalPermissionsUpdate)
        );

        subscription.add( dataSubjects.getSectorsStorageObservable()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onSectorsDataUpdate)
        );

        subscription.add( NetService.getFilterManager().getFiltersObservable()
                .map(this::processFiltersUpdate)
                .filter(SectorsItemNotNullFilter.INSTANCE)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onFiltersUpdate)
        );
    }

    /**
     * Toggles the tapped row's checkbox. Unchecking always succeeds. Checking is refused with an
     * info dialog once the count reaches maximumSelectedSectors; with a limit of 3 and 3 already
     * checked, a fourth stays unchecked.
     */
    private void onListViewItemClicked(View view, int position) {
        CheckBox checkBox = view.findViewById(R.id.checkbox);
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
        }
        else {
            if (getSelectedSectorsCount() < maximumSelectedSectors) {
                checkBox.setChecked(!checkBox.isChecked());
            }
            else {
                Bundle bundle = new Bundle();
                bundle.putString(InfoDialogFragment.KEY_MESSAGE, getString(R.string.max_sectors_restriction) + Integer.toString(maximumSelectedSectors));
                InfoDialogFragment df = new InfoDialogFragment();
                df.setArguments(bundle);
                df.show(getSupportFragmentManager(), AbstractEFSectorsActivity.class.getSimpleName());
                checkBox.setChecked(false);
            }
        }

        // The Sector's position maps the filtered row to its index in completeSectorsList, where
        // the checked state is kept.
        int indexInComplete = filteredSectorsList.get(position).getPosition();

        completeSectorsList.get(indexInComplete).setIsChecked(checkBox.isChecked());

        // keep the checkbox in sync with the state stored in the complete sector list
        checkBox.setChecked(completeSectorsList.get(indexInComplete).isChecked());

        setClearAllButton();

        // enable or disable neighbour sectors checkbox, depending on number of selected items
        if (getSelectedSectorsCount() == 1) {
            cbNeighbourSectors.setEnabled(true);

        } else {
            makeNeighbourSectorsUnavailable();
        }
        setSectorCounter();

        refreshSectorListUi();
    }

    /**
     * Toggles between showing the title and showing the search box. The search text is not cleared
     * when the box is hidden, so its filter stays applied.
     */
    private void onSearchClicked() {
        if (searchActivated) {
            searchActivated = false;
            etSearch.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);

        } else {
            searchActivated = true;
            etSearch.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
        }
    }

    private void refreshSectorListUi() {
        resortVisibleItemsBySelectedState();
        adapter.notifyDataSetChanged();
    }

    private void resortVisibleItemsBySelectedState() {
        Collections.sort(filteredSectorsList, SectorOrderComparator.INSTANCE);
    }

    /**
     * String resource shown as the screen title in fillViews.
     */
    public abstract int getTitleId();

    /**
     * Block read by updateList and the checkbox updates and written by fillFilterGroup. Each of
     * those callers uses it only while extendedFilterItem is non-null.
     */
    public abstract ExtendedFilterItem.Sectors getSectors();

}
