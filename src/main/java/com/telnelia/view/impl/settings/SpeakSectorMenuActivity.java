/*
 * Menu screen whose rows come from the speak_sector_menu string array; every tap goes to a
 * SpeakSectorItemClickListener bound to this activity, and it supplies 0 as its title string id.
 */
package com.telnelia.view.impl.settings;

import android.widget.AdapterView;

import app.view.settings.actions.SpeakSectorItemClickListener;

import com.telnelia.R;
import com.telnelia.view.AbstractEnableableItemsMenuActivity;
import com.telnelia.view.impl.adapter.ArrayAdapterWithEnabledItems;

public class SpeakSectorMenuActivity extends AbstractEnableableItemsMenuActivity {

	@Override
	public int getTitleStringID() {
		return 0;
	}

	@Override
	public ArrayAdapterWithEnabledItems getArrayAdapterWithEnabledItems() {
		return getArrayAdapter(R.array.speak_sector_menu);		
	}

	@Override
	public AdapterView.OnItemClickListener getController() {
		return new SpeakSectorItemClickListener(this);
	}

}
