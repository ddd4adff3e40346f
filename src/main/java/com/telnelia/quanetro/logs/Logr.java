/*
 * Wraps Timber with static logging helpers at the debug, info, warning, error and assert levels,
 * plus a tree that forwards log lines to Firebase Crashlytics. initLoggingCrashReporting decides
 * which tree is planted, and the helpers pass their message and arguments to whatever trees Timber
 * holds. Tagged overloads first set a one-time tag, then log.
 */
package com.telnelia.quanetro.logs;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public class Logr {

    /**
     * Plants only Timber's DebugTree, and only when debug is true; with debug false this method
     * plants nothing, so the helpers produce output only if a tree is planted elsewhere.
     */
    public static void initLoggingCrashReporting(boolean debug) {
        if (debug) {
            Timber.plant(new Timber.DebugTree());
        }
    }

    /**
     * Forwards every log call, whatever its priority, as one Crashlytics log line of the form tag
     * --> message, then records that call's throwable as an exception.
     */
    public static class CrashLyticsTree extends Timber.Tree {
        @Override
        public void log(int priority, String tag, String message, Throwable t) {
            FirebaseCrashlytics.getInstance()
                    .log(tag + " --> " + message);
            FirebaseCrashlytics.getInstance()
                    .recordException(t);
        }
    }

    // d logs

    public static void d(String tag, String message, Object... args) {
        // Timber.tag applies only to the next log call on this thread, so it must stay directly
        // before the logging call.
        Timber.tag(tag);
        Timber.d(message, args);
    }

    public static void d(String tag, String message, Throwable t, Object... args) {
        Timber.tag(tag);
        Timber.d(t, message, args);
    }

    public static void d(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void d(Throwable t, String message, Object... args) {
        Timber.d(t, message, args);
    }

    // i logs

    public static void i(String tag, String message, Object... args) {
        Timber.tag(tag);
        Timber.i(message, args);
    }

    public static void i(String tag, String message, Throwable t, Object... args) {
        Timber.tag(tag);
        Timber.i(t, message, args);
    }

    public static void i(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void i(Throwable t, String message, Object... args) {
        Timber.i(t, message, args);
    }

    // w logs

    public static void w(String tag, String message, Object... args) {
        Timber.tag(tag);
        Timber.w(message, args);
    }

    public static void w(String tag, String message, Throwable t, Object... args) {
        Timber.tag(tag);
        Timber.w(t, message, args);
    }

    public static void w(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void w(Throwable t, String message, Object... args) {
        Timber.w(t, message, args);
    }

    // e logs

    public static void e(String tag, String message, Object... args) {
        Timber.tag(tag);
        Timber.e(message, args);
    }

    /**
     * Tagged overloads take the throwable after the message and reorder it into Timber's
     * throwable-first call.
     */
    public static void e(String tag, String message, Throwable t, Object... args) {
        Timber.tag(tag);
        Timber.e(t, message, args);
    }

    public static void e(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void e(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    /**
     * Used where an error has no message of its own, as in the start request's doOnError; the
     * fixed text is Logging error.
     */
    public static void e(Throwable t) {
        Timber.e(t, "Logging error");
    }

    // wtf log

    public static void wtf(String message, Object... args) {
        // wtf logs at Timber's assert priority.
        Timber.wtf(message, args);
    }

    public static void wtf(Throwable t, String message, Object... args) {
        Timber.wtf(t, message, args);
    }

}
