/*
 * Menu screen for route actions, built from the direction menu resource items, with clicks handled
 * by a DirectionMenuClickListener. After creation the first item is disabled, and the third is
 * enabled only when a RoutePointStore is registered and reports a route point list.
 */
package ua.com.telnelia.google_map.menu.list_menu;

import android.os.Bundle;
import android.widget.AdapterView;

import com.telnelia.view.MenuActivity;
import com.telnelia.view.impl.adapter.StringListAdapter;

import java.util.ArrayList;
import java.util.Collections;

import ua.com.telnelia.google_map.MapResources;
import ua.com.telnelia.google_map.MapStrings;
import ua.com.telnelia.google_map.locator.ServiceLocator;
import ua.com.telnelia.google_map.route.RoutePointStore;
import ua.com.telnelia.google_map.menu.listener.DirectionMenuClickListener;

public class MapDirectionMenuActivity extends MenuActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ServiceLocator can yield null here, and that case is treated the same as having no route
		// points.
		final RoutePointStore routeStore = ServiceLocator.get(RoutePointStore.class);
		// disable the first item
		listAdapter.setItemEnabled(0, false);
		// the third item is enabled only when route points are available
		if (routeStore != null && routeStore.getRoutePoints() != null) {
			// Any non-null list enables the item, including an empty one.
			listAdapter.setItemEnabled(2, true);
		} else {
			listAdapter.setItemEnabled(2, false);
		}
	}

	@Override
	protected final AdapterView.OnItemClickListener createItemClickListener() {
		return new DirectionMenuClickListener(this);
	}

	protected String[] items = null;
	protected ArrayList<String> itemList = new ArrayList<String>();

	@Override
	protected final StringListAdapter showPendingMessage() {
		items = getResources().getStringArray(MapResources.direction_menu_items);

		// Unlike the other-functions menu, no preference-dependent entries are appended, so list
		// positions match the resource array exactly.
		Collections.addAll(itemList, items);
		return new StringListAdapter(this, android.R.layout.simple_list_item_1, itemList);
	}

	@Override
	protected final int hideDialogs() {
		return MapStrings.route_menu;
	}
}
