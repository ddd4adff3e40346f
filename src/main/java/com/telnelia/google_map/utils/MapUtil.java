/*
 * Static helpers shared by the map screens. They check whether a Google map can run (OpenGL ES and
 * Play services, with a toast on failure) and whether an order has enough located route points to
 * show a map. Location helpers test provider status, rank two fixes by age, accuracy and provider,
 * and treat fixes older than two minutes as expired. Layout helpers size the map view to the gap
 * between two views, never below half of DisplayUtil.getScreenWidth. Z-index constants and mode
 * enums are declared here as well.
 */
package com.telnelia.google_map.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.location.Location;
import android.location.LocationManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.common.GoogleApiAvailability;

import com.telnelia.R;
import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.network.rx.proto.parsers.ParseUtils;
import com.telnelia.storage.Settings;
import com.telnelia.view.MTCAApplication;

import java.util.Calendar;

public class MapUtil {

   public final static int Z_INDEX_BASE = 3000;

    /**
     * Sectors are drawn one step above the base z-index.
     */
    public final static int Z_INDEX_SECTORS = Z_INDEX_BASE + 1;

    public static final int LOCATION_ACCURACY_MINIMUM = 50;

    public static enum Mode {VIEW, DIRECTION, APPROACH, CLEAR}

    public static enum MapItem {SEARCH, DIRECTION, SETTINGS}

    public static enum MapType {GOOGLE, YANDEX}

    /**
     * depending on map projection we need to transform coordinates after getting
     * location(see createAccordingProjection in {@link LocationDataFactory})
     */
    public static enum DrawingProjection {GOOGLE_SPHERICAL_PROJECTION, YANDEX_WGS84}

    /**
     * Check availability Google map.
     * Open GL ES2 and play service are needed
     *
     * @param context - context
     * @return true if we can use google map and false if not
     */
    public static boolean isGoogleMapAvailable(Context context) {
        // The Play services check, and any toast it shows, runs only when the OpenGL check passes.
        return hasOpenGLES20() && isPlayServicesConnected(context);
    }

    /**
     * Check OS for Open GL ES v2
     *
     * @return True - we able to use Open GL ES v2 | False - we are not able to use Open GL ES v2
     */
    public static boolean hasOpenGLES20() {
        final ActivityManager activityManager = (ActivityManager) MTCAApplication.getApplication().getSystemService(Activity.ACTIVITY_SERVICE);
        final ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        return configurationInfo.reqGlEsVersion >= 0x20000;
    }

