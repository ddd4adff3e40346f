/*
 * Copies the global text settings from Settings onto standard text widgets: size, color, and a
 * bold or regular typeface. The overloads differ only in widget type, in the optional smaller
 * size, and in whether the title color replaces the normal text color.
 */
package com.telnelia.view;

import android.graphics.Typeface;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telnelia.storage.Settings;

public class ViewHelper {

	public static void mountTextView(TextView view, boolean isSmallSize) {
		if (isSmallSize) {
			// The small size is four below the configured size. setTextSize(float) reads it in
			// scaled pixels, so a setting of 18 gives 14sp.
			view.setTextSize(Settings.getTextSize() - 4.0f);
		} else {
			view.setTextSize(Settings.getTextSize());
		}
		view.setTextColor(Settings.getTextColor());
		// The typeface is set in both branches, so a reused view that was bold goes back to
		// regular.
		if (Settings.isTextBold()) {
			view.setTypeface(Typeface.DEFAULT_BOLD);
		} else {
			view.setTypeface(Typeface.DEFAULT);
		}
	}

	public static void mountTextView(TextView view) {
		view.setTextSize(Settings.getTextSize());
		view.setTextColor(Settings.getTextColor());
		if (Settings.isTextBold()) {
			view.setTypeface(Typeface.DEFAULT_BOLD);
		} else {
			view.setTypeface(Typeface.DEFAULT);
		}
	}

	public static void mountViewSettings(CheckBox view) {
		view.setTextSize(Settings.getTextSize());
		view.setTextColor(Settings.getTextColor());
		if (Settings.isTextBold()) {
			view.setTypeface(Typeface.DEFAULT_BOLD);
		} else {
			view.setTypeface(Typeface.DEFAULT);
		}
	}
	public static void mountViewSettingsColorBlackOrWhite(RadioButton view) {
		view.setTextSize(Settings.getTextSize());
		// Uses the title color, not the normal text color.
		view.setTextColor(Settings.getTitleTextColor());
		if (Settings.isTextBold()) {
			view.setTypeface(Typeface.DEFAULT_BOLD);
		} else {
			view.setTypeface(Typeface.DEFAULT);
		}
	}
	public static void mountViewSettingsColorBlackOrWhite(CheckBox view) {
		view.setTextSize(Settings.getTextSize());
		view.setTextColor(Settings.getTitleTextColor());
		if (Settings.isTextBold()) {
			view.setTypeface(Typeface.DEFAULT_BOLD);
		} else {
			view.setTypeface(Typeface.DEFAULT);
		}
	}

}
