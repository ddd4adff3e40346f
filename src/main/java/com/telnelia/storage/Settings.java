/*
 * Keeps the app's settings in static fields that a static initializer fills once from
 * MemoryCommunicator, along with theme-dependent colours resolved from resources through the
 * application context. Getters return these cached fields. Most setters update a field and persist
 * it under the same key the initializer reads, so memory and storage stay in step without
 * re-reading. The delivery-time and filter-dialog settings are not cached and go straight to
 * storage. The current theme, DARK or LIGHT, selects the colours, styles and drawables, and the
 * class can only initialise once MTCAApplication.getApplication() returns a usable application.
 */
package com.telnelia.storage;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.telnelia.R;
import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.util.Utils;
import com.telnelia.view.MTCAApplication;

/**
 * Значения настроек приложения
 */
public class Settings {
    /**
     * Stored by ordinal under EtherSortOrder, so each constant's position is part of the saved
     * format; reordering constants, or inserting one before the end, changes what existing stored
     * values select.
     */
    public enum EtherSort {
        TIME,
        OUR_TOP,
        RADIUS;
    }

    /**
     * The theme field is only ever assigned one of these two constants, so the fallback else
     * branches in the theme getters are never reached.
     */
    public enum Themes {
        DARK,
        LIGHT;
    }

    /**
     * Colour literals here are packed ARGB ints with alpha FF, so each one is fully opaque and
     * usable directly as a colour value.
     */
    private static final int BLUE_COLOR = 0xFF5555CC;

    /**
     * Values stored under ScreenOrientation: 2 allows rotation and is the default when nothing is
     * stored, while 1 is the fixed portrait mode set by setFixedPortraitScreenOrientation.
     */
    private static final int CAN_ROTATE_ORIENTATION = 2;

    /**
     * Fallbacks used by the static block when no size has been saved yet; the getters return these
     * plain numbers as floats without applying any unit.
     */
    private static final int DEFAULT_BUTTONS_TEXT_SIZE = 22;
    private static final int DEFAULT_TABS_TEXT_SIZE = 14;
    private static final int DEFAULT_TEXT_SIZE = 22;

    private static final int DISABLE_TEXT_COLOR_DARK = 0xFF737373;
    private static final int DISABLE_TEXT_COLOR_LIGHT = 0xFFD5D5D0;
    /**
     * Final but assigned in the static block, because the value comes from a resource rather than
     * a literal; the same holds for the other resource-backed colour fields below.
     */
    private static final int DIVIDER_COLOR_DARK;
    private static final int DIVIDER_COLOR_LIGHT;
    private static final int FIXED_ORIENTATION = 1;
    private static final int MAX_FONT_SIZE_FOR_COMMON_TEXT_ND = 30;
    private static final int MIN_FONT_SIZE_FOR_COMMON_TEXT_ND = 12;
    private static final int PROPERTIES_TEXT_COLOR_DARK_THEME = 0xFF78B1D2;
    private static final int PROPERTIES_TEXT_COLOR_LIGHT_THEME = 0xFF4893BC;
    private static final ColorStateList PROBLEM_TEXT_COLOR;


    /** Версия поддержки тендеров. */
    private static final int SUPPORT_ORDER_VERSION = 1;

    private static final int TITLE_TEXT_COLOR_THEME_DARK = 0xFFCCCCCC;
    private static final int TITLE_TEXT_COLOR_THEME_LIGHT = 0xFF222222;
    private static final int TV_HEADER_BACKGROUND_COLOR_DARK;
    private static final int TV_HEADER_BACKGROUND_COLOR_LIGHT;
    private static final ColorStateList TV_SECONDARY_TEXT_COLOR_DARK;
    private static final ColorStateList TV_SECONDARY_TEXT_COLOR_LIGHT;
    private static final ColorStateList TV_TEXT_COLOR_DARK;
    private static final ColorStateList TV_TEXT_COLOR_LIGHT;

    private static boolean canUserChangeScreenOrientation;

