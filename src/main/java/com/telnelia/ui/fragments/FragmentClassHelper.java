/*
 * Plain holder that ties together a tab position, its title, the Fragment class to create and the
 * matching MainTabsEnum value. It has no constructor logic or validation, so position starts at 0
 * and the other fields stay null until their setters run.
 */
package com.telnelia.ui.fragments;

import androidx.fragment.app.Fragment;

import com.telnelia.view.impl.MainHomeActivity;

public class FragmentClassHelper {

    private int position;
    private String title;
    private Class<? extends Fragment> fragmentClass;
    private MainHomeActivity.MainTabsEnum tabEnum;

    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }

    public int getPosition() {
        return position;
    }

    public MainHomeActivity.MainTabsEnum getTabEnum() {
        return tabEnum;
    }

    public String getTitle() {
        return title;
    }

    public void setFragmentClass(Class<? extends Fragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTabEnum(MainHomeActivity.MainTabsEnum tabEnum) {
        this.tabEnum = tabEnum;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
