package com.telnelia.view.impl;

import android.widget.AdapterView;

import com.telnelia.R;
import com.telnelia.network.impl.NetService;
import com.telnelia.view.AbstractEnableableItemsMenuActivity;
import com.telnelia.view.impl.adapter.ArrayAdapterWithEnabledItems;
import app.ui.listeners.BeLateItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/**
 * This activity creates dialog with time for "Be Late" action
 * Item clicks are handled by {@link BeLateItemClickListener}
 */
public class BeLateMenuActivity extends AbstractEnableableItemsMenuActivity {
    /**
     * The adapter is given this list object, and updateUIIfReconnect refills it in place before
     * notifying the adapter.
     */
    public final ArrayList<String> items = new ArrayList<>();

    /**
     * Builds the adapter with the sorted delay times in minutes
     */
    @Override
    public ArrayAdapterWithEnabledItems getArrayAdapterWithEnabledItems() {
        String minutes = " " + getString(R.string.minutes);
        HashSet<Integer> waitTimeSet = NetService.getPreferencesManager().getReceivedPreferences().getFunctionalPermissions().getWillBeLaterDeliveryTimes();
        if (waitTimeSet != null) {
            // The set has no order, so the times are sorted in ascending order. For example, {30,
            // 10, 20} lists 10, 20, 30, each followed by the R.string.minutes text.
            ArrayList<Integer> items = new ArrayList<>(waitTimeSet);
            Collections.sort(items);
            for (Integer item : items) {
                this.items.add(Integer.toString(item) + minutes);
            }
        }
        // This refers to the field, not to the sorted local list above.
        return new ArrayAdapterWithEnabledItems(this, R.layout.menu_item,items);
    }

    @Override
    public AdapterView.OnItemClickListener getController() {
        return new BeLateItemClickListener(this);
    }

    /**
     * getter set new title of actionBar
     */
    @Override
    public int getTitleStringID() {
        return R.string.title_be_late;
    }

    /**
     * Reloads the delay times after a reconnect
     */
    @Override
    public void updateUIIfReconnect() {
        super.updateUIIfReconnect();
        items.clear();
        String minutes = " " + getString(R.string.minutes);
        HashSet<Integer> waitTimeSet = NetService.getPreferencesManager().getReceivedPreferences().getFunctionalPermissions().getWillBeLaterDeliveryTimes();
        // When no times are received, the list stays empty and the adapter is notified of it.
        if (waitTimeSet == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        ArrayList<Integer> itemsInt = new ArrayList<>(waitTimeSet);
        Collections.sort(itemsInt);
        for (Integer item : itemsInt) {
            items.add(Integer.toString(item) + minutes);
        }
        adapter.notifyDataSetChanged();
    }
}