    private static int tvTextSize;
    private static int buttonsTextSize;
    private static int tabsTextSize;

    private static int screenOrientation;

    private static boolean isTextBold;

    private static boolean isDigitsInTabs;

    private static EtherSort etherSort;

    private static boolean hideRemovedOrders;

    private static boolean isEtherTypesTogether;

    private static String speakSectorVersion;

    private static boolean showWhenLocked;

    private static boolean isNewDesign;

    private static boolean isMockUnsupportedOrder;

    private static boolean showMapInOrder;

    private static boolean isGlobalVibroEnable;

    /**
     * Starts as DARK, but the static block runs after this initializer and loadTheme then replaces
     * the value with the stored choice.
     */
    private static Themes theme = Themes.DARK;

    static {
        canUserChangeScreenOrientation = true;

        final Resources resources = MTCAApplication.getApplication().getResources();

        // Colours are resolved once here through the application's base context. A later theme
        // switch only changes which member of each cached dark/light pair a getter returns;
        // resources are not read again.
        DIVIDER_COLOR_LIGHT = ContextCompat.getColor(MTCAApplication.getApplication().getBaseContext(),
                R.color.lv_divider_light);

        DIVIDER_COLOR_DARK = ContextCompat.getColor(MTCAApplication.getApplication().getBaseContext(),
                R.color.lv_divider_dark);

        TV_TEXT_COLOR_DARK = ContextCompat.getColorStateList(MTCAApplication.getApplication()
                .getBaseContext(), R.color.tv_text_color_selector_dark);

        TV_TEXT_COLOR_LIGHT = ContextCompat.getColorStateList(MTCAApplication.getApplication()
                .getBaseContext(), R.color.tv_text_color_selector_light);

        TV_SECONDARY_TEXT_COLOR_DARK = ContextCompat
                .getColorStateList(MTCAApplication.getApplication().getBaseContext(),
                        R.color.tv_secondary_text_color_selector_dark);

        TV_SECONDARY_TEXT_COLOR_LIGHT = ContextCompat
                .getColorStateList(MTCAApplication.getApplication().getBaseContext(),
                        R.color.tv_secondary_text_color_selector_light);

        TV_HEADER_BACKGROUND_COLOR_DARK = ContextCompat.getColor(MTCAApplication.getApplication()
                .getBaseContext(), R.color.tv_header_background_color_dark);

        TV_HEADER_BACKGROUND_COLOR_LIGHT = ContextCompat.getColor(MTCAApplication.getApplication()
                .getBaseContext(), R.color.tv_header_background_color_light);

        PROBLEM_TEXT_COLOR = ContextCompat.getColorStateList(MTCAApplication.getApplication()
                .getBaseContext(), R.color.tv_problem_color_selector);

        // Reads the persisted theme and treats a missing key as dark.
        loadTheme();

        // Each read falls back to the default given here when its key is absent; the keys must
        // match those written by the setters below.
        tvTextSize = MemoryCommunicator.getInt("themeSettingsTextSize", DEFAULT_TEXT_SIZE);
        buttonsTextSize = MemoryCommunicator.getInt("themeSettingsButtonsTextSize",
                DEFAULT_BUTTONS_TEXT_SIZE);
        tabsTextSize = MemoryCommunicator.getInt("themeSettingsTabsTextSize",
                DEFAULT_TABS_TEXT_SIZE);
        screenOrientation = MemoryCommunicator.getInt("ScreenOrientation",
                CAN_ROTATE_ORIENTATION);

        // These reads pass no default, so a missing key yields whatever MemoryCommunicator's own
        // default is.
        isTextBold = MemoryCommunicator
                .getBoolean("themeSettingsTextBold");
        isDigitsInTabs = MemoryCommunicator
                .getBoolean("themeSettingsDigitsInTabs");

        // The stored int indexes EtherSort.values(), which mirrors setEtherSort storing ordinal().
        // The value, including the one returned for a missing key, must lie between 0 and 2, or
        // the array access throws.
        etherSort = EtherSort.values()[MemoryCommunicator.getInt("EtherSortOrder")];

        canUserChangeScreenOrientation = MemoryCommunicator.getBoolean("CanUserChangeScreenOrientation");
        hideRemovedOrders = MemoryCommunicator.getBoolean("hideRemovedEtherOrders");
        // Unlike the bold and tabs flags, this flag and ShowWhenLocked, ShowEtherNewDesign and
        // ShowMapInOrder default to true when they were never saved.
        isEtherTypesTogether = MemoryCommunicator.getBoolean("etherOrderSettings", true);
        speakSectorVersion = MemoryCommunicator.getString("SpeakSectorVersion");
        showWhenLocked = MemoryCommunicator.getBoolean("ShowWhenLocked", true);
        isNewDesign = MemoryCommunicator.getBoolean("ShowEtherNewDesign", true);
        isMockUnsupportedOrder = MemoryCommunicator.getBoolean("MockUnsupportedOrder", false);
        showMapInOrder = MemoryCommunicator.getBoolean("ShowMapInOrder", true);

        final boolean inDebugMode = Utils.isInDebugMode(MTCAApplication.getApplication());
        if (inDebugMode) {
            isGlobalVibroEnable = MemoryCommunicator.getBoolean("vibro", false);
        } else {
            isGlobalVibroEnable = MemoryCommunicator.getBoolean("vibro", false);
        }
    }

