/*
 * Menu screen under the enableable-items base that supplies no title resource, adapter or click
 * listener, returning 0 and null for each.
 */
package com.telnelia.view.impl.settings;

import android.widget.AdapterView;

import com.telnelia.view.AbstractEnableableItemsMenuActivity;
import com.telnelia.view.impl.adapter.ArrayAdapterWithEnabledItems;

public class ThemeMenuActivity extends AbstractEnableableItemsMenuActivity {

	@Override
	public int getTitleStringID() {
		return 0;
	}

	@Override
	public ArrayAdapterWithEnabledItems getArrayAdapterWithEnabledItems() {
		return null;
	}

	@Override
	public AdapterView.OnItemClickListener getController() {
		return null;
	}
}
