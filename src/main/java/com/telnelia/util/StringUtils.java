/*
 * Provides shared precompiled regex patterns, a null-tolerant string compare, a search for GPRS
 * tag keys and removal of carriage returns.
 */
package com.telnelia.util;

import android.text.TextUtils;

import com.telnelia.storage.GPRSTags;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

  public final static Pattern PATTERN_COLON = Pattern.compile(":");
  public final static Pattern PATTERN_SEMICOLON = Pattern.compile(";");
  public final static Pattern PATTERN_COMMA = Pattern.compile(",");
  /**
   * LITERAL makes the pattern match the carriage-return character as is.
   */
  private final static Pattern PATTERN_SLASH_R = Pattern.compile("\r",
      Pattern.LITERAL);
  public final static Pattern PATTERN_NEXT_LINE = Pattern.compile("\n");
  public final static Pattern PATTERN_DOUBLE_NEXT_LINE = Pattern.compile("\n\n");
  public final static Pattern PATTERN_LITERAL_COMMA = Pattern.compile(",",
      Pattern.LITERAL);
  public final static Pattern PATTERN_SLASH_DOT = Pattern.compile("\\.");
  public final static Pattern PATTERN_QUOTE = Pattern.compile("\"");

  /**
   * Use this method in any place instead of String.equals to avoid exceptions.
   * Null and empty strings are treated as equal.
   */
  public static boolean equals(String s, String s2) {
    boolean result;
    if (TextUtils.isEmpty(s) && TextUtils.isEmpty(s2)) {
      result = true;
    } else if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s2)) {
      result = false;
    } else {
      result = s.equals(s2);
    }
    return result;
  }

  /**
   * Keys are tried in array order and the first key found anywhere wins, not the earliest
   * position: keys {"AB", "B"} on "xB AB" give 3, not 1. As a side effect the matched key's length
   * goes into tag.length, which is left unchanged when nothing matches. A null str throws
   * NullPointerException.
   */
  public static int getInArrayPositionIndex(GPRSTags.GPRSTag tag,
                                            String str) {
    String[] keys = tag.key;
    if (keys == null || keys.length == 0) {
      return -1;
    }
    for (String key : keys) {
      int position = str.indexOf(key);
      if (position > -1) {
        tag.length = key.length();
        return position;
      }

    }

    return -1;
  }
  public static String removeSlashRFromString(String str) {
    // quoteReplacement("") stays empty, so every carriage return is deleted.
    return PATTERN_SLASH_R.matcher(str).replaceAll(
            Matcher.quoteReplacement(""));
  }


}
