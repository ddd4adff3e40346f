/*
 * Arrival variant of the sector picker: supplies the title and the preference key suffixes, which
 * the base class prefixes with groupId + "/" when reading and saving.
 */
package com.telnelia.filters.activities;

import com.telnelia.StringIds;

public class ExtendedFilterArrivalSectorsActivity
        extends AbstractExtendedFilterSectorsActivity {

    @Override
    protected final int getTitleRes() {
        return StringIds.arrivalSectors;
    }

    @Override
    protected final String getEnabledKey() {
        return "neighbor_arrival_enabled";
    }

    @Override
    protected final String getSectorsKey() {
        return "sectors_arrival_set";
    }

    @Override
    protected final String getWithoutSectorKey() {
        return "order_withour_arrival_sector_applied";
    }
}
