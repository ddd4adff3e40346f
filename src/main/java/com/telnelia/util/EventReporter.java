/*
 * Sends map actions to EventsUtils as "Map" analytics events.
 */
package com.telnelia.util;

/**
 * Using EventsUtils to report.
 */
public class EventReporter {

    public static void reportMapAction(String key, String expr) {
        EventsUtils.sendEvent(EventsUtils.EVENT_MAP, key, expr);
    }
}
