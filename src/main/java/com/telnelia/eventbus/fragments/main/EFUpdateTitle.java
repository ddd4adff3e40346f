/*
 * Immutable value pairing a main-screen tab constant with an integer count; both are fixed in the
 * constructor and exposed only through getters.
 */
package com.telnelia.eventbus.fragments.main;

import com.telnelia.view.impl.MainHomeActivity;

public class EFUpdateTitle {

    private final MainHomeActivity.MainTabsEnum tabEnum;
    private final int count;

    public EFUpdateTitle(MainHomeActivity.MainTabsEnum tabEnum, int count) {
        this.tabEnum = tabEnum;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public MainHomeActivity.MainTabsEnum getTabEnum() {
        return tabEnum;
    }

}
