/*
 * Menu whose entries come from the arrive_time_menu string array and whose clicks are handled by
 * ChangeArriveTimeItemClickListener.
 */
package com.telnelia.view.impl.settings;

import android.widget.AdapterView;

import com.telnelia.R;
import com.telnelia.view.AbstractEnableableItemsMenuActivity;
import com.telnelia.view.impl.adapter.ArrayAdapterWithEnabledItems;
import app.view.settings.actions.ChangeArriveTimeItemClickListener;

public class ChangeEtherOrArriveTimeMenuActivity extends AbstractEnableableItemsMenuActivity {
    @Override
    public int getTitleStringID() {
        // Returns 0 instead of a string resource id.
        return 0;
    }

    @Override
    public ArrayAdapterWithEnabledItems getArrayAdapterWithEnabledItems() {
        return getArrayAdapter(R.array.arrive_time_menu);
    }

    @Override
    public AdapterView.OnItemClickListener getController() {
        return new ChangeArriveTimeItemClickListener(this);
    }
}
