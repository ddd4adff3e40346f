/*
 * Builds and updates the count-bearing titles of a tab indicator and applies the configured tab
 * text size. Each constructor loads the hot, cold and all tab labels from the context.
 * initStringHeadersOfTabs then fills the title fields with a '-' placeholder in place of a count.
 * updateTabTitles later rewrites one tab's title with a live count, and the getters expose the
 * titles built by the initial pass. Whether the hot and cold tabs show their label or only the
 * count follows Settings.isIsDigitsInTabs().
 */
package com.telnelia.ui;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;

import app.ui.tabs.view.TabPageIndicator;

import com.telnelia.R;
import com.telnelia.storage.Settings;
import com.telnelia.view.MTCAApplication;
import com.telnelia.view.impl.MainHomeActivity;

public class ViewPagerIndicator extends TabPageIndicator implements IStyleable {
    public ViewPagerIndicator(Context context) {
        super(context);
        initStrings();
    }

    /**
     * These two constants are resolved once, at class load, from the application object rather
     * than a view context, so all instances share them. Every title built below puts its count or
     * placeholder between R_PARENTHESIS and L_PARENTHESIS.
     */
    private static final String R_PARENTHESIS;
    private static final String L_PARENTHESIS;

    static {
        Application app = MTCAApplication.getApplication();
        R_PARENTHESIS = app.getString(R.string.right_parenthesis);
        L_PARENTHESIS = app.getString(R.string.left_parenthesis);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStrings();
    }

    /**
     * Both constructors call this, because initStringHeadersOfTabs and updateTabTitles both append
     * these labels.
     */
    private void initStrings() {
        allEtherTitleStr = context.getString(R.string.tab_all_ether_order);
        coldEtherTitleStr = context.getString(R.string.tab_cold_ether_order);
        hotEtherTitleStr = context.getString(R.string.tab_hot_ether_order);
    }

    @Override
    public void applyStyle() {
        setTabsTextSize(Settings.getTabsTextSize());
    }

    /**
     * This getter and the four that follow return null until initStringHeadersOfTabs has run.
     */
    public String getAllOrdersTitle() {
        return allOrdersTitle;
    }

    public String getColdOrdersTitle() {
        return coldOrdersTitle;
    }

    public String getHomeTitle() {
        return homeTitle;
    }

    public String getHotOrdersTitle() {
        return hotOrdersTitle;
    }

    public String getMessageAndOrdersTitle() {
        return messageAndOrdersTitle;
    }

    private String hotOrdersTitle, coldOrdersTitle, allOrdersTitle, messageAndOrdersTitle, homeTitle;

    private String allEtherTitleStr, hotEtherTitleStr, coldEtherTitleStr;

    /**
     * A '-' stands in for each count until updateTabTitles supplies real numbers. The home and
     * message titles are plain strings with no count.
     */
    public void initStringHeadersOfTabs() {
        StringBuilder sb = new StringBuilder(32);
        // In digits mode the hot and cold titles drop their text label and show only the bracketed
        // placeholder, while the all-orders title keeps its label in both modes.
        if (Settings.isIsDigitsInTabs()) {
            sb.append(R_PARENTHESIS).append('-').append(L_PARENTHESIS);
            hotOrdersTitle = sb.toString();
            sb.setLength(0);
            sb.ensureCapacity(32);
            sb.append(R_PARENTHESIS).append('-').append(L_PARENTHESIS);
            coldOrdersTitle = sb.toString();
        } else {
            sb.append(hotEtherTitleStr).append(' ').append(R_PARENTHESIS).append('-').append(L_PARENTHESIS);
            hotOrdersTitle = sb.toString();
            sb.setLength(0);
            sb.ensureCapacity(32);
            sb.append(coldEtherTitleStr).append(' ').append(R_PARENTHESIS).append('-').append(L_PARENTHESIS);
            coldOrdersTitle = sb.toString();
        }
        sb.setLength(0);
        sb.ensureCapacity(32);
        sb.append(allEtherTitleStr).append(' ').append(R_PARENTHESIS).append('-').append(L_PARENTHESIS);
        allOrdersTitle = sb.toString();
        homeTitle = getContext().getString(R.string.main_activity_home);
        messageAndOrdersTitle = getContext().getString(R.string.main_activity_order);
    }

    /**
     * The title is rebuilt from scratch with the given count. For example, ETHER_COLD with count 5
     * in digits mode gives R_PARENTHESIS, then "5", then L_PARENTHESIS, written to index 2. Any
     * other tab type leaves the titles unchanged.
     */
    public void updateTabTitles(MainHomeActivity.MainTabsEnum tabType, int count) {
        StringBuilder sb = new StringBuilder(32);

        if (tabType == MainHomeActivity.MainTabsEnum.ETHER_ALL) {
            sb.append(allEtherTitleStr).append(' ').append(R_PARENTHESIS).append(count).append(L_PARENTHESIS);
            updateTitle(sb.toString(), 1);
        } else if (tabType == MainHomeActivity.MainTabsEnum.ETHER_HOT) {
            if (!Settings.isIsDigitsInTabs()) sb.append(hotEtherTitleStr).append(' ');
            sb.append(R_PARENTHESIS).append(count).append(L_PARENTHESIS);
            updateTitle(sb.toString(), 1);
        } else if (tabType == MainHomeActivity.MainTabsEnum.ETHER_COLD) {
            if (!Settings.isIsDigitsInTabs()) sb.append(coldEtherTitleStr).append(' ');
            sb.append(R_PARENTHESIS).append(count).append(L_PARENTHESIS);
            updateTitle(sb.toString(), 2);
        }
    }
}
