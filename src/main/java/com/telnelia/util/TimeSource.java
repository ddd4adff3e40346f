/*
 * Returns milliseconds since boot, deep sleep included, through SystemClock.elapsedRealtime().
 */
package com.telnelia.util;

import android.os.SystemClock;

import com.telnelia.util.interfaces.ITimeSource;

public class TimeSource implements ITimeSource {
  @Override
  public long elapsedRealtime() {
    return SystemClock.elapsedRealtime();
  }
}
