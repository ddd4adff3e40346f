/*
 * Detail screen for one order, opened with intent extras giving the order's list position,
 * description and phone number. setupMenu builds rows with the description first and the
 * call_client_menu strings after it. It pairs those rows with the Order at that position through
 * an OrderDetailsAdapter, and enables row 1 only when the phone extra is non-empty. The screen
 * observes FeatureSwitch, StatusObservable and OrderListService between onCreate and onDestroy.
 * Resume, OrderListService updates and MainThreadEvent deliveries each post a
 * CallClientRefreshTask to the UI thread.
 */
package com.telnelia.view.impl;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telnelia.ArrayIds;
import com.telnelia.LayoutIds;
import com.telnelia.ResourceIds;
import com.telnelia.StringIds;
import com.telnelia.event.ui.MainThreadEvent;
import com.telnelia.locator.ServiceLocator;
import com.telnelia.model.OrderListService;
import com.telnelia.model.OrderRepository;
import com.telnelia.model.StatusObservable;
import com.telnelia.model.data.entity.Order;
import com.telnelia.model.data.state.FeatureSwitch;
import com.telnelia.view.AnyActivity;
import com.telnelia.view.impl.adapter.OrderDetailsAdapter;

import java.util.List;
import java.util.Observable;

public class CallClientMenuActivity extends AnyActivity {

    protected static final String TAG = CallClientMenuActivity.class.getSimpleName();
    /**
     * Intent extra keys; POSITION carries the order's index as a decimal string, which setupMenu
     * parses with Integer.parseInt.
     */
    public static final String POSITION = "position";
    public static final String IS_CANCELED = "IsCanceled";
    public static final String ROUTE = "Route";
    public static final String PHONE = "Phone";
    public static final String ORDER_NUMBER = "OrderNumber";
    public static final String ORDER_DESCRIPTION = "OrderDescription";
    public static final String POINT = "POINT";
    protected BaseAdapter clientAdapter;
    protected LinearLayout headerLayout;
    protected ListView listView;
    private TextView emptyView;
    private ImageButton actionButton;
    /**
     * Empty until setupMenu or createAdapter copies in the PHONE extra.
     */
    String phone = "";
    FeatureSwitch orderSource = ServiceLocator.get(FeatureSwitch.class);
    /**
     * The list is taken once, when the activity object is built; POSITION indexes into it.
     */
    private List<Order> orders = ServiceLocator.get(OrderRepository.class).getOrders();


    @Override
    protected final void bindViews() {
        super.bindViews();
        listView = (ListView) findViewById(ResourceIds.list);
        headerLayout = (LinearLayout) findViewById(ResourceIds.header_layout);
        actionButton = (ImageButton) findViewById(ResourceIds.back_button);
        emptyView = (TextView)findViewById(ResourceIds.empty_view);
    }

    @Override
    protected final int getLayoutId() {
        return LayoutIds.menu_activity;
    }

    @Override
    protected final void setupMenu() {
        super.setupMenu();
        TextView titleView = createTitleView(StringIds.call_client_title);
        headerLayout.addView(titleView, 0);
        // Precondition: the starting intent must carry extras, POSITION must parse to an index
        // within orders, and PHONE must be non-null, because phone.equals is called on it.
        Bundle start = getIntent().getExtras();
        String title = start.getString(ORDER_DESCRIPTION);
        String[] items = getResources().getStringArray(ArrayIds.call_client_menu);
        // One extra slot holds the description: with 3 menu strings, details has 4 entries, and
        // details[1..3] are the menu strings.
        String[] details = new String[items.length + 1];
        int ordetIndex = Integer.parseInt(start.getString(POSITION));
        Order order = orders.get(ordetIndex);
        details[0] = title;
        for (int i = 0; i < items.length; i++) {
            details[i + 1] = items[i];
        }
        final BaseAdapter a = new OrderDetailsAdapter(this, details, order);
        phone = start.getString(PHONE);
        // the call row is enabled only when a phone number is known
        boolean enabled = !phone.equals("");
        ((OrderDetailsAdapter) a).setRowEnabled(1, enabled);
        clientAdapter = a;
        listView.setAdapter(clientAdapter);
        // The adapter always holds at least the description row, so the empty view is hidden
        // outright.
        emptyView.setVisibility(View.GONE);
    }

    @Override
    protected final void setListeners() {
        listView.setOnItemClickListener(new CallClientItemClickListener(this));
        actionButton.setOnClickListener(new CallClientButtonClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceLocator.get(FeatureSwitch.class).addObserver(this);
        ServiceLocator.get(StatusObservable.class).addObserver(this);
        ServiceLocator.get(OrderListService.class).addObserver(this);

    }

    @Override
    protected void onDestroy() {
        ServiceLocator.get(FeatureSwitch.class).deleteObserver(this);
        ServiceLocator.get(StatusObservable.class).deleteObserver(this);
        ServiceLocator.get(OrderListService.class).deleteObserver(this);
        super.onDestroy();
    }

    /**
     * Builds the same adapter as setupMenu, but loads the menu strings from the given context and
     * returns the adapter without installing it. It also reassigns phone.
     */
    private BaseAdapter createAdapter(Context context) {
        Bundle start = getIntent().getExtras();
        String title = start.getString(ORDER_DESCRIPTION);
        String[] items = context.getResources().getStringArray(ArrayIds.call_client_menu);
        String[] details = new String[items.length + 1];
        int ordetIndex = Integer.parseInt(start.getString(POSITION));
        Order order = orders.get(ordetIndex);
        details[0] = title;
        for (int i = 0; i < items.length; i++) {
            details[i + 1] = items[i];
        }
        final BaseAdapter a = new OrderDetailsAdapter(context, details, order);
        phone = start.getString(PHONE);
        boolean enabled = true;
        enabled = enabled && !phone.equals("");
        ((OrderDetailsAdapter) a).setRowEnabled(1, enabled);
        return a;
    }

    private void hideDialogs() {
        // Wraps the refresh in a CallClientRefreshTask and runs it on the main thread, so it can
        // be started from observer or event callbacks.
        runOnUiThread(new CallClientRefreshTask(this));
    }

    @Override
    protected final void toggleMenu() {
        showMenu(ResourceIds.menu_button);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideDialogs();
        // Returns the list to its first row after each resume.
        listView.setSelectionFromTop(0, 0);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Notifications are ignored while inactive. Only OrderListService triggers a refresh;
        // FeatureSwitch and StatusObservable go only to the base class.
        if (isActive()) {
            super.update(observable, data);
            if (observable instanceof OrderListService) {
                hideDialogs();
            }
        }
    }

    /**
     * Every MainThreadEvent, whatever its content, triggers the same refresh as an order list
     * change.
     */
    public void onEventMainThread(MainThreadEvent event) {
        hideDialogs();
    }
}
