package com.telnelia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telnelia";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "evos";
  public static final int VERSION_CODE = 328;
  public static final String VERSION_NAME = "1.25.2.75";
  // Fields from build type: release
  public static final boolean CHECK_FOR_UPDATES = true;
  public static final boolean FILTERS_ENABLED_FOR_QUANETRO = true;
  public static final String BUILD_DATETIME = "04.10.2021 13:20:14";
}
