/*
 * Menu screen listing the titles of the route points held by the registered RoutePointStore, with
 * clicks handled by an OrderPointClickListener. When no store or point list is available, it shows
 * a long toast and displays an empty list.
 */
package ua.com.telnelia.google_map.menu.list_menu;

import android.widget.AdapterView;
import android.widget.Toast;

import com.telnelia.view.MenuActivity;
import com.telnelia.view.impl.adapter.StringListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ua.com.telnelia.google_map.MapStrings;
import ua.com.telnelia.google_map.locator.ServiceLocator;
import ua.com.telnelia.google_map.route.RoutePointStore;
import ua.com.telnelia.google_map.menu.listener.OrderPointClickListener;
import ua.com.telnelia.google_map.old_model.model.RoutePoint;

public class MapOrderPointMenuActivity extends MenuActivity {

	@Override
	protected final AdapterView.OnItemClickListener createItemClickListener() {
		return new OrderPointClickListener(this);
	}

	protected String[] items = null;
	protected ArrayList<String> itemList = new ArrayList<String>();

	@Override
	protected final StringListAdapter showPendingMessage() {
		final RoutePointStore routeStore = ServiceLocator.get(RoutePointStore.class);

		if (routeStore != null && routeStore.getRoutePoints() != null) {
			List<RoutePoint> lst = routeStore.getRoutePoints();
			items = new String[lst.size()];
			// Titles keep the store's order, so list position i corresponds to route point i.
			for (int i = 0; i < lst.size(); ++i) {
				items[i] = lst.get(i).Title;
			}
		}
		// items stays null only when the store or its list is missing; an empty point list gives a
		// zero-length array, so no toast appears and the list is simply empty.
		if (items == null) {
			Toast.makeText(this, "Ни один заказ не отображен на карте", Toast.LENGTH_LONG).show();
		} else {
			Collections.addAll(itemList, items);
		}
		return new StringListAdapter(this, android.R.layout.simple_list_item_1, itemList);
	}

	@Override
	protected final int hideDialogs() {
		// Returns the same route menu string resource id as the direction menu.
		return MapStrings.route_menu;
	}

}
