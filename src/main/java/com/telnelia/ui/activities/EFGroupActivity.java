/*
 * Shows one extended-filter group as a list of feature rows under an editable name header, and
 * opens the settings screen for a tapped feature. Loading runs as a chain on the main thread: the
 * filters stream yields the group named by the intent's "data" key, then extended filter
 * preferences arrive, then functional permissions, each stage started from the previous stage's
 * completion. The adapter is created in the first stage but attached to the list only in the last,
 * so rows appear once all three are in. On pause the edited name is written into the group and the
 * filters are saved.
 */
package com.telnelia.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import app.actions.ErrorIgnoreAction;
import app.actions.GroupErrorIgnoreAction;
import app.actions.GroupItemNotNullFilter;
import app.actions.MultilineEnterKeyListener;

import com.telnelia.R;
import com.telnelia.filters.FilterUtils;
import com.telnelia.memory.ExtendedFilterPreferences;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.tx.models.builders.ExtendedFilterFeatures;
import com.telnelia.storage.FunctionalPermissions;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.storage.model.Filters;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.adapters.EFGroupAdapter;
import com.telnelia.ui.presenters.EFIPresenter;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.CustomTextView;

import rx.subscriptions.CompositeSubscription;

public class EFGroupActivity extends AbstractBaseActivity {
    public static final int DEFAULT_POSITION;
    public ListView listView;
    private CustomTextView tvTitle;
    private EditText etName;
    /**
     * Null until the first filters emission yields the group; save and the click handler both read
     * it.
     */
    private ExtendedFilterItem extendedFilterItem;
    /**
     * Created on the first group emission and reused after that; it is set on listView only once
     * permissions arrive.
     */
    private EFGroupAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.screen_filtergroup;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup header = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.list_header_filtergroup_name, null);
        addStyleableView((CustomTextView) header.findViewById(R.id.tv_description));
        etName = header.findViewById(R.id.et_name);
        etName.setOnKeyListener(MultilineEnterKeyListener.INSTANCE);
        // listView must already be assigned by findViews here, or this call throws a
        // NullPointerException. The header takes list position 0 and shifts every feature row by
        // one, which the click handler undoes with getHeaderViewsCount.
        listView.addHeaderView(header);
    }

    @Override
    public void findViews() {
        super.findViews();
        addStyleableView(tvTitle = findViewById(R.id.tv_header));
        listView = findViewById(R.id.lv_filter_group);
    }

    @Override
    public void onPause() {
        super.onPause();
        save();
    }

    /**
     * Takes one snapshot of the filters, copies the name field into the loaded group and saves the
     * filters with the group added. If the group has not loaded yet, nothing is written.
     */
    public void save() {
        NetService.getFilterManager().getFiltersObservable()
                .take(1)
                .subscribe(filters -> {
                    ExtendedFilterItem item = this.extendedFilterItem;
                    if (item != null) {
                        item.setGroupName(etName.getText().toString());
                        FilterUtils.save(FilterUtils.add(filters, this.extendedFilterItem));
                    }
                });
    }

    /**
     * Null results from processFiltersUpdate are dropped and take(1) keeps only the first group,
     * so later filter changes do not refresh this screen. Errors are ignored, and since the next
     * stage starts only from onCompleted, an error here means the adapter is never attached.
     */
    @Override
    public void subscribe(final DataSubjects subjects, final CompositeSubscription subscriptions) {
        super.subscribe(subjects, subscriptions);

        // Loads the group first, then the extended filter preferences, then the permissions
        subscriptions.add(
                NetService.getFilterManager().getFiltersObservable()
                        .map(this::processFiltersUpdate)
                        .filter(GroupItemNotNullFilter.INSTANCE)
                        .take(1)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                this::onFiltersUpdate,
                                ErrorIgnoreAction.INSTANCE,
                                () -> subscribeEFPreferences(subscriptions)
                        )
        );
    }

    static {
        DEFAULT_POSITION = 0;
    }

    /**
     * Refreshes title, name and rows from the given group; the adapter must exist, so this can
     * only follow onFiltersUpdate.
     */
    public void fillViews(final ExtendedFilterItem group) {
        tvTitle.setText(EFIPresenter.getGroupTitle(this, group));
        etName.setText(group.getGroupName());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setInteractionHandlers() {
        listView.setOnItemClickListener((AdapterView.OnItemClickListener) (parent, view, position, id) -> {
            Intent intent = new Intent();
            // Subtracting the header count turns a list position into a feature index; with the
            // single name header, tapping position 1 gives index 0.
            ExtendedFilterFeatures.GlobalFeatures globalFeature = FilterUtils.translateIndexToGlobalFeature(position - listView.getHeaderViewsCount());
            // A feature that needs a newer extended filter version than the server reports ignores
            // the tap.
            if (FunctionalPermissionsUtils.getServerExtendedFilterVersion(NetService.getPreferencesManager().getReceivedPreferences().getFunctionalPermissions()) < globalFeature.getMinimumVersion())
                return;
            switch (globalFeature) {
                case DELIVERY_RADIUS:
                    // Delivery radius also needs its availability check over permissions and
                    // extended filter preferences to pass; otherwise the tap does nothing.
                    if (FilterUtils.isFeatureRadiusAvailable(NetService.getPreferencesManager().getReceivedPreferences().getFunctionalPermissions(), NetService.getPreferencesManager().getExtendedFilterPreferences())) {
                        intent = new Intent(EFGroupActivity.this, EFRadiusActivity.class);
                        break;
                    } else {
                        return;
                    }
                case SOURCE_SECTOR:
                    intent = new Intent(EFGroupActivity.this, EFSourceSectorsActivity.class);
                    break;
                case DESTINATION_SECTOR:
                    intent = new Intent(EFGroupActivity.this, EFDestinationSectorsActivity.class);
                    break;
                case TARIFF:
                    intent = new Intent(EFGroupActivity.this, EFTariffActivity.class);
                    break;
                case ORDER_TYPE:
                    intent = new Intent(EFGroupActivity.this, EFOrderTypeActivity.class);
                    break;
                case PAYMENT_TYPE:
                    intent = new Intent(EFGroupActivity.this, EFPaymentTypeActivity.class);
                    break;
                case ADDRESS_PATTERN:
                    intent = new Intent(EFGroupActivity.this, EFAddressPatternActivity.class);
                    break;
            }
            // The order-type and payment-type screens read this key back as an int extra and look
            // up the same group in the filters.
            intent.putExtra("data", extendedFilterItem.getKey());
            startActivity(intent);
        });
    }

    /**
     * Last stage: one permissions value is passed to the adapter, and only then is the adapter set
     * on the list.
     */
    public void subscribeReceivedPreferences(final CompositeSubscription subscriptions) {
        subscriptions.add(
                NetService.getPreferencesManager().getReceivedPreferencesObservable()
                        .map(ReceivedPreferences::getFunctionalPermissions)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .take(1)
                        .subscribe(this::onFunctionalPermissionsUpdate)
        );
    }

    /**
     * Looks up the group by the intent's key and switches off parts with nothing to apply: sector
     * filters with no enabled sectors, a tariff condition not valid for the server's filter
     * version, and an address pattern whose both ends are empty. The item is changed in place
     * before being returned. Null, for a missing extra or group, is dropped by the next operator.
     */
    private ExtendedFilterItem processFiltersUpdate(final Filters filters) {
        if (getIntent() != null && getIntent().hasExtra("data")) {
            Log.d("TMP", "fu");
            // Integer.MIN_VALUE is used only if the extra exists but is not an int, since hasExtra
            // was checked above.
            int key = getIntent().getIntExtra("data", Integer.MIN_VALUE);
            ExtendedFilterItem item = FilterUtils.getExtendedFilterItem(filters, key);
            if (item == null)
                return null;
            if (item.getDestinationSectors().getEnabledSectorNames().isEmpty()) {
                item.getDestinationSectors().setIsEnabled(false);
            }
            if (item.getSourceSectors().getEnabledSectorNames().isEmpty()) {
                item.getSourceSectors().setIsEnabled(false);
            }
            if (!FilterUtils.isTariffConditionValid(item, FunctionalPermissionsUtils.getServerExtendedFilterVersion(NetService.getPreferencesManager().getReceivedPreferences().getFunctionalPermissions())))
                item.getTariff().setIsEnabled(false);
            if (TextUtils.isEmpty(item.getAddressPattern().getPatternFrom()) && TextUtils.isEmpty(item.getAddressPattern().getPatternTo())) {
                item.getAddressPattern().setIsEnabled(false);
            }
            return item;
        } else {
            return null;
        }
    }

    private void onFiltersUpdate(final ExtendedFilterItem extendedFilterItem) {
        this.extendedFilterItem = extendedFilterItem;
        etName.setText(this.extendedFilterItem.getGroupName());
        if (adapter == null) {
            adapter = new EFGroupAdapter(this, this.extendedFilterItem);
        } else {
            adapter.setItem(this.extendedFilterItem);
            adapter.notifyDataSetChanged();
        }
    }

    private void onFunctionalPermissionsUpdate(final FunctionalPermissions permissions) {
        adapter.setFunctionalPermissions(permissions);
        listView.setAdapter(adapter);
    }

    private void onEFPreferencesUpdate(final ExtendedFilterPreferences efPreferences) {
        adapter.setEFPreferences(efPreferences);
        adapter.notifyDataSetChanged();
    }

    /**
     * Second stage: one extended filter preferences value goes to the adapter, then completion
     * starts the permissions stage. onEFPreferencesUpdate uses the adapter directly, so this must
     * run after onFiltersUpdate.
     */
    private void subscribeEFPreferences(CompositeSubscription subscriptions) {
        subscriptions.add(
                NetService.getPreferencesManager().getExtendedFilterPreferencesObservable()
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .take(1)
                        .subscribe(
                                this::onEFPreferencesUpdate,
                                GroupErrorIgnoreAction.INSTANCE,
                                () -> subscribeReceivedPreferences(subscriptions)
                        )
        );
    }
}