    /**
     * Может ли пользователь менять ориентацию экрана
     *
     * @return true, если выбран режим с поворотом экрана
     */
    public static boolean canUserChangeScreenOrientation() {
        // Decided only by screenOrientation: true for mode 2, which is the initial default or the
        // result of setChangeableScreenOrientation; false after setFixedPortraitScreenOrientation.
        return screenOrientation == CAN_ROTATE_ORIENTATION;
    }

    /**
     * Resolves the theme background from resources on each call through the given context, unlike
     * the no-argument overload, which returns plain black or white.
     */
    public static int getBackgroundColor(final Context context) {
        if (theme == Themes.DARK) {
            return ContextCompat.getColor(context, R.color.nd_background_dark);
        } else if (theme == Themes.LIGHT) {
            return ContextCompat.getColor(context, R.color.nd_background_light);
        } else {
            return 0;
        }
    }

    /**
     * Метод возвращает значение цвета для фона экрана
     *
     * @return Возвращает значение цвета для фона экрана
     */
    public static int getBackgroundColor() {
        if (theme == Themes.DARK) {
            return Color.BLACK;
        } else if (theme == Themes.LIGHT) {
            return Color.WHITE;
        } else {
            return 0;
        }
    }

    /**
     * Метод возвращает id ресурса фонового изображения для первого экрана
     *
     * @return Возвращает id ресурса фонового изображения для первого экрана
     */
    public static int getBackgroundIdForFirstActivity() {
        if (theme == Themes.DARK) {
            return R.drawable.bg_black;
        } else if (theme == Themes.LIGHT) {
            return R.drawable.bg_white;
        } else {
            return 0;
        }
    }

    public static int getBlueColor() {
        return BLUE_COLOR;
    }

    /**
     * Метод возвращает допустимые цвета для кнопок
     *
     * @return ColorStateList
     */
    public static ColorStateList getButtonsTextColor() {
        // Returns the same cached selector list as getTextColor for the current theme, so buttons
        // and body text share state colours.
        if (theme == Themes.DARK)
        {
            return TV_TEXT_COLOR_DARK;
        }

        return TV_TEXT_COLOR_LIGHT;
    }

    /**
     * Метод возвращает текущий размер текста для кнопок
     *
     * @return Возвращает текущий размер текста
     */
    public static float getButtonsTextSize() {
        return buttonsTextSize;
    }

    /**
     * Reads the saved arrival time and falls back to the app's integer resource when
     * defaultEtherOrderArriveTime was never written.
     */
    public static int getDefaultDeliveryTimeForEtherOrders(Resources resources) {
        final int defaultDeliveryTime = resources.getInteger(R.integer.default_arrival_time_for_ether_orders);
        return MemoryCommunicator.getInt("defaultEtherOrderArriveTime", defaultDeliveryTime);
    }


