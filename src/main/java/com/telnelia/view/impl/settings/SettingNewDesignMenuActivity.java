/*
 * Shows the settings list, building one FilterItem per entry of a string array and holding the
 * items in an ItemAdapter. setupMenu builds the list once. Each resume or MainThreadEvent then
 * calls hideDialogs, which syncs two items' checked state with feature switches and redraws the
 * list.
 */
package com.telnelia.view.impl.settings;

import android.widget.ImageButton;
import android.widget.ListView;

import com.telnelia.ArrayIds;
import com.telnelia.LayoutIds;
import com.telnelia.ResourceIds;
import com.telnelia.StringIds;
import com.telnelia.device.vibro.VibroHelper;
import com.telnelia.events.settings.MainThreadEvent;
import com.telnelia.gps.GpsHelper;
import com.telnelia.core.ServiceLocator;
import com.telnelia.data.FilterItem;
import com.telnelia.data.model.DeviceInfo;
import com.telnelia.data.model.features.FeatureSwitch;
import com.telnelia.ui.adapter.ItemAdapter;
import com.telnelia.view.AnyActivity;
import com.telnelia.view.CustomTextView;

import java.util.ArrayList;

public class SettingNewDesignMenuActivity extends AnyActivity {
    protected static final String TAG = SettingNewDesignMenuActivity.class.getSimpleName();
    private CustomTextView titleView;
    private ListView listView;
    private ImageButton backButton;
    private FeatureSwitch featureSwitch = ServiceLocator.get(FeatureSwitch.class);
    ItemAdapter adapter;
    ArrayList<FilterItem> items;

    @Override
    protected final void bindViews() {
        super.bindViews();
        titleView = (CustomTextView) findViewById(ResourceIds.title);
        // The title font is applied here, during lookup, instead of in an applyFonts override.
        applyFont(titleView);
        listView = (ListView) findViewById(ResourceIds.settingsList);
        backButton = (ImageButton) findViewById(ResourceIds.backButton);
    }

    @Override
    protected final void toggleMenu() {
        showMenu(ResourceIds.backButton);
    }

    @Override
    protected final int getLayoutId() {
        return LayoutIds.settingsNewDesign;
    }

    @Override
    protected final void setupMenu() {
        super.setupMenu();
        titleView.setText(StringIds.settingsTitle);

        // The list is built once; later calls only redraw the existing adapter.
        if (items == null || adapter == null) {
            items = new ArrayList<>();
            String[] strings = getResources().getStringArray(ArrayIds.settingsItems);
            for (int i = 0; i < strings.length; i++) {
                FilterItem item = new FilterItem();
                item.setTitle(strings[i]);
                // Array positions are matched to SettingItem ordinals, so the string array order
                // must follow the enum order. Only VIBRO and GPS get toggles, enabled by device
                // availability.
                if (i == SettingItem.VIBRO.ordinal()) {
                    item.setHasToggle(true);
                    item.setEnabled(VibroHelper.isAvailable());
                } else if (i == SettingItem.GPS.ordinal()) {
                    item.setHasToggle(true);
                    item.setEnabled(DeviceInfo.hasGps() && GpsHelper.isAvailable());
                } else {
                    item.setHasToggle(false);
                }

                // Every item starts checked except VOLUME, which hideDialogs then sets from switch
                // 20.
                item.setChecked(i != SettingItem.VOLUME.ordinal());
                items.add(item);
            }
            adapter = new ItemAdapter(this, items);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected final void setListeners() {
        listView.setOnItemClickListener(new ItemClickListener(this));
        backButton.setOnClickListener(new ButtonClickListener(this));
    }

    private void hideDialogs() {
        // Needs the items and adapter built by setupMenu. VOLUME mirrors switch 20, and UPDATE is
        // the inverse of switch 19.
        items.get(SettingItem.VOLUME.ordinal()).setChecked(featureSwitch.isOn(20));
        items.get(SettingItem.UPDATE.ordinal()).setChecked(!featureSwitch.isOn(19));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideDialogs();
        // Scrolls back to the first row, with no offset, on every resume.
        listView.setSelectionFromTop(0, 0);
    }

    /**
     * Refreshes the two switch-driven items whenever this event is delivered.
     */
    public void onEventMainThread(MainThreadEvent event) {
        hideDialogs();
    }
}
