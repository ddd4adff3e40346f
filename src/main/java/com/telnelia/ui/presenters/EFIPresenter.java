/*
 * Builds the text an extended order filter list shows for each group: a title resource id, a
 * summary and an on/off state. Each public entry point turns a list position into a GlobalFeatures
 * value through FilterUtils.translateIndexToGlobalFeature, then switches on it to read the
 * matching part of the ExtendedFilterItem. The private builders join localized strings with ", "
 * or blank lines. Features the switches do not list give an empty summary, title id 0 or false.
 * The radius summary also depends on server permissions and on the server limit held in
 * ExtendedFilterPreferences.
 */
package com.telnelia.ui.presenters;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.telnelia.R;
import com.telnelia.filters.FilterUtils;
import com.telnelia.memory.ExtendedFilterPreferences;
import com.telnelia.network.tx.models.builders.ExtendedFilterFeatures;
import com.telnelia.storage.FunctionalPermissions;
import com.telnelia.storage.model.ExtendedFilterItem;

import java.text.NumberFormat;
import java.util.List;

public class EFIPresenter {

    /**
     * Puts the "from" pattern after its label and a blank line, then the "to" pattern after its
     * label, leaving out any empty pattern together with its label. If only "from" is set, the
     * result ends in "\n\n". Unlike the sector builders, it does not check item for null.
     */
    private static String getAddressPatternSummary(Context context, ExtendedFilterItem item) {
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(item.getAddressPattern().getPatternFrom())) {
            sb.append(context.getString(R.string.arrival_address_pattern));
            sb.append(item.getAddressPattern().getPatternFrom());
            sb.append("\n\n");
        }
        if (!TextUtils.isEmpty(item.getAddressPattern().getPatternTo())) {
            sb.append(context.getString(R.string.destination_address_pattern));
            sb.append(item.getAddressPattern().getPatternTo());
        }
        return sb.toString();
    }

    /**
     * Joins the enabled source sector names with ", ". It then adds the neighbor-sectors label and
     * the orders-without-sector label when those flags are set. A null item gives "".
     */
    private static String getArrivalSectorsSummary(Context context, ExtendedFilterItem item) {
        if (item == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        List<String> providerNames = item.getSourceSectors().getEnabledSectorNames();
        for (String it : providerNames) {
            if (TextUtils.isEmpty(it)) {
                continue;
            }
            // The separator goes in only when something is already written, so the result never
            // starts with a comma. The same check guards both flag labels below.
            if (sb.length() != 0) {
                sb.append(", ");
            }
            // The name is lowercased first, so only its first character ends up upper case; for
            // example "NORTH ZONE" becomes "North zone". substring(0, 1) cannot fail here because
            // empty names were skipped above.
            it = it.toLowerCase();
        it = it.substring(0, 1).toUpperCase() + it.substring(1);
            sb.append(it);
        }
        if(item.getSourceSectors().isNeighborSectorsEnabled())
        {
            if (sb.length() != 0) sb.append(", ");
            sb.append(context.getString(R.string.neighbor_applied));
        }

        if (item.getSourceSectors().isOrdersWithoutSectorEnabled()) {
            if (sb.length() != 0) {
                sb.append(", ");
            }
            sb.append(context.getString(R.string.orders_withoup_sector));
        }
        return sb.toString();
    }

    /**
     * Has three outcomes: a "not supported by server" text when the radius feature is unavailable,
     * a red warning when the radius is over the server maximum, or otherwise the radius formatted
     * in the device locale.
     */
    private static CharSequence getDeliveryRadiusSummary(Context context, ExtendedFilterItem item, FunctionalPermissions permissions, ExtendedFilterPreferences extendedFilterPreferences) {
        if (!FilterUtils.isFeatureRadiusAvailable(permissions, extendedFilterPreferences)) {
            return context.getString(R.string.is_not_supported_by_server);
        }
        // radius is stored in km, the server limit in metres
        if ((item.getDeliveryRadius().getRadius() * 1000.0F) > extendedFilterPreferences.getMaxRadius()) {
            // For example, a radius of 2.5 gives 2500.0, which exceeds a maximum of 2000, so the
            // warning replaces the value.
            SpannableStringBuilder sb = new SpannableStringBuilder(context.getString(R.string.ef_value_exceeds_limit_set_on_server));
            final int index = sb.length();

            // The span runs from 0 to the full text length, so the whole warning is drawn in
            // opaque red (ARGB 0xffff0000).
            sb.setSpan(
                    new ForegroundColorSpan(0xffff0000),
                    0,
                    index,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // subSequence of a SpannableStringBuilder keeps the spans, so the red color reaches
            // the caller as a CharSequence.
            return sb.subSequence(0, index);
        } else {
            NumberFormat format = null;
            // From API 24 the primary locale comes from getLocales(); older releases only have the
            // single locale field.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                format = NumberFormat.getInstance(context.getResources().getConfiguration().getLocales().get(0));
            else
                format = NumberFormat.getInstance(context.getResources().getConfiguration().locale);
            // With at most one fraction digit, a radius of 7.46 is shown as "7.5", or "7,5" in
            // locales that use a decimal comma.
            format.setMaximumFractionDigits(1);
            // The number is already localized text, so the format resource only inserts it as a
            // string.
            return String.format(context.getString(R.string.ef_item_list_summary_format), format.format(item.getDeliveryRadius().getRadius()));
        }
    }

    /**
     * Same steps as the source sector summary, but reads getDestinationSectors().
     */
    private static String getDestinationSectorsSummary(Context context, ExtendedFilterItem item) {
    if (item == null) {
        return "";
    }
    StringBuilder sb = new StringBuilder();
    List<String> providerNames = item.getDestinationSectors().getEnabledSectorNames();
    for (String it : providerNames) {
        if (TextUtils.isEmpty(it)) {
            continue;
        }
        if (sb.length() != 0) {
            sb.append(", ");
        }
        it = it.toLowerCase();
        it = it.substring(0, 1).toUpperCase() + it.substring(1);
        sb.append(it);
    }
    if(item.getDestinationSectors().isNeighborSectorsEnabled())
    {
        if (sb.length() != 0) sb.append(", ");
        sb.append(context.getString(R.string.neighbor_applied));
    }
    if (item.getDestinationSectors().isOrdersWithoutSectorEnabled()) {
        if (sb.length() != 0) {
            sb.append(", ");
        }
        sb.append(context.getString(R.string.orders_withoup_sector));
    }
    return sb.toString();
}

    /**
     * A null or empty group name falls back to the "group creation" string.
     */
    public static String getGroupTitle(Context context, ExtendedFilterItem item) {
        if (TextUtils.isEmpty(item.getGroupName())) {
            return context.getString(R.string.group_creation);
        } else {
            return item.getGroupName();
        }
    }

    /**
     * Only the cold and hot order types produce a label; any other value gives "".
     */
    private static String getOrderTypeSummary(Context context, ExtendedFilterItem item) {
        StringBuilder sb = new StringBuilder();
        com.telnelia.storage.model.ExtendedFilterItem.OrderType.OrderTypeEnum orderType = item.getOrderType().getOrderType();
        if(orderType == com.telnelia.storage.model.ExtendedFilterItem.OrderType.OrderTypeEnum.COLD_ORDERS)
            sb.append(context.getString(R.string.only_cold_orders));
        else if(orderType == com.telnelia.storage.model.ExtendedFilterItem.OrderType.OrderTypeEnum.HOT_ORDERS)
            sb.append(context.getString(R.string.only_hot_orders));
        return sb.toString();
    }

    /**
     * Only the cash and cashless types produce a label; any other value gives "".
     */
    private static String getPaymentTypeSummary(Context context, ExtendedFilterItem item) {
        StringBuilder sb = new StringBuilder();
        ExtendedFilterItem.PaymentType.PaymentTypeEnum paymentType = item.getPaymentType().getPaymentType();
        if(paymentType == ExtendedFilterItem.PaymentType.PaymentTypeEnum.CASH)
            sb.append(context.getString(R.string.nal));
        else if(paymentType == ExtendedFilterItem.PaymentType.PaymentTypeEnum.CASHLESS)
            sb.append(context.getString(R.string.beznal));
        return sb.toString();
    }

    /**
     * group is a list index, not a feature value; it goes through the same translation as getTitle
     * and isChecked so all three agree on which feature a row shows. Unlisted features give "".
     */
    public static CharSequence getSummary(Context context, ExtendedFilterItem item, int group, FunctionalPermissions permissions, ExtendedFilterPreferences extendedFilterPreferences) {
        final ExtendedFilterFeatures.GlobalFeatures gf = FilterUtils.translateIndexToGlobalFeature(group);
        CharSequence summary;
        switch (gf) {
            case DELIVERY_RADIUS:
                summary = getDeliveryRadiusSummary(context, item, permissions, extendedFilterPreferences);
                break;
            case SOURCE_SECTOR:
                summary = getArrivalSectorsSummary(context, item);
                break;
            case DESTINATION_SECTOR:
                summary = getDestinationSectorsSummary(context, item);
                break;
            case TARIFF:
                summary = getTariffSummary(item);
                break;
            case ORDER_TYPE:
                summary = getOrderTypeSummary(context,item);
                break;
            case PAYMENT_TYPE:
                summary = getPaymentTypeSummary(context,item);
                break;
            case ADDRESS_PATTERN:
                summary = getAddressPatternSummary(context, item);
                break;
            default:
                summary = "";
        }
        return summary;
    }

    /**
     * Reads one tariff field chosen by the feature. A zero value counts as unset and gives "", as
     * does an unlisted feature, because value keeps its initial 0. Otherwise Float.toString is
     * used, so 50 prints as "50.0".
     */
    public static String getTariffString(ExtendedFilterItem.Tariff tariff, ExtendedFilterFeatures.TariffFeatures tariffFeatures) {
        float value = 0;
        switch (tariffFeatures) {
            case MINIMAL_COST:
                value = tariff.getMinimalCost();
                break;
            case KM_IN_MINIMAL_COST:
                value = tariff.getKmInMinimalCost();
                break;
            case MINIMAL_COST_PER_KM:
                value = tariff.getTariffForOneKm();
                break;
            case MINIMAL_OUT_OF_CITY_COST_PER_KM:
                value = tariff.getMinimalCostPerKmOutOfCity();
                break;
        }
        if (value == 0.0f)
            return "";
        return Float.toString(value);
    }

    private static String getTariffSummary(ExtendedFilterItem item) {
        StringBuilder sb = new StringBuilder();
        ExtendedFilterItem.Tariff tariff = item.getTariff();
        float first = tariff.getKmInMinimalCost();
        float second = tariff.getMinimalCost();
        float third = tariff.getTariffForOneKm();
        float fourth = tariff.getMinimalCostPerKmOutOfCity();
        if (first == 0.0f && second == 0.0f && third == 0.0f && fourth == 0.0f)
            return "";
        // Written as minimal cost / km included + per-km cost + out-of-city per-km cost; for
        // example 50, 3, 10, 15 gives "50.0/3.0+10.0+15.0". The result is "" only when all four
        // are zero; if any one is non-zero, all four are printed, zeros included.
        return sb.append(second).append('/').append(first).append('+').append(third).append('+').append(fourth).toString();
    }

    /**
     * Returns a string resource id. Unlisted features leave it at 0, which is never a valid
     * resource id and so marks "no title".
     */
    public static int getTitle(int position) {
        int titleId = 0;
        final ExtendedFilterFeatures.GlobalFeatures gf = FilterUtils.translateIndexToGlobalFeature(position);
        switch (gf) {
            case DELIVERY_RADIUS:
                titleId = R.string.ef_max_radius_header;
                break;
            case SOURCE_SECTOR:
                titleId = R.string.sector_of_arrival;
                break;
            case DESTINATION_SECTOR:
                titleId = R.string.sector_of_destination;
                break;
            case TARIFF:
                titleId = R.string.tarif;
                break;
            case ORDER_TYPE:
                titleId = R.string.order_type;
                break;
            case PAYMENT_TYPE:
                titleId = R.string.pay_type;
                break;
            case ADDRESS_PATTERN:
                titleId = R.string.address_pattern;
                break;
            default:
                break;
        }
        return titleId;
    }

    /**
     * Returns the enabled flag of the group's part of the item. A null item or an unlisted feature
     * gives false.
     */
    public static boolean isChecked(ExtendedFilterItem item, int group) {
        if (item != null) {
            ExtendedFilterFeatures.GlobalFeatures gf = FilterUtils.translateIndexToGlobalFeature(group);
            switch (gf) {
                case DELIVERY_RADIUS:
                    return item.getDeliveryRadius().isEnabled();
                case SOURCE_SECTOR:
                    return item.getSourceSectors().isEnabled();
                case DESTINATION_SECTOR:
                    return item.getDestinationSectors().isEnabled();
                case TARIFF:
                    return item.getTariff().isEnabled();
                case ORDER_TYPE:
                    return item.getOrderType().isEnabled();
                case PAYMENT_TYPE:
                    return item.getPaymentType().isEnabled();
                case ADDRESS_PATTERN:
                    return item.getAddressPattern().isEnabled();
            }
        }
        return false;
    }
}
