/*
 * Shows a mandatory order looked up by its number in orderStore, with confirm and cancel buttons
 * and the stored attach arrival default in timeValue. setupMenu reads every extra, and hideDialogs
 * acts on the two dismissing flags it sets. onCreate calls hideDialogs after the superclass setup,
 * and onNewIntent replaces the intent and reruns both steps. TakeMandatoryOrderWithTimeActivity
 * extends this class and reuses orderNumber, timeValue, order, the buttons and dismissHandler.
 */
package com.telnelia.view.impl.takemessagesandorders;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.telnelia.ColorResources;
import com.telnelia.DrawableResources;
import com.telnelia.LayoutIds;
import com.telnelia.ResourceIds;
import com.telnelia.StringIds;
import com.telnelia.core.services.model.Order;
import com.telnelia.memory.impl.PreferenceStore;
import com.telnelia.view.AnyActivity;
import com.telnelia.view.CustomButton;
import com.telnelia.view.CustomTextView;
import com.telnelia.view.ViewStyler;

public class TakeMandatoryOrderActivity extends AnyActivity {

    public final static String TAKE_ORDER_EXTRA = "take_order";
    public final static String ORDER_DESCRIPTION_EXTRA = "order_description";
    public final static String IS_MANDATORY_EXTRA = "is_mandatory_order";
    public final static String UNIQUE_ID_EXTRA = "unique_id";
    public final static String ORDER_NUMBER_EXTRA = "order_number";
    public final static String TIME_VALUE_EXTRA = "timevalue";
    public final static String CANCEL_BUTTON_INACTIVE_EXTRA = "cancel_button_inactive";
    public final static String DEFAULT_TIME_EXTRA = "default_time_from_dispatcher";
    public final static String ORDER_DISMISSING_EXTRA = "order_dismissing";
    public final static String MESSAGE_DISMISSING_EXTRA = "message_dismissing";

    /**
     * MODE_ONE is an alias of MODE_DEFAULT and has the same value, 1.
     */
    public static final int MODE_DEFAULT = 1;
    public static final int MODE_ONE = MODE_DEFAULT;

    public static final int MODE_TIMED = 2;


    /**
     * Key into orderStore.getOrders(). It is taken from ORDER_NUMBER_EXTRA on every setupMenu
     * call.
     */
    protected String orderNumber;

    /**
     * Stored attach default, or "10" when the preference is empty. The timed subclass puts it into
     * the arrive-at label.
     */
    protected String timeValue;

    protected String orderDescription;
    /**
     * The order must already be stored under orderNumber. A null lookup fails at the first
     * getDisplayText call.
     */
    protected Order order;

    private CustomTextView titleView;
    private CustomTextView descriptionView;
    private CustomTextView subtitleView;
    private CustomTextView timeView;

    private ImageView imageView;

    private boolean orderDismissing;
    private boolean messageDismissing;

    /**
     * Shared with the subclass, which stops it before finishing.
     */
    public MandatoryDismissHandler dismissHandler = new MandatoryDismissHandler(this);
    protected CustomButton cancelButton;
    protected CustomButton confirmButton;
    /**
     * When true, setupMenu disables confirmButton, which is bound to the close id. cancelButton
     * stays active.
     */
    private boolean cancelInactive = false;

    @Override
    protected final void applyTheme() {
        super.applyTheme();
        ViewStyler.applyStyle(descriptionView);
    }

    @Override
    protected void bindViews() {
        super.bindViews();

        // Some ids differ from the field names. timeView is the caption view, cancelButton is the
        // time_button view and confirmButton is the close view. The clock image is not registered.
        titleView = (CustomTextView) findViewById(ResourceIds.title);
        registerView(titleView);

        descriptionView = (CustomTextView) findViewById(ResourceIds.description);
        registerView(descriptionView);

        subtitleView = (CustomTextView) findViewById(ResourceIds.subtitle);
        registerView(subtitleView);

        timeView = (CustomTextView) findViewById(ResourceIds.caption);
        registerView(timeView);

        cancelButton = (CustomButton) findViewById(ResourceIds.time_button);
        registerView(cancelButton);

        confirmButton = (CustomButton) findViewById(ResourceIds.close);
        registerView(confirmButton);

        imageView = (ImageView) findViewById(ResourceIds.clock_image);
    }

