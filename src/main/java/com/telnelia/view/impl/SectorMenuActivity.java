/*
 * A menu screen built from the sector string array, with clicks handled by
 * SectorMenuItemClickListener. It also follows the received preferences and turns menu items at
 * positions 2, 3 and 4 on or off according to the functional permissions they carry. Updates are
 * observed on the main thread because they change the adapter.
 */
package com.telnelia.view.impl;

import android.widget.AdapterView;

import app.ui.listeners.SectorMenuItemClickListener;

import com.telnelia.R;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.FunctionalPermissions;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.view.AbstractEnableableItemsMenuActivity;
import com.telnelia.view.impl.adapter.ArrayAdapterWithEnabledItems;

import rx.subscriptions.CompositeSubscription;

public class SectorMenuActivity extends AbstractEnableableItemsMenuActivity {

    @Override
    public ArrayAdapterWithEnabledItems getArrayAdapterWithEnabledItems() {
        return getArrayAdapter(R.array.sector);
    }

    @Override
    public int getTitleStringID() {
        return R.string.title_sector;
    }

    @Override
    public AdapterView.OnItemClickListener getController() {
        return new SectorMenuItemClickListener(this);
    }

    @Override
    public void subscribe(DataSubjects subjects, CompositeSubscription compositeSubscription) {
        super.subscribe(subjects, compositeSubscription);

        // Joins the same composite as the base-class subscriptions, so all of them end together.
        compositeSubscription.add(
                NetService.getPreferencesManager().getReceivedPreferencesObservable()
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::onFunctionalPermissionsUpdate)
        );
    }

    /**
     * Positions 2 to 4 index the sector array. Positions 0 and 1 are never changed here. One
     * notifyDataSetChanged after all three calls redraws the list once.
     */
    private void onFunctionalPermissionsUpdate(ReceivedPreferences receivedPreferences) {
        FunctionalPermissions functionalPermissions = receivedPreferences.getFunctionalPermissions();
        adapter.setIsEnabled(2,
                FunctionalPermissionsUtils.isMenuItemEnabledGetSectorsInfo(functionalPermissions));
        adapter.setIsEnabled(3,
                FunctionalPermissionsUtils.isMenuItemEnabledGetFullSectorsInfo(functionalPermissions));
        adapter.setIsEnabled(4,
                FunctionalPermissionsUtils.isMenuItemEnabledReleasePlaceInQueue(functionalPermissions));
        adapter.notifyDataSetChanged();
    }
}
