/*
 * Supplies the source sectors of the inherited extendedFilterItem and the sector_of_arrival title
 * to AbstractEFSectorsActivity.
 */
package com.telnelia.ui.activities;

import com.telnelia.R;
import com.telnelia.storage.model.ExtendedFilterItem;

public class EFSourceSectorsActivity extends AbstractEFSectorsActivity {

	@Override
	public ExtendedFilterItem.Sectors getSectors() {
		return extendedFilterItem.getSourceSectors();
	}

	@Override
	public int getTitleId() {
		return R.string.sector_of_arrival;
	}
}
