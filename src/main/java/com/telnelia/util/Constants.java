package com.telnelia.util;

public class Constants {
    public static final String ACTIVITY_INTENT_DATA_KEY = "data";
    public static final String TAXI_MAP_MODE_INTENT_KEY = "TAXI_MAP_MODE_INTENT_KEY";

    /**
     * 2 * 60 * 1000 = 120000 ms.
     */
    public final static int INTERVAL_TWO_MINUTES = 2 * 60 * 1000;

    /**
     * Milliseconds per second
     */
    public final static int MILLISECONDS_PER_SECOND = 1000;

    /**
     * Storage key of the selected locale position.
     */
    public static final String LOCALE_POSITION_KEY = "LOCALE_POSITION_KEY";
}
