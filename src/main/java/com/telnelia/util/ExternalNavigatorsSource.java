/*
 * Provides a registry of navigation targets, one per NaviType, each able to report its
 * display-name resource, whether it can run on this device, and how to route to a point. External
 * navigators only override getIntent; the base class uses that intent both to check presence, by
 * resolving an intent built with dummy coordinates, and to launch, by starting an intent built
 * with the real ones. NONE and MAP stand for in-app choices: they always report as present and
 * throw if asked to route.
 */
package com.telnelia.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.telnelia.R;

import java.util.HashMap;

public class ExternalNavigatorsSource {

    /**
     * Returns a new map on each call, with one entry for each of the ten NaviType constants.
     */
    public static HashMap<NaviType, ExternalNavigator> getNavigators() {
        final HashMap<NaviType, ExternalNavigator> navigators = new HashMap<>();
        navigators.clear();
        navigators.put(NaviType.NONE, new NoneNavigator());
        navigators.put(NaviType.MAP, new MapNavigator());
        navigators.put(NaviType.WAZE, new WazeExternalNavigator());
        navigators.put(NaviType.YANDEX, new YandexExternalNavigator());
        navigators.put(NaviType.GOOGLE, new GoogleExternalNavigator());
        navigators.put(NaviType.CITY_GUIDE, new CityGuideExternalNavigator());
        navigators.put(NaviType.MAPS_ME, new MapsMeExternalNavigator());
        navigators.put(NaviType.TWO_GIS, new TwoGISExternalNavigator());
        navigators.put(NaviType.NAVI_MAPS, new NaviMapsExternalNavigator());
        navigators.put(NaviType.GEO_POINT, new GeoPointExternalNavigator());

        return navigators;
    }

    /**
     * Subclasses must provide the name resource and normally override getIntent; the presence
     * check and the launch both depend on it.
     */
    public static abstract class ExternalNavigator {

        abstract public int getResNameId();

        /**
         * The "0","0" coordinates only serve to build a resolvable intent; the result is true when
         * the package manager finds an activity that can handle it.
         */
        public boolean isExists(Context context) {
            Intent intent = getIntent("0", "0");
            ResolveInfo appInfo = context.getPackageManager().resolveActivity(intent, 0);
            return appInfo != null;
        }

        /**
         * Should follow a true isExists check, because startActivity throws
         * ActivityNotFoundException when no app handles the intent.
         */
        public void showPathToPoint(Context context, String latitude, String longitude){
            Intent intent = getIntent(latitude, longitude);
            context.startActivity(intent);
        }

        /**
         * Default returns null; every external navigator here overrides it, and NONE and MAP
         * override the methods that would use it.
         */
        public Intent getIntent(String latitude, String longitude){
            return null;
        }
    }

    /**
     * Stub for the "show all" entry; always available.
     */
    public static class NoneNavigator extends ExternalNavigator {

        /**
         * Private constructor, so instances are created only within this enclosing class, as
         * getNavigators does.
         */
        private NoneNavigator() {}

        @Override
        public int getResNameId() {
            return R.string.map_navigation_show_all;
        }

        @Override
        public boolean isExists(Context context) {
            // Always true, so the "show all" entry is always offered.
            return true;
        }

        @Override
        public void showPathToPoint(Context context, String latitude, String longitude){
            // There is no route for "show all", so launching it is rejected.
            throw new UnsupportedOperationException("This method should never be called in case of Show All operation!");
        }
    }

    /**
     * Stub for the internal map; always available.
     */
    public static class MapNavigator extends ExternalNavigator {

        private MapNavigator() {}

        @Override
        public int getResNameId() {
            return R.string.map_navigation_show_map;
        }

        @Override
        public boolean isExists(Context context) {
            // Always true, because the map is part of the app.
            return true;
        }

        @Override
        public void showPathToPoint(Context context, String latitude, String longitude){
            // The internal map is not started through an intent.
            throw new UnsupportedOperationException("This method should never be called in case of an internal navigator!");
        }
    }


    public static class WazeExternalNavigator extends ExternalNavigator{

        private WazeExternalNavigator() {}

        @Override
        public int getResNameId() {
            return R.string.map_navigation_open_waze;
        }

        @Override
        public Intent getIntent(String latitude, String longitude) {
            Uri uri = Uri.parse(String.format("waze://?ll=%s,%s&navigate=yes", latitude, longitude));
            return new Intent(Intent.ACTION_VIEW, uri);
        }
    }

    public static class YandexExternalNavigator extends ExternalNavigator{
        private YandexExternalNavigator() {}

        @Override
        public int getResNameId() {
            return R.string.map_navigation_open_yandex_navi;
        }

