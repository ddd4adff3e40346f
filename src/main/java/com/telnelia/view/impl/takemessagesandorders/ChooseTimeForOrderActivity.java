/*
 * Shows a picker of arrival minutes for an order and preselects a stored default. readIntentExtras
 * sets mandatoryOrder and defaultAttachArriveTime, and setupMenu reads both, so extras must be
 * read before setupMenu runs. setupMenu walks minutes 1 to 99, maps each to a slot through
 * TimeSlotCalculator and adds a radio button only where FeatureSwitch enables that slot. Every
 * button shares one TimeOptionListener. The close button gets ChooseTimeCloseListener, and the
 * back key is kept from the superclass.
 */
package com.telnelia.view.impl.takemessagesandorders;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telnelia.ColorResources;
import com.telnelia.DrawableResources;
import com.telnelia.LayoutIds;
import com.telnelia.ResourceIds;
import com.telnelia.StringIds;
import com.telnelia.core.services.time.FeatureSwitch;
import com.telnelia.core.services.time.TimeSlotCalculator;
import com.telnelia.di.ServiceLocator;
import com.telnelia.memory.impl.PreferenceStore;
import com.telnelia.view.AnyActivity;
import com.telnelia.view.CustomButton;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.ViewStyler;

/**
 * The theme, view binding, menu setup, listeners and extras come in through AnyActivity hooks;
 * applyTheme uses the buttons and images, so bindViews must have filled them first.
 */
public class ChooseTimeForOrderActivity extends AnyActivity {

    /**
     * Intent extra keys. This screen reads the unique id, the mandatory flag and the two
     * dismissing flags.
     */
    public final static String TAKE_ORDER_EXTRA = "take_order";
    public final static String ORDER_DESCRIPTION_EXTRA = "order_description";
    public final static String IS_MANDATORY_EXTRA = "is_mandatory_order";
    public final static String UNIQUE_ID_EXTRA = "unique_id";
    public final static String ORDER_NUMBER_EXTRA = "order_number";
    public final static String TIME_VALUE_EXTRA = "timevalue";
    public final static String DEFAULT_TIME_EXTRA = "default_time_from_dispatcher";
    public final static String ORDER_DISMISSING_EXTRA = "order_dismissing";
    public final static String MESSAGE_DISMISSING_EXTRA = "message_dismissing";
    public final static int MODE_NORMAL = 1;
    public final static int MODE_MANDATORY = 1;
    public final static int MODE_TIMED = 2;
    private static final String TAG2 = ChooseTimeForOrderActivity.class.getSimpleName();

    /**
     * Taken from UNIQUE_ID_EXTRA, and -1 when the launching intent lacks it.
     */
    int orderUniqueId;


    private CustomTextView descriptionView;

    private CustomTextView subtitleView;

    private CustomTextView timeView;

    private CustomTextView captionView;

    private CustomButton closeButton;

    private CustomButton firstTimeButton;
    private CustomButton secondTimeButton;
    private ImageView firstImage;
    private ImageView secondImage;

    private RadioGroup timeRadioGroup;

    private boolean orderDismissing;
    private boolean messageDismissing;

    /**
     * False unless the intent sets IS_MANDATORY_EXTRA. It decides whether attach or ether slots
     * are listed and which stored default is preselected.
     */
    private boolean mandatoryOrder;

    private String defaultArriveTime;

    /**
     * Stored attach default, or "10" when the preference is empty. setupMenu passes it to
     * Integer.parseInt, so a non-numeric stored value throws NumberFormatException for mandatory
     * orders.
     */
    private String defaultAttachArriveTime;

    int defaultMinutes = 15;

