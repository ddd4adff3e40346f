/*
 * Shows a menu of fixed resource strings followed by server-defined dynamic items from group 0 of
 * the received preferences. The tail is rebuilt on each preferences emission on the main thread,
 * and taps are handled by OtherFunctionsItemClickListener.
 */
package com.telnelia.view.impl;

import android.widget.AdapterView;

import androidx.annotation.NonNull;

import app.ui.listeners.OtherFunctionsItemClickListener;

import com.telnelia.R;
import com.telnelia.model.impl.dao.DynamicMenuItem;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.view.AbstractEnableableItemsMenuActivity;
import com.telnelia.view.impl.adapter.ArrayAdapterWithEnabledItems;

import java.util.ArrayList;
import java.util.Collections;

import rx.subscriptions.CompositeSubscription;

@SuppressWarnings("ConstantConditions")
public class OtherFunctionsMenuActivity extends AbstractEnableableItemsMenuActivity {

    public DynamicMenuItem[] dynamicItems;
    public String[] baseItems;

    public final ArrayList<String> allItemsList = new ArrayList<>();

    /**
     * With no dynamic items, the list is reset to the base strings. Otherwise the base strings are
     * restored when extras from an earlier emission are present, and the names are appended again.
     * For example, 4 base strings and 3 items give 7 rows on every emission, not 10 after the
     * second one.
     */
    private void onReceivedPreferencesUpdate(@NonNull final ReceivedPreferences receivedPreferences) {

        dynamicItems = receivedPreferences
                .getDynamicMenuItems(0);

        if (dynamicItems == null) {
            allItemsList.clear();
            Collections.addAll(allItemsList, baseItems);
            adapter.notifyDataSetChanged();
            return;
        }

        if (allItemsList.size() != baseItems.length) {
            allItemsList.clear();
            Collections.addAll(allItemsList, baseItems);
        }

        for (DynamicMenuItem dmi : dynamicItems) {
            allItemsList.add(dmi.getName());
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public ArrayAdapterWithEnabledItems getArrayAdapterWithEnabledItems() {
        // baseItems is assigned only here, and onReceivedPreferencesUpdate reads it, so the
        // adapter must be created before the first preferences emission.
        baseItems = getResources().getStringArray(R.array.other_functional);
        //noinspection ConstantConditions
        Collections.addAll(allItemsList, baseItems);
        return new ArrayAdapterWithEnabledItems(this, android.R.layout.simple_list_item_1, allItemsList);
    }

    @Override
    public AdapterView.OnItemClickListener getController() {
        return new OtherFunctionsItemClickListener(this);
    }


    @Override
    public void subscribe(@NonNull DataSubjects dataSubjects, @NonNull CompositeSubscription compositeSubscription) {
        super.subscribe(dataSubjects, compositeSubscription);

        compositeSubscription.add(NetService.getPreferencesManager().getReceivedPreferencesObservable()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onReceivedPreferencesUpdate));

    }

    @Override
    public int getTitleStringID() {
        return R.string.title_other_functions;
    }

}
