/*
 * Settings screen for theme, text sizes, bold text, digits in tabs and screen orientation, plugged
 * into AbstractBaseActivity's findViews, fillViews and applyStyle hooks and its menu listener.
 * fillViews loads the current Settings into the controls, and applyStyle restyles them and writes
 * the three sizes into their fields as whole numbers. save writes every control back. It runs
 * before the menu flips and when Back is pressed while the menu is closed. On save each size field
 * is clamped to 10–30, and an empty field keeps the stored size.
 */
package com.telnelia.view.impl.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telnelia.R;
import com.telnelia.storage.Settings;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.ViewHelper;

public class AppearanceActivity extends AbstractBaseActivity implements AbstractBaseActivity.MenuListener {

    private TextView tvTheme;
    private TextView tvFont;
    /**
     * Root container of the screen; fillViews inserts the title view at position 0.
     */
    private LinearLayout _baseLinearLayout;
    private TextView tvTextSize;
    private TextView tvButtonsTextSize;
    private TextView tvTabsTextSize;
    private EditText etTextSize;
    private EditText etButtonsTextSize;
    private EditText etTabsTextSize;

    private CheckBox cbBold;
    private CheckBox cbDigitsInTabs;
    private CheckBox cbScreenOrientation;

    private RadioGroup rgDayNight;
    private RadioButton rbDay;
    private RadioButton rbNight;

    /**
     * The same 10–30 bounds are used for both button and tab text sizes.
     */
    private static final int MIN_FONT_SIZE_FOR_BUTTONS_TEXT = 10;
    private static final int MAX_FONT_SIZE_FOR_BUTTONS_TEXT = 30;
    private static final int MIN_FONT_SIZE_FOR_COMMON_TEXT = 10;
    private static final int MAX_FONT_SIZE_FOR_COMMON_TEXT = 30;


    /**
     * Example: "8" becomes 10, "45" becomes 30, "" keeps the stored button size. Integer.parseInt
     * accepts only integer text; anything else throws NumberFormatException.
     */
    private void manageButtonsFontSize() {
        float newFontSize;
        String stringFontSize = etButtonsTextSize.getText().toString();
        if (TextUtils.isEmpty(stringFontSize)) {
            newFontSize = Settings.getButtonsTextSize();
        } else {
            int intFontSize = Integer.parseInt(stringFontSize);
            if (intFontSize < MIN_FONT_SIZE_FOR_BUTTONS_TEXT) {
                newFontSize = MIN_FONT_SIZE_FOR_BUTTONS_TEXT;
            } else if (intFontSize > MAX_FONT_SIZE_FOR_BUTTONS_TEXT) {
                newFontSize = MAX_FONT_SIZE_FOR_BUTTONS_TEXT;
            } else {
                newFontSize = intFontSize;
            }
        }
        // The clamped value is already whole, so casting to int for the int setter loses nothing.
        Settings.setButtonsTextSize((int) newFontSize);
    }

    /**
     * Same clamping as the button size with the common-text bounds, but the result is stored
     * through the float setter.
     */
    private void manageFontSize() {
        float newFontSize;
        String stringFontSize = etTextSize.getText().toString();
        if (TextUtils.isEmpty(stringFontSize)) {
            newFontSize = Settings.getTextSize();
        } else {
            int intFontSize = Integer.parseInt(stringFontSize);
            if (intFontSize < MIN_FONT_SIZE_FOR_COMMON_TEXT) {
                newFontSize = MIN_FONT_SIZE_FOR_COMMON_TEXT;
            } else if (intFontSize > MAX_FONT_SIZE_FOR_COMMON_TEXT) {
                newFontSize = MAX_FONT_SIZE_FOR_COMMON_TEXT;
            } else {
                newFontSize = intFontSize;
            }
        }
        Settings.setTextSize(newFontSize);
    }

    /**
     * Tab sizes reuse the button-text bounds, so the allowed range is also 10–30.
     */
    private void manageTabsFontSize() {
        float newFontSize;
        String stringFontSize = etTabsTextSize.getText().toString();
        if (TextUtils.isEmpty(stringFontSize)) {
            newFontSize = Settings.getTabsTextSize();
        } else {
            int intFontSize = Integer.parseInt(stringFontSize);
            if (intFontSize < MIN_FONT_SIZE_FOR_BUTTONS_TEXT) {
                newFontSize = MIN_FONT_SIZE_FOR_BUTTONS_TEXT;
            } else if (intFontSize > MAX_FONT_SIZE_FOR_BUTTONS_TEXT) {
                newFontSize = MAX_FONT_SIZE_FOR_BUTTONS_TEXT;
            } else {
                newFontSize = intFontSize;
            }
        }
        Settings.setTabsTextSize((int) newFontSize);
    }


