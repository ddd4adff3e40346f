package com.telnelia.util;

import android.content.res.Resources;

import shared.text.builder.util.ActionDispatcher;

import com.telnelia.R;

public class TagStringUtils {

  /**
   * A space is appended after the preorder label, and startBuilder is also given a single space.
   */
  public static String getPreorderTag(Resources resources) {
    return ActionDispatcher.startBuilder(" ")
        .append(resources.getString(R.string.ether_order_details_preorder)).append(" ").toString();
  }
}
