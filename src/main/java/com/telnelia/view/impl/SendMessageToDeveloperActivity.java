/*
 * A screen for writing a message to the developers. It has a checkbox about reporting exceptions,
 * a text field, and send and cancel buttons, and each button gets a listener built around the
 * activity. Views are looked up in findViews, then styled and given handlers by the later hooks,
 * which depend on those fields.
 */
package com.telnelia.view.impl;

import android.os.Build;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.listeners.SendMessageToDeveloperCloseClickListener;
import app.ui.listeners.SendMessageToDeveloperSendClickListener;

import com.telnelia.R;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.ViewHelper;

public class SendMessageToDeveloperActivity extends AbstractBaseActivity {
    public static final int DEFAULT_VALUE;

    private Button btnCancel;
    private Button btnSend;
    private TextView tvMessage;

    private EditText editText;
    private CheckBox cbReportAboutException;

    static {
        DEFAULT_VALUE = 0;
    }

    private String getPhoneInfo() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(getString(R.string.telephone_model)).append(Build.BRAND).append(" ").append(Build.MODEL).append("\n").append(getString(R.string.platform_version)).append(Build.VERSION.RELEASE);

        return stringBuilder.toString();
    }

    @Override
    public void applyStyle() {
        super.applyStyle();
        // The checkbox and the label are styled through ViewHelper, while the edit text and the
        // buttons keep their layout styling.
        ViewHelper.mountViewSettings(cbReportAboutException);
        ViewHelper.mountTextView(tvMessage);
    }

    @Override
    public void findViews() {
        super.findViews();

        // Every view comes from screen_send_message_to_developer, so these ids must exist in that
        // layout.
        cbReportAboutException = (CheckBox) findViewById(R.id.report_about_exceptions_check_box);

        tvMessage = (TextView) findViewById(R.id.message_text_view_send_message_to_developer);
        editText = (EditText) findViewById(R.id.message_edit_text_send_message_to_developer);

        btnSend = (Button) findViewById(R.id.send_button);
        btnCancel = (Button) findViewById(R.id.cancel_button);
    }

    @Override
    public boolean prepareDataInOnCreate() {
        return true;
    }

    @Override
    public void setInteractionHandlers() {
        // Cancel and send each get their own listener, and both take this activity.
        btnCancel.setOnClickListener(new SendMessageToDeveloperCloseClickListener(this));
        btnSend.setOnClickListener(new SendMessageToDeveloperSendClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_send_message_to_developer;
    }
}
