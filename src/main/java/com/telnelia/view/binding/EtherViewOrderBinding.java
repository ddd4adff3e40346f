/*
 * Further binding adapters for the order card: the title, the take-button caption, the delay
 * button, the full list of system extra charges with its click handler, and the visibility of the
 * price and notice lines. Each method reads one order, a BaseOrder or an EtherOrder for the take
 * button, and updates only the view it is given. Several methods return early on a null order and
 * leave the view unchanged. Extra-charge rows are inflated from extra_charge_item into a cleared
 * container, and the container gets a click listener only when it has at least one charge.
 */
package com.telnelia.view.binding;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import app.ui.handlers.listeners.ExtraChargesClickListener;

import com.telnelia.R;
import com.telnelia.databinding.ExtraChargeItemBinding;
import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.storage.Settings;
import com.telnelia.storage.model.Order;
import com.telnelia.util.BindingUtils;
import com.telnelia.util.ExtraChargeUtils;
import com.telnelia.view.CustomButton;
import com.telnelia.view.CustomTextView;

public class EtherViewOrderBinding {

    /**
     * Prefers the spanned mixed title. When that is empty, an Order with structure version 0 and a
     * non-empty description shows the description, and every other case hides the view. A null
     * item leaves the view untouched.
     */
    @BindingAdapter("itemSpannedTitle")
    public static void getSpannedMixedTitle(CustomTextView textView, BaseOrder item) {
        if (item == null) {
            return;
        } else if(!TextUtils.isEmpty(item.getSpannedMixedTitle(textView.getContext()))) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getSpannedMixedTitle
                    (textView.getContext()));
        } else if (!(item instanceof Order) || ((Order) item).getStructureVersion() != 0 || TextUtils.isEmpty(((Order) item).getDescription())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(((Order) item).getDescription());
        }
    }

    @BindingAdapter("itemTitle")
    public static void getSpannedTitle(CustomTextView textView, BaseOrder item) {
        if (item == null) {
            return;
        }
        textView.setText(item.getSpannedTitle(textView.getContext()));
    }

    /**
     * When the arrival time is undefined, the caption adds the default delivery time from
     * Settings, for example "<take> (15)" if that setting returns 15.
     */
    @BindingAdapter("takeButtonTitle")
    public static void takeButtonTitle(CustomButton textView, EtherOrder item) {
        if (item == null) {
            return;
        }
        if (item.isArrivalTimeUndefined) {
            int timeUndefined =
                    Settings.getDefaultDeliveryTimeForEtherOrders(textView.getContext().getResources());
            textView.setText(textView.getContext().getString(R.string.take) + " (" + timeUndefined + ")");
        } else {
            textView.setText(textView.getContext().getString(R.string.take));
        }
    }

    /**
     * A null order returns before touching the view, so its earlier visibility stays.
     */
    @BindingAdapter("isArrivalTimeUndefined")
    public static void choiceTimeVisibility(View vDelayButton, BaseOrder order) {
        if (order == null) {
            return;
        }
        if (order.isArrivalTimeUndefined) {
            vDelayButton.setVisibility(View.VISIBLE);
        } else {
            vDelayButton.setVisibility(View.GONE);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the icon keeps its place when there are no charges.
     */
    @BindingAdapter("showFullExtraChargesName")
    public static void showFullExtraChargesName(ImageView view, BaseOrder orderInfo) {
        boolean visibility = false;
        if (orderInfo != null && orderInfo.systemExtraCharges != null && orderInfo.systemExtraCharges.size() > 0) {
            visibility = true;
        }
        view.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Inflating with attachToRoot true appends a new row to linearLayout on every call, so callers
     * must clear the layout first.
     */
    private static void addOneExtraCharges (LinearLayout linearLayout, int idImage, String stringImage) {
        ExtraChargeItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(linearLayout.getContext()),
                        R.layout.extra_charge_item, linearLayout, true);
        binding.setTextSize(BindingUtils.prepareTextSize());
        binding.ivIcon.setImageResource(idImage);
        binding.tvExtraChargeName.setText(stringImage);
    }

    /**
     * Clears the layout and rebuilds one row per system charge, with no cap, unlike extraCharges
     * in EtherOrderBindingAdapter, which stops at three icons. A null order or null list hides the
     * layout.
     */
    @BindingAdapter("fullListExtraCharges")
    public static void fullListExtraCharges(LinearLayout layoutExtraCharges, BaseOrder orderInfo) {
        if (orderInfo == null || orderInfo.systemExtraCharges == null) {
            layoutExtraCharges.setVisibility(View.GONE);
            return;
        }
        layoutExtraCharges.removeAllViews();
        layoutExtraCharges.setVisibility(View.VISIBLE);
        for (int i = 0; i < orderInfo.systemExtraCharges.size(); i++) {

            ExtraChargeUtils.ExtraChargeType extraCharge = orderInfo.systemExtraCharges.get(i);
            addOneExtraCharges(layoutExtraCharges, ExtraChargeUtils.ExtraChargesUtils.drawIdByExtraChargeType(extraCharge),
                    layoutExtraCharges.getContext().getString(ExtraChargeUtils.ExtraChargesUtils.stringIdByExtraChargeType(extraCharge)));
        }
    }

    /**
     * The listener is set only when the order has at least one system charge; a null order returns
     * before touching the container.
     */
    @BindingAdapter("systemExtraChargesBlockClick")
    public static void systemExtraChargesBlockClick(RelativeLayout rluExtraChargeListContainer, BaseOrder orderInfo) {
        if (orderInfo == null) {
            return;
        }
        if (orderInfo.systemExtraCharges != null && orderInfo.systemExtraCharges.size() > 0) {
            rluExtraChargeListContainer.setOnClickListener(new ExtraChargesClickListener(rluExtraChargeListContainer));
        }
    }

    @BindingAdapter("priceLineVisibility")
    public static void priceLineVisibility(View priceLine, BaseOrder item) {
        boolean visibility = false;
        if (item != null) {
            // cost and costPerKm must be non-null, because isEmpty is called on them directly;
            // orderTime may be null. Via-city and quanetro orders always show the line.
            visibility = !item.cost.isEmpty() || !TextUtils.isEmpty(item.orderTime) ||
                    !item.costPerKm.isEmpty() || item.isQuanetro || item.isViaCity;
        }
        priceLine.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Shown for order ids of zero or more; a negative id or a null order hides the view.
     */
    @BindingAdapter("checkNotificationOrder")
    public static void checkNotificationOrder(View noticeText, BaseOrder order) {
        boolean visibility = false;
        if (order != null && order.id >= 0) {
            visibility = true;
        }
        noticeText.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
