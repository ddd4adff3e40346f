/*
 * Shows the direction menu, with rows taken from the direction_functional string array. After the
 * superclass setup the first row is disabled, and the third row is enabled only if the
 * application's map cache holds route points.
 */
package com.telnelia.google_map.menu.list_menu;

import android.os.Bundle;
import android.widget.AdapterView;

import app.menu.list.DirectionMenuItemClick;

import com.telnelia.R;
import com.telnelia.google_map.storage.MapCache;
import com.telnelia.util.EventReporter;
import com.telnelia.view.AbstractEnableableItemsMenuActivity;
import com.telnelia.view.MTCAApplication;
import com.telnelia.view.impl.adapter.ArrayAdapterWithEnabledItems;

import java.util.ArrayList;
import java.util.Collections;

public class MapDirectionMenuActivity extends AbstractEnableableItemsMenuActivity {

    public ArrayList<String> _allItemsList;
    public String[] _baseItems;
    public EventReporter eventReporter;

    public MapDirectionMenuActivity()
    {
        // Created in the constructor so it is non-null whenever getArrayAdapterWithEnabledItems
        // appends to it.
        _allItemsList = new ArrayList<String>();
    }

    @Override
    public ArrayAdapterWithEnabledItems getArrayAdapterWithEnabledItems() {
        _baseItems = getResources().getStringArray(R.array.direction_functional);
        //Добавляю базовые пункты в массив
        Collections.addAll(_allItemsList, _baseItems);
        return new ArrayAdapterWithEnabledItems(this,
                android.R.layout.simple_list_item_1, _allItemsList);
    }

    @Override
    public AdapterView.OnItemClickListener getController() {
        return new DirectionMenuItemClick(this);
    }

    @Override
    public int getTitleStringID() {
        return R.string.title_map_direction;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come first, because adapter is used right after it.
        super.onCreate(savedInstanceState);
        MapCache mapCache = ((MTCAApplication)getApplication()).getMapCache();
        adapter.setIsEnabled(0, false);
        // Index 2 assumes the array has at least three entries; a missing cache and a cache
        // without route points both leave that row disabled.
        if(mapCache != null && mapCache.getRoutePoints() != null){
            adapter.setIsEnabled(2, true);
        }else{
            adapter.setIsEnabled(2, false);
        }
    }
}
