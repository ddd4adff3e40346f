/*
 * String ArrayAdapter whose rows can be switched off one by one. getView styles each row from
 * Settings and greys out rows that isEnabled reports as off. isEnabled also tells the list which
 * rows respond to clicks.
 */
package com.telnelia.view.impl.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telnelia.storage.Settings;

import java.util.HashMap;
import java.util.List;

public class ArrayAdapterWithEnabledItems extends ArrayAdapter<String> {

    /**
     * Only positions that were set are stored; missing ones count as enabled.
     */
    private final HashMap<Integer, Boolean> enabledItems = new HashMap<>();

    public ArrayAdapterWithEnabledItems(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    public ArrayAdapterWithEnabledItems(Context context, int textViewResourceId, String[] objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);

        //This will allow to style the entries
        if (Settings.isTextBold()) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            view.setTypeface(Typeface.DEFAULT);
        }
        view.setTextSize(Settings.getTextSize());
        view.setTextColor(Settings.getTextColor());

        //Disabled entries get the disabled text color
        if (!isEnabled(position)) {
            // Runs after the normal colour is set, so it overrides it for disabled rows.
            view.setTextColor(Settings.getDisableTextColor());
        }

        return view;
    }

    @Override
    public boolean isEnabled(final int position) {
        // A position never passed to setIsEnabled is enabled; otherwise the stored flag decides.
        return !enabledItems.containsKey(position) || enabledItems.get(position);
    }

    /**
     * Keyed by position, so the flag stays with the index, not the string, if the list changes
     * order.
     */
    public void setIsEnabled(final int position, boolean enabled) {
        enabledItems.put(position, enabled);
    }
}
