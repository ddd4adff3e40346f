/*
 * Holds twelve public int constants numbered consecutively from 0 for _all to 11 for title, in
 * alphabetical order of their names.
 */
package com.telnelia;

public class BR {
  public static final int _all = 0;

  public static final int addCost = 1;

  public static final int arriveDistance = 2;

  public static final int deleted = 3;

  public static final int item = 4;

  public static final int order = 5;

  public static final int quanetroAllowed = 6;

  public static final int textBig = 7;

  public static final int textMedium = 8;

  public static final int textSize = 9;

  public static final int textSmall = 10;

  public static final int title = 11;
}
