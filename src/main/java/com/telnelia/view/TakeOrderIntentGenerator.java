/*
 * Builds the Intent that opens the screen for taking an order. The target activity is chosen from
 * the order's driver-choice mode and, for mandatory orders, from the design setting and the
 * order's structure version. Each handled branch attaches the order as the "data" extra and turns
 * off the transition animation.
 */
package com.telnelia.view;

import android.content.Context;
import android.content.Intent;

import com.telnelia.storage.Settings;
import com.telnelia.storage.model.Order;
import com.telnelia.ui.activities.EtherOrderDetailsActivity;
import com.telnelia.ui.activities.TakeMandatoryOrderActivity;
import com.telnelia.ui.activities.TakeMandatoryOrderActivityMixedDesign;
import com.telnelia.ui.activities.TakeMandatoryOrderActivityNewDesign;

public class TakeOrderIntentGenerator {

    public static Intent getTakeOrderIntent(Context context, Order order) {
        Intent intent = new Intent();
        // Driver-choice values other than the four listed fall through, and the intent comes back
        // with no class, flags or extras. A null driver choice makes the enum switch throw a
        // NullPointerException.
        switch (order.getDriverChoice()) {

            case ETHER_ORDER_INFO:
                intent.setClass(context, EtherOrderDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("data", order);
                break;

            case DRIVER_CAN_ACCEPT_OR_DECLINE:
            case DRIVER_CAN_CHOOSE_ARRIVAL_TIME_AND_ACCEPT_OR_DECLINE:
            case NO_CHOICE:
                setMandatoryActivity(context, order, intent);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("data", order);
                break;
        }
        return intent;
    }

    public static void setMandatoryActivity(Context context, Order order, Intent intent) {
        boolean showNewDesign = Settings.isNewDesign();
        int checkVersion = order.getStructureVersion();
        // Example: with the new design on and getSupportOrderVersion() returning 5, a version 4
        // order opens the mixed design screen and a version 5 or 6 order opens the new design
        // screen. With the new design off, every version opens the original screen.
        if (checkVersion < Settings.getSupportOrderVersion() && showNewDesign) {
            intent.setClass(context, TakeMandatoryOrderActivityMixedDesign.class);
        } else if (checkVersion >= Settings.getSupportOrderVersion() && showNewDesign) {
            intent.setClass(context, TakeMandatoryOrderActivityNewDesign.class);
        } else {
            intent.setClass(context, TakeMandatoryOrderActivity.class);
        }
    }

}
