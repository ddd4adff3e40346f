/*
 * Shows one filter group as a list of filter rows and lets the user rename the group; every value
 * is read from preferenceStore under keys prefixed with the group id and a slash. loadData finds
 * the group id or allocates a new one, then builds one FilterItem per FilterType with a title, an
 * applied flag and a text summary; on later calls it only rebuilds the summaries. Pressing back
 * checks that each applied filter has a non-empty summary. If so, it saves on a background thread
 * and leaves; otherwise it shows a dialog whose confirmation unchecks the incomplete filters,
 * saves and finishes. The filters list is kept across recreation through the saved instance state.
 */
package com.telnelia.filters.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.telnelia.LayoutIds;
import com.telnelia.ResourceIds;
import com.telnelia.StringIds;
import com.telnelia.events.dialogs.DialogConfirmedEvent;
import com.telnelia.filters.FilterItem;
import com.telnelia.filters.adapters.FilterItemsAdapter;
import com.telnelia.ui.dialogs.fragments.BaseDialogFragment;
import com.telnelia.ui.dialogs.fragments.MessageDialogFragment;
import com.telnelia.view.AnyActivity;
import com.telnelia.view.CustomTextView;

import java.util.ArrayList;

/** Single filter group page. 
 * Lists the filters of the group and lets the user change the group name. */
public class ExtendedFilterGroupActivity extends AnyActivity {

	/**
	 * Set by bindViews; onCreate adds the name header to it and setupMenu or refreshAdapter sets
	 * its adapter.
	 */
	ListView listView;
	/**
	 * Prefix for every preference key this screen uses; comes from the "group_id" intent extra or
	 * is allocated in loadData.
	 */
	String groupId;
	EditText nameEdit;
	/**
	 * Indexed by FilterType ordinal: loadData adds items in values() order, and later lookups use
	 * filters.get(ordinal).
	 */
	ArrayList<FilterItem> filters;
	private FilterItemsAdapter adapter;
	
	private CustomTextView titleView, headerTitleView;
	private ImageButton backButton;

	@Override
	protected final int getLayoutId() {
		return LayoutIds.activity_extended_filter_group;
	}

	@Override
	protected final void toggleMenu() {
		showMenu(ResourceIds.back_button);
	}

