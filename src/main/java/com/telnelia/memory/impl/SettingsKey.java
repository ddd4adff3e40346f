/*
 * Collects the string keys that name settings and stored data, as public static final constants,
 * so every caller spells each entry the same way. Each constant is a compile-time constant, so
 * javac copies its literal into each class that uses it; after a literal changes, those classes
 * must be recompiled, and lookups by the new literal will not see values saved under the old one.
 * The keys fall into groups: filter and sector storage with version companions, per-event audio
 * settings, order and message storage, and UI, theme, permission and location flags.
 */
package com.telnelia.memory.impl;

public class SettingsKey {
    /**
     * The filter group holds two storage keys, each with its own *_VERSION companion, plus
     * SIMPLE_FILTER_VERSION, which has no storage key beside it here.
     */
    public static final String EXTENDED_FILTER_STORAGE = "extendedFilterStorage";
    public static final String EXTENDED_FILTER_STORAGE_VERSION = "extendedFilterStorageVersion";
    public static final String FILTER_STORAGE = "filterStorage";
    public static final String FILTER_STORAGE_VERSION = "filterStorageVersion";
    public static final String SIMPLE_FILTER_VERSION = "simpleFilterVersion";

    /**
     * These literals begin with a capital letter, unlike most others. String keys are
     * case-sensitive, so "speakSectorMap" would name a different entry.
     */
    public static final String SPEAK_SECTOR_VERSION = "SpeakSectorVersion";
    public static final String SPEAK_SECTOR_MAP = "SpeakSectorMap";

    public static final String DRIVER_STATE = "DriverState";

    /**
     * The literal "etherOrderSettings" does not match the constant name, so search code and stored
     * data by the literal, not by ETHER_ORDERS_TOGETHER.
     */
    public static final String ETHER_ORDERS_TOGETHER = "etherOrderSettings";

    /**
     * AUDIO_WITH_VIBRO stands outside the per-event families below and uses the bare literal
     * "vibro".
     */
    public static final String AUDIO_WITH_VIBRO = "vibro";
    /**
     * Most audio events below have three keys built the same way: the base literal, the base plus
     * "Volume" and the base plus "Vibro". A new event should follow that suffix pattern so its
     * keys stay recognisable.
     */
    public static final String AUDIO_ORDER = "audioOrder";
    public static final String AUDIO_ORDER_VOLUME = "audioOrderVolume";
    public static final String AUDIO_ORDER_VIBRO = "audioOrderVibro";

    /**
     * The hot group's literals leave out the word Hot, giving "audioEtherOrder", while the cold
     * group keeps "Cold".
     */
    public static final String AUDIO_HOT_ETHER_ORDER = "audioEtherOrder";
    public static final String AUDIO_HOT_ETHER_ORDER_VOLUME = "audioEtherOrderVolume";
    public static final String AUDIO_HOT_ETHER_ORDER_VIBRO = "audioEtherOrderVibro";

    public static final String AUDIO_COLD_ETHER_ORDER = "audioColdEtherOrder";
    public static final String AUDIO_COLD_ETHER_ORDER_VOLUME = "audioColdEtherOrderVolume";
    public static final String AUDIO_COLD_ETHER_ORDER_VIBRO = "audioColdEtherOrderVibro";

    public static final String AUDIO_MESSAGE = "audioMessage";
    public static final String AUDIO_MESSAGE_VOLUME = "audioMessageVolume";
    public static final String AUDIO_MESSAGE_VIBRO = "audioMessageVibro";

    /**
     * AUDIO_VOLUME has no event prefix and no vibration partner, unlike the family keys around it.
     */
    public static final String AUDIO_VOLUME = "audioVolume";

    public static final String AUDIO_CLOSING = "audioClosing";
    public static final String AUDIO_CLOSING_VIBRO = "audioClosingVibro";
    public static final String AUDIO_CLOSING_VOLUME = "audioClosingVolume";

    public static final String AUDIO_CANCEL_MY_ORDER = "audioCancelMyOrder";
    public static final String AUDIO_CANCEL_MY_ORDER_VIBRO = "audioCancelMyOrderVibro";
    public static final String AUDIO_CANCEL_MY_ORDER_VOLUME = "audioCancelMyOrderVolume";

    public static final String AUDIO_RECONNECT = "audioReconnect";
    public static final String AUDIO_RECONNECT_VIBRO = "audioReconnectVibro";
    public static final String AUDIO_RECONNECT_VOLUME = "audioReconnectVolume";

    public static final String AUDIO_STATUS = "audioStatus";
    public static final String AUDIO_STATUS_VIBRO = "audioStatusVibro";
    public static final String AUDIO_STATUS_VOLUME = "audioStatusVolume";

    public static final String AUDIO_FIRST_IN_SECTOR_QUEUE = "audioFirstInSectorQueue";
    public static final String AUDIO_FIRST_IN_SECTOR_QUEUE_VOLUME = "audioFirstInSectorQueueVolume";
    public static final String AUDIO_FIRST_IN_SECTOR_QUEUE_VIBRO = "audioFirstInSectorQueueVibro";

