/*
 * Message screen that shows the text from the intent extra "messageText" and closes through
 * CloseTextMessageClickListener when OK is pressed.
 */
package com.telnelia.ui.activities;

import app.actions.CloseTextMessageClickListener;

public class TextMessageActivity extends AbstractMessageActivity<String> {
    public static final String KEY_MESSAGE_TEXT = "messageText";

    @Override
    public void fillViews() {
        super.fillViews();
        // A missing extra yields null, which is passed to fillText unchanged.
        String text = getIntent().getStringExtra(KEY_MESSAGE_TEXT);

        fillText(text);
    }

    @Override
    public void setInteractionHandlers() {
        super.setInteractionHandlers();
        btnOk.setOnClickListener(new CloseTextMessageClickListener(this));
    }
}
