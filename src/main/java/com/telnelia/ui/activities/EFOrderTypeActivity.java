/*
 * Lets the user pick one order type, cold or hot, for the extended-filter group whose key arrives
 * in the intent's "data" extra. fillViews builds a two-row single-choice list. The filters stream
 * supplies the group, and its current order type checks the matching row. Taps go to
 * OrderTypeItemClickListener, which is handed this activity.
 */
package com.telnelia.ui.activities;

import android.widget.ListView;
import android.widget.TextView;

import app.actions.OrderTypeItemClickListener;
import app.actions.OrderTypeItemNotNullFilter;

import com.telnelia.R;
import com.telnelia.filters.FilterUtils;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.Settings;
import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.storage.model.Filters;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.adapters.EFOrderTypeAdapter;
import com.telnelia.view.AbstractBaseActivity;

import rx.subscriptions.CompositeSubscription;

public class EFOrderTypeActivity extends AbstractBaseActivity {
    public static final int DEFAULT_POSITION;
    public ExtendedFilterItem extendedFilterItem;
    private ListView listView;

    private TextView title;

    @Override
    public int getLayoutId() {
        return R.layout.screen_extendedfilter_ordertype;
    }

    @Override
    public void findViews() {
        super.findViews();
        listView = (ListView) findViewById(R.id.listview);
        title = findViewById(R.id.title);
    }

    @Override
    public void applyStyle() {
        super.applyStyle();
        title.setTextSize(Settings.getTextSize());
    }

    static {
        DEFAULT_POSITION = 0;
    }

    @Override
    public void fillViews() {
        super.fillViews();
        // Row order is fixed: index 0 is cold orders and index 1 is hot orders, and
        // onFiltersUpdate relies on this when checking a row.
        String[] items = new String[]{
                getString(R.string.only_cold_orders),
                getString(R.string.only_hot_orders)
        };
        listView.setAdapter(new EFOrderTypeAdapter(this, android.R.layout.simple_list_item_single_choice, items));
        listView.setItemsCanFocus(false);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    public void setInteractionHandlers() {
        listView.setOnItemClickListener(new OrderTypeItemClickListener(this));
    }

    @Override
    public void subscribe(final DataSubjects subjects, final CompositeSubscription subscriptions) {
        super.subscribe(subjects, subscriptions);
        // There is no take(1) here, so every filters emission that still holds the group re-checks
        // the row on the main thread; when the group is missing the null result is filtered out.
        subscriptions.add(
                NetService.getFilterManager().getFiltersObservable()
                        .map(this::processFiltersUpdate)
                        .filter(OrderTypeItemNotNullFilter.INSTANCE)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::onFiltersUpdate)
        );
    }

    private ExtendedFilterItem processFiltersUpdate(final Filters filters) {
        if (getIntent() != null && getIntent().hasExtra("data")) {
            // -1 is used only if the extra is present but not an int.
            return FilterUtils.getExtendedFilterItem(filters, getIntent().getIntExtra("data", -1));
        } else {
            return null;
        }
    }

    /**
     * Checks row 0 for cold and row 1 for hot orders; any other value leaves the checked row
     * unchanged.
     */
    public void onFiltersUpdate(final ExtendedFilterItem extendedFilterItem) {
        this.extendedFilterItem = extendedFilterItem;
        ExtendedFilterItem.OrderType.OrderTypeEnum value = extendedFilterItem.getOrderType().getOrderType();
        if (value == ExtendedFilterItem.OrderType.OrderTypeEnum.COLD_ORDERS) {
            listView.setItemChecked(0, true);
        } else if (value == ExtendedFilterItem.OrderType.OrderTypeEnum.HOT_ORDERS) {
            listView.setItemChecked(1, true);
        }
    }
}