    @Override
    public void applyStyle() {
        super.applyStyle();
        ViewHelper.mountViewSettingsColorBlackOrWhite(rbDay);
        ViewHelper.mountViewSettingsColorBlackOrWhite(rbNight);
        ViewHelper.mountViewSettingsColorBlackOrWhite(cbBold);
        ViewHelper.mountViewSettingsColorBlackOrWhite(cbDigitsInTabs);
        ViewHelper.mountViewSettingsColorBlackOrWhite(cbScreenOrientation);
        ViewHelper.mountTextView(tvTextSize);
        ViewHelper.mountTextView(tvButtonsTextSize);
        ViewHelper.mountTextView(tvTabsTextSize);

        // The int cast drops any fraction, e.g. a stored 14.5 is shown and applied as 14.
        int fontSize = (int) Settings.getTextSize();
        tvTheme.setTextSize(fontSize);
        tvFont.setTextSize(fontSize);
        etTextSize.setText(Integer.toString(fontSize));
        etButtonsTextSize.setText(Integer.toString((int) Settings.getButtonsTextSize()));
        etTabsTextSize.setText(Integer.toString((int) Settings.getTabsTextSize()));
    }

    @Override
    public void doAfterMenuFlip() {

    }

    @Override
    public void doBeforeMenuFlip() {
        // Saving before the flip stores any edits before the menu navigates away from this screen.
        save();
    }

    @Override
    public void fillViews() {
        super.fillViews();
        // Child 0 of the group is treated as day and child 1 as night; save reads child 0 the same
        // way.
        if (Settings.isThemeDark()) {
            ((RadioButton) rgDayNight.getChildAt(1)).setChecked(true);
        } else {
            ((RadioButton) rgDayNight.getChildAt(0)).setChecked(true);
        }
        cbBold.setChecked(Settings.isTextBold());
        cbDigitsInTabs.setChecked(Settings.isIsDigitsInTabs());
        cbScreenOrientation.setChecked(Settings.canUserChangeScreenOrientation());
        // This writes the float form, e.g. "14.0", whereas applyStyle writes the integer form
        // "14".
        etTextSize.setText(Float.toString(Settings.getTextSize()));
        TextView title = getTitleView(R.string.title_appearance);
        _baseLinearLayout.addView(title, 0);
    }

    @Override
    public void findViews() {
        super.findViews();
        tvTheme = (TextView) findViewById(R.id.theme);
        tvFont = (TextView) findViewById(R.id.font);
        _baseLinearLayout = (LinearLayout) findViewById(R.id.linlayoutBase);

        tvTextSize = (TextView) findViewById(R.id.appearance_text_size_text_view);
        tvButtonsTextSize = (TextView) findViewById(R.id.appearance_text_size_of_buttons_text_view);
        tvTabsTextSize = (TextView) findViewById(R.id.appearance_text_size_of_tabs_text_view);
        etTextSize = (EditText) findViewById(R.id.appearance_text_size_edit_text);
        etTabsTextSize = (EditText) findViewById(R.id.appearance_text_size_of_tabs_edit_text);
        etButtonsTextSize = (EditText) findViewById(R.id.appearance_text_size_of_buttons_edit_text);

        cbBold = (CheckBox) findViewById(R.id.bold_check_box);
        cbDigitsInTabs = (CheckBox) findViewById(R.id.digits_in_tabs_check_box);
        cbScreenOrientation = (CheckBox) findViewById(R.id.screen_oriantation_check_box);

        rgDayNight = (RadioGroup) findViewById(R.id.day_night_radio_group);
        rbDay = (RadioButton) findViewById(R.id.day_radio_button);
        rbNight = (RadioButton) findViewById(R.id.night_radio_button);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_appearance;
    }

    @Override
    public boolean prepareDataInOnCreate() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMenuListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                // closeIfOpen returning true means Back only closed the menu; otherwise the
                // settings are saved and the screen closes. Both paths consume the key by
                // returning false.
                if (!menu.closeIfOpen()) { // если пункты меню не отображаются
                    save();
                    finish();
                }
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void setInteractionHandlers() {
    }

    /**
     * Order of writes: orientation, the three text sizes, bold, digits in tabs, then theme.
     */
    public void save() {
        if (cbScreenOrientation.isChecked()) {
            Settings.setChangeableScreenOrientation();
        } else {
            Settings.setFixedPortraitScreenOrientation();
        }
        manageTabsFontSize();
        manageButtonsFontSize();
        manageFontSize();
        Settings.setTextBold(cbBold.isChecked());
        Settings.setIsDigitsInTabs(cbDigitsInTabs.isChecked());
        // Only a checked child 0 selects the light theme; any other state, including nothing
        // checked, stores dark.
        if (((RadioButton) rgDayNight.getChildAt(0)).isChecked()) Settings.setThemeDark(false);
        else Settings.setThemeDark(true);
    }
}
