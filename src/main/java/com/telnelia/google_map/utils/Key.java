package com.telnelia.google_map.utils;

public class Key {
    /**
     * These are stored preference names. Changing a value orphans settings already saved under it.
     */
    public final static String ONLINE_MAP_SP_KEY = "ONLINE_MAP_SP_KEY";//keys for preferences
    public final static String MAP_PROJECTION_TYPE = "TYPE_OF_MAP_SP_KEY";//keys for preferences
    public final static String HI_RES_TILES_MAP_SP_KEY = "HI_RES_TILES_MAP_SP_KEY";//keys for preferences

    public static final String FIRST_TIME_INIT_PREF_MAP_SP = "FIRST_TIME_INIT_PREF_MAP_SP_";//keys for preferences

    public final static String LAST_DOWNLOADED_CITIES = "last_downloaded_cities";
}
