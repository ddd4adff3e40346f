/*
 * Shows a message passed in the intent, with a close button handled by MessageDoneListener.
 * setupMenu reads the text, order number, dismissing flags and orderTaken flag, and it fetches the
 * current MessageItem from MessageEvent. onCreate dismisses according to the flags and, when
 * orderTaken is set, selects the order number. onNewIntent reruns the same steps for a new intent.
 */
package com.telnelia.view.impl.takemessagesandorders;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;

import com.telnelia.LayoutIds;
import com.telnelia.ResourceIds;
import com.telnelia.core.services.MessageEvent;
import com.telnelia.core.services.model.MessageItem;
import com.telnelia.di.ServiceLocator;
import com.telnelia.view.AnyActivity;
import com.telnelia.view.CustomButton;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.ViewStyler;

public class TakeMessageActivity extends AnyActivity {

    private CustomTextView messageView;

    private CustomButton closeButton;

    public final static String EXTRA_MESSAGE_OBJECT = "message_object";
    public final static String EXTRA_MESSAGE_DESCRIPTION = "message_description";
    public final static String EXTRA_ORDER_NUMBER = "order_number";
    public final static String EXTRA_ORDER_DISMISSING = "order_dismissing";
    public final static String EXTRA_MESSAGE_DISMISSING = "message_dismissing";
    public final static String EXTRA_ORDER_TAKEN = "order_taken";

    public static final int ACTION_ACK = 1;

    public static final int ACTION_TAKE_ORDER = 2;

    public static final int RESULT_OK_CODE = 1;

    /**
     * Passed to selectNumber in onCreate when orderTaken is set.
     */
    String orderNumber;
    boolean orderDismissing;
    boolean messageDismissing;


    /**
     * Refetched from MessageEvent on every setupMenu call, including after a new intent.
     */
    private MessageItem messageItem;
    private boolean orderTaken;

    public MessageDismissHandler dismissHandler = new MessageDismissHandler(this);

    @Override
    protected final void applyTheme() {
        super.applyTheme();
        ViewStyler.applyStyle(messageView);
    }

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
        final String message = incoming.getStringExtra(EXTRA_MESSAGE_DESCRIPTION);


        messageView.setText(message);

        // Lets a long message scroll inside its view.
        messageView.setMovementMethod(new ScrollingMovementMethod());

        orderNumber = incoming.getStringExtra(TakeMessageActivity.EXTRA_ORDER_NUMBER);

        orderDismissing = incoming.getBooleanExtra(TakeMessageActivity.EXTRA_ORDER_DISMISSING, false);
        messageDismissing = incoming.getBooleanExtra(TakeMessageActivity.EXTRA_MESSAGE_DISMISSING, false);

        messageItem = ServiceLocator.get(MessageEvent.class).getCurrentMessage();

        orderTaken = incoming.getBooleanExtra(EXTRA_ORDER_TAKEN, false);
    }

    @Override
    protected final void bindListeners() {
        closeButton.setOnClickListener(new MessageDoneListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideDialogs();
        // orderTaken comes from the intent read in setupMenu during creation, and is false when
        // the extra is absent.
        if (orderTaken) {
            selectNumber(orderNumber);
        }

    }

    private void hideDialogs() {
        // Unlike the mandatory screen, the handler is stopped only when a flag is set, and twice
        // when both are set.
        if (orderDismissing) {
            dismissHandler.stop();
            dismissHandler.dismissOrders();
        }
        if (messageDismissing) {
            dismissHandler.stop();
            dismissHandler.dismissMessages();
        }
    }

    @Override
    protected final void toggleMenu() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses never reach the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // orderTaken still holds the previous intent's value here, since setupMenu has not yet
        // reread it.
        if (orderTaken) {
            cancelNotification(2);
        }
        setIntent(intent);
        setupMenu();
        hideDialogs();
    }
}