    /**
     * MY_ORDERS and MESSAGES map to singular literals ("myOrder", "message"). Each has its own
     * *_STORAGE_VERSION key, while CURRENT_ORDER has none.
     */
    public static final String MY_ORDERS = "myOrder";
    public static final String MY_ORDERS_STORAGE_VERSION = "myOrdersStorageVersion";
    public static final String CURRENT_ORDER = "currentOrder";
    public static final String MESSAGES = "message";
    public static final String MESSAGES_STORAGE_VERSION = "messagesStorageVersion";

    public static final String PATH_ORDER_MP3 = "pathOrderMP3";

    public static final String GPS_ENABLED = "gpsEnabled";
    /**
     * These two literals are capitalised like the sector keys, so the same case-sensitivity
     * applies.
     */
    public static final String PREVIOUS_VERSION = "PreviousVersion";
    public static final String NOT_SHOW_UPDATE_NOTIFICATION_IN_CURRENT_VERSION = "NotShowUpdateNotificationInCurrentVersion";
    public static final String ALREADY_ASK_LOCATION_PERMISSION = "alreadyAskLocationPermission";
    public static final String DID_USER_DECLINE_PERMISSIONS = "didUserDeclinePermissions";
    public static final String DID_USER_DECLINE_CALL_PERMISSIONS = "didUserDeclineCallPermissions";
    /**
     * The literals of both delivery-time keys use other wording ("defaultAttachOrderArriveTime",
     * "defaultEtherOrderArriveTime") than their constant names.
     */
    public static final String DEFAULT_DELIVERY_TIME_MANDATORY_ORDER = "defaultAttachOrderArriveTime";
    public static final String DEFAULT_DELIVERY_TIME_ETHER_ORDER = "defaultEtherOrderArriveTime";
    public static final String SHOW_ENABLE_GPS_DIALOG = "showEnableGPSDialog";
    public static final String NETWORK_SETTINGS = "networkSettings";
    public static final String NETWORK_SETTINGS_VERSION = "networkSettingsVersion";

    public static final String SHOW_MAP_IN_ORDER = "ShowMapInOrder";
    public static final String ETHER_SORT_CRITERION = "EtherSortCriterion";
    public static final String ETHER_SORT_ORDER = "EtherSortOrder";
    public static final String ETHER_NEW_DESIGN = "ShowEtherNewDesign";
    public static final String WHATS_NEW_LAST_MESSAGE_NO = "WhatsNewLastMessageNo";
    public static final String QUANETRO_TARIFF_OUT_OF_CITY = "tatimeterTariffOutOfCity";
    public static final String HIDE_REMOVED_ETHER_ORDERS = "hideRemovedEtherOrders";
    public static final String USE_DIALOG_TURN_OFF_ALL_FILTERS = "UseDialogTurnOffAllFilters";
    public static final String CAN_USER_CHANGE_SCREEN_ORIENTATION = "CanUserChangeScreenOrientation";

    public static final String LOCATION_REQUEST_COUNT = "backgroundRequestCount";
    public static final String BACKGROUND_REQUEST_COUNT = "backgroundRequestCount";

    /**
     * The theme keys share the "themeSettings" prefix, except IS_THEME_DARK.
     */
    public static final String IS_THEME_DARK = "isThemeDark";
    public static final String THEME_SETTINGS_TEXT_SIZE = "themeSettingsTextSize";
    public static final String THEME_SETTINGS_TABS_TEXT_SIZE = "themeSettingsTabsTextSize";
    public static final String THEME_SETTINGS_BUTTONS_TEXT_SIZE = "themeSettingsButtonsTextSize";
    public static final String THEME_SETTINGS_TEXT_BOLD = "themeSettingsTextBold";
    public static final String THEME_SETTINGS_DIGITS_IN_TABS = "themeSettingsDigitsInTabs";

    public static final String SCREEN_ORIENTATION = "ScreenOrientation";
    public static final String DEFAULT_NAVIGATOR = "DefaultNavigator";

    public static final String MOCK_UNSUPPORTED_ORDER = "MockUnsupportedOrder";
    public static final String SHOW_WHEN_LOCKED = "ShowWhenLocked";

    public static final String SOS_CAPTION = "SosCaption";

    public static final String DID_USER_DECLINE_BACKGROUND_PERMISSIONS = "didUserDeclineBackgroundPermission";
    public static final String DID_USER_DECLINE_LOCATION_PERMISSIONS = "didUserDeclineLocationPermission";

    /**
     * The stored key is the full literal, including its trailing digit.
     */
    public static final String DETECTED_MESSAGE_LOST  = "DetectedMessageLost2";
    public static final String SENT_DAILY_EVENTS  = "SentDailyEvents";
}
