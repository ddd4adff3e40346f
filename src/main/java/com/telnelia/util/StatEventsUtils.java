package com.telnelia.util;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class StatEventsUtils {
    public static final String EVENT_LOST_MESSAGE = "LostMessage2";
    public static final String EVENT_LOST_MESSAGE_NOW_BRAND = "Now";

    /**
     * Logs one custom event named str carrying a single attribute str2 set to str3.
     */
    public static void sendEvent(String str, String str2, String str3) {
        Answers.getInstance().logCustom(new CustomEvent(str).putCustomAttribute(str2, str3));
    }
}
