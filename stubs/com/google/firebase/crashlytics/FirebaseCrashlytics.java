// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase is not served; it would
// report to its maker's service). Plain no-op.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
    }

    public void recordException(Throwable throwable) {
    }

    public void setCustomKey(String key, boolean value) {
    }

    public void setCustomKey(String key, String value) {
    }
}
