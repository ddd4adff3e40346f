/*
 * Supplies AbstractEtherFragment with the cold-orders filter, the ETHER_COLD tab, a log tag and a
 * comparator chosen from the stored ether sort setting.
 */
package com.telnelia.ui.fragments;

import app.ui.fragments.handlers.ColdOrdersFilter;

import com.telnelia.model.comparators.ether.EtherOrderComparator;
import com.telnelia.model.comparators.ether.EtherOrderSortByCreationTime;
import com.telnelia.model.comparators.ether.EtherOrderSortByCreationTimeOurFirst;
import com.telnelia.model.comparators.ether.EtherOrderSortByRadius;
import com.telnelia.storage.Settings;
import com.telnelia.view.impl.MainHomeActivity;

public class OrdersColdFragment extends AbstractEtherFragment {

	private static final String LOG_TAG = OrdersColdFragment.class.getSimpleName();

	public static final int DEFAULT_INDEX = 0;

	@Override
	public IEtherOrdersFilter getFilter() {
		return ColdOrdersFilter.INSTANCE;
	}

	@Override
	public EtherOrderComparator getComparator() {
		// Each call reads the current setting and returns a fresh comparator, so a new choice
		// takes effect on the next call; values other than TIME and RADIUS fall through to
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
		return MainHomeActivity.MainTabsEnum.ETHER_COLD;
	}

	@Override
	public String getLogTag() {
		return LOG_TAG;
	}
}
