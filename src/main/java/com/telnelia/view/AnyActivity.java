/*
 * Base activity for the app's screens. On creation it adds itself to a static list of live
 * instances and observes several shared stores from ServiceLocator; onDestroy undoes both.
 * Observer callbacks refresh the popup menu. While the screen is active, they also show a pending
 * message or route an incoming order to an order-taking screen, chosen by order type and a feature
 * switch. onPause marks the screen inactive, closes the menu and hides dialogs; onResume shows any
 * pending message or order and marks it active again. Analytics sessions follow onStart and
 * onStop.
 */
package com.telnelia.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.telnelia.StringIds;
import com.telnelia.actions.MenuActions;
import com.telnelia.bus.events.ui.DialogMessageEvent;
import com.telnelia.bus.events.ui.ErrorEvent;
import com.telnelia.data.ItemRepository;
import com.telnelia.data.MenuRepository;
import com.telnelia.data.StateRepository;
import com.telnelia.data.stores.MessageEvent;
import com.telnelia.data.stores.OrderEvent;
import com.telnelia.data.stores.StatusStore;
import com.telnelia.data.stores.entities.MessageItem;
import com.telnelia.data.stores.entities.Order;
import com.telnelia.data.stores.entities.OrderType;
import com.telnelia.data.stores.parsing.OrderNumberParser;
import com.telnelia.data.stores.settings.FeatureSwitch;
import com.telnelia.filters.FilterManager;
import com.telnelia.services.ServiceLocator;
import com.telnelia.ui.dialogs.fragments.MessageDialog;
import com.telnelia.ui.dialogs.fragments.TitledMessageDialog;
import com.telnelia.view.impl.takemessagesandorders.ChooseTimeForOrderActivity;
import com.telnelia.view.impl.takemessagesandorders.TakeMandatoryOrderActivity;
import com.telnelia.view.impl.takemessagesandorders.TakeMandatoryOrderWithTimeActivity;
import com.telnelia.view.impl.takemessagesandorders.TakeMessageActivity;
import com.telnelia.view.menu.ActivityMenu;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public abstract class AnyActivity extends com.telnelia.view.AbstractStatusBarActivity implements Observer {
    private static final String TAG = AnyActivity.class.getSimpleName();
    /**
     * Shared by all instances; showOrderNotification checks it together with this instance's
     * alertDialog.
     */
    static Dialog activeDialog = null;
    /**
     * Live instances in creation order. exitApp finishes them all, and onDestroy removes this one
     * by identity.
     */
    private static ArrayList<com.telnelia.view.AnyActivity> activities = new ArrayList<>();

    public ActivityMenu menu;
    public OrderEvent orderStore = ServiceLocator.get(OrderEvent.class);
    protected MessageEvent messageStore = ServiceLocator.get(MessageEvent.class);
    protected ItemRepository sessionManager = ServiceLocator.get(ItemRepository.class);
    protected FilterManager filterStore = ServiceLocator.get(FilterManager.class);
    /**
     * Set through skipRegistration, which must run before onCreate to keep the message, order,
     * state and menu stores from registering this screen. The status store and session manager are
     * registered either way.
     */
    private boolean registrationSkipped = false;
    AlertDialog alertDialog = null;
    ActivityHelper activityHelper;

    /**
     * Starts true in the constructor; onPause clears it and onResume sets it. update ignores
     * message and order events while it is false.
     */
    protected boolean active;
    protected void setupMenu() {
        menu = new ActivityMenu(this, new MenuActions(this), getLayoutInflater());
    }

    protected abstract void toggleMenu();

    public AnyActivity() {
        activityHelper = new ActivityHelper(this);
        active = true;
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String tag = TAG;
        activities.add(this);
        ServiceLocator.get(StatusStore.class).addObserver(this);
        setVolumeControlStream(3);
        sessionManager.addObserver(this);
        if (!registrationSkipped) {
            ServiceLocator.get(MessageEvent.class).addObserver(this);
            ServiceLocator.get(OrderEvent.class).addObserver(this);
            ServiceLocator.get(StateRepository.class).addObserver(this);
            ServiceLocator.get(MenuRepository.class).addObserver(this);
        }
    }

    protected void onStart() {
        super.onStart();
        String tag = TAG;
        // The analytics session uses the API key from string resources; onStop ends it.
        String token = getString(StringIds.flurryApiKey);
        FlurryAgent.onStartSession(this, token);
    }

    protected void onStop() {
        super.onStop();
        String tag = TAG;
        FlurryAgent.onEndSession(this);
    }

    /**
     * Menu changes refresh the menu even while paused; message and order events act only when
     * active. For an order event the argument is the order number string, which is parsed into the
     * key used to look the order up. An order that is not found is ignored.
     */
    public void update(Observable arg, Object obj) {
        if(arg instanceof MenuRepository) {
            String tag = TAG;
            menu.refresh();
        } else {
            if(isActive()) {
                if(arg instanceof MessageEvent) {
                    showPendingMessage();
                } else if(arg instanceof OrderEvent && obj != null) {
                    ServiceLocator.get(OrderNumberParser.class);
                    String s1 = OrderNumberParser.parse((String) obj);
                    Order orderForShow = (Order) orderStore.getOrders().get(s1);
                    if(orderForShow != null) {
                        showOrderNotification(orderForShow);
                    }
                }
            }
        }
    }

    protected void onPause() {
        String tag = TAG;
        // Cleared first, so observer callbacks that arrive during the rest of the pause no longer
        // open screens.
        setActive(false);
        if(menu.isShowing()) {
            toggleMenu();
        }
        super.onPause();
        hideDialogs();
        Application application = MTCAApplication.instance;
        MTCAApplication.activityPaused();
    }

    protected void onResume() {
        String tag = TAG;
        Application application = MTCAApplication.instance;
        MTCAApplication.activityResumed();
        showPendingMessage();
        // A pending order number kept on the application object is shown here, unless this screen
        // is itself one of the order-taking or time-choosing screens.
        String s = ((MTCAApplication) getApplication()).getPendingOrderNumber();
        if(s != null) {
            Order order = (Order) orderStore.getOrders().get(s);
            if(!(this instanceof TakeMandatoryOrderActivity) &&
               !(this instanceof TakeMandatoryOrderWithTimeActivity) &&
               order != null &&
               !(this instanceof TakeMandatoryOrderActivity) &&
               !(this instanceof TakeMandatoryOrderWithTimeActivity) &&
               !(this instanceof ChooseTimeForOrderActivity)) {
                showOrderNotification(order);
            }
        }
        // Marked active only after the pending message and order are handled; then the session
        // manager is asked to refresh.
        setActive(true);
        sessionManager.refresh();
        super.onResume();
    }

    public void onEventMainThread(DialogMessageEvent event) {
        String tag = TAG;
        // Builds the arguments from the event's title and text, with the same bundle layout that
        // showEventDetails uses.
        Bundle bundle = new Bundle();
        bundle.putString(TitledMessageDialog.ARG_TITLE, event.getTitle());
        bundle.putString(TitledMessageDialog.ARG_TEXT, event.getText());
        TitledMessageDialog dialog = new TitledMessageDialog();
        dialog.e(bundle);
        dialog.a(d(), TAG);
        eventBus.f(event);
    }

    public void onEventMainThread(ErrorEvent event)
    {
        Bundle localBundle = new Bundle();
        // The error dialog carries only a fixed string resource id; nothing from the event is
        // shown.
        localBundle.putInt(MessageDialog.ARG_MESSAGE_ID, StringIds.errorDialogText);
        MessageDialog localMessageDialog = new MessageDialog();
        localMessageDialog.e(localBundle);
        localMessageDialog.a(d(), TAG);
    }

    private void showEventDetails(DialogMessageEvent event)
    {
        Bundle localBundle = new Bundle();
        localBundle.putString(TitledMessageDialog.ARG_TITLE, event.getTitle());
        localBundle.putString(TitledMessageDialog.ARG_TEXT, event.getText());
        TitledMessageDialog localDialog = new TitledMessageDialog();
        localDialog.e(localBundle);
        localDialog.a(d(), TAG);
    }
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // The menu key toggles the menu and is still passed on to the superclass.
        if(i == KeyEvent.KEYCODE_MENU)
            toggleMenu();
        return super.onKeyDown(i, keyevent);
    }

    public void onBackPressed()
    {
        // Back closes an open menu first; only a press with no menu showing reaches the
        // superclass.
        if(menu.isShowing())
            menu.hide();
        else
            super.onBackPressed();
    }

    public final void launchActivity(Class<? extends Activity> paramClass)
    {
        Intent localIntent = new Intent();
        localIntent.setClass(this, paramClass);
        startActivity(localIntent);
    }

    protected final void skipRegistration() {
        registrationSkipped = true;
    }

    protected final void showMenu(int viewId)
    {
        // Does nothing before setupMenu has created the menu. Otherwise it toggles the menu,
        // anchoring a newly shown menu to the view with the given id.
        if(menu != null)
            if(menu.isShowing())
            {
                menu.hide();
            } else
            {
                View localView = findViewById(viewId);
                menu.show(localView);
            }
    }

    /**
     * Synchronized with setActive, so observer callbacks, which run on whichever thread notifies
     * the store, read the current flag.
     */
    protected final synchronized boolean isActive() {
        return active;
    }

    private synchronized void setActive(boolean paramBoolean)
    {
        active = paramBoolean;
    }

    public final void cancelNotification(int paramInt)
    {
        // Looks up the notification manager by its service name and cancels the notification with
        // this id.
        NotificationManager localNotificationManager = (NotificationManager)getSystemService("notification");
        localNotificationManager.cancel(paramInt);
    }

    private void showOrderNotification(Order order) {
        // If any dialog is showing, the current message is dismissed and dialogs are hidden before
        // an order screen starts.
        if (activeDialog != null && activeDialog.isShowing() || alertDialog != null && alertDialog.isShowing()) {
            MessageEvent messageEvent = ServiceLocator.get(MessageEvent.class);
            messageEvent.dismissCurrent();
            hideDialogs();
        }
        String string = order.getType();
        String number = order.getNumber();
        String description = order.getDescription();
        // ORDER_FROM_ETHER_INFO orders open the message screen with the description, flagged as
        // taken and dismissing, and skip the rest of the routing.
        if(string.equals(OrderType.ORDER_FROM_ETHER_INFO.getValue())) {
            Intent intent = new Intent(this, TakeMessageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("message_description", description);
            intent.putExtra("order_number", number);
            intent.putExtra("order_dismissing", true);
            intent.putExtra("order_taken", true);
            startActivity(intent);
            return;
        }
        // Branch order matters. A no-time order is checked before the switch, so with the switch
        // on it opens the with-time screen without the inactive cancel button. With the switch on,
        // any other type, including ORDER_WITH_TIME_FROM_SERVER, opens TakeMandatoryOrderActivity
        // with cancel allowed. With the switch off, a with-time order gets the inactive cancel
        // button and any other type opens nothing.
        boolean isOpenOrderMandatory = ServiceLocator.get(FeatureSwitch.class).isEnabled();
        if (string.equals(OrderType.ORDER_WITHOUT_TIME_FROM_SERVER.getValue()) && !isOpenOrderMandatory) {
            Intent intent = new Intent(this, TakeMandatoryOrderWithTimeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("order_number", number);
            intent.putExtra("order_dismissing", true);
            intent.putExtra("cancel_button_inactive", true);
            startActivity(intent);
        } else if (string.equals(OrderType.ORDER_WITHOUT_TIME_FROM_SERVER.getValue())) {
            Intent intent = new Intent(this, TakeMandatoryOrderWithTimeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("order_number", number);
            intent.putExtra("order_dismissing", true);
            startActivity(intent);
        } else if (isOpenOrderMandatory) {
            Intent intent = new Intent(this, TakeMandatoryOrderActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("order_number", number);
            intent.putExtra("order_dismissing", true);
            startActivity(intent);
        } else if (string.equals(OrderType.ORDER_WITH_TIME_FROM_SERVER.getValue())) {
            Intent intent = new Intent(this, TakeMandatoryOrderActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("order_number", number);
            intent.putExtra("order_dismissing", true);
            intent.putExtra("cancel_button_inactive", true);
            startActivity(intent);
        }
    }

    /**
     * Dismisses the current message and hides dialogs for any input. Only a non-null number other
     * than the NO_NUMBER marker is selected in the order store.
     */
    public final void selectNumber(String s)
    {
        MessageEvent messageEvent = messageStore;
        messageEvent.dismissCurrent();
        hideDialogs();
        if(s != null && !s.equals("NO_NUMBER"))
        {
            OrderEvent orderEvent = orderStore;
            orderEvent.selectOrder(s);
        }
    }

    private void hideDialogs() {
        // runOnUiThread lets this be called from observer callbacks on other threads; the task
        // runs at once when already on the UI thread.
        Runnable runnable = new HideDialogsTask(this);
        runOnUiThread(runnable);
    }

    public boolean equals(Object object)
    {
        // Two instances of the same concrete class are equal, so onDestroy removes this instance
        // from activities by identity.
        return object != null && (object instanceof AnyActivity) && getClass().getName().equals(object.getClass().getName());
    }

    protected void onDestroy()
    {
        // Removes this exact instance, scanning from the end. remove(Object) would use the
        // class-based equals and could drop another instance of the same class.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i) == this) {
                activities.remove(i);
                break;
            }
        }
        // Observable matches observers by equals (same class), so deleting while another live
        // instance of this class is listed would unregister that live one instead.
        if (!activities.contains(this)) {
            ServiceLocator.get(StatusStore.class).deleteObserver(this);
            sessionManager.deleteObserver(this);
            ServiceLocator.get(MessageEvent.class).deleteObserver(this);
            ServiceLocator.get(OrderEvent.class).deleteObserver(this);
            ServiceLocator.get(StateRepository.class).deleteObserver(this);
            ServiceLocator.get(MenuRepository.class).deleteObserver(this);
        }
        String tag = TAG;
        super.onDestroy();
    }

    private void showMessage(String s)
    {
        // Opens the message screen with only the text, without the dismissing flag that
        // showMessageDialog adds.
        Intent intent = new Intent(this, TakeMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("message_description", s);
        startActivity(intent);
    }

    private void showMessageDialog(MessageItem messageItem) {
        String description = messageItem.getDescription();
        // Clears the store's pending message and records this item as shown before the screen
        // opens.
        ServiceLocator.get(MessageEvent.class).setPendingMessage((MessageItem) null);
        ServiceLocator.get(MessageEvent.class).setShownMessage(messageItem);
        Intent intent = new Intent(this, TakeMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("message_description", description);
        intent.putExtra("message_dismissing", true);
        startActivity(intent);
    }

    protected final void showMessageOnUiThread(String message) {
        runOnUiThread(new ShowMessageTask(this, message));
    }

    private void showPendingMessage() {
        // Reads the pending message from the store and, if there is one, shows it on the UI
        // thread, so both onResume and observer callbacks can call it.
        MessageItem messageItem = ServiceLocator.get(MessageEvent.class).getPendingMessage();
        if (messageItem != null) {
            runOnUiThread(new ShowPendingMessageTask(this, messageItem));
        }
    }

    public final void exitApp()
    {
        // Sends the task to the back and finishes this screen and every registered screen from
        // newest to oldest, ignoring failures. It then kills the process and exits the VM.
        moveTaskToBack(true);
        finish();
        for(int i = activities.size() - 1; i >= 0; i--)
            try
            {
                ((AnyActivity)activities.get(i)).finish();
            }
            catch(Exception exception) { }
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
        System.exit(0);
    }

    /**
     * Matches equals: the hash depends only on the concrete class name.
     */
    public int hashCode() {
        return getClass().getName().hashCode();
    }
}
