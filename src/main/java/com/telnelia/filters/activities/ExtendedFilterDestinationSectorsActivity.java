/*
 * Supplies AbstractExtendedFilterSectorsActivity with the destination-side settings: the
 * preference keys for the chosen sector set, the neighbor-sector flag and orders without a
 * destination sector, plus the page title resource.
 */
package com.telnelia.filters.activities;

import com.telnelia.StringIds;

/** Filter for destination sectors and their neighbors. */
public class ExtendedFilterDestinationSectorsActivity extends AbstractExtendedFilterSectorsActivity {

	@Override protected final String getSectorsKey() {
		return "sectors_destination_set";
	}

	@Override protected final String getEnabledKey() {
		return "neighbor_destination_enabled";
	}

	@Override protected final int getTitleRes() {
		return StringIds.filter_destination_sector;
	}

	@Override protected final String getWithoutSectorKey() {
		return "order_withour_destination_sector_applied";
	}
	
}
