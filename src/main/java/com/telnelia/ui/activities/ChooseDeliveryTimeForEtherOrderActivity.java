/*
 * Ether-order variant of the delivery-time chooser. The offered times come from the received
 * functional permissions, and the default comes from Settings using the activity's own resources
 * rather than the passed-in argument.
 */
package com.telnelia.ui.activities;

import android.content.res.Resources;

import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.Settings;

import java.util.Collection;

public class ChooseDeliveryTimeForEtherOrderActivity extends AbstractChooseDeliveryTimeForOrderActivity {

  @Override
  public Collection<Integer> getDeliveryTimes(ReceivedPreferences rp) {
    return rp.getFunctionalPermissions().getEtherOrderDeliveryTimes();
  }

  @Override
  public int getDefaultDeliveryTime(Resources resources) {
    return Settings.getDefaultDeliveryTimeForEtherOrders(getResources());
  }

}
