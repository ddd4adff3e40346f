package com.telnelia.util;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class StatEventsUtils {
    public static final String EVENT_LOST_MESSAGE = "LostMessage2";
    public static final String EVENT_LOST_MESSAGE_NOW_BRAND = "Now";

    /**
     * Logs one custom event named eventName carrying a single attribute attributeName set to
     * attributeValue.
     */
    public static void sendEvent(String eventName, String attributeName, String attributeValue) {
        Answers.getInstance().logCustom(new CustomEvent(eventName).putCustomAttribute(attributeName, attributeValue));
    }
}
