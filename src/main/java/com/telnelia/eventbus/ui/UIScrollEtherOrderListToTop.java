/*
 * Immutable wrapper around one main-screen tab constant, fixed at construction and returned by its
 * single getter.
 */
package com.telnelia.eventbus.ui;

import com.telnelia.view.impl.MainHomeActivity;

public class UIScrollEtherOrderListToTop {

    private final MainHomeActivity.MainTabsEnum currentTabEnum;

    public UIScrollEtherOrderListToTop(MainHomeActivity.MainTabsEnum currentTabEnum) {
        this.currentTabEnum = currentTabEnum;
    }

    public MainHomeActivity.MainTabsEnum getCurrentTabEnum() {
        return currentTabEnum;
    }

}
