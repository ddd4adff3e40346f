/*
 * Single-row adapter showing one label with a checkbox. The checkbox state lives in one flag and
 * is copied into the row each time it is bound. setIsActive changes the flag and calls
 * notifyDataSetChanged so the list redraws the row.
 */
package com.telnelia.view.impl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telnelia.R;

public class ToggleAdapter extends AnyBaseAdapter {

	private final LayoutInflater layoutInflater;
	/**
	 * Fixed one-element array, so getCount is always 1.
	 */
	private final String[] items = new String[1];
	/**
	 * Volatile so a write from another thread is seen by the next getView.
	 */
	private volatile boolean isActive;

	public ToggleAdapter(Context context, String item) {
		layoutInflater = LayoutInflater.from(context);
		items[0] = item;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.gps_item, parent, false);
		}

		CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
		TextView text = (TextView) convertView.findViewById(R.id.gps_item_text_view);

		text.setText(this.items[position]);
		mountViewSettingsDataText(text);

		// Set on every bind, so the checkbox always follows the flag rather than the recycled
		// view.
		checkBox.setChecked(isActive);

		return convertView;
	}

	public void setIsActive(boolean isPrinterActive) {
		this.isActive = isPrinterActive;
		// Without this call the checkbox would keep its old state until the list rebinds on its
		// own.
		notifyDataSetChanged();
	}
}
