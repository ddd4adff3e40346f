/*
 * Reads the settings carried by a login-success packet from a VTDNav cursor, with one static
 * accessor per setting; each accessor looks up its element or attribute name through
 * LoginSuccessTagsEnum. Most accessors return a single string, int or boolean. The others split an
 * element's text into records with StringUtils patterns and build model objects from them.
 * parseFunctionalPermissions splits the FP element on semicolons and sorts each token. An exact
 * match becomes a permission flag, and a prefixed token carries a delivery time, an
 * extended-filter cost list or a distance limit. No state is kept between calls; every method
 * reads only the packet it is given.
 */
package com.telnelia.network.rx.xml.parsers;

import android.text.TextUtils;
import android.util.SparseIntArray;

import com.ximpleware.VTDNav;

import com.telnelia.model.impl.dao.DispatchPhone;
import com.telnelia.model.impl.dao.DynamicMenuItem;
import com.telnelia.network.rx.models.LoginSuccessAdditionalPreferences;
import com.telnelia.storage.FunctionalPermissions;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.util.StringUtils;
import com.telnelia.util.Utils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class LoginSuccessXMLParser extends AbstractEtherOrdersXMLParser {

    /** Теги пакета успешного входа. */
    public enum LoginSuccessTagsEnum {
        FP_ADD_STANDARD_MINUTES("AddStandardTimesMinutes"),
        ETHER_ORDERS_ALL("E"),
        KEEP_MESSAGE_ON_SCREEN_TIMEOUT("M"),
        KEEP_ORDER_ON_SCREEN_TIMEOUT("O"),
        CAN_DRIVER_DECLINE_MANDATORY_ORDER("MandatoryOrderDecline"),
        DISPATCHER_PHONES("CD"),
        SOS_CAPTION("SosCaption"),
        ADDITIONAL_PREFERENCES("I"),
        PING_TIMEOUT("P"),
        PING_INTERVAL("Interval"),
        INITIAL_ETHER_TAB_VIEW("InitialEtherFolders"),
        ETHER_SORTING("ES"),
        FUNCTIONAL_PERMISSIONS("FP"),
        SECTORS("S"),
        SECTORS_HASH("SH"),
        DYNAMIC_MENU("DM"),
        ADDITIONAL_PREFERENCES_KEY_CURRENCY("c"),
        ADDITIONAL_PREFERENCES_KEY_COST_SIGNIFICANT_DIGITS("csd"),
        FUEL_DISCOUNT_LINK("FD");
        private final String packetValue;

        LoginSuccessTagsEnum(String packetValue) {
            this.packetValue = packetValue;
        }

        public String getPacketValue() {
            return packetValue;
        }
    }

    /**
     * Builds a reverse lookup from a packet token to its FunctionalPermissionsEnum constant, sized
     * to the constant count. If two constants share a packet value, the one later in values()
     * order wins. It is rebuilt on every parseFunctionalPermissions call.
     */
    private static HashMap<String,FunctionalPermissionsUtils.FunctionalPermissionsEnum> fillStringToKeyMap() {
        // Fill map.
        HashMap<String,FunctionalPermissionsUtils.FunctionalPermissionsEnum> stringToKeyMap = new HashMap<>(FunctionalPermissionsUtils.FunctionalPermissionsEnum.values().length);
        for (FunctionalPermissionsUtils.FunctionalPermissionsEnum functionalPermissionsEnum : FunctionalPermissionsUtils.FunctionalPermissionsEnum.values())
            stringToKeyMap.put(functionalPermissionsEnum.getPacketValue(), functionalPermissionsEnum);
        return stringToKeyMap;
    }


    private static boolean canDriverDeclineMandatoryOrder(VTDNav packet) {
        // Boolean.parseBoolean gives true only for "true" in any letter case; any other text, or
        // null, gives false.
        return Boolean.parseBoolean(getDataElementValueString(packet, LoginSuccessTagsEnum.CAN_DRIVER_DECLINE_MANDATORY_ORDER.getPacketValue()));
    }

    public static int getPingTimeout(VTDNav packet, int defaultTimeout) {
        return getDataElementValueInt(packet, LoginSuccessTagsEnum.PING_TIMEOUT.getPacketValue(), defaultTimeout);
    }

    /**
     * The Interval attribute is read with a default of 0. If it is not positive, the fallback is
     * the P timeout minus 20, or 0 minus 20 when the probe with default 0 is not positive. The
     * result is then raised to at least 15. For example, no Interval with P=90 gives 70; P=30
     * gives 10, which is raised to 15; a non-positive probe gives -20, which is also raised to 15.
     */
    public static int getPingInterval(VTDNav packet) {
        int pingInterval = getDataElementAttributeInt(packet, LoginSuccessTagsEnum.PING_TIMEOUT.getPacketValue(), LoginSuccessTagsEnum.PING_INTERVAL.getPacketValue(),0);
        int pingTimeout = getPingTimeout(packet, 90);
        int minimalTimeout = 15;
        if (pingInterval <= 0)
            pingInterval = (getPingTimeout(packet,0) > 0 ? pingTimeout : 0) - 20;

        if (pingInterval < minimalTimeout)
            pingInterval = minimalTimeout;
        return pingInterval;
    }

    private static String getFunctionalPermissionsString(VTDNav packet) {return getDataElementValueString(packet, LoginSuccessTagsEnum.FUNCTIONAL_PERMISSIONS.getPacketValue());}

    /**
     * Reads the AddStandardTimesMinutes attribute of the FP element, with false as the default.
     */
    private static boolean getAddStandardTimesMinutes(VTDNav packet) {
        return AbstractXMLPacketParser.getDataElementAttributeBoolean(packet, LoginSuccessTagsEnum.FUNCTIONAL_PERMISSIONS.getPacketValue(), LoginSuccessTagsEnum.FP_ADD_STANDARD_MINUTES.getPacketValue(), false);
    }


    /**
     * The if-chain tests the exact lookup first, so a token equal to some constant's packet value
     * becomes a plain flag even if it also starts with one of the prefixes. The prefix tests run
     * in the order written, and the first match wins.
     */
    public static FunctionalPermissions parseFunctionalPermissions(VTDNav packet)
    {
        HashMap<String,FunctionalPermissionsUtils.FunctionalPermissionsEnum> stringToKeyMap = fillStringToKeyMap();
        FunctionalPermissions result = new FunctionalPermissions();
        result.setCanDriverDeclineMandatoryOrder(canDriverDeclineMandatoryOrder(packet));
        String[] packetPermissions = StringUtils.PATTERN_SEMICOLON.split(getFunctionalPermissionsString(packet));
        HashSet<FunctionalPermissionsUtils.FunctionalPermissionsEnum> permissions = new HashSet<>();

        HashSet<Integer> etherOrderDeliveryTimes = new HashSet<>();
        HashSet<Integer> mandatoryOrderDeliveryTimes = new HashSet<>();
        HashSet<Integer> willBeLaterDeliveryTimes = new HashSet<>();

        // Integer.MAX_VALUE means no distance limit. If several distance tokens appear, the last
        // one wins.
        int maxDistanceToSendMessage = Integer.MAX_VALUE;
        for (String packetPermission : packetPermissions) {
            if (stringToKeyMap.containsKey(packetPermission)) {
                permissions.add(stringToKeyMap.get(packetPermission));
            }
            else if (packetPermission.startsWith(FunctionalPermissionsUtils.FunctionalPermissionsEnum.EXTENDED_FILTER_ENABLED.getPacketValue()))
            {
                // Stores the cost list that follows the colon; a later extended-filter token
                // replaces the earlier list.
                result.setFt2Values(fillFT2Values(packetPermission));
                permissions.add(FunctionalPermissionsUtils.FunctionalPermissionsEnum.EXTENDED_FILTER_ENABLED);
            }
            else if (packetPermission.startsWith(FunctionalPermissionsUtils.FunctionalPermissionsEnum.ETHER_ORDER_DELIVERY_TIMES_PREFIX.getPacketValue())) {
                // Integer.MIN_VALUE is parseTime's marker for a token too short to hold a number,
                // so such tokens are dropped. The sets fold repeated times into one.
                int time = parseTime(packetPermission);
                if (time != Integer.MIN_VALUE)
                    etherOrderDeliveryTimes.add(time);
            }
            else if (packetPermission.startsWith(FunctionalPermissionsUtils.FunctionalPermissionsEnum.MANDATORY_ORDER_DELIVERY_TIMES_PREFIX.getPacketValue())) {
                int time = parseTime(packetPermission);
                if (time != Integer.MIN_VALUE)
                    mandatoryOrderDeliveryTimes.add(time);
            }
            else if (packetPermission.startsWith(FunctionalPermissionsUtils.FunctionalPermissionsEnum.WILL_BE_LATER_DELIVERY_TIMES_PREFIX.getPacketValue())) {
                int time = parseTime(packetPermission);
                if (time != Integer.MIN_VALUE)
                    willBeLaterDeliveryTimes.add(time);
            }
            else if (packetPermission.startsWith(FunctionalPermissionsUtils.FunctionalPermissionsEnum.AT_ADDRESS_DISTANCE_LIMIT_ENABLED.getPacketValue())) {
                maxDistanceToSendMessage = parseDistance(packetPermission);
            }
        }

        // Runs after the token loop, so it overrides what the loop found. The standard 5, 10 and
        // 15 minutes are added to all three sets, two flags are switched on, and the simple tariff
        // filter is removed even if the FP element listed it. Each get maps a constant's own
        // packet value back through the map, which yields that constant unless another one shares
        // the value.
        if (getAddStandardTimesMinutes(packet))
        {
            etherOrderDeliveryTimes.add(5);
            etherOrderDeliveryTimes.add(10);
            etherOrderDeliveryTimes.add(15);

            mandatoryOrderDeliveryTimes.add(5);
            mandatoryOrderDeliveryTimes.add(10);
            mandatoryOrderDeliveryTimes.add(15);

            willBeLaterDeliveryTimes.add(5);
            willBeLaterDeliveryTimes.add(10);
            willBeLaterDeliveryTimes.add(15);

            permissions.add(stringToKeyMap.get(FunctionalPermissionsUtils.FunctionalPermissionsEnum.RATING_ENABLED.getPacketValue()));
            permissions.add(stringToKeyMap.get(FunctionalPermissionsUtils.FunctionalPermissionsEnum.DRIVER_STATUSES_ENABLED.getPacketValue()));
            //убрать ФТ по тарифам
            permissions.remove(stringToKeyMap.get(FunctionalPermissionsUtils.FunctionalPermissionsEnum.SIMPLE_FILTER_BY_TARIFF_ENABLED.getPacketValue()));
        }

        // The sets are created inside this call, so each result gets its own collections.
        result.setValues(permissions);
        result.setEtherOrderDeliveryTimes(etherOrderDeliveryTimes);
        result.setMandatoryOrderDeliveryTimes(mandatoryOrderDeliveryTimes);
        result.setWillBeLaterDeliveryTimes(willBeLaterDeliveryTimes);

        result.setMaxDistanceToSendMessage(maxDistanceToSendMessage);
        return result;
    }

    /**
     * Parses the text after the first colon, passing 0 as Utils.parseInt's fallback; a token
     * ending in ":500" gives 500. A token with no colon gives Integer.MAX_VALUE, the same no-limit
     * value the caller starts from.
     */
    private static int parseDistance(String packetPermission) {
        String permission = packetPermission;
        int result;
        if (!permission.contains(":"))
            return Integer.MAX_VALUE;
        int index = permission.indexOf(":");
        permission = permission.substring(index+1);
        result = Utils.parseInt(permission,0);
        return result;
    }

    /**
     * Drops the first two characters and parses the rest, passing 0 as Utils.parseInt's fallback.
     * A token shorter than 3 characters has no digits left, so it returns the Integer.MIN_VALUE
     * marker that callers skip.
     */
    private static int parseTime(String packetPermission) {
        String permission = packetPermission;
        int result;
        if (permission.length() < 3)
            return Integer.MIN_VALUE;
        permission = permission.substring(2);
        result = Utils.parseInt(permission,0);
        return result;
    }

    /**
     * Returns null for empty input, and an empty array when there is no colon. Otherwise the
     * comma-separated values after the first colon are stored at keys 0, 1, 2 and so on, in order.
     * An unparsable entry is logged and stored as 0, so "X:10,a,30" gives {0:10, 1:0, 2:30}.
     */
    private static SparseIntArray fillFT2Values(String s) {
        if (TextUtils.isEmpty(s))
            return null;
        SparseIntArray array = new SparseIntArray();
        int index = s.indexOf(':');
        if (index < 0)
            return array;
        String[] ft2ValuesStrings = StringUtils.PATTERN_COMMA.split(s.substring(index+1));
        int count = ft2ValuesStrings.length;
        for(int i = 0; i < count; ++i) {
            int cost = 0;
            try {
                cost = Integer.parseInt(ft2ValuesStrings[i]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            array.append(i, cost);
        }

        return array;
    }

    public static String getSOSCaption(VTDNav packet) {
        return getDataElementValueString(packet, LoginSuccessTagsEnum.SOS_CAPTION.getPacketValue());
    }

    /**
     * @param packet прочитанный пакет.
     * @return время, через которое автоматически закрывается свой заказ.
     */
    public static int getKeepMyOrderOnDisplayTime(VTDNav packet) {
        return getDataElementValueInt(packet, LoginSuccessTagsEnum.KEEP_ORDER_ON_SCREEN_TIMEOUT.getPacketValue(), 0);
    }

    /**
     * @param packet прочитанный пакет.
     * @return время, через которое автоматически закрывается входящие сообщения.
     */
    public static int getKeepMessageOnDisplayTime(VTDNav packet) {
        return getDataElementValueInt(packet, LoginSuccessTagsEnum.KEEP_MESSAGE_ON_SCREEN_TIMEOUT.getPacketValue(), 0);
    }

    /**
     * Returns null when CD is empty. Records are separated by the double-newline pattern, and each
     * record's first two lines become the two DispatchPhone arguments.
     */
    public static DispatchPhone[] getDispatchPhones(VTDNav packet) {
        String dispatchPhonesString = getDataElementValueString(packet, LoginSuccessTagsEnum.DISPATCHER_PHONES.getPacketValue());
        if (TextUtils.isEmpty(dispatchPhonesString))
            return null;
        String[] dispatchPhonesRecords = StringUtils.PATTERN_DOUBLE_NEXT_LINE.split(dispatchPhonesString);
        DispatchPhone[] dispatchPhones = new DispatchPhone[dispatchPhonesRecords.length];
        for (int i = 0; i < dispatchPhones.length; i++) {
            final String dispatchPhone = dispatchPhonesRecords[i];
            final String[] dispatchPhoneParts = StringUtils.PATTERN_NEXT_LINE.split(dispatchPhone);
            dispatchPhones[i] = new DispatchPhone(dispatchPhoneParts[0], dispatchPhoneParts[1]);
        }
        return dispatchPhones;
    }

    /**
     * Records are split like the dispatcher phones. A record with 2 lines builds an item from
     * both, and a record with 3 lines also parses the third as an int. A record with any other
     * line count leaves its slot null, so the returned array may hold nulls.
     */
    public static DynamicMenuItem[] getDynamicMenu(VTDNav packet) {
        String dynamicMenuString = getDataElementValueString(packet, LoginSuccessTagsEnum.DYNAMIC_MENU.getPacketValue());
        if(TextUtils.isEmpty(dynamicMenuString))
            return null;
        String records[] = StringUtils.PATTERN_DOUBLE_NEXT_LINE.split(dynamicMenuString);
        DynamicMenuItem[] dynamicMenu = new DynamicMenuItem[records.length];
        for(int i = 0; i < dynamicMenu.length; ++i) {
            String dynamicMenuItemParts[] = StringUtils.PATTERN_NEXT_LINE.split(records[i]);
            if (dynamicMenuItemParts.length == 2)
                dynamicMenu[i] = new DynamicMenuItem(dynamicMenuItemParts[0], dynamicMenuItemParts[1]);
            else if (dynamicMenuItemParts.length == 3)
                dynamicMenu[i] = new DynamicMenuItem(dynamicMenuItemParts[0], dynamicMenuItemParts[1], Integer.parseInt(dynamicMenuItemParts[2] == null ? "0" : dynamicMenuItemParts[2]));
        }
        return dynamicMenu;
    }

    public static String getFuelDiscountLink(VTDNav packet) {
        return getDataElementValueString(packet, LoginSuccessTagsEnum.FUEL_DISCOUNT_LINK.getPacketValue());
    }

    /**
     * Never returns null. Each line is split on colons and only the first two pieces are kept, so
     * a value holding a colon is cut short. Lines without a colon are skipped, and a repeated name
     * keeps its last value. An absent currency key sets null, and the significant digits fall back
     * to Integer.MIN_VALUE.
     */
    public static LoginSuccessAdditionalPreferences getAdditionalPreferences(VTDNav packet) {
        String addPrefsString = getDataElementValueString(packet, LoginSuccessTagsEnum.ADDITIONAL_PREFERENCES.getPacketValue());
        String addPrefsParts[] = TextUtils.isEmpty(addPrefsString) ? new String[0] : StringUtils.PATTERN_NEXT_LINE.split(addPrefsString);
        HashMap<String, String> prefs = new HashMap<>(addPrefsParts.length);

        for (int i = 0; i < addPrefsParts.length; ++i) {
            String nameValue[] = StringUtils.PATTERN_COLON.split(addPrefsParts[i]);
            if (nameValue.length > 1)
                prefs.put(nameValue[0], nameValue[1]);
        }
        LoginSuccessAdditionalPreferences addPrefs = new LoginSuccessAdditionalPreferences();
        addPrefs.setCurrency(prefs.get(LoginSuccessTagsEnum.ADDITIONAL_PREFERENCES_KEY_CURRENCY.getPacketValue()));
        addPrefs.setCostSignificantDigits(Utils.parseInt(prefs.get(LoginSuccessTagsEnum.ADDITIONAL_PREFERENCES_KEY_COST_SIGNIFICANT_DIGITS.getPacketValue()), Integer.MIN_VALUE));
        return addPrefs;
    }

    public static String getSectorsHash(VTDNav packet) {
        return getDataElementValueString(packet, LoginSuccessTagsEnum.SECTORS_HASH.getPacketValue());
    }

    /**
     * Returns null when S is empty, otherwise one sector string per line.
     */
    public static String[] getSectors(VTDNav packet) {
        String sectorsString = getDataElementValueString(packet, LoginSuccessTagsEnum.SECTORS.getPacketValue());
        if (TextUtils.isEmpty(sectorsString))
            return null;
        return StringUtils.PATTERN_NEXT_LINE.split(sectorsString);
    }
}
