/*
 * A form for sending a text message. It has a radio group that chooses between a call sign and the
 * dispatcher, a login field, a message field and a send button. findViews must run before the
 * other hooks, because they use the fields it assigns. The radio group and both edit texts are
 * public, so code that holds the activity can read them.
 */
package com.telnelia.view.impl;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.ui.listeners.SendMessageCheckedChangeListener;
import app.ui.listeners.SendMessageClickListener;

import com.telnelia.R;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.ViewHelper;

public class SendMessageActivity extends AbstractBaseActivity {
    public RadioGroup _radioGroup;
    private LinearLayout _baseLinearLayout;
    private Button btnSend;
    private RadioButton rbCallSign;

    private RadioButton rbCallDispatcher;
    private TextView tvMessage;
    public EditText etMessage;
    public EditText etLogin;

    @Override
    public void applyStyle() {
        super.applyStyle();
        ViewHelper.mountTextView(tvMessage);
        ViewHelper.mountViewSettingsColorBlackOrWhite(rbCallSign);
        ViewHelper.mountViewSettingsColorBlackOrWhite(rbCallDispatcher);
    }

    @Override
    public void fillViews() {
        super.fillViews();

        // The dispatcher option starts checked.
        rbCallDispatcher.setChecked(true);

        TextView titleView = getTitleView(R.string.title_send_message);
        // Index 0 puts the title above everything already in the layout.
        _baseLinearLayout.addView(titleView, 0);
    }

    @Override
    public void findViews() {
        super.findViews();
        btnSend = (Button) findViewById(R.id.button);
        _baseLinearLayout = (LinearLayout) findViewById(R.id.linearMain);

        etLogin = (EditText) findViewById(R.id.send_message_whom_edit_text);
        etMessage = (EditText) findViewById(R.id.send_message_data_edit_text);
        _radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        rbCallSign = (RadioButton) findViewById(R.id.callsign_radio_button);
        rbCallDispatcher = (RadioButton) findViewById(R.id.dispatcher_radio_button);

        // The view whose style applyStyle sets through ViewHelper.mountTextView.
        tvMessage = (TextView) findViewById(R.id.send_message_data_text_view);

    }

    @Override
    public boolean prepareDataInOnCreate() {
        return true;
    }

    @Override
    public void setInteractionHandlers() {
        // Only the dispatcher button gets a listener. It is told every time that button's checked
        // state changes, both when it is checked and when it is unchecked.
        rbCallDispatcher.setOnCheckedChangeListener(new SendMessageCheckedChangeListener(SendMessageActivity.this));
        // Both listeners take this activity, which gives them access to its public fields.
        btnSend.setOnClickListener(new SendMessageClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_send_message;
    }
}
