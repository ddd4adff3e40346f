/*
 * Lists the titles of the route points in the application's map cache as rows, with clicks handled
 * by an OrderPointItemClick built on this activity. When the cache or its route list is missing,
 * it shows a toast and an empty list instead.
 */
package com.telnelia.google_map.menu.list_menu;

import android.widget.AdapterView;
import android.widget.Toast;

import app.menu.list.OrderPointItemClick;

import com.telnelia.R;
import com.telnelia.google_map.old_model.model.RoutePoint;
import com.telnelia.google_map.storage.MapCache;
import com.telnelia.view.AbstractEnableableItemsMenuActivity;
import com.telnelia.view.MTCAApplication;
import com.telnelia.view.impl.adapter.ArrayAdapterWithEnabledItems;

import java.util.ArrayList;
import java.util.List;

public class MapOrderPointMenuActivity extends AbstractEnableableItemsMenuActivity {

    public ArrayList<String> allItemsList;
    public List<String> baseItems;

    public MapOrderPointMenuActivity()
    {
        allItemsList = new ArrayList<String>();
    }

    @Override
    public ArrayAdapterWithEnabledItems getArrayAdapterWithEnabledItems() {
        MapCache mapCache = ((MTCAApplication)getApplication()).getMapCache();
        if(mapCache != null && mapCache.getRoutePoints() != null){
            List<RoutePoint> routePoints = mapCache.getRoutePoints();
            // Sized for every route point but filled only with non-null titles, so there can be
            // fewer rows than points: points titled A, null and C give two rows, A and C.
            baseItems = new ArrayList<String>(routePoints.size());
            int max = routePoints.size();

            for(int i = 0; i < max; i++){
                if(routePoints.get(i).title != null){
                    baseItems.add(routePoints.get(i).title);
                }
            }
        }
        // baseItems stays null only when there is no cache or route list. Route points whose
        // titles are all null leave it empty instead, giving an empty list with no toast.
        if(baseItems == null){
            Toast toast = Toast.makeText(this, R.string.map_none_of_orders_are_displayed_on_map_toast,Toast.LENGTH_LONG);
            toast.show();
        }else{
            allItemsList.addAll(baseItems);
        }
        return new ArrayAdapterWithEnabledItems(this,
                android.R.layout.simple_list_item_1, allItemsList);
    }

    @Override
    public AdapterView.OnItemClickListener getController() {
        return new OrderPointItemClick(this);
    }

    @Override
    public int getTitleStringID() {
        return R.string.title_map_direction;
    }

    @Override
    public boolean prepareDataInOnCreate() {
        return true;
    }

}
