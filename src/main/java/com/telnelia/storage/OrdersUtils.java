/*
 * Static helpers over the persisted order list and the current-order key, each creating a new
 * storage object per call. add(Order) loads the list and hands it to add(Orders, Order), which
 * replaces or appends by key, saves the whole list and records counters in Crashlytics. All
 * methods except add(Order) and get(int) are synchronized on the class.
 */
package com.telnelia.storage;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.telnelia.storage.model.CurrentOrder;
import com.telnelia.storage.model.Order;
import com.telnelia.storage.model.Orders;
import com.telnelia.ui.comparators.MyOrdersListChildComparator;

import java.util.ArrayList;
import java.util.Collections;

public class OrdersUtils {
    public static void add(Order order) {
        add(get(), order);
    }

    public static Order get(int orderKey) {
        Orders orders = get();
        return get(orders, orderKey);
    }

    public static synchronized CurrentOrder getCurrentOrder() {
        CurrentOrderPersistentStorage storage = new CurrentOrderPersistentStorage();
        return storage.load();
    }

    /**
     * Получить самый первый заказ в отсортированном списке заказов или null, если заказов нет.
     */
    public static synchronized Order getFirst() {
        Order result = null;
        Orders orders = get();
        ArrayList<Order> list = orders.getItems();

        if (list.size() > 0) {
            Collections.sort(list, new MyOrdersListChildComparator());
            result = list.get(0);
        }
        return result;
    }

    public static synchronized void save(Orders orders) {
        OrdersPersistentStorage storage = new OrdersPersistentStorage();
        storage.write(orders);
    }

    public static synchronized void saveCurrentOrder(int currentOrderKey) {
        CurrentOrderPersistentStorage storage = new CurrentOrderPersistentStorage();
        storage.write(new CurrentOrder(currentOrderKey));
    }

    public static synchronized void add(Orders orders, Order order) {
        // MIN_VALUE means no order has the same key; an existing one is overwritten at its
        // position, a new one appended.
        int resultIndex = Integer.MIN_VALUE;
        ArrayList<Order> items = orders.getItems();
        for (int len = items.size(), i = 0; i < len; i++) {
            if (items.get(i).getKey().equals(order.getKey())) {
                resultIndex = i;
                break;
            }
        }
        if (resultIndex == Integer.MIN_VALUE) {
            items.add(order);
        } else {
            items.set(resultIndex, order);
        }

        save(orders);
        // The keys record the list size after the change and the key of the order just stored;
        // e.g. replacing an order in a three-item list still reports 3.
        FirebaseCrashlytics.getInstance().setCustomKey("ordersCount", String.valueOf(items.size()));
        FirebaseCrashlytics.getInstance().setCustomKey("lastOrderNo", Integer.toString(order.getKey()));
    }

    public static synchronized Order get(Orders orders, int orderKey) {
        ArrayList<Order> items = orders.getItems();
        for (int len = items.size(), i = 0; i < len; i++) {
            Order item = items.get(i);
            // Keys are compared with ==; null is returned when nothing matches.
            if (item.getKey() == orderKey) {
                return item;
            }
        }
        return null;
    }

    public static synchronized Orders get() {
        OrdersPersistentStorage storage = new OrdersPersistentStorage();
        return storage.load();
    }
}
