/*
 * List of orders shown through MyOrdersAdapter. It observes OrderListService from onCreate to
 * onDestroy; onCreate also calls MessagesService.load(). While active, an OrderEvent or
 * OrderListService notification refreshes the OrderRepository and posts a MyOrdersRefreshTask to
 * the list view. While inactive, any notification only marks the list for reload on the next
 * resume. Back closes an open menu or finishes.
 */
package com.telnelia.view.impl;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.telnelia.StringIds;
import com.telnelia.handler.impl.MyOrderItemClickListener;
import com.telnelia.locator.ServiceLocator;
import com.telnelia.model.MessagesService;
import com.telnelia.model.OrderListService;
import com.telnelia.model.OrderRepository;
import com.telnelia.model.data.OrderEvent;
import com.telnelia.view.AbstractListActivity;
import com.telnelia.view.impl.adapter.MyOrdersAdapter;

import java.util.Observable;

public class MyOrdersListActivity extends AbstractListActivity {

    private OrderListService orderService = ServiceLocator.get(OrderListService.class);
    /**
     * Starts true, so the first onResume refreshes the repository and reloads the adapter.
     */
    private boolean needsReload = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceLocator.get(MessagesService.class).load();
        orderService.addObserver(this);
    }

    @Override
    protected void onDestroy() {
        orderService.deleteObserver(this);
        super.onDestroy();
    }

    @Override
    protected final void applyTheme() {
        super.applyTheme();
        // Rows are separated by a one-pixel divider in the theme's divider colour.
        ColorDrawable divider = new ColorDrawable(ColorResources.getDividerColor());
        listView.setDivider(divider);
        listView.setDividerHeight(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsReload) {
            needsReload = false;
            ServiceLocator.get(OrderRepository.class).refresh();
            ((MyOrdersAdapter) adapter).reload();
        }
        listView.setSelectionFromTop(0, 0);
    }

    @Override
    protected final BaseAdapter showPendingMessage() {
        return new MyOrdersAdapter(this);
    }

    /**
     * Left non-final so MyOrdersChooseActivity can supply its own listener.
     */
    @Override
    protected AdapterView.OnItemClickListener createItemClickListener() {
        return new MyOrderItemClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returns;
            // An open menu consumes the first Back press; otherwise the screen finishes. False is
            // returned either way.
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (menu.isOpen()) {
                        menu.close();
                    } else {
                        finish();
                    }
                    returns = false;
                    break;
                default:
                    returns = super.onKeyDown(keyCode, event);
            }
        return returns;
    }

    @Override
    public void update(Observable observable, Object data) {
        // The base update runs first whether or not the screen is active.
        super.update(observable, data);
        if (isActive()) {
            if (observable instanceof OrderEvent) {
                reloadOrders();
            } else if (observable instanceof OrderListService) {
                reloadOrders();
            }
        } else {
            needsReload = true;
        }
    }

    private void reloadOrders() {
        // The repository refresh runs on the calling thread. listView.post then queues the UI
        // update to run on the main thread.
        ServiceLocator.get(OrderRepository.class).refresh();
        listView.post(new MyOrdersRefreshTask(this));
    }

    @Override
    protected final int hideDialogs() {
        // Positive string id, used as the list title.
        return StringIds.my_orders_title;
    }
}
