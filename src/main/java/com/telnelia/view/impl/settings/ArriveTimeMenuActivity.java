/*
 * Menu listing the allowed arrive times in minutes, taken from the received preferences. subscribe
 * listens to the preferences observable on the main thread and rebuilds the list on every
 * emission. The adapter is built over the public items list, and clicks go to
 * ArriveTimeItemClickListener.
 */
package com.telnelia.view.impl.settings;

import android.widget.AdapterView;

import com.telnelia.R;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.view.AbstractEnableableItemsMenuActivity;
import com.telnelia.view.impl.adapter.ArrayAdapterWithEnabledItems;
import app.view.settings.actions.ArriveTimeItemClickListener;

import java.util.ArrayList;
import java.util.Collections;

import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;

public class ArriveTimeMenuActivity extends AbstractEnableableItemsMenuActivity {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Each update clears the menu and refills it in ascending order with a localized suffix; for
     * example [15, 5, 10] becomes "5 minutes", "10 minutes", "15 minutes". When the delivery times
     * are null, the menu stays empty.
     */
    private void onReceivedPreferencesUpdate(ReceivedPreferences receivedPreferences) {
        adapter.clear();
        String minutes = " " + getString(R.string.minutes);
        if (receivedPreferences.getFunctionalPermissions().getEtherOrderDeliveryTimes() != null) {
            // Sorting a copy leaves the order of the preferences' own list untouched.
            ArrayList<Integer> arriveTimes = new ArrayList<>(receivedPreferences.getFunctionalPermissions().getEtherOrderDeliveryTimes());
            Collections.sort(arriveTimes);
            for (Integer arriveTime : arriveTimes) {
                adapter.add(Integer.toString(arriveTime) + minutes);
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public int getTitleStringID() {
        return R.string.title_arrive_time;
    }

    @Override
    public ArrayAdapterWithEnabledItems getArrayAdapterWithEnabledItems() {
        return new ArrayAdapterWithEnabledItems(this, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public AdapterView.OnItemClickListener getController() {
        return new ArriveTimeItemClickListener(this);
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription mainSubscription) {
        super.subscribe(dataSubjects, mainSubscription);
        // Updates are observed on the main thread because they modify the adapter. Adding the
        // subscription to mainSubscription ties its lifetime to the caller's composite.
        mainSubscription.add(NetService.getPreferencesManager().getReceivedPreferencesObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onReceivedPreferencesUpdate)
        );
    }

    /**
     * List handed to the adapter in getArrayAdapterWithEnabledItems.
     */
    public ArrayList<String> items = new ArrayList<>();

}