    @Override
    protected int getLayoutId() {
        // The timed subclass overrides this layout.
        return LayoutIds.take_order_activity_v2;
    }

    @Override
    protected void setupMenu() {
        super.setupMenu();
        titleView.setText(StringIds.order);
        // Lets a long order text scroll inside the description view.
        descriptionView.setMovementMethod(new ScrollingMovementMethod());
        Intent intent = getIntent();

        orderNumber = intent.getStringExtra(ORDER_NUMBER_EXTRA);
        // The Order cast shows that the map's values are read as Order objects.
        order = (Order) orderStore.getOrders().get(orderNumber);

        descriptionView.setText(order.getDisplayText());


        PreferenceStore preferenceStore = preferences;
        String arrivalDefaultTime = preferenceStore.getString("defaultAttachOrderArriveTime");
        if (TextUtils.isEmpty(arrivalDefaultTime)) {
            timeValue = "10";
        } else
            timeValue = arrivalDefaultTime;

        // Kept for subclasses and listeners; this class only stores it.
        orderDescription = order.getDescription();

        // hideDialogs reads these flags, so setupMenu must run before each hideDialogs call.
        orderDismissing = intent.getBooleanExtra(TakeMandatoryOrderActivity.ORDER_DISMISSING_EXTRA, false);
        messageDismissing = intent.getBooleanExtra(TakeMandatoryOrderActivity.MESSAGE_DISMISSING_EXTRA, false);

        cancelInactive = intent.getBooleanExtra(CANCEL_BUTTON_INACTIVE_EXTRA, false);
        // This extra makes confirmButton inert and restyles it and the time label for day or night
        // mode. Without the extra the button is enabled again with its listener.
        if (cancelInactive) {
            int background;
            int color;
            if (appSettings.isDayMode()) {
                background = DrawableResources.button_square_green_selector;
                color = getResources().getColor(ColorResources.text_view_white_color);
                imageView.setImageResource(DrawableResources.clock_figure_white);
            } else {
                background = DrawableResources.button_square_green_night_selector;
                color = getResources().getColor(ColorResources.text_view_red_color);
                imageView.setImageResource(DrawableResources.clock_figure);
            }

            confirmButton.setBackgroundResource(background);
            timeView.setTextColor(color);

            // Disabling the button, making it unclickable and removing its listener together leave
            // it inert.
            confirmButton.setEnabled(false);
            confirmButton.setClickable(false);
            confirmButton.setOnClickListener(null);
        } else {
            confirmButton.setEnabled(true);
            confirmButton.setClickable(true);
            confirmButton.setOnClickListener(new MandatoryConfirmListener(this));
        }
    }

    @Override
    protected void bindListeners() {
        // In both lifecycle paths this sets a fresh confirm listener. Cancel always gets
        // MandatoryCancelListener.
        confirmButton.setOnClickListener(new MandatoryConfirmListener(this));

        cancelButton.setOnClickListener(new MandatoryCancelListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate so that the flags from setupMenu are in place.
        hideDialogs();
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

    private void hideDialogs() {
        // The handler is stopped on every call, even when neither flag is set, and then dismisses
        // orders, messages or both.
        dismissHandler.stop();

        if (orderDismissing) {
            dismissHandler.dismissOrders();
        }

        if (messageDismissing) {
            dismissHandler.dismissMessages();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent must come first, because setupMenu reads getIntent(), which would otherwise
        // still return the launching intent.
        setIntent(intent);
        setupMenu();
        hideDialogs();
    }

}
