/*
 * Gives BaseAdapter subclasses one static helper that styles a TextView from the current Settings.
 */
package com.telnelia.view.impl.adapter;

import android.graphics.Typeface;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnelia.storage.Settings;

public abstract class AnyBaseAdapter extends BaseAdapter {

	/**
	 * Reads Settings on every call, so text size, colour and bold state follow the latest stored
	 * values each time a row is bound.
	 */
	public static void mountViewSettingsDataText(TextView textView) {
		textView.setTextSize(Settings.getTextSize());
		textView.setTextColor(Settings.getTextColor());

		if (Settings.isTextBold()) {
			textView.setTypeface(Typeface.DEFAULT_BOLD);
		} else {
			textView.setTypeface(Typeface.DEFAULT);
		}
	}
}
