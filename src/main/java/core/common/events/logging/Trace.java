package core.common.events.logging;

import android.util.Log;

/**
 * Debug trace lines written to logcat under the "Trace" tag.
 */
public final class Trace {
    private static final String TAG = "Trace";
    private static final Trace instance = new Trace();

    private Trace() {
    }

    public static Trace getInstance() {
        return instance;
    }

    public void log(String message) {
        Log.d(TAG, message);
    }
}
