/*
 * Turns a FunctionalPermissions object from the server into typed answers for the rest of the app.
 * Boolean feature checks test whether a FunctionalPermissionsEnum constant is present in the
 * object's permission set. Numeric limits and protocol versions are read from its FT2 value table,
 * keyed by the ordinal of an FT2ValuesEnum constant. Both kinds of lookup go through private safe
 * helpers, so a null object, a null collection or a null key gives false or the default 0 instead
 * of throwing. log writes the whole object to the Android debug log and reuses the same public
 * getters to do so.
 */
package com.telnelia.storage;

import android.util.Log;

/**
 * Holds only static methods and keeps no state, so callers pass the permissions object on every
 * call.
 */
public class FunctionalPermissionsUtils {

    public static boolean doesServerSupportExtendedFilter(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.EXTENDED_FILTER_ENABLED);
    }

    public static boolean doesServerIdleLogicFromServer(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.ACTUAL_IDLING);
    }


    /**
     * Autotake support depends on the protocol version, not on a flag: any stored version other
     * than -1 counts as supported. Whether the driver may actually use autotake is a separate
     * check, isAutotakeAllowed.
     */
    public static boolean doesServerSupportAutotake(FunctionalPermissions fp) {
        return getServerAutoAcceptVersion(fp) != -1;
    }

    public static boolean doesServerSupportBalanceHistory(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.BALANCE_HISTORY);
    }


    public static boolean doesServerSupportEtherState(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.EFCI);
    }

    /**
     * Reads VOLUME_ENABLED rather than MENU_VOLUME, although both constants carry the packet value
     * "MV".
     */
    public static boolean isAllowedToChangeVolume(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.VOLUME_ENABLED);
    }

    public static boolean isAllowedToCheckUpdates(FunctionalPermissions fp) {
        // The server sends a "disabled" flag, so the result is negated. With a null object or an
        // empty set, safeGetFPValue returns false and this method returns true, so update checks
        // stay allowed unless the server says otherwise.
        return !safeGetFPValue(fp, FunctionalPermissionsEnum.UPDATE_DISABLED);
    }

    public static boolean isAllowedToCreateQuanetroOrders(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.CREATE_QUANETRO_ORDER_ENABLED);
    }

    public static boolean isAllowedToSeeRating(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.RATING_ENABLED);
    }

    public static boolean isSimpleFilterByTariffEnabledOnServer(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.SIMPLE_FILTER_BY_TARIFF_ENABLED);
    }

    public static boolean isMenuItemEnabledAtAddress(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.MENU_AT_ADDRESS);
    }

    public static boolean isMenuItemEnabledBeLate(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.MENU_LATE);
    }

    public static boolean isMenuItemEnabledCallDispatcher(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.MENU_CALL_DISPATCHER);
    }

    public static boolean isMenuItemEnabledCanNotFind(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.MENU_CANNOT_FIND);
    }

    public static boolean isMenuItemEnabledCarIsWaiting(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.MENU_CAR_IS_WAITING);
    }

    public static boolean isMenuItemEnabledCloseOrder(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.MENU_CLOSE_ORDER);
    }

    public static boolean isMenuItemEnabledGetFullSectorsInfo(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.MENU_GIVE_FULL_SECTORS_INFO);
    }

    public static boolean isMenuItemEnabledGetLastOrderInfo(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.MENU_LAST_ORDER_INFO);
    }

    public static boolean isMenuItemEnabledGetSectorsInfo(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.MENU_GIVE_SECTORS_INFO);
    }

    public static boolean isMenuItemEnabledLeaveFromOrder(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.MENU_LEAVE_FROM_ORDER);
    }

    public static boolean isMenuItemEnabledReleasePlaceInQueue(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.MENU_RELEASE_PLACE_FROM_QUEUE);
    }

    public static boolean isMenuItemEnabledRouteProlongation(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.MENU_ROUTE_PROLONGATION);
    }

    public static boolean isMenuItemEnabledSendGoHome(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.MENU_HOME);
    }

    public static boolean isMenuItemEnabledSendMessage(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.MENU_SEND_MESSAGE);
    }

    public static boolean isMenuItemEnabledSendOutPassenger(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.MENU_SEND_OUT_PASSENGER);
    }

    public static boolean isMenuItemEnabledStanding(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.MENU_STANDING);
    }

    public static boolean isMenuItemEnabledWithPassenger(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.MENU_WITH_PASSENGER);
    }

    public static boolean isConferenceCallEnabled(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.CONFERENCE_CALL_ENABLED);
    }

    public static boolean isSectorMonitoringAllowed(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.SECTOR_MONITORING_ENABLED);
    }

    /**
     * The stored value must be exactly 1: a value of 0, 2, or an absent entry (read as default 0)
     * all give false.
     */
    public static boolean isAutotakeAllowed(FunctionalPermissions fp) {
        return safeGetFT2Value(fp, FT2ValuesEnum.AUTO_ACCEPT_IS_ALLOWED) == 1;
    }

    public static boolean isDriverStateAllowed(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.DRIVER_STATUSES_ENABLED);
    }

    public static boolean isAllowedToUseQuanetro(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.QUANETRO_USAGE_ALLOWED);
    }

    public static boolean isSharingGpsDataMandatory(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.MANDATORY_SHARE_GPS);
    }

    public static boolean isShowMapEnabledOnServer(FunctionalPermissions fp) {
        return safeGetFPValue(fp, FunctionalPermissionsEnum.SHOW_MAP_IN_ORDERS);
    }

    /**
     * The extended-filter limits below all fall back to 0 through the two-argument helper. A
     * missing entry therefore cannot be told apart from an explicit 0.
     */
    public static int getExtendedFilterMaxBlocks(FunctionalPermissions fp) {
        return safeGetFT2Value(fp, FT2ValuesEnum.EXTENDED_FILTER_MAX_BLOCKS);
    }

    public static int getExtendedFilterMaxSectorsPerBlock(FunctionalPermissions fp) {
        return safeGetFT2Value(fp, FT2ValuesEnum.EXTENDED_FILTER_MAX_SECTORS_PER_BLOCK);
    }

    public static int getExtendedFilterMaxSymbolsInPattern(FunctionalPermissions fp) {
        return safeGetFT2Value(fp, FT2ValuesEnum.EXTENDED_FILTER_MAX_SYMBOLS_IN_STREET_PATTERN);
    }

    public static int getExtendedFilterMaxAsterisksInPattern(FunctionalPermissions fp) {
        return safeGetFT2Value(fp, FT2ValuesEnum.EXTENDED_FILTER_MAX_ASTERISKS_IN_STREET_PATTERN);
    }

    public static int getServerExtendedFilterVersion(FunctionalPermissions fp) {
        // Passes the default 0 explicitly; the result is the same as the two-argument overload.
        return safeGetFT2Value(fp, FT2ValuesEnum.EXTENDED_FILTER_VERSION, 0);
    }

    public static int getServerAutoAcceptVersion(FunctionalPermissions fp) {
        return safeGetFT2Value(fp, FT2ValuesEnum.AUTO_ACCEPT_PROTOCOL_VERSION);
    }

    /**
     * Each section is logged only when its source is non-null, so a partly filled object still
     * logs whatever it has. A null object logs nothing at all, not even the final line.
     */
    public static void log(FunctionalPermissions fp) {
        if (fp == null) {
            return;
        }

        if (null != fp.getValues()) {
            // Lists the names of the granted permissions. The loop appends ", " after every entry,
            // so the message ends with a trailing separator. An empty set logs only the prefix.
            StringBuilder logMessage = new StringBuilder("Функциональные разрешения: ");

            for (FunctionalPermissionsEnum fpe : fp.getValues()) {
                logMessage.append(fpe.name()).append(", ");
            }

            Log.d("Настройки", logMessage.toString());
        }

        // Each getter below checks for null again inside safeGetFT2Value. The outer check only
        // skips the block when no FT2 table is present.
        if (null != fp.getFt2Values()) {
            Log.d("Настройки", new StringBuilder("Расширенный фильтр, версия протокола: ").append(FunctionalPermissionsUtils.getServerExtendedFilterVersion(fp)).toString());
            Log.d("Настройки", "Расширенный фильтр, максимальное количество блоков: " + FunctionalPermissionsUtils.getExtendedFilterMaxBlocks(fp));
            Log.d("Настройки", "Расширенный фильтр, максимальное количество секторов в блоке: " + FunctionalPermissionsUtils.getExtendedFilterMaxSectorsPerBlock(fp));
            Log.d("Настройки", "Расширенный фильтр, максимальное количество символов в шаблоне адреса: " + FunctionalPermissionsUtils.getExtendedFilterMaxSymbolsInPattern(fp));
            Log.d("Настройки", "Расширенный фильтр, максимальное количество звездочек в шаблоне адреса: " + FunctionalPermissionsUtils.getExtendedFilterMaxAsterisksInPattern(fp));
            Log.d("Настройки", "Автовзятие, версия протокола: " + FunctionalPermissionsUtils.getServerAutoAcceptVersion(fp));
            Log.d("Настройки", "Автовзятие разрешено: " + FunctionalPermissionsUtils.isAutotakeAllowed(fp));
        }

        // The three delivery-time lists are logged the same way: each Integer is appended followed
        // by ", ", and an empty list logs only the heading.
        if (null != fp.getEtherOrderDeliveryTimes()) {
            StringBuilder logMessage = new StringBuilder("Возможные варианты времени для эфирных заказов: ");

            for (Integer time : fp.getEtherOrderDeliveryTimes()) {
                logMessage.append(time).append(", ");
            }

            Log.d("Настройки", logMessage.toString());
        }

        if (null != fp.getMandatoryOrderDeliveryTimes()) {
            StringBuilder logMessage = new StringBuilder("Возможные варианты времени для обязательных заказов: ");

            for (Integer time : fp.getMandatoryOrderDeliveryTimes()) {
                logMessage.append(time).append(", ");
            }

            Log.d("Настройки", logMessage.toString());
        }

        if (null != fp.getWillBeLaterDeliveryTimes()) {
            StringBuilder logMessage = new StringBuilder("Возможные варианты времени для опоздания на заказ: ");

            for (Integer time : fp.getWillBeLaterDeliveryTimes()) {
                logMessage.append(time).append(", ");
            }

            Log.d("Настройки", logMessage.toString());
        }

        // Logged without a null guard, because canDriverDeclineMandatoryOrder is called directly
        // on the object, which is already known to be non-null here.
        Log.d("Настройки", "Водитель может отказаться от обязательного заказа: " + fp.canDriverDeclineMandatoryOrder());

    }

    /**
     * Short-circuits in order: fp, then its value set, then the key. Any null makes the negated
     * group true and the result false, so contains is reached only when all three are present.
     * Example: fp set with values {MENU_LATE} and key MENU_HOME returns false.
     */
    private static boolean safeGetFPValue(FunctionalPermissions fp, FunctionalPermissionsEnum fpe) {
        return !(fp == null || fp.getValues() == null || fpe == null) && fp.getValues().contains(fpe);
    }

    /**
     * Indexes the FT2 table by fpe.ordinal() and passes the default through to its get. Example:
     * AUTO_ACCEPT_PROTOCOL_VERSION is the sixth constant, so it reads index 5 and returns
     * default_return_value if that index has no entry. The same default is returned when fp, its
     * table or the key is null.
     */
    private static int safeGetFT2Value(FunctionalPermissions fp, FT2ValuesEnum fpe, int default_return_value) {
        return !(fp == null || fp.getFt2Values() == null || fpe == null) ? fp.getFt2Values().get(fpe.ordinal(), default_return_value) : default_return_value;
    }

    /**
     * Convenience overload that fixes the default at 0, which every getter in the class uses.
     */
    private static int safeGetFT2Value(FunctionalPermissions fp, FT2ValuesEnum fpe) {
        return safeGetFT2Value(fp, fpe, 0);
    }

    /**
     * Declaration order is the storage key: safeGetFT2Value looks values up by ordinal. Inserting,
     * removing or reordering constants shifts which table slot each constant reads, so new
     * constants belong at the end.
     */
    public enum FT2ValuesEnum {
        EXTENDED_FILTER_VERSION,
        EXTENDED_FILTER_MAX_BLOCKS,
        EXTENDED_FILTER_MAX_SECTORS_PER_BLOCK,
        EXTENDED_FILTER_MAX_SYMBOLS_IN_STREET_PATTERN,
        EXTENDED_FILTER_MAX_ASTERISKS_IN_STREET_PATTERN,
        AUTO_ACCEPT_PROTOCOL_VERSION,
        AUTO_ACCEPT_IS_ALLOWED
    }

    /**
     * Each constant pairs a permission with the short code it carries in server packets, exposed
     * through getPacketValue. The presence checks in this class use the enum constant itself, not
     * the code. Two constants, MENU_VOLUME and VOLUME_ENABLED, share the code "MV".
     */
    public enum FunctionalPermissionsEnum {
        MENU_LATE("ML"),
        MENU_SEND_OUT_PASSENGER("MO"),
        MENU_WITH_PASSENGER("MW"),
        MENU_ROUTE_PROLONGATION("MR"),
        MENU_AT_ADDRESS("MA"),
        MENU_HOME("MH"),
        MENU_CANNOT_FIND("MF"),
        MENU_STANDING("MS"),
        MENU_CLOSE_ORDER("MC"),
        MENU_LEAVE_FROM_ORDER("MFO"),
        MENU_CALL_DISPATCHER("MD"),
        MENU_SEND_MESSAGE("MM"),
        MENU_GIVE_SECTORS_INFO("MSI"),
        MENU_GIVE_FULL_SECTORS_INFO("MFSI"),
        MENU_RELEASE_PLACE_FROM_QUEUE("MG"),
        MENU_VOLUME("MV"),
        MENU_LAST_ORDER_INFO("MOI"),
        MENU_CAR_IS_WAITING("MCW"),
        SECTOR_MONITORING_ENABLED("SM"),
        UPDATE_DISABLED("UD"),
        VOLUME_ENABLED("MV"),
        CONFERENCE_CALL_ENABLED("OC"),
        SIMPLE_FILTER_BY_TARIFF_ENABLED("FT1"),
        EXTENDED_FILTER_ENABLED("FT2"),
        AT_ADDRESS_DISTANCE_LIMIT_ENABLED("MAR"),
        EFCI("EFCI"),
        DRIVER_STATUSES_ENABLED("DS"),
        QUANETRO_USAGE_ALLOWED("TT"),
        CREATE_QUANETRO_ORDER_ENABLED("CT0"),
        RATING_ENABLED("CR"),
        CAN_SEND_ORDER_ID_IN_RELATED_PACKETS("OI"),
        ETHER_ORDER_DELIVERY_TIMES_PREFIX("ET"),
        MANDATORY_ORDER_DELIVERY_TIMES_PREFIX("DT"),
        WILL_BE_LATER_DELIVERY_TIMES_PREFIX("LT"),
        MANDATORY_SHARE_GPS("MSG"),
        BALANCE_HISTORY("BH"),
        ACTUAL_IDLING("CWS"),
        SHOW_MAP_IN_ORDERS("OM");

        /**
         * Set once in the constructor and final, so each constant's code is fixed for the life of
         * the process.
         */
        private final String packetValue;

        FunctionalPermissionsEnum(String packetValue) {
            this.packetValue = packetValue;
        }

        public String getPacketValue() {
            return packetValue;
        }
    }

}
