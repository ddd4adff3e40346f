/*
 * Shows an order offer whose layout depends on the TAKE_ORDER_EXTRA mode: 1 for the plain layout
 * and 2 for the timed one. getLayoutId stores that mode, and setupMenu and bindListeners branch on
 * it. In timed mode the stored ether arrival default is shown and the two time buttons get their
 * own listeners. A result for REQUEST_CODE_ORDER passes the chosen id and minutes to
 * OrderEvent.takeOrder and finishes.
 */
package com.telnelia.view.impl.takemessagesandorders;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;

import com.telnelia.LayoutIds;
import com.telnelia.ResourceIds;
import com.telnelia.StringIds;
import com.telnelia.core.services.OrderEvent;
import com.telnelia.di.ServiceLocator;
import com.telnelia.memory.impl.PreferenceStore;
import com.telnelia.view.AnyActivity;
import com.telnelia.view.CustomButton;
import com.telnelia.view.CustomTextView;

public class TakeOrderActivity extends AnyActivity {

    public final static String TAKE_ORDER_EXTRA = "take_order";
    public final static String ORDER_DESCRIPTION_EXTRA = "order_description";
    public final static String IS_MANDATORY_EXTRA = "is_mandatory_order";
    public final static String UNIQUE_ID_EXTRA = "unique_id";
    public final static String ORDER_NUMBER_EXTRA = "order_number";
    public final static String TIME_VALUE_EXTRA = "timevalue";
    public final static String DEFAULT_TIME_EXTRA = "default_time_from_dispatcher";
    public final static String ORDER_DISMISSING_EXTRA = "order_dismissing";
    public final static String MESSAGE_DISMISSING_EXTRA = "message_dismissing";

    /**
     * Result extra key for the chosen minutes.
     */
    public final static String TIME_VALUE_RESULT_EXTRA = "time_value_result";
    /**
     * Only results with this request code reach takeOrder.
     */
    public final static int REQUEST_CODE_ORDER = 881;

    public final static int RESULT_OK_CODE = 1;

    /**
     * Values compared against TAKE_ORDER_EXTRA; any other value, including a missing extra (-1),
     * selects layout 0.
     */
    public final static int MODE_NORMAL = 1;
    public final static int TYPE_TIMED = 2;


    private CustomTextView descriptionView;
    private CustomTextView timeView;
    private CustomTextView subtitleView;
    private CustomTextView captionView;

    private CustomButton closeButton;

    private CustomButton primaryButton;
    private CustomButton secondaryButton;

    /**
     * -1 when UNIQUE_ID_EXTRA is absent.
     */
    int uniqueId;

    String orderNumber;

    private boolean orderDismissing;
    private boolean messageDismissing;

    public OrderDismissHandler dismissHandler = new OrderDismissHandler(this);

    /**
     * Fetched in the constructor, so ServiceLocator must hold an OrderEvent before the activity is
     * instantiated.
     */
    OrderEvent orderService;

    /**
     * Written only by getLayoutId, so getLayoutId must run before setupMenu and bindListeners read
     * the mode.
     */
    private int mode;

    public TakeOrderActivity() {
        orderService = ServiceLocator.get(OrderEvent.class);
    }

    @Override
    protected final void bindViews() {
        super.bindViews();

        descriptionView = (CustomTextView) findViewById(ResourceIds.description);
        registerView(descriptionView);

        // The ids differ from the field names: timeView is the subtitle view, subtitleView the
        // caption view and captionView the time view.
        timeView = (CustomTextView) findViewById(ResourceIds.subtitle);
        registerView(timeView);

        subtitleView = (CustomTextView) findViewById(ResourceIds.caption);
        registerView(subtitleView);

        captionView = (CustomTextView) findViewById(ResourceIds.time);
        registerView(captionView);

        primaryButton = (CustomButton) findViewById(ResourceIds.time_button);
        registerView(primaryButton);

        closeButton = (CustomButton) findViewById(ResourceIds.close);
        registerView(closeButton);

        secondaryButton = (CustomButton) findViewById(ResourceIds.second_time);
        registerView(secondaryButton);
    }

