/*
 * Shows a searchable list of sector names, each with a driver count, and keeps it current from
 * network streams. subscribe wires three streams: connection state combined with received
 * preferences, which may start the sector-monitoring request; sector storage updates, which
 * rebuild the name list; and driver-count diffs, which patch the count map. The sectors list,
 * visibleSectorPositions and driversPerSector are the same instances handed to the adapter in
 * fillViews, so every handler changes them in place and then calls notifyDataSetChanged. Typing in
 * the search box narrows visibleSectorPositions, which holds indexes into sectors rather than
 * copies of the names.
 */
package com.telnelia.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.EditText;

import com.telnelia.R;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.models.DriversPerSectorDiff;
import com.telnelia.network.tx.senders.SectorMonitoringSender;
import com.telnelia.proto.protogen.Sectors;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.SectorsStorage;
import com.telnelia.storage.Settings;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.activities.AbstractListViewActivity;
import com.telnelia.util.Utils;
import com.telnelia.view.impl.adapter.ArrayAdapterTwoColumn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public abstract class AbstractSectorMonitoringActivity extends AbstractListViewActivity
{
    public static final int INITIAL_POSITION = 0;

    /**
     * Driver count per sector key, filled only by processDriversPerSectorDiff and read by the
     * adapter.
     */
    public final HashMap<Integer, Integer> driversPerSector = new HashMap<Integer, Integer>();
    public ArrayList<String> sectors = new ArrayList<String>();
    /**
     * Indexes into sectors that the list shows, in display order; reset to every index on a sector
     * update and narrowed by filterSectors.
     */
    public ArrayList<Integer> visibleSectorPositions = new ArrayList<Integer>();
    public EditText etSearch;
    public CustomTextView tvHeader;
    public ArrayAdapterTwoColumn adapter;

    @Override
    public int getLayoutId()
    {
        return R.layout.screen_list_with_search;
    }

    public abstract int getTitleStringID();

    /**
     * Returning true makes the base onCreate flow run prepareData and fillViews once at creation
     * rather than on every resume, so the adapter is built only once.
     */
    @Override
    public boolean prepareDataInOnCreate()
    {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void applyStyle()
    {
        super.applyStyle();
        etSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, Settings.getTextSize());
    }

    @Override
    public void fillViews()
    {
        super.fillViews();

        tvHeader.setText(getTitleStringID());
        // The adapter receives the same list and map objects that the handlers below change, which
        // is why they only need notifyDataSetChanged afterward.
        adapter = new ArrayAdapterTwoColumn(this, sectors, visibleSectorPositions, driversPerSector);
        listView.setAdapter(adapter);
    }

    @Override
    public void findViews()
    {
        super.findViews();

        etSearch = (EditText) findViewById(R.id.edit_text);
        tvHeader = (CustomTextView) findViewById(R.id.tv_header);
        addStyleableView(tvHeader);
    }

    /**
     * Kept in a field so onDestroy can detach the same instance that setInteractionHandlers
     * attached.
     */
    private TextWatcher textWatcher;

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (textWatcher != null)
        {
            etSearch.removeTextChangedListener(textWatcher);
        }
    }

    /**
     * Matches case-insensitively by substring, maps each matching sector index to the offset where
     * the match starts, and uses the key order returned by Utils.sortMapByValue as the display
     * order. For example, searching "or" over North, Downtown, Airport gives {0→1, 2→4}, and
     * Downtown is left out. An empty string matches every sector at offset 0, so all rows come
     * back. The caller must call notifyDataSetChanged afterward.
     */
    public void filterSectors(String searchString)
    {
        visibleSectorPositions.clear();
        // LinkedHashMap keeps sector order in the map that is handed to sorting.
        Map<Integer, Integer> sortMap = new LinkedHashMap<Integer, Integer>();
        for (int i = 0, size = sectors.size(); i < size; i++)
        {
            if (sectors.get(i).toUpperCase().contains(searchString.toUpperCase()))
            {
                sortMap.put(i, sectors.get(i).toUpperCase().indexOf(searchString.toUpperCase()));
            }
        }
        sortMap = Utils.sortMapByValue(sortMap);
        visibleSectorPositions.addAll(sortMap.keySet());
    }

    @Override
    public void setInteractionHandlers()
    {
        super.setInteractionHandlers();

        textWatcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Refilters on every edit, then refreshes the list, because filterSectors itself
                // does not notify the adapter.
                filterSectors(s.toString());
                adapter.notifyDataSetChanged();
            }
        };
        etSearch.addTextChangedListener(textWatcher);
    }


    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription subscriptions)
    {
        // Stored before anything else because onConnected adds its own subscription to this
        // composite.
        this.subscriptions = subscriptions;
        super.subscribe(dataSubjects, subscriptions);
        // combineLatest emits the latest preferences whenever either the connection state or the
        // preferences change, once both have emitted at least once; the connection value itself is
        // dropped.
        subscriptions.add(Observable
                .combineLatest(
                        NetService.getConnectionManager().getConnectionStateObservable(),
                        NetService.getPreferencesManager().getReceivedPreferencesObservable(),
                        (connectionState, preferences) -> preferences)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConnected));

        subscriptions.add(dataSubjects.getSectorsStorageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSectorsDataUpdate));

        // doOnNext applies the diff on the thread that emits it, and observeOn then moves only the
        // list refresh to the main thread.
        subscriptions.add(dataSubjects.getDriversPerSectorDiffObservable()
                .doOnNext(this::processDriversPerSectorDiff)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(diff -> adapter.notifyDataSetChanged()));
    }

    private CompositeSubscription subscriptions;

    public void onConnected(ReceivedPreferences preferences)
    {
        // The monitoring request starts only when the received functional permissions allow it;
        // the list is refreshed either way.
        if (FunctionalPermissionsUtils.isSectorMonitoringAllowed(preferences.getFunctionalPermissions()))
        {
            subscriptions.add(SectorMonitoringSender.getSectorMonitoringObservable().subscribe());
        }
        adapter.notifyDataSetChanged();
    }

    public void onSectorsDataUpdate(SectorsStorage sectorsStorage)
    {
        // Names are rebuilt from scratch in storage order, so indexes in visibleSectorPositions
        // refer to this new order.
        sectors.clear();

        List<Sectors.Sector> sectorList = sectorsStorage.getSectorsData().getSectorsList();
        for (int i = 0, size = sectorList.size(); i < size; i++)
        {
            sectors.add(sectorList.get(i).getName());
        }

        // Any active search filter is discarded here; every sector stays visible until the search
        // text changes again.
        visibleSectorPositions.clear();
        visibleSectorPositions.ensureCapacity(sectors.size());
        for (int i = 0, size = sectors.size(); i < size; i++)
        {
            visibleSectorPositions.add(i);
        }
        adapter.notifyDataSetChanged();
    }

    public void processDriversPerSectorDiff(DriversPerSectorDiff driversPerSectorDiff)
    {
        // A FULL diff replaces the whole map; any other mode merges, overwriting counts for the
        // keys it carries and keeping the rest.
        if (driversPerSectorDiff.getMode() == DriversPerSectorDiff.Mode.FULL)
        {
            driversPerSector.clear();
        }
        driversPerSector.putAll(driversPerSectorDiff.getDriversPerSector());
    }
}
