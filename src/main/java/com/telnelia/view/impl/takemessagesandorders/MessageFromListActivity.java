/*
 * Shows one message text taken from the launching intent, with a close button handled by
 * MessageListCloseListener. The layout is the same message page that TakeMessageActivity uses.
 */
package com.telnelia.view.impl.takemessagesandorders;

import android.content.Intent;

import com.telnelia.LayoutIds;
import com.telnelia.ResourceIds;
import com.telnelia.view.AnyActivity;
import com.telnelia.view.CustomButton;
import com.telnelia.view.CustomTextView;

public class MessageFromListActivity extends AnyActivity {

    private CustomTextView messageView;

    private CustomButton closeButton;


    public final static String EXTRA_MESSAGE_DESCRIPTION = "message_description";
    public final static String EXTRA_MESSAGE_STORAGE = "message_storage";


    @Override
    protected final void bindViews() {
        super.bindViews();
        messageView = (CustomTextView) findViewById(ResourceIds.message);
        registerView(messageView);

        closeButton = (CustomButton) findViewById(ResourceIds.close_message);
        registerView(closeButton);
    }

    @Override
    protected final int getLayoutId() {
        return LayoutIds.message_page_activity;
    }

    @Override
    protected final void setupMenu() {
        super.setupMenu();
        Intent incoming = getIntent();
        // The text comes only from EXTRA_MESSAGE_DESCRIPTION. It is read each time setupMenu runs.
        String message = incoming.getStringExtra(EXTRA_MESSAGE_DESCRIPTION);


        messageView.setText(message);
    }

    @Override
    protected final void bindListeners() {
        // The close button is the only interactive view on this screen.
        closeButton.setOnClickListener(new MessageListCloseListener(this));
    }

    @Override
    protected final void toggleMenu() {
    }




}
