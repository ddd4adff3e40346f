/*
 * Menu screen whose rows come from the update_menu string array; every tap goes to a
 * DownloadUpdateItemClickListener bound to this activity, and it supplies 0 as its title string
 * id. URI_FOR_DOWNLOAD keeps a fixed address for the app package.
 */
package com.telnelia.view.impl.settings;

import android.widget.AdapterView;

import app.view.settings.actions.DownloadUpdateItemClickListener;

import com.telnelia.R;
import com.telnelia.view.AbstractEnableableItemsMenuActivity;
import com.telnelia.view.impl.adapter.ArrayAdapterWithEnabledItems;

public class UpdateMenuActivity extends AbstractEnableableItemsMenuActivity {
	private static final String URI_FOR_DOWNLOAD = "https://www.downloads.example/android/MobileTaxiClientAndroid.apk";

	@Override
	public int getTitleStringID() {
		return 0;
	}

	@Override
	public ArrayAdapterWithEnabledItems getArrayAdapterWithEnabledItems() {
		return getArrayAdapter(R.array.update_menu);		
	}

	@Override
	public AdapterView.OnItemClickListener getController() {
		return new DownloadUpdateItemClickListener(this);
	}

}
