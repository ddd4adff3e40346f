/*
 * Menu screen with a text field in its header and a SearchResultsAdapter driving its list.
 * onCreate puts the field in a horizontal toolbar, adds it at header index 1, and subscribes to
 * SearchService and FeatureSwitch. The SearchService is registered in onResume and unregistered in
 * onPause, so it is active only while the screen is visible. setupMenu installs the search adapter
 * over whatever MenuActivity chose. update() re-registers the service on FeatureSwitch changes and
 * posts a FontSizes task when SearchService reports.
 */
package com.telnelia.view;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telnelia.locator.ServiceLocator;
import com.telnelia.model.ItemRepository;
import com.telnelia.model.data.SearchService;
import com.telnelia.model.data.entity.Sector;
import com.telnelia.model.data.state.FeatureSwitch;
import com.telnelia.view.impl.adapter.SearchResultsAdapter;
import com.telnelia.view.impl.adapter.StringListAdapter;

import java.util.ArrayList;
import java.util.Observable;

public abstract class SearchMenuActivity extends MenuActivity {
    public EditText searchInput;
    private SearchService searchService = ServiceLocator.get(SearchService.class);
    SearchResultsAdapter searchAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, even though the screen has a text
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        searchService.addObserver(this);
        ServiceLocator.get(FeatureSwitch.class).addObserver(this);
        searchInput = new EditText(this);
        // Every edit of the search text is passed to SearchTextWatcher.
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        LinearLayout toolbar = new LinearLayout(this);
        toolbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        toolbar.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        searchInput.setLayoutParams(params);
        toolbar.addView(searchInput);
        toolbar.setPadding(5, 0, 5, 0);
        // Index 1 places the toolbar directly after the header's first child, which is the title
        // when one was added.
        headerLayout.addView(toolbar, 1);
    }

    @Override
    public void onResume() {
        // Registers before super.onResume, so the service is already active when the base class
        // runs refreshData and scrolls to the top.
        searchService.register();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Unregisters before the base pause work, mirroring onResume.
        searchService.unregister();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        searchService.deleteObserver(this);
        super.onDestroy();
    }

    @Override
    protected final void setupMenu() {
        super.setupMenu();
        // Replaces any adapter installed by super.setupMenu. Because showPendingMessage returns
        // null, the base could only have installed createDefaultAdapter's adapter.
        searchAdapter = new SearchResultsAdapter(this);
        listView.setAdapter(searchAdapter);

    }

    @Override
    protected final StringListAdapter showPendingMessage() {
        // Fixed at null so MenuActivity never installs a StringListAdapter for search screens.
        return null;
    }

    @Override
    public void update(Observable observable, Object data) {
        // The base update checks isActive itself, so it runs first whatever the state.
        super.update(observable, data);
        if (isActive()) {
            if (observable instanceof FeatureSwitch) {
                searchService.register();
            } else if (observable instanceof SearchService) {
                refreshResults();
            }
        }
    }

    private void refreshResults() {
        // runOnUiThread hands the UI work to the main thread, because update runs on whichever
        // thread notified the observers.
        runOnUiThread(new FontSizes(this));
    }

    // returns null when no sector name starts with the filter
    private static ArrayList<Sector> filterByPrefix(final String filter) {
        // Matching ignores case: with sectors North, Norway and South, the filter "no" keeps North
        // and Norway, while "x" gives null. An empty filter matches every sector, but still yields
        // null when the repository has no sectors.
        final ArrayList<Sector> sectors = ServiceLocator.get(ItemRepository.class).getItems();
        final ArrayList<Sector> filtered = new ArrayList<Sector>();
        for (int i = 0, sectorsSize = sectors.size(); i < sectorsSize; i++) {
            Sector sector = sectors.get(i);
            if (sector.getName().toUpperCase().startsWith(filter.toUpperCase())) {
                filtered.add(sector);
            }
        }
        if (filtered.size() == 0) {
            return null;
        }
        return filtered;
    }


    /**
     * Subclasses supply the list of display names.
     */
    protected abstract ArrayList<String> getItemNames();
}
