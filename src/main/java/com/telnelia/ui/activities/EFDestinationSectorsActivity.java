/*
 * Sector screen for destination sectors: titled with the destination-sector string, it edits the
 * loaded group's destination sectors.
 */
package com.telnelia.ui.activities;

import com.telnelia.R;
import com.telnelia.storage.model.ExtendedFilterItem;

public class EFDestinationSectorsActivity extends AbstractEFSectorsActivity {

  @Override
  public int getTitleId() {
    return R.string.sector_of_destination;
  }

  @Override
  public ExtendedFilterItem.Sectors getSectors() {
    return extendedFilterItem.getDestinationSectors();
  }
}
