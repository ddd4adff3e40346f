/*
 * Lets the user pick cash or cashless payment for the extended-filter group whose key arrives in
 * the intent's "data" extra. fillViews sets up a two-row single-choice list. The filters stream
 * delivers the group, and its payment type checks the matching row. Taps are handled by
 * PaymentTypeItemClickListener, which receives this activity.
 */
package com.telnelia.ui.activities;

import android.widget.ListView;
import android.widget.TextView;

import app.actions.PaymentTypeFilterNotNullFunc;
import app.actions.PaymentTypeItemClickListener;

import com.telnelia.R;
import com.telnelia.filters.FilterUtils;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.Settings;
import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.storage.model.Filters;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.adapters.EFPaymentTypeAdapter;
import com.telnelia.view.AbstractBaseActivity;

import rx.subscriptions.CompositeSubscription;

public class EFPaymentTypeActivity extends AbstractBaseActivity {
    public static final int DEFAULT_POSITION;
    public ListView listView;
    public ExtendedFilterItem extendedFilterItem;
    private TextView title;

    @Override
    public int getLayoutId() {
        return R.layout.screen_extendedfilter_paytype;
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
        // Index 0 is cash and index 1 cashless; onFiltersUpdate checks rows by these same indexes,
        // so the order must stay in step.
        String[] items = new String[]{
                getString(R.string.nal),
                getString(R.string.beznal)
        };
        listView.setAdapter(new EFPaymentTypeAdapter(this, android.R.layout.simple_list_item_single_choice, items));
        listView.setItemsCanFocus(false);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    public void setInteractionHandlers() {
        listView.setOnItemClickListener(new PaymentTypeItemClickListener(this));
    }

    @Override
    public void subscribe(final DataSubjects subjects, final CompositeSubscription subscriptions) {
        super.subscribe(subjects, subscriptions);
        // Each filters emission that still contains the group re-checks the row on the main
        // thread, since no take(1) limits it; a null lookup result is filtered out before it
        // reaches onFiltersUpdate.
        subscriptions.add(
                NetService.getFilterManager().getFiltersObservable()
                        .map(this::processFiltersUpdate)
                        .filter(PaymentTypeFilterNotNullFunc.INSTANCE)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::onFiltersUpdate)
        );
    }

    private ExtendedFilterItem processFiltersUpdate(final Filters filters) {
        if (getIntent() != null && getIntent().hasExtra("data")) {
            // The -1 default applies only when the extra exists but is not an int.
            return FilterUtils.getExtendedFilterItem(filters, getIntent().getIntExtra("data", -1));
        } else {
            return null;
        }
    }

    /**
     * Keeps the group for later use and checks row 0 for cash or row 1 for cashless; any other
     * payment type leaves the selection as it was.
     */
    public void onFiltersUpdate(final ExtendedFilterItem extendedFilterItem) {
        this.extendedFilterItem = extendedFilterItem;
        ExtendedFilterItem.PaymentType.PaymentTypeEnum value = this.extendedFilterItem.getPaymentType().getPaymentType();
        if (value == ExtendedFilterItem.PaymentType.PaymentTypeEnum.CASH) {
            listView.setItemChecked(0, true);
        } else if (value == ExtendedFilterItem.PaymentType.PaymentTypeEnum.CASHLESS) {
            listView.setItemChecked(1, true);
        }
    }
}
