/*
 * Keeps the adapter it builds in a public field, so subclasses can reach the same instance the
 * list shows; each getMenuAdapter call replaces that field.
 */
package com.telnelia.view;

import android.widget.BaseAdapter;

import com.telnelia.view.impl.adapter.ArrayAdapterWithEnabledItems;

/**
 * Fills the menu adapter through getArrayAdapterWithEnabledItems() method
 *
 */
public abstract class AbstractEnableableItemsMenuActivity extends AbstractBaseMenuActivity{

	public ArrayAdapterWithEnabledItems adapter;

	@Override
	public BaseAdapter getMenuAdapter() {
		adapter = getArrayAdapterWithEnabledItems();
		return adapter;
		}

	public abstract ArrayAdapterWithEnabledItems getArrayAdapterWithEnabledItems();
	
}
