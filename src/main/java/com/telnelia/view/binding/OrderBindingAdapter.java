/*
 * Static helpers that take a view and an order and set that view's visibility, text, image, color
 * or text size from the order's state. The orders are either an Order, which carries cancellation
 * data, saved route points and version numbers, or an EtherOrder, which offers only its route list
 * and a data version. Many of the helpers hide the view with GONE when the order is null or the
 * value is empty, so an empty row collapses. The class keeps no state: strings come from
 * MTCAApplication.getApplication(), and the theme and supported order version come from Settings
 * on each call. orderFirstAddress delegates to getFirstAddressFromOrder for Order instances.
 */
package com.telnelia.view.binding;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnelia.R;
import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.network.rx.proto.parsers.ParseUtils;
import com.telnelia.storage.Settings;
import com.telnelia.storage.model.Order;
import com.telnelia.storage.model.OrderCancelReasonEnum;
import com.telnelia.view.MTCAApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class OrderBindingAdapter {
    public static void setTextSize(TextView textView, float textSize) {
        // The size is read as scaled pixels, so a value of 14 follows the user's font-scale
        // setting instead of being taken as raw pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public static void viewOrderIcon(ImageView imageView, Order order) {
        // Cancellation is checked first, so a cancelled quanetro or via-city order shows the
        // cancelled icon.
        if (order.isCanceled()) {
            // Visibility is set on every branch because the ImageView may still hold the state it
            // was given for an earlier order.
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.canceled_my_order);//drawable resource for canceled order icon
        } else if (order.isQuanetro() || order.isViaCity()) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.quanetro_my_order);//drawable resource for quanetro order icon
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public static void orderStatus(TextView textView, Order order) {
        DateTimeFormatter dtfTime = DateTimeFormat.forPattern("HH:mm");
        // Built from three string resources, in the order right parenthesis, label, left
        // parenthesis, and used only when the order is quanetro or via-city and not cancelled.
        String quanetroText = MTCAApplication.getApplication().getString(R.string.right_parenthesis)
                + MTCAApplication.getApplication().getString(R.string.options_menu_quanetro)
                + MTCAApplication.getApplication().getString(R.string.left_parenthesis);
        if (order.isCanceled()) {
            textView.setVisibility(View.VISIBLE);
            // A known cancel reason supplies its own format string through getResourceIdNumber().
            // Otherwise a generic cancelled text is used, and the cancel time is passed to it as
            // the single format argument.
            String cancelFormat = order.getCancelReason() != null
                    ? MTCAApplication.getApplication().getString(order.getCancelReason().getResourceIdNumber())
                    : MTCAApplication.getApplication().getString(R.string.canceled_my_order);
            // The cancel timestamp is printed as hours and minutes in the default time zone, so a
            // cancel at 14:05 passes "14:05" into the format.
            textView.setText(String.format(cancelFormat, dtfTime.print(order.getCanceledDate())));
        } else if (order.isQuanetro() || order.isViaCity()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(quanetroText);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public static void titleVisibilityAndText(TextView textView, Order order) {
        // A date of 0 means the order has no time set, so the title is hidden and not shown as
        // midnight of the epoch.
        if (order.getDateLong() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            // Only the time of day is shown: a dateLong for 09:30 local time gives "09:30".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            String dateString = simpleDateFormat.format(new Date(order.getDateLong()));
            textView.setText(dateString);
        }
    }

    public static void callPassengerVisibility(View mMakeCall, Order mOrder) {
        // The call button needs a non-null order with a non-empty phone number that is not
        // cancelled; failing any one of these hides it.
        if (mOrder == null || TextUtils.isEmpty(mOrder.getTelephone()) || mOrder.isCanceled()) {
            mMakeCall.setVisibility(View.GONE);
        } else {
            mMakeCall.setVisibility(View.VISIBLE);
        }
    }

    public static void orderButtonVisibility(View button, Order mOrder) {
        if (mOrder == null || mOrder.isCanceled())
            button.setVisibility(View.GONE);
        else
            button.setVisibility(View.VISIBLE);
    }

    public static void quanetroVisibility(View quanetroImage, Order mOrder, boolean mIsDark) {

        if (mOrder == null)
            quanetroImage.setVisibility(View.GONE);
        else if (!mOrder.isViaCity() && !mOrder.isQuanetro() || !mIsDark)
            quanetroImage.setVisibility(View.GONE);
        else
            quanetroImage.setVisibility(View.VISIBLE);
    }

    public static void orderFirstAddress(TextView address, BaseOrder mOrder) {
        String addressText = "";
        // A null order, or a BaseOrder that is neither Order nor EtherOrder, leaves the text empty
        // and the view hidden.
        if (mOrder != null) {
            if (mOrder instanceof Order) {
                addressText = getFirstAddressFromOrder((Order) mOrder);
            } else if (mOrder instanceof EtherOrder) {
                // EtherOrder uses only the first route entry, with no saved-point fallback and no
                // entrance or apartment suffix.
                if (mOrder.getRouteList() != null && mOrder.getRouteList().size() > 0 && !TextUtils.isEmpty(mOrder.getRouteList().get(0).address)) {
                    addressText = mOrder.getRouteList().get(0).address;
                }
            }
        }
        if (!TextUtils.isEmpty(addressText)) {
            address.setVisibility(View.VISIBLE);
            address.setText(addressText);
        } else {
            address.setVisibility(View.GONE);
        }
    }

    public static void orderFirstSector(TextView sector, BaseOrder mOrder) {
        String sectorText = "";
        // Any missing list, empty list or blank sector on the first point hides the view. A
        // one-point route shows the same sector here and in orderLastSector.
        if (mOrder != null && mOrder.getRouteList() != null && mOrder.getRouteList().size() > 0 && !TextUtils.isEmpty(mOrder.getRouteList().get(0).sector)) {
            sectorText = mOrder.getRouteList().get(0).sector;
        }
        if (!TextUtils.isEmpty(sectorText)) {
            sector.setVisibility(View.VISIBLE);
            sector.setText(sectorText);
        } else {
            sector.setVisibility(View.GONE);
        }
    }

    public static void orderLastSector(TextView sector, BaseOrder mOrder) {
        String sectorText = "";
        // Reads the last route entry, index size - 1. The size > 0 check keeps the index from
        // becoming -1.
        if (mOrder != null && mOrder.getRouteList() != null && mOrder.getRouteList().size() > 0 && !TextUtils.isEmpty(mOrder.getRouteList().get(mOrder.getRouteList().size() - 1).sector)) {
            sectorText = mOrder.getRouteList().get(mOrder.getRouteList().size() - 1).sector;
        }
        if (!TextUtils.isEmpty(sectorText)) {
            sector.setVisibility(View.VISIBLE);
            sector.setText(sectorText);
        } else {
            sector.setVisibility(View.GONE);
        }
    }

    public static void orderStatusIcon(ImageView imageView, BaseOrder mOrder, boolean mIsDark) {
        // Only an Order that is cancelled, quanetro or via-city gets an icon. A null order fails
        // instanceof, so it and every EtherOrder end in GONE.
        if (mOrder instanceof Order && (((Order) mOrder).isCanceled() || mOrder.isQuanetro() || mOrder.isViaCity())) {
            imageView.setVisibility(View.VISIBLE);
            // Cancellation outranks the quanetro state. A TIMEOUT reason gets the ignored icon,
            // and any other reason, including none, gets the cancelled icon.
            if (((Order) mOrder).isCanceled()) {
                if (((Order) mOrder).getCancelReason() != null && ((Order) mOrder).getCancelReason() == OrderCancelReasonEnum.TIMEOUT) {
                    imageView.setImageResource(R.drawable.ic_ignored);
                } else {
                    imageView.setImageResource(R.drawable.ic_canceled);
                }
            } else {
                // The quanetro icon variant is chosen by the theme stored in Settings.
                if (Settings.isThemeDark()) {
                    imageView.setImageResource(R.drawable.ic_quanetro_new);
                } else {
                    imageView.setImageResource(R.drawable.ic_sidebar_quanetro);
                }
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public static void orderStatusTitle(TextView textView, BaseOrder mOrder, boolean mIsDark) {
        if (mOrder instanceof Order && (((Order) mOrder).isCanceled() || mOrder.isQuanetro() || mOrder.isViaCity())) {
            textView.setVisibility(View.VISIBLE);
            if (((Order) mOrder).isCanceled()) {
                // Uses the same reason-to-string lookup as orderStatus, but the fallback here is
                // order_canceled and the string is set without formatting.
                String cancelDescription = ((Order) mOrder).getCancelReason() != null ? MTCAApplication.getApplication().getString(((Order) mOrder).getCancelReason().getResourceIdNumber())
                        : MTCAApplication.getApplication().getString(R.string.order_canceled);
                textView.setText(cancelDescription);
            } else {
                if (mOrder.isViaCity() || mOrder.isQuanetro()) {
                    String quanetroDescription = MTCAApplication.getApplication().getString(R.string.quanetro);
                    textView.setText(quanetroDescription);
                }
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public static void orderStatusVisibilityLayout(RelativeLayout relativeLayout, BaseOrder mOrder, boolean mIsDark) {
        // Both inner branches make the layout visible. In effect it is shown exactly for an Order
        // that is cancelled, quanetro or via-city, and hidden otherwise.
        if (mOrder instanceof Order && (((Order) mOrder).isCanceled() || mOrder.isQuanetro() || mOrder.isViaCity())) {
            if (!mOrder.isQuanetro() && !mOrder.isViaCity()) {
                relativeLayout.setVisibility(View.VISIBLE);
            } else {
                relativeLayout.setVisibility(View.VISIBLE);
            }
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
    }

    public static void orderStatusDateTime(TextView textView, BaseOrder mOrder) {
        if (mOrder instanceof Order && (((Order) mOrder).isCanceled() || mOrder.isQuanetro() || mOrder.isViaCity())) {
            textView.setVisibility(View.VISIBLE);
            // A cancelled order shows its cancel time. An uncancelled quanetro or via-city order
            // shows its order date instead, for example "05.03.2024 18:40".
            long canceledDate = ((Order) mOrder).getCanceledDate();
            if (!((Order) mOrder).isCanceled()) {
                canceledDate = ((Order) mOrder).getDateLong();
            }
            DateTimeFormatter dtfDate = DateTimeFormat.forPattern("dd.MM.yyyy HH:mm");
            String timeStr = dtfDate.print(canceledDate);
            textView.setText(timeStr);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public static void orderTimeValue(TextView orderTime, BaseOrder mOrder) {
        // A null order or an EtherOrder makes the view INVISIBLE rather than GONE, so the time
        // column keeps its space in the layout.
        if (mOrder instanceof Order) {
            orderTime.setVisibility(View.VISIBLE);
            long canceledDate = ((Order) mOrder).getCanceledDate();
            if (!((Order) mOrder).isCanceled()) {
                canceledDate = ((Order) mOrder).getDateLong();
            }
            DateTimeFormatter dtfDate = DateTimeFormat.forPattern("HH:mm");
            String timeStr = dtfDate.print(canceledDate);
            orderTime.setText(timeStr);
            // Cancelled orders take the error color resource and all other orders take icon_green,
            // with colors resolved from the view's own context.
            if (((Order) mOrder).isCanceled()) {
                orderTime.setTextColor(orderTime.getContext().getResources().getColor(R.color.nd_error_background_color));
            } else {
                orderTime.setTextColor(orderTime.getContext().getResources().getColor(R.color.icon_green));
            }
        } else {
            orderTime.setVisibility(View.INVISIBLE);
        }
    }

    public static void orderLastAddress(TextView address, BaseOrder mOrder) {
        String addressText = "";
        if (mOrder != null) {
            if (mOrder instanceof Order) {
                // A last address is shown only when the route has at least two points, so a
                // single-point route shows no destination rather than repeating the origin.
                if (mOrder.getRouteList() != null && mOrder.getRouteList().size() > 1 && !TextUtils.isEmpty(mOrder.getRouteList().get(mOrder.getRouteList().size() - 1).address)) {
                    addressText = mOrder.getRouteList().get(mOrder.getRouteList().size() - 1).address;
                }
                // This falls back to the saved route points only if the route list gave no
                // address, and it needs the same minimum of two points.
                if (TextUtils.isEmpty(addressText) && ((Order) mOrder).getSavedOrderRoutePoints() != null && ((Order) mOrder).getSavedOrderRoutePoints().length > 1 && !TextUtils.isEmpty(((Order) mOrder).getSavedOrderRoutePoints()[((Order) mOrder).getSavedOrderRoutePoints().length - 1].getAddress())) {
                    addressText = ((Order) mOrder).getSavedOrderRoutePoints()[((Order) mOrder).getSavedOrderRoutePoints().length - 1].getAddress();
                }
            } else if (mOrder instanceof EtherOrder) {
                // EtherOrder uses the route list only, with the same two-point minimum.
                if (mOrder.getRouteList() != null && mOrder.getRouteList().size() > 1 && !TextUtils.isEmpty(mOrder.getRouteList().get(mOrder.getRouteList().size() - 1).address)) {
                    addressText = mOrder.getRouteList().get(mOrder.getRouteList().size() - 1).address;
                }
            }
        }
        if (!TextUtils.isEmpty(addressText)) {
            address.setVisibility(View.VISIBLE);
            address.setText(addressText);
        } else {
            address.setVisibility(View.GONE);
        }
    }

    public static void extraRoutePointsCount(TextView count, BaseOrder mOrder) {
        String text = "";
        if (mOrder != null) {
            if (mOrder instanceof Order) {
                // The label is the total point count with a plus sign, not the count beyond two: a
                // four-point route gives "+4".
                if (mOrder.getRouteList() != null && mOrder.getRouteList().size() > 2) {
                    text = "+" + mOrder.getRouteList().size();
                }
                // Saved route points are counted only when the route list gave no label.
                if (TextUtils.isEmpty(text) && ((Order) mOrder).getSavedOrderRoutePoints() != null && ((Order) mOrder).getSavedOrderRoutePoints().length > 2) {
                    text = "+" + ((Order) mOrder).getSavedOrderRoutePoints().length;
                }
            } else if (mOrder instanceof EtherOrder) {
                if (mOrder.getRouteList() != null && mOrder.getRouteList().size() > 2) {
                    text = "+" + mOrder.getRouteList().size();
                }
            }
        }
        // If no label was built, the TextView's text and visibility are left untouched.
        if (!TextUtils.isEmpty(text)) {
            count.setText(text);
        }
    }

    public static void orderNotSupportVisibility(TextView notSupportView, BaseOrder mOrder) {
        if (mOrder == null) {
            notSupportView.setVisibility(View.GONE);
            return;
        }
        int mOrderStructureVersion = 0;
        int mOrderMTKAVersion = 0;
        int mSupportOrderVersion = Settings.getSupportOrderVersion();
        String notSupportOrderText = MTCAApplication.getApplication().getString(R.string.order_has_not_supported_fields);
        String notSupportOrderMTKAText = "";
        if (mOrder instanceof Order) {
            mOrderStructureVersion = ((Order) mOrder).getStructureVersion();
            mOrderMTKAVersion = ((Order) mOrder).getVersionMTKA();
            notSupportOrderMTKAText = MTCAApplication.getApplication().getString(R.string.resend_order_from_dispatcher);
        } else {
            // Every non-Order reaching here is cast to EtherOrder, so callers may pass only these
            // two subtypes. An EtherOrder has no MTKA version, which keeps the resend message from
            // ever showing for it.
            mOrderStructureVersion = ((EtherOrder) mOrder).exposedMajorDataVersion;
            notSupportOrderMTKAText = "";
            mOrderMTKAVersion = 0;
        }
        // With a supported version of 5, structure 6 shows the unsupported-fields text. Structure
        // 5 with an MTKA version of 3 shows the resend text. Structure 5 with an MTKA version of 0
        // or 5 hides the view.
        if (mOrderStructureVersion > mSupportOrderVersion) {
            notSupportView.setVisibility(View.VISIBLE);
            notSupportView.setText(notSupportOrderText);
        } else if (mOrderStructureVersion == mSupportOrderVersion && mOrderMTKAVersion > 0 && mOrderMTKAVersion < mSupportOrderVersion) {
            notSupportView.setVisibility(View.VISIBLE);
            notSupportView.setText(notSupportOrderMTKAText);
        } else {
            notSupportView.setVisibility(View.GONE);
        }
    }

    public static String getFirstAddressFromOrder(Order order) {
        String address = "";
        // The live route list takes priority, and the saved route points are read only when it
        // gives no first address.
        if (order.getRouteList() != null && order.getRouteList().size() > 0 && !TextUtils.isEmpty(order.getRouteList().get(0).address)) {
            address = order.getRouteList().get(0).address;
        }
        if (TextUtils.isEmpty(address) && order.getSavedOrderRoutePoints() != null && order.getSavedOrderRoutePoints().length > 0 && !TextUtils.isEmpty(order.getSavedOrderRoutePoints()[0].getAddress())) {
            address = order.getSavedOrderRoutePoints()[0].getAddress();
        }
        // The entrance and apartment are appended with ", " separators, so address "A", entrance
        // "2" and apartment "15" give "A, 2, 15".
        if (!TextUtils.isEmpty(order.getEntrance())) {
            address += ", " + order.getEntrance();
        }
        if (!TextUtils.isEmpty(order.getApartment())) {
            address += ", " + order.getApartment();
        }
        return address;
    }

    public static int convertListCountToVisibility(List<ParseUtils.OrderRoutePoint> routePoints) {
        // Uses the same more-than-two threshold as extraRoutePointsCount. A null list or a list of
        // up to two points yields GONE.
        if (routePoints != null && routePoints.size() > 2) {
            return View.VISIBLE;
        }
        return View.GONE;
    }
}