        @Override
        public Intent getIntent(String latitude, String longitude) {
            // Targets the app by a custom action rather than a package, and passes the coordinates
            // as String extras.
            Intent intent = new Intent("ru.yandex.yandexnavi.action.BUILD_ROUTE_ON_MAP");
            intent.putExtra("lat_to", latitude);
            intent.putExtra("lon_to", longitude);
            return intent;
        }
    }

    public static class GoogleExternalNavigator extends ExternalNavigator{
        private GoogleExternalNavigator() {}

        @Override
        public int getResNameId() {
            return R.string.map_navigation_open_google_navi;
        }

        @Override
        public Intent getIntent(String latitude, String longitude) {
            // mode=d asks for a driving route, e.g. google.navigation:q=55.75,37.61&mode=d.
            Uri uri = Uri.parse(String.format("google.navigation:q=%s,%s&mode=d", latitude, longitude));
            return new Intent(Intent.ACTION_VIEW, uri);
        }
    }

    public static class CityGuideExternalNavigator extends ExternalNavigator{
        private CityGuideExternalNavigator() {}

        @Override
        public int getResNameId() {
            return R.string.map_navigation_open_city_guide;
        }

        @Override
        public Intent getIntent(String latitude, String longitude) {
            // Sends a text command to one specific package with a custom MIME type, e.g. "cgcmd
            // setroute 1 55.75 37.61".
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("vnd.android.cursor.item/vnd.net.probki.cityguide.cmd");
            sendIntent.setPackage("cityguide.probki.net");
            sendIntent.putExtra(Intent.EXTRA_TEXT, String.format("cgcmd setroute 1 %s %s", latitude, longitude));

            return sendIntent;
        }
    }

    public static class MapsMeExternalNavigator extends ExternalNavigator{
        private MapsMeExternalNavigator() {}

        @Override
        public int getResNameId() {
            return R.string.map_navigation_open_maps_me;
        }

        @Override
        public Intent getIntent(String latitude, String longitude) {

            Intent intent = new Intent("com.mapswithme.maps.pro.action.BUILD_ROUTE");

            intent.setPackage("com.mapswithme.maps.pro");

            // Unlike the Yandex navigator, this one passes the coordinates as doubles; a
            // non-numeric string throws NumberFormatException here, while the "0" probe parses
            // without error.
            intent.putExtra("lat_to", Double.valueOf(latitude));

            intent.putExtra("lon_to", Double.valueOf(longitude));

            return intent;

        }

    }

    public static class GeoPointExternalNavigator extends ExternalNavigator{
        private GeoPointExternalNavigator() {}

        @Override
        public int getResNameId() {
            return R.string.map_navigation_send_point;
        }

        @Override
        public Intent getIntent(String latitude, String longitude) {

            // A plain geo: URI that any installed map app may resolve, e.g. geo:55.75,37.61.
            Uri uri = Uri.parse(String.format("geo:%s,%s", latitude, longitude));
            return new Intent(Intent.ACTION_VIEW, uri);

        }
    }

    public static class TwoGISExternalNavigator extends ExternalNavigator{
        private TwoGISExternalNavigator() {}

        @Override
        public int getResNameId() {
            return R.string.map_navigation_open_2gis;
        }

        @Override
        public Intent getIntent(String latitude, String longitude) {

            // 2GIS expects longitude first
            Uri uri = Uri.parse(String.format("dgis://url/routeSearch/rsType/car/to/%s,%s", longitude, latitude));

            // With latitude 55.75 and longitude 37.61 the route target reads 37.61,55.75, and
            // setPackage limits resolution to that one package.
            return new Intent(Intent.ACTION_VIEW, uri)
                    .setPackage("ru.dublgis.dgismobile");
        }
    }

    public static class NaviMapsExternalNavigator extends ExternalNavigator{
        private NaviMapsExternalNavigator() {}

        @Override
        public int getResNameId() {
            return R.string.map_navigation_open_navi_maps;
        }

        @Override
        public Intent getIntent(String latitude, String longitude) {
            // Same command text and MIME type as the City Guide navigator, but sent to a different
            // package.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("vnd.android.cursor.item/vnd.net.probki.cityguide.cmd");
            sendIntent.setPackage("ua.travelgps.navimaps");
            sendIntent.putExtra(Intent.EXTRA_TEXT, String.format("cgcmd setroute 1 %s %s", latitude, longitude));

            return sendIntent;
        }
    }

    /**
     * ExternalNavigators uses the ordinal as the menu key, so reordering these constants changes
     * the keys of existing menu items.
     */
    public enum NaviType{
        NONE, MAP, WAZE, YANDEX, GOOGLE, CITY_GUIDE, MAPS_ME, TWO_GIS, NAVI_MAPS, GEO_POINT
    }
}