	/**
	 * Also the request tag that onEventMainThread matches for the incomplete-filters dialog, and
	 * the prefix of KEY_ITEMS.
	 */
	private static final String TAG = ExtendedFilterGroupActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup view = (ViewGroup)inflater.inflate(LayoutIds.extended_filter_group_header, null);
		headerTitleView = (CustomTextView)view.findViewById(ResourceIds.header_title);
		applyFont(headerTitleView);
		nameEdit = (EditText)view.findViewById(ResourceIds.group_name_edit);
		nameEdit.setOnKeyListener(new GroupNameKeyListener(this));
		// Relies on bindViews having set listView during super.onCreate. The header is added
		// before any adapter is set, which older Android versions require.
		listView.addHeaderView(view);
	}
	
	/** Shows all items on screen. */
	private void refreshAdapter() {
		// Created once; afterwards the adapter keeps the same list instance, so a notify is enough
		// to redraw changed summaries.
		if (adapter == null) {
			adapter = new FilterItemsAdapter(this, filters);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected final void loadData() {
		groupId = getIntent().getStringExtra("group_id");
		
		// new group, define new group id
		if (TextUtils.isEmpty(groupId)) {
			// The counter holds the last id handed out. With no counter the new id is 1; a stored
			// "4" gives 5. A non-numeric value makes parseInt throw.
			String groupIdCounter = preferenceStore.get("group_id_counter");
			int groupIdCount = TextUtils.isEmpty(groupIdCounter) ? 1 : Integer.parseInt(groupIdCounter) + 1;
			groupId = Integer.toString(groupIdCount);
			preferenceStore.put("group_id_counter", groupId);
			// Writing the id back into the intent lets later loadData calls on this activity find
			// it instead of allocating another.
			getIntent().putExtra("group_id", groupId);
			String groupIds = preferenceStore.get("group_ids");
			// Appends the new id to the ';'-separated group list; for example, stored "1;2" with
			// new id 3 becomes "1;2;3".
			preferenceStore.put("group_ids", groupIds + ";" + groupId);
		}

		// Only the first call builds items. The else branch keeps existing applied flags,
		// including ones restored from saved state, and refreshes only the summaries.
		if (filters == null) {
			filters = new ArrayList<FilterItem>();
			
			for (FilterType filterType : FilterType.values()) {
				FilterItem item = new FilterItem();
				int index = filterType.ordinal();
				int titleRes;
				titleRes = getFilterTitleRes(index);
				
				item.setType(filterType);
				item.setTitleRes(titleRes);
				item.setSummary(buildFilterSummary(index));
				
				String prefix = groupId + "/";
				boolean applied = false;
				// Each filter type has its own "<groupId>/..._applied" key. parseBoolean yields
				// false for a missing or non-"true" value, and unmatched types stay false.
				if (index == FilterType.ARRIVAL_SECTOR.ordinal()) {
					applied = Boolean.parseBoolean(preferenceStore.get(prefix + "sectors_arrival_applied"));
				} else if (index == FilterType.DESTINATION_SECTOR.ordinal()) {
					applied = Boolean.parseBoolean(preferenceStore.get(prefix + "sectors_destination_applied"));
				} else if (index == FilterType.TARIFF.ordinal()) {
					applied = Boolean.parseBoolean(preferenceStore.get(prefix + "tarif_applied"));
				} else if (index == FilterType.ORDER_TYPE.ordinal()) {
					applied = Boolean.parseBoolean(preferenceStore.get(prefix + "order_type_applied"));
				} else if (index == FilterType.PAYMENT_TYPE.ordinal()) {
					applied = Boolean.parseBoolean(preferenceStore.get(prefix + "pay_type_applied"));
				} else if (index == FilterType.ADDRESS_PATTERN.ordinal()) {
					applied = Boolean.parseBoolean(preferenceStore.get(prefix + "address_patterns_applied"));
				}
				item.setApplied(applied);
				filters.add(item);
			}
		} else {
			for (FilterType filterType : FilterType.values()) {
				int index = filterType.ordinal();
				// Assumes an item exists at every ordinal, which holds because the list was built
				// in values() order.
				FilterItem item = filters.get(index);
				item.setSummary(buildFilterSummary(index));
			}
		}
	}

	@Override
	protected final boolean isSaveEnabled() {
		return false;
	}

	@Override
	public void onBackPressed() {
		// An open menu is only closed; the page stays.
		if (menu.isOpen()) {
			menu.close();
		} else {
			// Incomplete means applied but with an empty or null summary.
			ArrayList<Integer> indices = getIncompleteFilterIndices();
			// no incomplete filters - save and leave
			if (indices.size() == 0) {
				saveFiltersAsync();
				super.onBackPressed();
			} else {
				// The message lists the title of each incomplete filter on its own line, wrapped
				// in leading and trailing blank lines.
				StringBuilder builder = new StringBuilder();
				builder.append("\n");
				for (Integer index : indices) {
					FilterItem filter = filters.get(index);
					// if source not used (unchecked) - ignore
					if (!filter.isApplied()) {
						continue;
					}
					// if nothing specified - mark for warning
					if (TextUtils.isEmpty(filter.getSummary())) {
						String title = getString(filter.getTitleRes());
						builder.append(title);
						builder.append("\n");
					}
				}
				builder.append("\n");

				// The list fills the format argument of the message resource. The request tag lets
				// onEventMainThread recognise this dialog's confirmation, and the message text
				// doubles as the fragment tag.
				String message = String.format(getString(StringIds.incomplete_filters_message), builder.toString());
				Bundle info = new Bundle();
				info.putString(MessageDialogFragment.KEY_MESSAGE, message);
				info.putSerializable(BaseDialogFragment.KEY_REQUEST_TAG, TAG);
				MessageDialogFragment dialog = new MessageDialogFragment();
				dialog.setArguments(info);
				dialog.show(getSupportFragmentManager(), message);
			}
		}
	}

	/** Stores the filters on a background thread. */
	final void saveFiltersAsync() {
		// Each call starts a fresh thread, so the save can still be running after the activity has
		// finished.
		new Thread(new SaveFiltersRunnable(this)).start();
	}

	/**
	 * Returns ascending list indices, which equal FilterType ordinals. The result is empty when no
	 * applied filter lacks a summary; unapplied filters are never reported.
	 */
	private ArrayList<Integer> getIncompleteFilterIndices() {
		ArrayList<Integer> indices = new ArrayList<Integer>();
		for (int i = 0 ; i < filters.size() ; i++) {
			FilterItem filter = filters.get(i);
			// if source not used (unchecked) - ignore
			if (!filter.isApplied()) {
				continue;
			}
			// if nothing specified - mark for warning
			if (TextUtils.isEmpty(filter.getSummary())) {
				indices.add(i);
			}
		}
		return indices;
	}

	@Override
	protected final void bindListeners() {
		listView.setOnItemClickListener(new FilterItemClickListener(this));
		backButton.setOnClickListener(new BackButtonClickListener(this));
	}

	@Override
	protected final void bindViews() {
		// The superclass binding runs first; the views found here are what onCreate, bindListeners
		// and setupMenu then use.
		super.bindViews();
		titleView = (CustomTextView)findViewById(ResourceIds.title);
		applyFont(titleView);
		listView = (ListView)findViewById(ResourceIds.filters_list);
		backButton = (ImageButton)findViewById(ResourceIds.back_button);
	}
	
	@Override protected final void setupMenu() {
		super.setupMenu();
		
		// Uses groupId, so loadData must already have run.
		String name = preferenceStore.get(groupId + "/group_name");
		// A missing or empty stored name shows the default title, but the editor receives the raw
		// stored value.
		if (TextUtils.isEmpty(name)) {
			titleView.setText(getString(StringIds.default_group_name));
		} else {
			titleView.setText(name);
		}
		nameEdit.setText(name);
		// This lazy creation matches refreshAdapter: a new adapter on the first call, a notify
		// afterwards.
		if (adapter == null) {
			adapter = new FilterItemsAdapter(this, filters);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Maps an ordinal to its title string resource and returns 0 for an ordinal none of the
	 * branches match.
	 */
	private static int getFilterTitleRes(int index) {
		int titleRes;
		if (index == FilterType.ARRIVAL_SECTOR.ordinal()) {
			titleRes = StringIds.filter_arrival_sector;
		} else if (index == FilterType.DESTINATION_SECTOR.ordinal()) {
			titleRes = StringIds.filter_destination_sector;
		} else if (index == FilterType.TARIFF.ordinal()) {
			titleRes = StringIds.filter_tariff;
		} else if (index == FilterType.ORDER_TYPE.ordinal()) {
			titleRes = StringIds.filter_order_type;
		} else if (index == FilterType.PAYMENT_TYPE.ordinal()) {
			titleRes = StringIds.filter_payment_type;
		} else if (index == FilterType.ADDRESS_PATTERN.ordinal()) {
			titleRes = StringIds.filter_address_pattern;
		} else {
			titleRes = 0;
		}
		return titleRes;
	}

	/**
	 * Returns null for an ordinal none of the branches match, and "" when a filter has nothing
	 * set; both count as incomplete.
	 */
	private String buildFilterSummary(int index) {
		String summary = null;
		if (index == FilterType.ARRIVAL_SECTOR.ordinal()) {
			StringBuilder builder = new StringBuilder();
			
			// The stored value must be present, because split is called on it directly.
			String sectorsData = preferenceStore.get(groupId + "/sectors_arrival_set");
			// Empty pieces are skipped and each sector is lowercased, then capitalised. For
			// example, "NORTH;;east" gives "North, East".
			for (String sector : sectorsData.split(";")) {
				if (TextUtils.isEmpty(sector)) {
					continue;
				}
				if (builder.length() != 0) {
					builder.append(", ");
				}
				sector = sector.toLowerCase();
				builder.append(sector.substring(0, 1).toUpperCase() + sector.substring(1));
			}
			// The neighbor label is added last, with a comma only when sectors precede it: "North,
			// East, <label>" or just "<label>".
			boolean enabled = Boolean.parseBoolean(preferenceStore.get(groupId + "/neighbor_arrival_enabled"));
			if (enabled) {
				if (builder.length() != 0) {
					builder.append(", "); // sector delimiter
				}
				builder.append(getString(StringIds.neighbor_sectors));
			}
			summary = builder.toString();
		} else if (index == FilterType.DESTINATION_SECTOR.ordinal()) {
			summary = buildDestinationSummary();
		} else if (index == FilterType.TARIFF.ordinal()) {
			StringBuilder builder = new StringBuilder();
			String prefix = groupId + "/";
			String km = preferenceStore.get(prefix + "km_in_minimal_cost");
			String minimal = preferenceStore.get(prefix + "tarif_minimal_cost");
			String perKm = preferenceStore.get(prefix + "tarif_per_one_km");
			// If any of the three parts is set, missing ones show as "0.0" in the form
			// minimal/km+perKm. For example, minimal "50", km "3" and no per-km value give
			// "50/3+0.0".
			if ((!TextUtils.isEmpty(minimal)) || (!TextUtils.isEmpty(km)) || (!TextUtils.isEmpty(perKm))) {
				km = TextUtils.isEmpty(km) ? "0.0" : km;
				minimal = TextUtils.isEmpty(minimal) ? "0.0" : minimal;
				perKm = TextUtils.isEmpty(perKm) ? "0.0" : perKm;
				summary = builder.append(minimal).append("/").append(km).append("+").append(perKm).toString();
			} else {
				summary = "";
			}
		} else if (index == FilterType.ORDER_TYPE.ordinal()) {
			StringBuilder builder = new StringBuilder();
			String preorder = getString(StringIds.order_type_preorder);
			String immediate = getString(StringIds.order_type_immediate);
			// Only a stored value equal to one of the two localised labels produces a summary;
			// anything else gives "". The stored value must not be null.
			String orderType = preferenceStore.get(groupId + "/order_type_value");
			if (orderType.equals(preorder)) {
				builder.append(preorder);
			} else if (orderType.equals(immediate)) {
				builder.append(immediate);
			}
			summary = builder.toString();
		} else if (index == FilterType.PAYMENT_TYPE.ordinal()) {
			StringBuilder builder = new StringBuilder();
			String cash = getString(StringIds.payment_cash);
			String card = getString(StringIds.payment_card);
			// Follows the same rule as order type, matching against the cash and card labels.
			String payType = preferenceStore.get(groupId + "/pay_type_value");
			if (payType.equals(cash)) {
				builder.append(cash);
			} else if (payType.equals(card)) {
				builder.append(card);
			}
			summary = builder.toString();
		} else if (index == FilterType.ADDRESS_PATTERN.ordinal()) {
			StringBuilder builder = new StringBuilder();
			// Each set pattern is shown as label plus value, with a blank line after the arrival
			// pattern. With only a destination pattern, the result is just its label and value.
			String arrival = preferenceStore.get(groupId + "/address_arrival_pattern_value");
			String destination = preferenceStore.get(groupId + "/address_destination_pattern_value");
			if (!TextUtils.isEmpty(arrival)) {
				builder.append(getString(StringIds.arrival_pattern_label));
				builder.append(arrival);
				builder.append("\n\n");
			}
			if (!TextUtils.isEmpty(destination)) {
				builder.append(getString(StringIds.destination_pattern_label));
				builder.append(destination);
			}
			summary = builder.toString();
		}
		return summary;
	}

	/**
	 * Builds the same text as the address-pattern branch of buildFilterSummary.
	 */
	private String buildPatternSummary() {
		StringBuilder builder = new StringBuilder();
		String arrival = preferenceStore.get(groupId + "/address_arrival_pattern_value");
		String destination = preferenceStore.get(groupId + "/address_destination_pattern_value");
		if (!TextUtils.isEmpty(arrival)) {
			builder.append(getString(StringIds.arrival_pattern_label));
			builder.append(arrival);
			builder.append("\n\n");
		}
		if (!TextUtils.isEmpty(destination)) {
			builder.append(getString(StringIds.destination_pattern_label));
			builder.append(destination);
		}
		return builder.toString();
	}

	/**
	 * Returns the cash or card label when the stored value matches it exactly, and "" otherwise.
	 */
	private String buildPaymentSummary() {
		StringBuilder builder = new StringBuilder();
		String cash = getString(StringIds.payment_cash);
		String card = getString(StringIds.payment_card);
		String payType = preferenceStore.get(groupId + "/pay_type_value");
		if (payType.equals(cash)) {
			builder.append(cash);
		} else if (payType.equals(card)) {
			builder.append(card);
		}
		return builder.toString();
	}

	/**
	 * Returns the preorder or immediate label when the stored value matches it exactly, and ""
	 * otherwise.
	 */
	private String buildOrderTypeSummary() {
		StringBuilder builder = new StringBuilder();
		String preorder = getString(StringIds.order_type_preorder);
		String immediate = getString(StringIds.order_type_immediate);
		String orderType = preferenceStore.get(groupId + "/order_type_value");
		if (orderType.equals(preorder)) {
			builder.append(preorder);
		} else if (orderType.equals(immediate)) {
			builder.append(immediate);
		}
		return builder.toString();
	}

	/**
	 * Returns "" when both the minimal cost and the per-km value are empty. Otherwise it fills
	 * gaps with "0.0": minimal "50", no km and per-km "7" give "50/0.0+7".
	 */
	private String buildTariffSummary() {
		StringBuilder builder = new StringBuilder();
		String prefix = groupId + "/";
		String km = preferenceStore.get(prefix + "km_in_minimal_cost");
		String minimal = preferenceStore.get(prefix + "tarif_minimal_cost");
		String perKm = preferenceStore.get(prefix + "tarif_per_one_km");
		String summary;
		if ((!TextUtils.isEmpty(minimal)) || (!TextUtils.isEmpty(minimal)) || (!TextUtils.isEmpty(perKm))) {
			km = TextUtils.isEmpty(km) ? "0.0" : km;
			minimal = TextUtils.isEmpty(minimal) ? "0.0" : minimal;
			perKm = TextUtils.isEmpty(perKm) ? "0.0" : perKm;
			summary = builder.append(minimal).append("/").append(km).append("+").append(perKm).toString();
		} else {
			summary = "";
		}
		return summary;
	}

	/**
	 * Joins the destination sectors, capitalised and comma-separated, and then appends the
	 * neighbor label when "<groupId>/neighbor_destination_enabled" is true.
	 */
	private String buildDestinationSummary() {
		StringBuilder builder = new StringBuilder();
		
		String sectorsData = preferenceStore.get(groupId + "/sectors_destination_set");
		for (String sector : sectorsData.split(";")) {
			if (TextUtils.isEmpty(sector)) {
				continue;
			}
			if (builder.length() != 0) {
				builder.append(", ");
			}
			sector = sector.toLowerCase();
			builder.append(sector.substring(0, 1).toUpperCase() + sector.substring(1));
		}
		boolean enabled = Boolean.parseBoolean(preferenceStore.get(groupId + "/neighbor_destination_enabled"));
		if (enabled) {
			if (builder.length() != 0) {
				builder.append(", "); // sector delimiter
			}
			builder.append(getString(StringIds.neighbor_sectors));
		}
		return builder.toString();
	}

	/**
	 * Joins the arrival sectors, capitalised and comma-separated, and then adds ", " and the
	 * neighbor label when "<groupId>/neighbor_arrival_enabled" is true.
	 */
	private String buildArrivalSummary() {
		StringBuilder builder = new StringBuilder();
		
		String sectorsData = preferenceStore.get(groupId + "/sectors_arrival_set");
		for (String sector : sectorsData.split(";")) {
			if (TextUtils.isEmpty(sector)) {
				continue;
			}
			if (builder.length() != 0) {
				builder.append(", ");
			}
			sector = sector.toLowerCase();
			builder.append(sector.substring(0, 1).toUpperCase() + sector.substring(1));
		}
		boolean enabled = Boolean.parseBoolean(preferenceStore.get(groupId + "/neighbor_arrival_enabled"));
		if (enabled) {
			builder.append(", "); // sector delimiter
			builder.append(getString(StringIds.neighbor_sectors));
		}
		return builder.toString();
	}

	/**
	 * Reads the same "_applied" keys as loadData and returns false for a missing value or an
	 * unmatched ordinal.
	 */
	private boolean isFilterApplied(int index) {
		boolean applied = false;
		String prefix = groupId + "/";
		if (index == FilterType.ARRIVAL_SECTOR.ordinal()) {
			applied = Boolean.parseBoolean(preferenceStore.get(prefix + "sectors_arrival_applied"));
		} else if (index == FilterType.DESTINATION_SECTOR.ordinal()) {
			applied = Boolean.parseBoolean(preferenceStore.get(prefix + "sectors_destination_applied"));
		} else if (index == FilterType.TARIFF.ordinal()) {
			applied = Boolean.parseBoolean(preferenceStore.get(prefix + "tarif_applied"));
		} else if (index == FilterType.ORDER_TYPE.ordinal()) {
			applied = Boolean.parseBoolean(preferenceStore.get(prefix + "order_type_applied"));
		} else if (index == FilterType.PAYMENT_TYPE.ordinal()) {
			applied = Boolean.parseBoolean(preferenceStore.get(prefix + "pay_type_applied"));
		} else if (index == FilterType.ADDRESS_PATTERN.ordinal()) {
			applied = Boolean.parseBoolean(preferenceStore.get(prefix + "address_patterns_applied"));
		}
		return applied;
	}

	/**
	 * Builds and shows the same incomplete-filters message as onBackPressed, listing the titles of
	 * the given indices that are applied and have an empty summary.
	 */
	private void showIncompleteDialog(ArrayList<Integer> indices) {
		StringBuilder builder = new StringBuilder();
		builder.append("\n");
		for (Integer index : indices) {
			FilterItem filter = filters.get(index);
			// if source not used (unchecked) - ignore
			if (!filter.isApplied()) {
				continue;
			}
			// if nothing specified - mark for warning
			if (TextUtils.isEmpty(filter.getSummary())) {
				String title = getString(filter.getTitleRes());
				builder.append(title);
				builder.append("\n");
			}
		}
		builder.append("\n");

		String message = String.format(getString(StringIds.incomplete_filters_message), builder.toString());
		Bundle info = new Bundle();
		info.putString(MessageDialogFragment.KEY_MESSAGE, message);
		info.putSerializable(BaseDialogFragment.KEY_REQUEST_TAG, TAG);
		MessageDialogFragment dialog = new MessageDialogFragment();
		dialog.setArguments(info);
		dialog.show(getSupportFragmentManager(), message);
	}

	@Override
	public void onEventMainThread(DialogConfirmedEvent event) {
		super.onEventMainThread(event);
		// Events from other dialogs are passed only to the superclass.
		if (TAG.equals(event.getRequestTag())) {
			// Indices are gathered before any flag changes, so every filter that blocked leaving
			// is unchecked and saved as not applied.
			ArrayList<Integer> indices = getIncompleteFilterIndices();
			// cancel checkbox selection for incomplete data
			for (Integer index : indices) {
				filters.get(index).setApplied(false);
			}

			saveFiltersAsync();
			// finish is used rather than onBackPressed, which would run the completeness check
			// again.
			finish();
		}
	}

	private static final String KEY_ITEMS = TAG + ".KeyItems";

	// store state before rotating screen
	@Override protected void onSaveInstanceState(Bundle outState) {
		// FilterItem must be Serializable for this to be stored.
		outState.putSerializable(KEY_ITEMS, filters);
		super.onSaveInstanceState(outState);
	}

	// put saved state back
	@Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState.containsKey(KEY_ITEMS)) {
			// Replacing the list means a later loadData call takes the refresh-only branch and
			// keeps the restored applied flags.
			filters = (ArrayList<FilterItem>)savedInstanceState.getSerializable(KEY_ITEMS);
		}
	}

}
