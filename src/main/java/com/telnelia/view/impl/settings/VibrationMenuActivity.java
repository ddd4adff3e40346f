/*
 * A settings menu screen that shows one toggle row, labelled with the vibration string. Clicks on
 * the row go to a VibrationItemClickListener built around this activity. The toggle's on/off state
 * is read again from Settings every time the screen starts.
 */
package com.telnelia.view.impl.settings;

import android.widget.AdapterView;
import android.widget.BaseAdapter;

import app.view.settings.actions.VibrationItemClickListener;

import com.telnelia.R;
import com.telnelia.storage.Settings;
import com.telnelia.view.AbstractBaseMenuActivity;
import com.telnelia.view.impl.adapter.ToggleAdapter;

public class VibrationMenuActivity extends AbstractBaseMenuActivity {

    private ToggleAdapter toggleAdapter;

    @Override
    public AdapterView.OnItemClickListener getController() {
	return new VibrationItemClickListener(this);
    }

    @Override
    public int getTitleStringID() {
	return 0;
    }

    @Override
    public BaseAdapter getMenuAdapter() {
	// The adapter is kept in a field because onStart reads it later, so this must have run before
	// onStart is called.
	toggleAdapter = new ToggleAdapter(this, getString(R.string.vibration));
	return toggleAdapter;
    }

    @Override
    public void onStart() {
	super.onStart();
	// The global vibration flag is re-read here rather than once at creation, so a change made
	// elsewhere shows when the screen comes back.
	if (Settings.isGlobalVibroEnabled())
	    toggleAdapter.setIsActive(true);
	else
	    toggleAdapter.setIsActive(false);
    }
}