    /**
     * Returns exactly the ether-order value, read from defaultEtherOrderArriveTime with the same
     * resource fallback.
     */
    public static int getDefaultDeliveryTimeForMandatoryOrders(Resources resources) {
        return getDefaultDeliveryTimeForEtherOrders(resources);
    }

    /**
     * Picks one of two dialog styles through isThemeDark, so any theme that is not dark gets the
     * light style.
     */
    public static int getDialogTheme() {
        if (isThemeDark()) {
            return R.style.MTKATheme_Dialog_Dark;
        } else {
            return R.style.MTKATheme_Dialog_Light;
        }
    }

    /**
     * Метод возвращает значение цвета, которым должен быть выделен недоступный текст
     *
     * @return Возвращает значение цвета, которым должен быть выделен недоступный текст
     */
    public static int getDisableTextColor() {
        if (theme == Themes.DARK) {
            return DISABLE_TEXT_COLOR_DARK;
        } else if (theme == Themes.LIGHT) {
            return DISABLE_TEXT_COLOR_LIGHT;
        } else {
            return Color.WHITE;
        }
    }

    /**
     * Метод возвращает значение цвета разделителей
     *
     * @return Возвращает значение цвета разделителей
     */
    public static int getDividerColor() {
        if (theme == Themes.DARK) {
            return DIVIDER_COLOR_DARK;
        } else if (theme == Themes.LIGHT) {
            return DIVIDER_COLOR_LIGHT;
        } else {
            return 0;
        }
    }

    /**
     * Метод возвращает режим сортировки заявок по эфиру
     *
     * @return Возвращает режим сортировки заявок по эфиру
     */
    public static EtherSort getEtherSort() {
        return etherSort;
    }

    /**
     * Метод возвращает цвет фона заголовка
     *
     * @return Возвращает цвет фона заголовка
     */
    public static int getHeaderBackgroundColor() {
        // Branches on isThemeDark rather than comparing both constants, so there is no third
        // fallback here.
        if (Settings.isThemeDark()) {
            return TV_HEADER_BACKGROUND_COLOR_DARK;
        } else {
            return TV_HEADER_BACKGROUND_COLOR_LIGHT;
        }
    }

    public static int getHeaderTextColor() {
        if (Settings.isThemeDark()) {
            return Color.WHITE;
        } else {
            return Color.BLACK;
        }

    }

    /**
     * Метод возвращает состояние параметра режима скрывания отмененных заявок по эфиру
     *
     * @return Возвращает состояние параметра режима скрывания отмененных заявок по эфиру
     */
    public static boolean getHideRemovedOrders() {
        return hideRemovedOrders;
    }

    /**
     * Имитация неподдерживаемой версии тендеров
     *
     * @return Включена ли имитация
     */
    public static boolean getMockUnsupportedOrder() {
        return isMockUnsupportedOrder;
    }

    /**
     * Lowers the base size by 4 but never below 12. For example, 22 gives 18, while 14 gives 10,
     * which is raised to 12.
     */
    public static float getMediumTextSize(final float textSize) {

        final float v = textSize - 4;
        if (v >= 12) {
            return v;
        }
        return 12;
    }

    /**
     * Same floor of 12 with a step of 10. The default text size 22 gives exactly 12, so any base
     * of 22 or less yields 12, while 30 gives 20.
     */
    public static float getSmallTextSize(final float textSize) {
        final float v = textSize - 10;
        if (v >= 12) {
            return v;
        }
        return 12;
    }

    public static ColorStateList getProblemTextColor() {
        return PROBLEM_TEXT_COLOR;
    }

    public static int getPropertiesTextColor() {
        if (theme == Themes.DARK) {
            return PROPERTIES_TEXT_COLOR_DARK_THEME;
        } else if (theme == Themes.LIGHT) {
            return PROPERTIES_TEXT_COLOR_LIGHT_THEME;
        } else {
            return Color.WHITE;
        }
    }

