/*
 * Logs elapsed milliseconds since the last start() or restart at named or numbered checkpoints,
 * under the fixed tag "PerformanceMeasure" with the instance's own label first. start() should run
 * first: until then start is 0 and the logged time is the full current epoch time. Unnamed
 * checkpoints use a running counter; doRestart resets the base so the next reading covers only the
 * interval after it.
 */
package com.telnelia.util;

import android.text.TextUtils;
import android.util.Log;

public class PerformanceMeasure {
    private final static String LOG_TAG = "PerformanceMeasure";
    private final String logTag;
    private int counter;
    private long start;

    public PerformanceMeasure(String logTag) {
        this.logTag = logTag;
    }

    public void checkPoint(String checkPoint) {
        checkPoint(checkPoint, false);
    }

    public long getDiff() {
        return System.currentTimeMillis() - start;
    }

    public void start() {
        start = System.currentTimeMillis();
    }

    public void checkPoint() {
        checkPoint("", false);
    }

    public void checkPoint(boolean doRestart) {
        checkPoint("", doRestart);
    }

    public void checkPoint(String checkPoint, boolean doRestart) {
        StringBuilder builder = new StringBuilder();
        builder.append(logTag);
        if (TextUtils.isEmpty(checkPoint)) {
            builder.append(": ").append(counter++);
        } else {
            builder.append(", passed step: ").append(checkPoint).append(", ");
        }
        // The long difference is widened to float, so 125 ms logs as "125.0".
        builder.append(' ').append(Float.toString(System.currentTimeMillis() - start));
        if (doRestart)
            start = System.currentTimeMillis();
        Log.d(LOG_TAG, builder.toString());
    }
}
