package com.telnelia.google_map.utils;

import android.app.Activity;
import android.content.Context;

public class DisplayUtil {

    /**
     * Logical density of the display, e.g. 2.0 on an xhdpi screen.
     */
    public static float retrieveDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Activity act) {
        return act.getResources().getDisplayMetrics().widthPixels;
    }
}