    /**
     * Метод возвращает текущую ориентацию экрана
     *
     * @return Возвращает текущую ориентацию экрана
     */
    public static int getScreenOrientation() {
        return screenOrientation;
    }

    /**
     * Метод возвращает цветовое состояние для вспомогательного текста
     *
     * @return Возвращает цветовое состояние для вспомогательного текста
     */
    public static ColorStateList getSecondaryTextColor() {
        if (theme == Themes.DARK)
        {
            return TV_SECONDARY_TEXT_COLOR_DARK;
        }

        return TV_SECONDARY_TEXT_COLOR_LIGHT;
    }

    /**
     * Returns a colour resource id, not a resolved colour, so the caller must resolve it against
     * its own context.
     */
    public static int getSecondaryTextEnabledColorId() {
        if (theme == Themes.DARK) {
            return R.color.tv_secondary_text_color_dark;
        } else if (theme == Themes.LIGHT) {
            return R.color.tv_secondary_text_color_light;
        } else {
            return 0;
        }
    }

    /**
     * Версия поддержки тендеров, которая поддерживается этим приложением.
     *
     * @return Версия
     * @see #SUPPORT_ORDER_VERSION
     */
    public static int getSupportOrderVersion(){
        return SUPPORT_ORDER_VERSION;
    }


    public static boolean getShowMapInOrder() {
        return showMapInOrder;
    }

    /**
     * Until setSpeakSectorVersion is called, this holds whatever MemoryCommunicator.getString
     * returned for the missing key at class initialisation.
     */
    public static String getSpeakSectorVersion() {
        return speakSectorVersion;
    }


    /**
     * Метод возвращает текущий размер текста для вкладок
     *
     * @return Возвращает текущий размер текста для вкладок
     */
    public static float getTabsTextSize() {
        return tabsTextSize;
    }

    /**
     * Метод возвращает допустимые цвета
     *
     * @return ColorStateList
     */
    public static ColorStateList getTextColor() {
        if (theme == Themes.DARK)
        {
            return TV_TEXT_COLOR_DARK;
        }

        return TV_TEXT_COLOR_LIGHT;
    }

    /**
     * Like getSecondaryTextEnabledColorId, this returns a resource id that the caller resolves;
     * the 0 branch is not reached.
     */
    public static int getTextEnabledColorId() {
        if (theme == Themes.DARK) {
            return R.color.tv_text_color_dark;
        } else if (theme == Themes.LIGHT) {
            return R.color.tv_text_color_light;
        } else {
            return 0;
        }
    }

    /**
     * Метод возвращает текущий размер текста
     *
     * @return Возвращает текущий размер текста
     */
    public static float getTextSize() {
        return tvTextSize;
    }

    /**
     * Activity-level counterpart of getDialogTheme, chosen the same way from isThemeDark.
     */
    public static int getTheme() {
        if (isThemeDark()) {
            return R.style.MTKATheme_Dark;
        } else {
            return R.style.MTKATheme_Light;
        }
    }

    /**
     * Метод возвращает значение цвета, которым должен быть выделен текст заголовков
     *
     * @return Возвращает значение цвета, которым должен быть выделен текст заголовков
     */
    public static int getTitleTextColor() {
        if (theme == Themes.DARK) {
            return TITLE_TEXT_COLOR_THEME_DARK;
        } else if (theme == Themes.LIGHT) {
            return TITLE_TEXT_COLOR_THEME_LIGHT;
        } else {
            return Color.WHITE;
        }
    }

    /**
     * Метод возвращает размер текста заголовков
     *
     * @return Возвращает размер текста заголовков
     */
    public static float getTitleTextSize() {
        // Derived rather than stored: titles are always 2 larger than body text, so the default 22
        // gives 24, and setTextSize moves both sizes together.
        return tvTextSize + 2f;
    }

