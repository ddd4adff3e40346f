/*
 * Builds the extra map functions menu: rows from the other_map_functional string array, followed
 * by three toggle rows whose labels depend on the online, tile resolution and map type flags held
 * by the Gson memory communicator. onCreate fetches that communicator before the superclass setup
 * so the rows can read it. Each switch method flips the same key, reports the change through
 * EventReporter and finishes, so the labels are rebuilt the next time the menu opens.
 */
package com.telnelia.google_map.menu;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.AdapterView;
import android.widget.Toast;

import app.menu.other.OtherMenuItemClick;

import com.telnelia.R;
import com.telnelia.google_map.memory.IGsonMemoryCommunicator;
import com.telnelia.google_map.offline.cache_download.implementations.MapCacheListActivity;
import com.telnelia.google_map.offline.cache_download.model.CachedMapHelper;
import com.telnelia.google_map.offline.cache_download.service.DownloadCacheIntentService;
import com.telnelia.google_map.utils.MapUtil;
import com.telnelia.google_map.utils.NetUtil;
import com.telnelia.util.EventReporter;
import com.telnelia.util.Utils;
import com.telnelia.view.AbstractEnableableItemsMenuActivity;
import com.telnelia.view.MTCAApplication;
import com.telnelia.view.impl.adapter.ArrayAdapterWithEnabledItems;

import java.util.ArrayList;
import java.util.Collections;

public class MapOtherFunctionsMenuActivity extends AbstractEnableableItemsMenuActivity {
    /**
     * Rows in display order: base array entries first, then the mode, resolution and type toggles,
     * which sit at indices n, n+1 and n+2 for an array of n entries.
     */
    public ArrayList<String> stringArrayList = new ArrayList<String>();
    public String[] baseItems;
    public IGsonMemoryCommunicator gsonMemoryCommunicator;
    public EventReporter eventReporter;

    @Override
    public ArrayAdapterWithEnabledItems getArrayAdapterWithEnabledItems() {
        baseItems = getResources().getStringArray(R.array.other_map_functional);
        //Добавляю базовые пункты в массив
        Collections.addAll(stringArrayList, baseItems);
        //Добавляю пункты-переключатели режима карты
        addSwitchMenuPoints();
        return new ArrayAdapterWithEnabledItems(this,
                android.R.layout.simple_list_item_1, stringArrayList);
    }

    @Override
    public AdapterView.OnItemClickListener getController() {
        return new OtherMenuItemClick(this);
    }

    @Override
    public int getTitleStringID() {
        return R.string.title_other_functional;
    }

    @Override
    public boolean prepareDataInOnCreate() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fetched ahead of super.onCreate so it is non-null if the superclass builds the list
        // there, because addSwitchMenuPoints dereferences it.
        gsonMemoryCommunicator = ((MTCAApplication) MTCAApplication.getApplication())
                .getGsonMemoryManagerComponent().getGsonMemoryCommunicator();
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, once adapter exists, and disables the first row whatever its
        // text.
        adapter.setIsEnabled(0, false);
    }

    public void startCacheDownload() {
        // The cache list opens and the event is reported only with a network; otherwise only a
        // long toast appears.
        if (NetUtil.isNetworkAvailable(this)) {
            startActivity(new Intent(this, MapCacheListActivity.class));
            EventReporter.reportMapAction("cache_download", "");
        } else {
            Toast.makeText(this, R.string.no_connection,
                    Toast.LENGTH_LONG).show();
        }
    }

    public void startPOIActivity() {
    }

    private void addSwitchMenuPoints() {
        // Each label names the state the toggle would switch to: with ONLINE_MAP_SP_KEY unset, the
        // default true selects the offline title. These defaults must match the ones in the switch
        // methods, or a label and its action disagree while a key is unset.
        String mapModeTitle = gsonMemoryCommunicator.getBoolean("ONLINE_MAP_SP_KEY", true) ?
                getString(R.string.title_other_map_func_menu_offline) : getString(R.string.title_other_map_func_menu_online);
        String mapResTitle = gsonMemoryCommunicator.getBoolean("HI_RES_TILES_MAP_SP_KEY", false) ?
                getString(R.string.title_other_map_func_menu_norm_res) : getString(R.string.title_other_map_func_menu_hi_res);
        String mapTypeTitle = gsonMemoryCommunicator.getBoolean("TYPE_OF_MAP_SP_KEY", false) ?
                getString(R.string.google_map_type_menu_title) : getString(R.string.yandex_map_type_menu_title);
        Collections.addAll(stringArrayList, mapModeTitle, mapResTitle, mapTypeTitle);
    }

    public void switchOnlineOfflineMode() {
        // An unset key reads true, is stored as false and reported as offline.
        boolean mapModeBoolean = gsonMemoryCommunicator.getBoolean("ONLINE_MAP_SP_KEY", true);
        gsonMemoryCommunicator.set("ONLINE_MAP_SP_KEY", !mapModeBoolean);
        EventReporter.reportMapAction("switch_mode_to", !mapModeBoolean ? "online" : "offline");
        finish();
    }

    public void switchTilesResolution() {
        boolean mapTilesBoolean = gsonMemoryCommunicator.getBoolean("HI_RES_TILES_MAP_SP_KEY", false);
        gsonMemoryCommunicator.set("HI_RES_TILES_MAP_SP_KEY", !mapTilesBoolean);
        EventReporter.reportMapAction("tiles_resolution_to", !mapTilesBoolean ? "Hi Rez" : "Low Rez");
        finish();
    }

    public void switchMapType() {
        // While the cache download service runs, the flag is left untouched and the screen stays
        // open.
        if (Utils.isServiceRunning(this, DownloadCacheIntentService.class)) {
            Toast.makeText(this, R.string.impossible_to_change_map_type_toast, Toast.LENGTH_SHORT).show();
            return;
        }
        boolean mapTypeBoolean = gsonMemoryCommunicator.getBoolean("TYPE_OF_MAP_SP_KEY", false);
        gsonMemoryCommunicator.set("TYPE_OF_MAP_SP_KEY", !mapTypeBoolean);
        // The reported name comes from the helper's numeric type for the new flag: 0 reports
        // Google, any other value Yandex.
        int value = CachedMapHelper.getMapTypeFromBoolean(!mapTypeBoolean);
        MapUtil.MapType type = MapUtil.MapType.GOOGLE;
        EventReporter.reportMapAction("switch_type",  value == 0 ? "Google" : "Yandex");
        // A type change always leaves the map in online mode, forcing an offline flag back to true
        // without a separate mode event.
        boolean isOnline = gsonMemoryCommunicator.getBoolean("ONLINE_MAP_SP_KEY", true);
        if (!isOnline) {
            gsonMemoryCommunicator.set("ONLINE_MAP_SP_KEY", true);
        }
        finish();
    }

    private void tileDownloadMenu() {
        // Only a stored value of exactly 1 counts as enabled; a missing key reads 0, so the row
        // then offers enabling.
        boolean enabled = PreferenceManager.getDefaultSharedPreferences(this).getInt("new_tiles",
        0) == 1 ? true : false;
        if(enabled) {
            Collections.addAll(stringArrayList, getString(R.string.tile_download_disable));
        } else {
            Collections.addAll(stringArrayList, getString(R.string.tile_download_enable));
        }
    }

}