    @Override
    protected final int getLayoutId() {


        // Reading the mode here is a side effect of the layout lookup. For example, an extra of 2
        // selects take_order_with_time_activity.
        mode = getIntent().getIntExtra(TAKE_ORDER_EXTRA, -1);
        if (mode == MODE_NORMAL) {
            return LayoutIds.take_order_activity_v2;
        } else if (mode == TYPE_TIMED) {
            return LayoutIds.take_order_with_time_activity;
        } else
            return 0;
    }

    @Override
    protected final void setupMenu() {
        super.setupMenu();

        descriptionView.setMovementMethod(new ScrollingMovementMethod());

        // Stored "15" gives the arrive_at_text string plus " (15)". An empty preference shows "
        // (10)". Portrait puts the label on primaryButton, and landscape puts it on timeView.
        if (mode == TYPE_TIMED) {

            PreferenceStore preferenceStore = preferences;
            String arrivalDefaultTime = preferenceStore.getString("defaultEtherOrderArriveTime");
            if (TextUtils.isEmpty(arrivalDefaultTime)) {
                arrivalDefaultTime = "10";
            }

            final Resources resources = getResources();
            if (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                primaryButton.setText(getString(StringIds.arrive_at_text) + " (" + arrivalDefaultTime + ")");
            } else {
                timeView.setText(getString(StringIds.arrive_at_text) + " (" + arrivalDefaultTime + ")");
            }
        }

        Intent intent = getIntent();


        // Every extra is reread on each call, and onResume calls this again.
        uniqueId = intent.getIntExtra(UNIQUE_ID_EXTRA, -1);

        orderDismissing = intent.getBooleanExtra(ORDER_DISMISSING_EXTRA, false);
        messageDismissing = intent.getBooleanExtra(MESSAGE_DISMISSING_EXTRA, false);

        final String orderMessage = intent.getStringExtra(ORDER_DESCRIPTION_EXTRA);
        descriptionView.setText(orderMessage);
    }

    @Override
    protected final void bindListeners() {
        // The close button always uses OrderTakeListener. In timed mode, primaryButton opens the
        // time choice and secondaryButton uses OrderPrimaryListener. Otherwise primaryButton uses
        // OrderDefaultListener.
        closeButton.setOnClickListener(new OrderTakeListener(this));
        if (mode == TYPE_TIMED) {
            primaryButton.setOnClickListener(new OrderTimeListener(this));
            secondaryButton.setOnClickListener(new OrderPrimaryListener(this));
        } else {
            primaryButton.setOnClickListener(new OrderDefaultListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flags come from setupMenu, so they must be set before this check. The handler is not
        // stopped first.
        if (orderDismissing) {
            dismissHandler.dismissOrders();
        }

        if (messageDismissing) {
            dismissHandler.dismissMessages();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rerunning setupMenu refreshes the texts and flags from the current intent on every
        // resume. Then it sets the calling thread to normal priority.
        setupMenu();
        Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
    }

    @Override
    protected final void toggleMenu() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Applies the same flag-driven dismissal as onCreate.
     */
    private void showPendingMessage() {
        if (orderDismissing) {
            dismissHandler.dismissOrders();
        }

        if (messageDismissing) {
            dismissHandler.dismissMessages();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes, and other request codes, are ignored and the screen stays open.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ORDER:
                    // This local uniqueId hides the field and comes from the result intent,
                    // defaulting to -1 like the time.
                    int uniqueId = data.getIntExtra(UNIQUE_ID_EXTRA, -1);
                    int time = data.getIntExtra(TIME_VALUE_RESULT_EXTRA, -1);
                    orderService.takeOrder(uniqueId, time);
                    finish();
                    break;
            }

        }
    }
}
