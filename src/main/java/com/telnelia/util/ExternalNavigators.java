package com.telnelia.util;

import android.content.Context;

import com.telnelia.util.ExternalNavigatorsSource.ExternalNavigator;
import com.telnelia.util.ExternalNavigatorsSource.NaviType;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Helper class which accumulates information about external navigation and provides methods for invoking them.
 */
public class ExternalNavigators {

    public static final String EXTRA_NAVI_TYPE = "ExternalNavigators.EXTRA_NAVI_TYPE";
    /**
     * Holds one entry for every NaviType, so the lookups below never get null for a declared type.
     */
    private HashMap<NaviType, ExternalNavigator> navigators;

    public ExternalNavigators() {
        navigators = ExternalNavigatorsSource.getNavigators();
    }

    /**
     * Provides the navigators available on this device.
     * @return a map of the choices for the user.
     * Key is the NaviType's ordinal.
     * Value is the navigator's name from the resources.
     */
    public LinkedHashMap<Integer, String> getMenuItems(Context context, boolean withNone) {
        // Insertion order is kept, so the menu lists navigators in NaviType declaration order.
        final LinkedHashMap<Integer, String>  items = new LinkedHashMap<>();
        final NaviType[] navis = NaviType.values();
        for (int i = 0, s=navis.length; i < s; i++) {
            final NaviType naviType = navis[i];
            final ExternalNavigator navi = navigators.get(naviType);
            // Skips apps that don't resolve on this device. NONE is listed only when withNone is
            // set; NONE and MAP are always present.
            if(!isExists(context, naviType) || (!withNone && naviType == NaviType.NONE))
                continue;
            // The key is the ordinal; NaviType.values()[key] turns it back into the type.
            items.put(naviType.ordinal(), context.getResources().getString(navi.getResNameId()));
        }
        return items;
    }

    public boolean isExists(Context context, NaviType type) {
        return navigators.get(type).isExists(context);
    }

    /**
     * Throws for NONE and MAP, which only stand for in-app choices.
     */
    public void showPathToPoint(Context context, NaviType type, String latitude, String longitude) {
        navigators.get(type).showPathToPoint(context, latitude, longitude);
    }
}
