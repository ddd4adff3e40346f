/*
 * Menu screen of notification types: the title comes from the notification_settings string, the
 * items come from the notification_settings array through getArrayAdapter, and clicks go to a
 * NotificationTypeItemClickListener built with this activity.
 */
package com.telnelia.view.impl.settings;

import android.widget.AdapterView;

import app.view.settings.actions.NotificationTypeItemClickListener;

import com.telnelia.R;
import com.telnelia.view.AbstractEnableableItemsMenuActivity;
import com.telnelia.view.impl.adapter.ArrayAdapterWithEnabledItems;

public class NotificationSettingsMenuActivity extends AbstractEnableableItemsMenuActivity {
    @Override
    public int getTitleStringID() {
        return R.string.notification_settings;
    }

    @Override
    public ArrayAdapterWithEnabledItems getArrayAdapterWithEnabledItems() {
        return getArrayAdapter(R.array.notification_settings);
    }

    @Override
    public AdapterView.OnItemClickListener getController() {
        // A new listener is built on each call and holds a reference to this activity.
        return new NotificationTypeItemClickListener(this);
    }
}
