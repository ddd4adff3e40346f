/*
 * Feeds a ViewPager with fragments built by reflection from a list of FragmentClassHelper entries
 * and tells the tab strip each page's title and theme. The page count is cached and refreshed only
 * in notifyDataSetChanged. getItemPosition returns POSITION_NONE so the pager rebuilds every page
 * after such a call.
 */
package com.telnelia.view.impl.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ui.tabs.model.PageDescriptorProvider;
import app.ui.tabs.model.TabDescriptor;

import com.telnelia.storage.Settings;
import com.telnelia.ui.fragments.FragmentClassHelper;

import java.util.List;

public class MainHomePagerAdapter extends FragmentStatePagerAdapter implements PageDescriptorProvider {

	/**
	 * Cached size of fragmentClasses; edits to that list do not show until notifyDataSetChanged
	 * refreshes it.
	 */
	private int count;
	private final List<FragmentClassHelper> fragmentClasses;

	public MainHomePagerAdapter(FragmentManager fm, List<FragmentClassHelper> fragmentClasses) {
		super(fm);
		this.fragmentClasses = fragmentClasses;
		count = fragmentClasses.size();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		try {
			// Uses the class's no-argument constructor; if instantiation throws, the stack trace
			// is printed and null is returned.
			fragment = (Fragment) fragmentClasses.get(position).getFragmentClass().newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return fragment;
	}

	@Override
	public int getItemPosition(Object object) {
		// Marks every existing page as gone, so the pager recreates all fragments on each data
		// change.
		return POSITION_NONE;
	}

	@Override
	public TabDescriptor getPageDescriptor(int position) {
		// Built fresh on each call, so a theme switch shows up the next time tabs ask for
		// descriptors.
		return new TabDescriptor(fragmentClasses.get(position).getTitle(), Settings.isThemeDark());
	}

	@Override
	public void notifyDataSetChanged() {
		// Count must be updated before the parent call, which asks getCount for the new page
		// total.
		count = fragmentClasses.size();
		super.notifyDataSetChanged();
	}
}
