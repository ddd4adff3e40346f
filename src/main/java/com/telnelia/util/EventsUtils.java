/*
 * Logs Firebase Analytics events, each carrying one string parameter, using the application
 * context. The constants name the events that callers pass in.
 */
package com.telnelia.util;

import android.os.Bundle;

import com.telnelia.view.MTCAApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends analytics events to Firebase.
 */
public class EventsUtils {

    public static final String EVENT_LOST_MESSAGE = "LostMessage";
    public static final String EVENT_LOST_MESSAGE_PARAM_NOW_BRAND = "now";
    public static final String EVENT_NULL_ORDER = "NullOrder";
    public static final String EVENT_ZERO_ORDER = "ZeroOrderNumber";
    public static final String EVENT_MAP = "Map";
    public static final String EVENT_DEBUG = "Debug";
    public static final String EVENT_LOCATION = "Location";

    /**
     * Sent under the "Debug" event name.
     */
    public static void sendDebugEvent(String key, String expr) {
        sendEvent(EVENT_DEBUG, key, expr);
    }

    /**
     * Each call creates a new bundle with a single key/value pair and looks up the
     * FirebaseAnalytics instance again; two events with the same name can therefore carry
     * different parameter keys.
     */
    public static void sendEvent(String eventName, String key, String expr) {
        Bundle bundle = new Bundle();
        bundle.putString(key, expr);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(MTCAApplication.getApplication().getApplicationContext());
        firebaseAnalytics.logEvent(eventName, bundle);
    }
}
