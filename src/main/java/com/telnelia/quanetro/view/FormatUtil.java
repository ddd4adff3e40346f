/*
 * Turns floats and millisecond times into display text, joining each with a unit or label by one
 * space. Decimals use a dot and show at most two fraction digits, with trailing zeros dropped. The
 * time helpers show hours only once the value reaches one hour.
 */
package com.telnelia.quanetro.view;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.joda.time.LocalTime;

public class FormatUtil {
    public static String format(Float value, String unit) {
        // Locale.US symbols keep the separator a dot on every device. Example: 3.456f becomes
        // "3.46" and 2.0f becomes "2".
        DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        return String.format("%s %s", df.format(value), unit);

    }

    public static String formatTime(long value, String hour, String minute) {
        final LocalTime localTime = LocalTime.fromMillisOfDay(value);
        // one hour in milliseconds
        if (value >= 3600000L) {
            // Hours appear only from one hour upward. Example: 5400000 ms with labels "h" and
            // "min" gives "1 h 30 min", while 1500000 ms gives "25 min".
            return String.format("%s %s %s %s", localTime.toString("H"), hour, localTime.toString("m"), minute);
        } else {
            return String.format("%s %s", localTime.toString("m"), minute);
        }
    }

    public static String format(String value, String indicatorText) {
        return String.format("%s %s", value, indicatorText);
    }

    public static String format(Float value) {
        DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        return df.format(value);
    }

    public static String formatTime(long millisOfDay) {
        final LocalTime localTime = LocalTime.fromMillisOfDay(millisOfDay);
        // Same one-hour threshold as the labelled overload. Example: 3725000 ms gives "01:02:05"
        // and 65000 ms gives "01:05".
        return millisOfDay >= 3600000L ? localTime.toString("HH:mm:ss") : localTime.toString("mm:ss");
    }
}
