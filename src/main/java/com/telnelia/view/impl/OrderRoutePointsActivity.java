/*
 * Lists the route points of an order and, on a tap, opens an external navigator at that point.
 * Orders emissions are observed on the main thread and handed to OrderRoutePointsLoadAction
 * together with this activity. The click listener reads myOrder and the navigator type from the
 * intent, and indexes the saved route points by the tapped row.
 */
package com.telnelia.view.impl;

import android.os.Bundle;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import app.ui.listeners.OrderRoutePointsLoadAction;

import com.telnelia.R;
import com.telnelia.storage.model.Order;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.util.ExternalNavigators;
import com.telnelia.util.ExternalNavigatorsSource;
import com.telnelia.view.AbstractEnableableItemsMenuActivity;
import com.telnelia.view.impl.adapter.ArrayAdapterWithEnabledItems;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

public class OrderRoutePointsActivity extends AbstractEnableableItemsMenuActivity {


    private final ExternalNavigators externalNavigators = new ExternalNavigators();

    /**
     * Backing list of the adapter. Because a tap at row i opens the i-th saved route point, the
     * rows must follow route-point order.
     */
    public final ArrayList<String> pointItemsList = new ArrayList<>();

    public Order myOrder;

    @Override
    public ArrayAdapterWithEnabledItems getArrayAdapterWithEnabledItems() {
        return new ArrayAdapterWithEnabledItems(this, android.R.layout.simple_list_item_1, pointItemsList);
    }

    @Override
    public AdapterView.OnItemClickListener getController() {

        // Taps are ignored until myOrder is set. The navigator type is read from the extra under
        // the key string shown, and the point's coordinates are passed on as strings.
        return (adapterView, view, i, l) -> {
            if (myOrder != null) {
                ExternalNavigatorsSource.NaviType dataSourceType = (ExternalNavigatorsSource.NaviType)
                        getIntent().getSerializableExtra("ExternalNavigators.EXTRA_NAVI_TYPE");

                Order.SavedOrderRoutePoint p = myOrder.getSavedOrderRoutePoints()[i];

                externalNavigators.showPathToPoint(
                        this,
                        dataSourceType,
                        p.getLatitude(),
                        p.getLongitude()
                );
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void subscribe(@NonNull DataSubjects dataSubjects, @NonNull CompositeSubscription compositeSubscription) {
        super.subscribe(dataSubjects, compositeSubscription);
        compositeSubscription.add(dataSubjects.getOrdersObservable()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new OrderRoutePointsLoadAction(this)));
    }


    @Override
    public int getTitleStringID() {
        return R.string.select_waypoint;
    }
}
