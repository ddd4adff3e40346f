package com.telnelia.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.telnelia.BuildConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class Utils {

  /**
   * Parsers return defaultValue for null, empty or malformed text. Surrounding spaces are
   * ignored.
   */
  public static int parseInt(String value, int defaultValue) {
    if (value == null) return defaultValue;
    try {
      return Integer.parseInt(value.trim());
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  public static long parseLong(String value, long defaultValue) {
    if (value == null) return defaultValue;
    try {
      return Long.parseLong(value.trim());
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  public static float parseFloat(String value, float defaultValue) {
    if (value == null) return defaultValue;
    try {
      return Float.parseFloat(value.trim());
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  /**
   * The installed package's version name, or the build's own when the package can't be read.
   */
  public static String getApplicationVersionName(Context context) {
    try {
      final String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
      return versionName != null ? versionName : BuildConfig.VERSION_NAME;
    } catch (PackageManager.NameNotFoundException e) {
      return BuildConfig.VERSION_NAME;
    }
  }

  public static boolean isInDebugMode(Context context) {
    return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }

  @SuppressWarnings("deprecation")
  public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
    final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    if (manager == null) return false;
    final List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
    if (services == null) return false;
    for (ActivityManager.RunningServiceInfo service : services) {
      if (serviceClass.getName().equals(service.service.getClassName())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Null-safe; an already released subscription is left alone.
   */
  public static void unsubscribe(Subscription subscription) {
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
  }

  /**
   * Sets the check state without the listener hearing it, then puts the listener back.
   */
  public static void silentlySetCheckboxChecked(CheckBox checkBox, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
    checkBox.setOnCheckedChangeListener(null);
    checkBox.setChecked(checked);
    checkBox.setOnCheckedChangeListener(listener);
  }

  /**
   * A copy ordered by ascending value; equal values keep their order.
   */
  public static <K, V extends Comparable<? super V>> Map<K, V> sortMapByValue(Map<K, V> map) {
    final List<Map.Entry<K, V>> entries = new ArrayList<>(map.entrySet());
    Collections.sort(entries, (lhs, rhs) -> lhs.getValue().compareTo(rhs.getValue()));
    final Map<K, V> result = new LinkedHashMap<>();
    for (Map.Entry<K, V> entry : entries) {
      result.put(entry.getKey(), entry.getValue());
    }
    return result;
  }

  /**
   * Trials run through every address in turn, so this is the number of the current round over
   * them, starting at 1.
   */
  public static int getConnectionErrors(int connectionErrors, int ipAddressesCount) {
    if (ipAddressesCount <= 0) return connectionErrors + 1;
    return connectionErrors / ipAddressesCount + 1;
  }
}
