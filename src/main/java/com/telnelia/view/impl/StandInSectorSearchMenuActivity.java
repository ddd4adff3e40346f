/*
 * A variant of the sector monitoring screen that supplies only its own item-click listener and
 * title, with everything else coming from the base class.
 */
package com.telnelia.view.impl;

import android.widget.AdapterView;

import app.ui.listeners.StandInSectorItemClickListener;

import com.telnelia.R;
import com.telnelia.view.AbstractSectorMonitoringActivity;

public class StandInSectorSearchMenuActivity extends AbstractSectorMonitoringActivity {
    @Override
    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return new StandInSectorItemClickListener(this);
    }

    @Override
    public int getTitleStringID() {
        return R.string.title_stand_in_search_menu;
    }
}