    @Override
    protected final void applyTheme() {
        super.applyTheme();
        // Day mode uses the green selector with white text and white clock art, and night mode
        // uses the night selector with red text and plain clock art.
        if (appSettings.isDayMode()) {
            firstTimeButton.setBackgroundResource(DrawableResources.button_square_green_selector);
            secondTimeButton.setBackgroundResource(DrawableResources.button_square_green_selector);
            final int color = getResources().getColor(ColorResources.text_view_white_color);
            secondTimeButton.setTextColor(color);
            firstTimeButton.setTextColor(color);
            // In landscape the clocks are separate ImageViews beside the labels, so those views
            // are recoloured. In portrait the clock sits on the buttons themselves.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                subtitleView.setTextColor(color);
                secondImage.setImageResource(DrawableResources.clock_icon_white_figure);
                timeView.setTextColor(color);
                firstImage.setImageResource(DrawableResources.clock_icon_white_figure);
            } else {
                // The zeros mean no drawable on the left, right and bottom, so the clock icon is
                // drawn above the button text.
                firstTimeButton.setCompoundDrawablesWithIntrinsicBounds(0, DrawableResources.clock_icon_white, 0, 0);
                secondTimeButton.setCompoundDrawablesWithIntrinsicBounds(0, DrawableResources.clock_icon_white_figure, 0, 0);
            }
        } else {
            firstTimeButton.setBackgroundResource(DrawableResources.button_square_green_night_selector);
            secondTimeButton.setBackgroundResource(DrawableResources.button_square_green_night_selector);
            final int color = getResources().getColor(ColorResources.text_view_red_color);
            firstTimeButton.setTextColor(color);
            secondTimeButton.setTextColor(color);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                subtitleView.setTextColor(color);
                secondImage.setImageResource(DrawableResources.clock_icon_figure);
                timeView.setTextColor(color);
                firstImage.setImageResource(DrawableResources.clock_icon_figure);
            } else {
                firstTimeButton.setCompoundDrawablesWithIntrinsicBounds(0, DrawableResources.clock_icon, 0, 0);
                secondTimeButton.setCompoundDrawablesWithIntrinsicBounds(0, DrawableResources.clock_icon_figure, 0, 0);
            }
        }
    }

    @Override
    protected final void bindViews() {
        super.bindViews();

        // The text views and buttons go through registerView, but the two clock images and the
        // radio group are only looked up.
        closeButton = (CustomButton) findViewById(ResourceIds.close);
        registerView(closeButton);

        secondTimeButton = (CustomButton) findViewById(ResourceIds.second_time);
        registerView(secondTimeButton);

        firstTimeButton = (CustomButton) findViewById(ResourceIds.time_button);
        registerView(firstTimeButton);

        descriptionView = (CustomTextView) findViewById(ResourceIds.choose_time_description);
        registerView(descriptionView);

        subtitleView = (CustomTextView) findViewById(ResourceIds.subtitle);
        registerView(subtitleView);

        timeView = (CustomTextView) findViewById(ResourceIds.time);
        registerView(timeView);

        captionView = (CustomTextView) findViewById(ResourceIds.caption);
        registerView(captionView);


        firstImage = (ImageView) findViewById(ResourceIds.clock_1);
        secondImage = (ImageView) findViewById(ResourceIds.clock_2);

        timeRadioGroup = (RadioGroup) findViewById(ResourceIds.time_radiogroup);

    }

    @Override
    protected final int getLayoutId() {
        return LayoutIds.choose_time_for_order_activity;
    }

    /**
     * Left empty, so toggling the menu does nothing on this screen.
     */
    @Override
    protected final void toggleMenu() {
    }

    @Override
    protected final void setupMenu() {
        super.setupMenu();
        // The ether default is read here rather than in readIntentExtras. It falls back to "10"
        // when the preference is empty.
        PreferenceStore preferenceStore = preferences;
        String arrivalDefaultTime = preferenceStore.getString("defaultEtherOrderArriveTime");
        if (TextUtils.isEmpty(arrivalDefaultTime)) {
            arrivalDefaultTime = "10";
        }
        timeRadioGroup.setBackgroundColor(appSettings.getBackgroundColor());

        // A single listener instance serves every radio button built below.
        TimeOptionListener timeOptionListener = new TimeOptionListener(this);

        FeatureSwitch featureSwitch = ServiceLocator.get(FeatureSwitch.class);

        // A non-numeric stored ether default throws NumberFormatException here, before any button
        // is built.
        int incomeTime = Integer.parseInt(arrivalDefaultTime);

        final String mins = getString(StringIds.mins);
        // i is the minute count shown to the user, and the slot value is what FeatureSwitch
        // checks. With i = 5 and the slot enabled, the button text is "5", a space and the
        // localized mins string.
        for (int i = 1; i < 100; i++) {

            // mandatory orders use the attach time slots, the others the ether ones
            int time;
            if (mandatoryOrder) {
                time = TimeSlotCalculator.getAttachSlot(i);
            } else {
                time = TimeSlotCalculator.getEtherSlot(i);
            }

            // Disabled slots leave a gap, so the group can hold fewer than 99 buttons or none at
            // all.
            if (featureSwitch.isEnabled(time)) {
                String buttonText = (i + " " + mins);
                RadioButton radioButton = createRadioButton(timeRadioGroup, this, buttonText, timeOptionListener);
                // Mandatory orders preselect the stored attach default.
                // Other orders preselect the stored ether default, so with "15" stored the "15"
                // button is checked. If that minute's slot is disabled, no button exists and
                // nothing is checked.
                if (mandatoryOrder && i == Integer.parseInt(defaultAttachArriveTime)) {
                    radioButton.setChecked(true);
                }
                if (!mandatoryOrder && i == incomeTime) {
                    radioButton.setChecked(true);
                }
            }
        }

    }

    @Override
    protected final void bindListeners() {
        // Only the close button is wired here; the radio buttons already got their listener in
        // setupMenu.
        closeButton.setOnClickListener(new ChooseTimeCloseListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super keeps back presses from the superclass handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Styles the new button with ViewStyler and the app's text colour and size, attaches the
     * listener, and appends it to the group. Buttons therefore appear in the order they are
     * created, so minutes ascend.
     */
    private RadioButton createRadioButton(RadioGroup timeRadioGroup, Context timeActivity, String buttonText, View.OnClickListener onClickListener) {
        RadioButton rb = new RadioButton(timeActivity);
        rb.setText(buttonText);
        ViewStyler.applyStyle(rb);
        rb.setTextColor(appSettings.getTextColor());
        rb.setTextSize(appSettings.getTextSize());
        rb.setOnClickListener(onClickListener);
        // RadioGroup is a LinearLayout subclass, so LinearLayout params apply. Each button fills
        // the group's width and height.
        timeRadioGroup.addView(rb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return rb;
    }

    @Override
    protected final void readIntentExtras() {
        super.readIntentExtras();
        Intent intent = getIntent();

        // Defaults to -1 when the extra is missing.
        orderUniqueId = intent.getIntExtra(UNIQUE_ID_EXTRA, -1);

        mandatoryOrder = intent.getBooleanExtra(IS_MANDATORY_EXTRA, false);

        PreferenceStore preferenceStore = preferences;
        // The attach default comes from preferences, not from the intent.
        String arrivalDefaultTime = preferenceStore.getString("defaultAttachOrderArriveTime");
        if (TextUtils.isEmpty(arrivalDefaultTime)) {
            arrivalDefaultTime = "10";
        }
        defaultAttachArriveTime = arrivalDefaultTime;

        // Both flags default to false when the extras are absent.
        orderDismissing = intent.getBooleanExtra(ORDER_DISMISSING_EXTRA, false);
        messageDismissing = intent.getBooleanExtra(MESSAGE_DISMISSING_EXTRA, false);
    }
}