    public static boolean isEtherTogether() {
        return isEtherTypesTogether;
    }

    public static boolean isGlobalVibroEnabled() {
        return isGlobalVibroEnable;
    }

    public static boolean isIsDigitsInTabs() {
        return isDigitsInTabs;
    }


    /**
     * Not cached: storage is read on every call with a default of true, so the result always
     * reflects the last setIsUseDialogTurnOffAllFilters call.
     */
    public static boolean isIsUseDialogTurnOffAllFilters() {
        return MemoryCommunicator.getBoolean("UseDialogTurnOffAllFilters", true);
    }

    public static boolean isNewDesign() {
        return isNewDesign;
    }

    public static boolean isShowWhenLocked() {
        return showWhenLocked;
    }

    /**
     * Метод возвращает значение параметра, определяющего отображать ли текст жирным
     *
     * @return Возвращает значение параметра, определяющего отображать ли текст жирным
     */
    public static boolean isTextBold() {
        return isTextBold;
    }

    public static boolean isThemeDark() {
        return theme == Themes.DARK;
    }

    /**
     * Принудительно установить портретный режим отображения и фиксированный
     */
    public static void setFixedPortraitScreenOrientation() {
        // Goes through setScreenOrientation, so the mode is both cached and persisted, and
        // canUserChangeScreenOrientation returns false from then on.
        setScreenOrientation(FIXED_ORIENTATION);
    }

    /**
     * Метод устанавливает размер текста для кнопок
     *
     * @param buttonsTextSize текущий размер текста
     */
    public static void setButtonsTextSize(final int buttonsTextSize) {
        Settings.buttonsTextSize = buttonsTextSize;
        MemoryCommunicator.set("themeSettingsButtonsTextSize", buttonsTextSize);
    }

    /**
     * Разрешить изменение режима отображения - как пользователю угодно.
     */
    public static void setChangeableScreenOrientation() {
        setScreenOrientation(CAN_ROTATE_ORIENTATION);
    }

    /**
     * Writes the ether key and, through the mandatory setter, also defaultAttachOrderArriveTime,
     * so both stored times are equal after this call.
     */
    public static void setDefaultDeliveryTimeForEtherOrders(int defaultETATime) {
        MemoryCommunicator.set("defaultEtherOrderArriveTime", defaultETATime);
        setDefaultDeliveryTimeForMandatoryOrders(defaultETATime);
    }

    /**
     * Persists only; there is no cached field for this value.
     */
    public static void setDefaultDeliveryTimeForMandatoryOrders(int defaultETATime) {
        MemoryCommunicator.set("defaultAttachOrderArriveTime", defaultETATime);
    }

    /**
     * Метод устанавливает режим сортировки заявки по эфиру
     *
     * @param etherSort - режим сортировки заявок по эфиру
     */
    public static void setEtherSort(final EtherSort etherSort) {
        // The field is assigned before ordinal() is called, so a null argument changes the cached
        // value and then throws NullPointerException without persisting anything.
        Settings.etherSort = etherSort;
        MemoryCommunicator.set("EtherSortOrder", etherSort.ordinal());
    }

    public static void setEtherTogether(final boolean isEtherTypesTogether) {
        Settings.isEtherTypesTogether = isEtherTypesTogether;
        MemoryCommunicator.set("etherOrderSettings", isEtherTypesTogether);
    }

    /**
     * Updates both the flag returned by isGlobalVibroEnabled and the vibro key that the static
     * block loads at startup.
     */
    public static void setGlobalVibroEnabled(final boolean enabled) {
        isGlobalVibroEnable = enabled;
        MemoryCommunicator.set("vibro", enabled);
    }

    /**
     * Метод устанавливает параметр режима скрывания отмененных заявок по эфиру
     *
     * @param hideRemovedOrders - режим скрывания отмененных заявок по эфиру
     */
    public static void setHideRemovedOrders(boolean hideRemovedOrders) {
        Settings.hideRemovedOrders = hideRemovedOrders;
        MemoryCommunicator.set("hideRemovedEtherOrders", hideRemovedOrders);
    }

