package com.telnelia.util;

import android.content.res.Resources;

import com.telnelia.R;

public class TagStringUtils {

  /**
   * A space is appended after the preorder label, and the builder also starts with a single space.
   */
  public static String getPreorderTag(Resources resources) {
    return new StringBuilder(" ")
        .append(resources.getString(R.string.ether_order_details_preorder)).append(" ").toString();
  }
}
