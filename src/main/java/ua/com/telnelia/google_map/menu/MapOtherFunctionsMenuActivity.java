/*
 * Menu screen listing the other-functions items from a resource array, followed by two entries
 * whose wording reflects the online-map and hi-res-tiles preferences. Item clicks go to an
 * OtherFunctionsMenuClickListener bound to this activity. The first list item is shown disabled.
 */
package ua.com.telnelia.google_map.menu;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.AdapterView;

import com.telnelia.view.MenuActivity;
import com.telnelia.view.impl.adapter.StringListAdapter;

import java.util.ArrayList;
import java.util.Collections;

import ua.com.telnelia.google_map.MapResources;
import ua.com.telnelia.google_map.MapStrings;
import ua.com.telnelia.google_map.prefs.PreferenceStore;

public class MapOtherFunctionsMenuActivity extends MenuActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// disable the first item
		listAdapter.setItemEnabled(0, false);
	}

	@Override
	protected final AdapterView.OnItemClickListener createItemClickListener() {
		return new OtherFunctionsMenuClickListener(this);
	}

	protected String[] items = null;
	protected ArrayList<String> itemList = new ArrayList<String>();

	@Override
	protected final StringListAdapter showPendingMessage() {
		items = getResources().getStringArray(MapResources.other_functions_items);

		// itemList is appended to and never cleared, so each call adds the full set of entries
		// again.
		Collections.addAll(itemList, items);
		addMapOptions();
		return new StringListAdapter(this, android.R.layout.simple_list_item_1, itemList);
	}

	private void addMapOptions() {
		// Unset preferences default to online map on and hi-res tiles off; with n resource items,
		// the map entry sits at position n and the tiles entry at n + 1.
		String mapChoice = PreferenceStore.getBoolean("ONLINE_MAP_SP_KEY", true) ? getString(MapStrings.online_map_enabled) :
				getString(MapStrings.online_map_disabled);
		String resChoice = PreferenceStore.getBoolean("HI_RES_TILES_MAP_SP_KEY", false) ? getString(MapStrings.hi_res_tiles_enabled) :
				getString(MapStrings.hi_res_tiles_disabled);
		Collections.addAll(itemList, new String[]{mapChoice, resChoice});
	}

	private void addNewTilesOption() {
		boolean isNew = PreferenceManager.getDefaultSharedPreferences(this).getInt("new_tiles", 0) == 1;
		if (isNew) {
			Collections.addAll(itemList, new String[]{getString(MapStrings.new_tiles_enabled)});
		} else {
			Collections.addAll(itemList, new String[]{getString(MapStrings.new_tiles_disabled)});
		}

	}

	@Override
	protected final int hideDialogs() {
		// Supplies the other-functions menu string resource id to MenuActivity.
		return MapStrings.other_functions_menu;
	}
}
