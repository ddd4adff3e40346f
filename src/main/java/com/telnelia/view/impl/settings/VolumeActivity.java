/*
 * A volume settings screen with a seek bar that maps 0–100 onto Notification's global volume,
 * which runs from 0.0 to 1.0. fillViews loads the current volume into the bar, and save() writes
 * it back. Saving happens on key presses and just before the side menu flips, because onCreate
 * registers this activity as its own MenuListener. A text row opens the notification settings
 * through its click listener.
 */
package com.telnelia.view.impl.settings;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.view.settings.actions.OpenNotificationSettingsClickListener;

import com.telnelia.R;
import com.telnelia.audio.impl.Notification;
import com.telnelia.storage.Settings;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.ViewHelper;

public class VolumeActivity extends AbstractBaseActivity implements
	AbstractBaseActivity.MenuListener {

    private LinearLayout _baseLinearLayout;
    private View vDivider2;

    private TextView tvVolumeTitle1;
    private TextView tvVolumeTitle2;
    private TextView tvNotificationSettings;

    private SeekBar sbVolume;

    private void save() {
	// The cast to float comes before the division; with integer division, any progress below 100
	// would save as 0. Example: progress 75 becomes 75.0 / 100, which is 0.75.
	Notification.setGlobalVolume((float) sbVolume.getProgress() / 100);
    }

    @Override
    public boolean prepareDataInOnCreate() {
	return true;
    }

    @Override
    public int getLayoutId() {
	return R.layout.screen_volume2;
    }

    @Override
    public void findViews() {
	super.findViews();

	_baseLinearLayout = (LinearLayout) findViewById(R.id.root_linear_layout);
	vDivider2 = findViewById(R.id.divider2);

	tvNotificationSettings = (TextView) findViewById(R.id.notification_settings_text_view);
	tvVolumeTitle1 = (TextView) findViewById(R.id.volume_title1_text_view);
	tvVolumeTitle2 = (TextView) findViewById(R.id.volume_title2_text_view);

	sbVolume = (SeekBar) findViewById(R.id.volume_seek_bar);
    }

    @Override
    public void applyStyle() {
	super.applyStyle();

	int dividerColor = Settings.getDividerColor();
	vDivider2.setBackgroundColor(dividerColor);

	ViewHelper.mountTextView(tvNotificationSettings);
	ViewHelper.mountTextView(tvVolumeTitle1);
	ViewHelper.mountTextView(tvVolumeTitle2);

	// Both volume titles are drawn smaller than the user's text size setting. The second is 5
	// points smaller and uses the properties text colour, so the two lines can be told apart.
	tvVolumeTitle1.setTextSize(Settings.getTextSize() - 4);
	tvVolumeTitle2.setTextColor(Settings.getPropertiesTextColor());
	tvVolumeTitle2.setTextSize(Settings.getTextSize() - 5);

	_baseLinearLayout.setBackgroundColor(Settings.getBackgroundColor(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	// A Back press while the menu is open is passed on without saving, so that it only affects the
	// menu. Every other key, including Back with the menu closed, saves the current bar value
	// first.
	if (keyCode == KeyEvent.KEYCODE_BACK && menu.isOpen())
	    return super.onKeyDown(keyCode, event);
	else
	    save();

	return super.onKeyDown(keyCode, event);
    }

    @Override
    public void doBeforeMenuFlip() {
	// The volume is saved before the menu opens or closes, so a value set on the bar is stored
	// even if the user leaves through the menu.
	save();
    }

    @Override
    public void doAfterMenuFlip() {
    }

    @Override
    public void fillViews() {
	super.fillViews();

	TextView textViewTitle = getTitleView(R.string.title_volume);
	// Index 0 puts the title above everything the layout already holds.
	_baseLinearLayout.addView(textViewTitle, 0);
	// This is the inverse of save(). For example, a stored volume of 0.6 sets progress to 60, and
	// the int cast drops any fraction.
	sbVolume.setProgress((int) (Notification.getGlobalVolume() * 100));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Registers this activity for the doBeforeMenuFlip and doAfterMenuFlip callbacks.
	setMenuListener(this);
    }

    @Override
    public void setInteractionHandlers() {
	tvNotificationSettings
		.setOnClickListener(new OpenNotificationSettingsClickListener(this));
    }

}