    /**
     * Check sdk play services availability
     *
     * @return True - available | False - not available
     */
    public static boolean isPlayServicesAvailable() {
        Application application = MTCAApplication.getApplication();
        int apiAvailabilityCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application, 12451000);
            // 0 is ConnectionResult.SUCCESS; every other code counts as unavailable.
            return result == 0;
    }

    /**
     * Check device for play services and show a toast if they are not available
     *
     * @return True - available | False - not available
     */
    public static boolean isPlayServicesConnected(Context context) {
        int apiAvailabilityCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, 12451000);

        if (result == 0) {
            return true;
        }

        // A resolvable error gets a toast with the numeric result code appended; any other failure
        // gets the unsupported-device toast. No resolution dialog is shown in either case, and
        // false is returned.
        if (GoogleApiAvailability.getInstance().isUserResolvableError(result)) {
            Toast.makeText(context, context.getString(R.string.map_user_recoverable_error) + result, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, R.string.map_this_device_is_not_supported_toast, Toast.LENGTH_LONG).show();
        }

        return false;
    }

    public static boolean checkMapVisibility(BaseOrder order, boolean isBaseVisibilityConditions) {
        boolean isMapEnabledInOrder = Settings.getShowMapInOrder();
        // Needs both flags set and at least two route entries, and then at least two entries with
        // real coordinates.
        if (isBaseVisibilityConditions && isMapEnabledInOrder && order != null && order.getRouteList() != null && order.getRouteList().size() > 1) {
            int count = 0;
            for (ParseUtils.OrderRoutePoint routePoint : order.getRouteList()) {
                int lat = (int) (routePoint.latitude * 1E6);
                int lon = (int) (routePoint.longitude * 1E6);
                // Coordinates are truncated to millionths of a degree, so a latitude of 0.0000004
                // becomes 0. A point counts only if both its latitude and longitude are non-zero.
                if (lat != 0 && lon != 0) {
                    count++;
                }
            }
            return count > 1;
        }
        return false;
    }

    public static boolean isLocationEnabled(LocationManager lm) {
        // A null manager counts as location disabled.
        if (lm == null) {
            return false;
        }

        // getting GPS status
        boolean isGPSEnabled = lm
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (isGPSEnabled) {
            return true;
        }

        // getting network status
        boolean isNetworkEnabled = lm
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        return (isGPSEnabled || isNetworkEnabled);
    }

    /**
     * Equality that accepts null: two null providers match, and a null never matches a non-null
     * provider.
     */
    private static boolean compareProvider(String newest, String previous) {
        if (newest == null) {
            return previous == null;
        }
        return newest.equals(previous);
    }

    public static boolean isLocationBetter(Location newest, Location pre) {
        // Any fix beats having none.
        if (pre == null) {
            return true;
        }

        long timeDelta = newest.getTime() - pre.getTime();

        // Fix times are in milliseconds, so 120000 is two minutes. A fix more than two minutes
        // newer always wins, and one more than two minutes older always loses.
        boolean newMuchMoreRecent = timeDelta > 120000L;

        boolean newMuchOlder = timeDelta < -120000L;

        boolean newer = timeDelta > 0;

        if (newMuchMoreRecent) {
            return true;
        } else if (newMuchOlder) {
            return false;
        }

        // Accuracy is a radius, so a larger value is worse. The cast truncates toward zero, so a
        // difference of 0.5 counts as equal accuracy.
        int distance = (int) (newest.getAccuracy() - pre.getAccuracy());
        boolean lessAccurate = distance > 0;
        boolean moreAccurate = distance < 0;
        boolean muchLessAccurate = distance > 100;
        boolean isFromSameProvider = MapUtil.compareProvider(newest.getProvider(), pre.getProvider());

        // Example: a new fix 30 s newer, from the same provider, at accuracy 30 against a previous
        // 20, gives distance 10. It is less accurate but not by more than 100, so it still wins.
        // From a different provider, it would lose.
        boolean betterLocation = moreAccurate
                || (newer && !lessAccurate)
                || (newer && !muchLessAccurate && isFromSameProvider);
        return betterLocation;
    }

    public static boolean isLocationExpired(Location location) {
        if (location == null) {
            return true;
        }

        // The absolute difference means a fix dated more than two minutes in the future also
        // counts as expired.
        long timeDelta = Math.abs(location.getTime() - Calendar.getInstance().getTimeInMillis());

        return timeDelta > 120000L;
    }

    public static int getContentTopCoordinate(View v) {
        int coords[] = new int[2];
        v.getLocationOnScreen(coords);
        return coords[1];
    }

    public static int getContentHeight(View v) {
        return v.getHeight();
    }

    /**
     * Converts 12 dp to pixels, truncated: a density of 1.5 gives 18 px.
     */
    public static int getMarginTop(Activity act) {
        DisplayMetrics metrics = act.getResources().getDisplayMetrics();
        float multiplier = metrics.density;

        return (int) (12 * multiplier);
    }

    public static void setMapLayoutParams(View activityMapView, int viewHeight, Activity act) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, viewHeight);
        params.setMargins(0, MapUtil.getMarginTop(act), 0, 0);
        activityMapView.setLayoutParams(params);
    }

    public static void setMapSize(View viewBelowMap, View viewAboveMap,
                                  View activityMapView, Activity act) {
        activityMapView.setVisibility(View.VISIBLE);

        int spaceForMap = MapUtil.getSpaceForMap(viewBelowMap, viewAboveMap, act);


        MapUtil.setMapLayoutParams(activityMapView, spaceForMap, act);
    }

    /**
     * The height is the top of viewAboveMap, minus the bottom of viewBelowMap, minus the top
     * margin. For example, tops at 100 and 900, a height of 200 and a 24 px margin give 576. The
     * result is then raised to half the DisplayUtil.getScreenWidth value if it is smaller: with
     * 1080, a gap of 300 becomes 540.
     */
    public static int getSpaceForMap(View viewBelowMap, View viewAboveMap,
                                     Activity act) {
        int topCoord = MapUtil.getContentTopCoordinate(viewBelowMap);
        int viewHeight = MapUtil.getContentHeight(viewBelowMap);

        int bottomCoord = MapUtil.getContentTopCoordinate(viewAboveMap);

        int height = bottomCoord - topCoord - viewHeight
                - MapUtil.getMarginTop(act);

        int screenHeight = DisplayUtil.getScreenWidth(act);
        if (height < 0) {
            height = screenHeight / 2;
        }

        if (height < screenHeight / 2) {
            height = screenHeight / 2;
        }
        return height;
    }
}
