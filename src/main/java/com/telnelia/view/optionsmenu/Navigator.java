/*
 * Static helpers that start the app's screens from a Context or an Activity. Most of them just
 * send an explicit Intent for the target screen class. The exceptions are restarting the current
 * activity, opening the system location settings, setting the home tab flag before going home, and
 * passing the view mode to the map.
 */
package com.telnelia.view.optionsmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telnelia.google_map.ui.MapActivity;
import com.telnelia.google_map.utils.MapUtil;
import com.telnelia.quanetro.view.activity.ChequeActivity;
import com.telnelia.quanetro.view.activity.QuanetroActivity;
import com.telnelia.ui.activities.MessagesListActivity;
import com.telnelia.ui.activities.OpenFuelDiscountActivity;
import com.telnelia.ui.activities.OrderForQuanetroChooseActivity;
import com.telnelia.ui.activities.OrdersListActivity;
import com.telnelia.view.impl.MainHomeActivity;
import com.telnelia.view.impl.MessageCommunicationMenuActivity;
import com.telnelia.view.impl.OpenCloseMenuActivity;
import com.telnelia.view.impl.OtherFunctionsMenuActivity;
import com.telnelia.view.impl.settings.SettingActivity;

public class Navigator {

    /**
     * Reuses the activity's own intent: the activity is finished first and then started again with
     * the same intent, so it comes back as a new instance.
     */
    public static void restartActivity(Activity activity) {
        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
    }

    public static void toCallDispatcher(Context context) {
        context.startActivity(new Intent(context, MessageCommunicationMenuActivity.class));
    }

    public static void toCheque(Activity activity) {
        activity.startActivity(new Intent(activity, ChequeActivity.class));
    }

    public static void toChooseOrder(Activity activity) {
        activity.startActivity(new Intent(activity, OrderForQuanetroChooseActivity.class));
    }

    public static void toDiscount(Context context) {
        context.startActivity(new Intent(context, OpenFuelDiscountActivity.class));
    }

    public static void toExit(Context context) {
        context.startActivity(new Intent(context, OpenCloseMenuActivity.class));
    }

    public static void toGpsSettings(Activity activity) {
        // Uses the system settings action rather than an app class, so this opens the device's
        // location settings screen.
        activity.startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public static void toHome(Context context) {
        // The static flag is set before the screen starts, so it is already in place when the home
        // activity reads it.
        MainHomeActivity.setIsSetHomeTab(true);
        context.startActivity(new Intent(context, MainHomeActivity.class));
    }

    public static void toMap(Context context) {
        Intent intent = new Intent(context, MapActivity.class);
        // Opens the map in view mode, passed under a string extra key that has to match the key
        // the map screen reads.
        intent.putExtra("TAXI_MAP_MODE_INTENT_KEY", MapUtil.Mode.VIEW);
        context.startActivity(intent);
    }


    public static void toMessages(Context context) {
        context.startActivity(new Intent(context, MessagesListActivity.class));
    }

    public static void toOrders(Context context) {
        context.startActivity(new Intent(context, OrdersListActivity.class));
    }

    public static void toOtherFunctions(Context context) {
        context.startActivity(new Intent(context, OtherFunctionsMenuActivity.class));
    }

    public static void toSettings(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    /**
     * When the argument's static type is Activity, Java picks this overload over the Context one.
     */
    public static void toQuanetro(Activity activity) {
        activity.startActivity(new Intent(activity, QuanetroActivity.class));
    }


    /**
     * Does the same as the Activity overload. Any Context can start the quanetro through this
     * one.
     */
    public static void toQuanetro(Context context) {
        context.startActivity(new Intent(context, QuanetroActivity.class));
    }


}