    /**
     * Метод устанавливает отображение цифр на вкладках
     *
     * @param digitsInTabs отображение цифр на вкладках
     */
    public static void setIsDigitsInTabs(final boolean digitsInTabs) {
        Settings.isDigitsInTabs = digitsInTabs;
        MemoryCommunicator.set("themeSettingsDigitsInTabs", digitsInTabs);
    }

    public static void setIsUseDialogTurnOffAllFilters(final boolean useDialogTurnOffAllFilters) {
        MemoryCommunicator.set("UseDialogTurnOffAllFilters", useDialogTurnOffAllFilters);
    }

    /**
     * Имитация неподдерживаемой версии тендеров
     *
     * @param value Значение
     */
    public static void setMockUnsupportedOrder(final boolean value) {
        isMockUnsupportedOrder = value;
        MemoryCommunicator.set("MockUnsupportedOrder", value);
    }

    public static void setNewDesign(final boolean newDesign) {
        Settings.isNewDesign = newDesign;
        MemoryCommunicator.set("ShowEtherNewDesign", newDesign);
    }

    /**
     * Private, so only the two public presets call it, and code can only set mode 1 or 2.
     */
    private static void setScreenOrientation(int screenOrientation) {
        Settings.screenOrientation = screenOrientation;
        MemoryCommunicator.set("ScreenOrientation", screenOrientation);
    }

    public static void setShowMapInOrder(final boolean showMapInOrder) {
        Settings.showMapInOrder = showMapInOrder;
        MemoryCommunicator.set("ShowMapInOrder", showMapInOrder);
    }

    public static void setShowWhenLocked(final boolean showWhenLocked) {
        Settings.showWhenLocked = showWhenLocked;
        MemoryCommunicator.set("ShowWhenLocked", showWhenLocked);
    }

    public static void setSpeakSectorVersion(final String speakSectorVersion) {
        Settings.speakSectorVersion = speakSectorVersion;
        MemoryCommunicator.set("SpeakSectorVersion", speakSectorVersion);
    }

    /**
     * Метод устанавливает размер текста для вкладок
     *
     * @param tabsTextSize текущий размер текста
     */
    public static void setTabsTextSize(final int tabsTextSize) {
        Settings.tabsTextSize = tabsTextSize;
        MemoryCommunicator.set("themeSettingsTabsTextSize", tabsTextSize);
    }

    /**
     * Метод устанавливает значение параметра, определяющего отображать ли текст жирным
     *
     * @param textBold значение параметра, определяющего отображать ли текст жирным
     */
    public static void setTextBold(final boolean textBold) {
        Settings.isTextBold = textBold;
        MemoryCommunicator.set("themeSettingsTextBold", textBold);
    }

    /**
     * Метод устанавливает размер текста
     *
     * @param tvTextSize текущий размер текста
     */
    public static void setTextSize(final float tvTextSize) {
        // The float is truncated toward zero before caching and storing, so 17.9 becomes 17;
        // getTextSize, getTitleTextSize and the medium and small helpers all work from this
        // integer.
        Settings.tvTextSize = (int) tvTextSize;
        MemoryCommunicator.set("themeSettingsTextSize", Settings.tvTextSize);
    }

    /**
     * Switches the in-memory theme at once, so every theme-dependent getter changes from its next
     * call, and persists the choice for loadTheme to read when the class next initialises.
     */
    public static void setThemeDark(final boolean themeDark) {
        if (themeDark) {
            theme = Themes.DARK;
        } else {
            theme = Themes.LIGHT;
        }

        MemoryCommunicator.set("isThemeDark", themeDark);
    }

    private static void loadTheme() {
        // A missing isThemeDark key means dark, which matches the field's initial value.
        if (MemoryCommunicator.getBoolean("isThemeDark", true)) {
            theme = Themes.DARK;
        } else {
            theme = Themes.LIGHT;
        }
    }

    public static Themes getThemeEnum() {
        return theme;
    }
}
