/*
 * Shows one row per filter group, built from preferences, with back and apply buttons. loadFilters
 * splits the ";"-separated "group_ids" value and skips empty ids. For each group it reads the name
 * and flags stored under groupId + "/" keys into a FilterItem. setupMenu binds the filters list to
 * a FilterAdapter, creating the adapter once and only notifying it afterwards.
 */
package com.telnelia.filters.activities;

import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.ListView;

import com.telnelia.LayoutIds;
import com.telnelia.ResourceIds;
import com.telnelia.StringIds;
import com.telnelia.filters.FilterItem;
import com.telnelia.filters.adapters.FilterAdapter;
import com.telnelia.view.AnyActivity;
import com.telnelia.view.CustomButton;
import com.telnelia.view.CustomTextView;

import java.util.ArrayList;

public class ExtendedFilterActivity extends AnyActivity {
    private static final String TAG = ExtendedFilterActivity.class.getSimpleName();

    private ListView listView;
    private ImageButton backButton;
    private CustomButton applyButton;
    private FilterAdapter adapter;
    /**
     * Reused across loads. loadFilters clears and refills it in place because the adapter keeps
     * this reference.
     */
    ArrayList<FilterItem> filters;
    private CustomTextView titleView;

    public ExtendedFilterActivity() {
        this.filters = new ArrayList<FilterItem>();
    }

    // region protecced
    @Override
    protected final int getLayoutId() {
        return LayoutIds.extendedFilter;
    }

    @Override
    protected final void bindViews() {
        super.bindViews();
        backButton = (ImageButton) findViewById(ResourceIds.actionButton);
        listView = (ListView) findViewById(ResourceIds.list);
        titleView = (CustomTextView) findViewById(ResourceIds.filtersTitle);
        registerStyledView(titleView);
        applyButton = (CustomButton) findViewById(ResourceIds.applyButton);
        registerStyledView(applyButton);
    }

    @Override
    protected final void bindListeners() {
        listView.setOnItemClickListener(new FilterItemClickListener(this));
        applyButton.setOnClickListener(new ApplyFilterClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected final void setupMenu() {
        super.setupMenu();
        titleView.setText(StringIds.extendedFilterTitle);
        // The adapter wraps the filters list itself, so once loadFilters has refilled that list a
        // notify is enough.
        if (adapter == null) {
            adapter = new FilterAdapter(this, filters);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected final void loadFilters() {
        if (filters.size() != 0) {
            filters.clear();
        }
        // A missing "group_ids" value gives no groups and an empty list.
        String groupIds = preferences.get("group_ids");
        String[] groups = groupIds == null ? new String[0] : groupIds.split(";");
        String defName = getString(StringIds.defaultGroupName);
        String emptyRow = getString(StringIds.filterSummaryPrefix);
        String labelArrivalSectors = getString(StringIds.arrivalSectors);
        String labelDestinationSectors = getString(StringIds.destinationSectors);
        String labelTarif = getString(StringIds.tariff);
        String orderTypeLabel = getString(StringIds.orderType);
        String payTypeLabel = getString(StringIds.payType);
        for (String group : groups) {
            if (TextUtils.isEmpty(group)) continue;
            FilterItem filterItem = new FilterItem(group);
            String groupTag = group + "/";
            // A group with no stored name shows the default group name.
            String name = preferences.get(groupTag + "group_name");
            if (TextUtils.isEmpty(name)) {
                name = defName;
            }
            String switchAutoKey = groupTag + "autotake_enabled";
            String valueAuto = preferences.get(switchAutoKey);
            boolean autoApplied = Boolean.parseBoolean(valueAuto);
            String switchExtndKey = groupTag + "extended_filter_enabled";
            String valueExtnd = preferences.get(switchExtndKey);
            boolean extApplied = Boolean.parseBoolean(valueExtnd);
            String arrivalSectorsAppliedKey = groupTag + "sectors_arrival_applied";
            String arrivalSectorsApplied = preferences.get(arrivalSectorsAppliedKey);
            boolean removedSectorsArrivalApplied = Boolean.parseBoolean(arrivalSectorsApplied);
            String destinationSectorsAppliedKey = groupTag + "sectors_destination_applied";
            String destinationSectorsApplied = preferences.get(destinationSectorsAppliedKey);
            boolean removedSectorsDestinationApplied = Boolean.parseBoolean(destinationSectorsApplied);
            String ta;
            // Each of these three flags is true only when the stored value exists and parses as
            // "true", ignoring case. A missing key gives false.
            boolean removedTarifApplied = (ta = groupTag + "tarif_applied") != null && (ta = preferences.get(ta)) != null && Boolean.parseBoolean(ta);
            String ot;
            boolean removedOrderTypeApplied = (ot = groupTag + "order_type_applied") != null && (ot = preferences.get(ot)) != null && Boolean.parseBoolean(ot);
            String pt;
            boolean removedPayTypeApplied = (pt = groupTag + "pay_type_applied") != null && (pt = preferences.get(pt)) != null && Boolean.parseBoolean(pt);
            String addressPatternAppliedKey = groupTag + "address_patterns_applied";
            String addressPatternApplied = preferences.get(addressPatternAppliedKey);
            boolean removedAddressPatternApplied = Boolean.parseBoolean(addressPatternApplied);
            // The description starts with the summary prefix and adds one line per applied filter
            // in a fixed order: arrival sectors, destination sectors, tariff, order type, pay
            // type, address patterns. With only arrival sectors and tariff applied, it is prefix +
            // "\n" + arrival label + "\n" + tariff label.
            StringBuilder labelBuilder = new StringBuilder(emptyRow);
            if (removedSectorsArrivalApplied) {
                labelBuilder.append("\n");
                labelBuilder.append(labelArrivalSectors);
            }
            if (removedSectorsDestinationApplied) {
                labelBuilder.append("\n");
                labelBuilder.append(labelDestinationSectors);
            }
            if (removedTarifApplied) {
                labelBuilder.append("\n");
                labelBuilder.append(labelTarif);
            }
            if (removedOrderTypeApplied) {
                labelBuilder.append("\n");
                labelBuilder.append(orderTypeLabel);
            }
            if (removedPayTypeApplied) {
                labelBuilder.append("\n");
                labelBuilder.append(payTypeLabel);
            }
            if (removedAddressPatternApplied) {
                labelBuilder.append("\n");
                labelBuilder.append(this.getString(StringIds.addressPatterns));
            }
            // The auto-take and extended-filter flags are set on the item separately and do not
            // appear in the description.
            filterItem.setAutoTakeEnabled(autoApplied);
            filterItem.setExtendedFilterEnabled(extApplied);
            filterItem.setName(name);
            filterItem.setDescription(labelBuilder.toString());
            filters.add(filterItem);
        }
    }

    @Override
    protected final boolean showsHeader() {
        return false;
    }

    @Override
    protected final void toggleMenu() {
        showMenu(ResourceIds.actionButton);
    }
    // endregion

    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new FilterAdapter(this, filters);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

}
