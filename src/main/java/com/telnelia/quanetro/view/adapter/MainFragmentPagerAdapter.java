/*
 * Supplies the pager's pages from a list of FragmentContainer entries. The page count is the list
 * size, each page's fragment is created by reflection from the entry's class, and the page title
 * is the entry's name.
 */
package com.telnelia.quanetro.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.telnelia.quanetro.logs.Logr;
import com.telnelia.quanetro.view.fragment.FragmentContainer;

import java.util.ArrayList;

public class MainFragmentPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<FragmentContainer> fragmentClasses;

    public MainFragmentPagerAdapter(FragmentManager fm, ArrayList<FragmentContainer> fragmentClasses) {
        super(fm);
        this.fragmentClasses = fragmentClasses;
    }

    @Override
    public int getCount() {
        return fragmentClasses.size();
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // newInstance needs an accessible no-argument constructor. Any failure, including a
            // ClassCastException when the class does not extend Fragment, is logged, and null is
            // returned.
            return (Fragment) fragmentClasses.get(position).getFClass().newInstance();
        } catch (Exception e) {
            Logr.e(e);
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentClasses.get(position).getName();
    }
}
