/*
 * Wires the all-orders filter, a comparator picked from the stored ether sort setting, the
 * ETHER_ALL tab and a log tag into AbstractEtherFragment through its four overridden hooks.
 */
package com.telnelia.ui.fragments;

import app.ui.fragments.handlers.AllOrdersFilter;

import com.telnelia.model.comparators.ether.EtherOrderComparator;
import com.telnelia.model.comparators.ether.EtherOrderSortByCreationTime;
import com.telnelia.model.comparators.ether.EtherOrderSortByCreationTimeOurFirst;
import com.telnelia.model.comparators.ether.EtherOrderSortByRadius;
import com.telnelia.storage.Settings;
import com.telnelia.view.impl.MainHomeActivity;

public class OrdersAllFragment extends AbstractEtherFragment {

	private static final String LOG_TAG = OrdersAllFragment.class.getSimpleName();

	public static final int DEFAULT_INDEX = 0;

	@Override
	public IEtherOrdersFilter getFilter() {
		return AllOrdersFilter.INSTANCE;
	}

	@Override
	public EtherOrderComparator getComparator() {
		// The setting is read and a new comparator built on every call, so a changed setting
		// applies on the next call; any value other than TIME or RADIUS gets
		// EtherOrderSortByCreationTimeOurFirst.
		switch (Settings.getEtherSort()) {
		case TIME:
			return new EtherOrderSortByCreationTime();
		case RADIUS:
			return new EtherOrderSortByRadius();
		default:
			return new EtherOrderSortByCreationTimeOurFirst();
		}
	}

	@Override
	public MainHomeActivity.MainTabsEnum getTabEnum() {
		return MainHomeActivity.MainTabsEnum.ETHER_ALL;
	}

	@Override
	public String getLogTag() {
		return LOG_TAG;
	}

}
