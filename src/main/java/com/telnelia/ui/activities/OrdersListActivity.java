/*
 * Shows the user's orders as a list grouped by day, newest day first, or an empty-state text when
 * there are none. Each orders emission is turned into header and order rows by
 * processOrdersUpdate, then handed on the main thread to onOrdersUpdate, which rebuilds the
 * id-to-order map and installs a fresh adapter. Received preferences set the quanetroIsAllowed
 * flag, which is pushed into the current adapter and into every later one. Subclasses change the
 * row click listener and the layout through onClickListener and getLayoutId.
 */
package com.telnelia.ui.activities;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.OrderItemClickListener;

import com.telnelia.R;
import com.telnelia.network.impl.NetService;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.Settings;
import com.telnelia.storage.model.Order;
import com.telnelia.storage.model.Orders;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.adapters.ListOrderAdapter;
import com.telnelia.ui.adapters.model.OrderListItem;
import com.telnelia.ui.adapters.model.ViewOrderHeaderItem;
import com.telnelia.ui.adapters.model.ViewOrderItem;
import com.telnelia.util.BindingUtils;
import com.telnelia.view.AbstractBaseActivity;
import com.telnelia.view.CustomTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class OrdersListActivity extends AbstractBaseActivity {

    private RecyclerView recyclerView;
    private CustomTextView tvEmpty;

    private boolean quanetroIsAllowed = false;

    @Override
    public void findViews() {
        super.findViews();

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        tvEmpty = (CustomTextView) findViewById(R.id.tv_empty);
    }

    @Override
    public void setInteractionHandlers() {

    }

    public View.OnClickListener onClickListener() {
        return new OrderItemClickListener(this);
    }

    /**
     * Vertical, non-reversed layout manager whose vertical scrolling can be switched off;
     * canScrollVertically is true only when the flag is set and the base manager also allows it.
     */
    public static class BlockingLinearLayoutManager extends LinearLayoutManager {
        private boolean isScrollEnabled = true;

        public BlockingLinearLayoutManager(Context context) {
            super(context, VERTICAL, false);
        }

        @Override
        public boolean canScrollVertically() {
            return isScrollEnabled && super.canScrollVertically();
        }

        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }
    }

    public ListOrderAdapter adapter;
    /**
     * Rebuilt on every orders update from the order rows only, keyed by order id; a later order
     * with the same id replaces an earlier one.
     */
    public Map<Integer, Order> items = new HashMap<>();

    private void onOrdersUpdate(List<OrderListItem> viewOrders) {

        items.clear();

        for (OrderListItem item : viewOrders) {
            if (item.getType() == OrderListItem.TYPE_ITEM) {
                ViewOrderItem orderListItem = (ViewOrderItem) item;
                items.put(orderListItem.getOrder().id, orderListItem.getOrder());
            }
        }

        // Emptiness is judged by order rows, not headers. When there are none, the old adapter, if
        // any, stays attached but hidden.
        if (items.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);

            final boolean newDesign = Settings.isNewDesign();

            // A new adapter and layout manager are made on each update rather than refreshing the
            // old ones, so the design setting, text size and quanetro flag are read afresh every
            // time.
            adapter = new ListOrderAdapter(this, viewOrders, newDesign, onClickListener());
            BlockingLinearLayoutManager layoutManager = new BlockingLinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(false);
            recyclerView.setItemAnimator(null);
            recyclerView.setNestedScrollingEnabled(false);
            adapter.setTextSize(BindingUtils.prepareTextSize());
            adapter.setQuanetroIsAllowed(quanetroIsAllowed);

            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }

    private void onReceivedPreferencesUpdate(ReceivedPreferences pref) {
        quanetroIsAllowed = FunctionalPermissionsUtils.isAllowedToUseQuanetro(pref.getFunctionalPermissions());

        // The adapter stays null until the first non-empty orders update; the stored flag is then
        // applied when that adapter is built.
        if (adapter != null) {
            adapter.setQuanetroIsAllowed(quanetroIsAllowed);
        }
    }

    private static List<OrderListItem> processOrdersUpdate(Orders orders) {
        final DateTimeFormatter fmt = DateTimeFormat.forPattern("dd.MM.yyyy");

        List<OrderListItem> viewOrders = new ArrayList<>();

        // Reverse ordering puts the latest day first; within a day, orders keep the order of
        // orders.getItems(). For example, items from day A, day B, day A, with B later, give:
        // header B, its order, header A, both A orders.
        TreeMap<DateTime, List<Order>> byDate = new TreeMap<>(Collections.reverseOrder());

        for (Order order : orders.getItems()) {
            // Truncating to the start of the day in the default time zone makes all orders of one
            // calendar day share a single key.
            DateTime pureOrderDate = new DateTime(order.getDateLong()).withTimeAtStartOfDay();
            List<Order> dayOrders = byDate.get(pureOrderDate);
            if (dayOrders == null) {
                dayOrders = new ArrayList<>();
                byDate.put(pureOrderDate, dayOrders);
            }
            dayOrders.add(order);
        }

        for (DateTime orderDate : byDate.keySet()) {
            viewOrders.add(new ViewOrderHeaderItem(orderDate, fmt.print(orderDate)));
            for (Order order : byDate.get(orderDate)) {
                viewOrders.add(new ViewOrderItem(order));
            }
        }

        return viewOrders;
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, rx.subscriptions.CompositeSubscription subscription) {
        super.subscribe(dataSubjects, subscription);

        subscription.add(NetService.getPreferencesManager().getReceivedPreferencesObservable()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(prefs -> onReceivedPreferencesUpdate(prefs)));

        // Grouping runs before observeOn(...) and touches no views; only the subscribe callbacks change the UI.
        subscription.add(dataSubjects.getOrdersObservable()
                .map(OrdersListActivity::processOrdersUpdate)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(viewOrders -> onOrdersUpdate(viewOrders)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_order_list;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first gives menu.closeIfOpen() a chance; the activity finishes only when that
            // returns false, and the key is never passed on to super.
            if (!menu.closeIfOpen()) {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
