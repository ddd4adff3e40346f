/*
 * Builds a stored order's description as styled text: an optional ether-order heading, the
 * creation time with an optional "+arrival" and the minutes word, then the description, with tag
 * spans applied over the combined text.
 */
package com.telnelia.ui.presenters;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.telnelia.R;
import com.telnelia.network.rx.proto.parsers.ParseUtils;
import com.telnelia.storage.model.Order;
import com.telnelia.view.MTCAApplication;

public class OrderPresenter extends StoragePresenter
{

  public static CharSequence getDescription(Context context, Order order)
  {
    SpannableStringBuilder builder = new SpannableStringBuilder();

    if (order.isEtherOrder())
    {
      builder.append(MTCAApplication.getApplication().getString(R.string.you_received_ether_order));
      builder.append(":\n");
    }

    if (!TextUtils.isEmpty(order.getOrderCreationTime()))
    {
      builder.append(order.getOrderCreationTime());

      // E.g. creation time "10" and arrival 5 give "10+5 <minutes> "; the arrival value is cast to
      // int.
      if (order.getArrivalTime() != 0L)
      {
        builder.append('+');
        builder.append(Integer.toString((int) order.getArrivalTime()));
      }

      builder.append(' ');
      builder.append(MTCAApplication.getApplication().getString(R.string.minutes));
      builder.append(' ');
    }

    builder.append(order.getDescription());
    // Tag positions are recomputed against the full plain text, heading and time included, before
    // setTagSpan colours them, so both calls must see the same text.
    ParseUtils.updateGPRSTagPosition(order, builder.toString());
    SpannableStringBuilder outputBuilder = ParseUtils.setTagSpan(order, builder);

    return outputBuilder.subSequence(0, outputBuilder.length());
  }
}
