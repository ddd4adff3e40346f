/*
 * Handles an error by recording it with Firebase Crashlytics and printing its stack trace. It then
 * always throws a RuntimeException, so the caller's work stops instead of continuing.
 */
package com.telnelia;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class GeneralRxOnError {
  public static void onError(Throwable throwable) {
    FirebaseCrashlytics.getInstance().recordException(throwable);
    throwable.printStackTrace();
    throw new RuntimeException("Do not fix - this Exception is only thrown to stop work because of an error attached from onError()");
  }
}
