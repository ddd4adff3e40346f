/*
 * Wraps a Gson-backed memory store so each order change is persisted at once: getNewOrder builds
 * and stores an order, setStatus and setOrderFinishData mutate the order and then resave it, and
 * clear empties the order and deletes the stored copy.
 */
package com.telnelia.quanetro.model.utils;

import com.telnelia.google_map.memory.IGsonMemoryCommunicator;
import com.telnelia.network.tx.models.inner.TQuanetroStopModelParameters;
import com.telnelia.quanetro.model.implementations.IQuanetroOrder;
import com.telnelia.quanetro.model.implementations.QuanetroOrder;

/**
 * Keeps a single order under one storage key and writes it back after every change, so
 * getSavedOrder returns the latest state. Every method casts to QuanetroOrder, so any other
 * IQuanetroOrder implementation throws ClassCastException.
 */
public class QuanetroOrderHandler implements IQuanetroOrderHandler {

    private IGsonMemoryCommunicator gsonMemoryCommunicator;

    public QuanetroOrderHandler(IGsonMemoryCommunicator gsonMemoryCommunicator) {
        this.gsonMemoryCommunicator = gsonMemoryCommunicator;
    }

    private void save(IQuanetroOrder quanetroOrder) {
        gsonMemoryCommunicator.set("COMMON__QUANETRO_ORDER_INFO", quanetroOrder);
    }

    @Override
    public void clear(IQuanetroOrder quanetroOrder) {
        ((QuanetroOrder) quanetroOrder).clear();
        // Removing the key, rather than saving the emptied order, makes a later getSavedOrder fall
        // back to a fresh order.
        gsonMemoryCommunicator.remove("COMMON__QUANETRO_ORDER_INFO");
    }

    @Override
    public IQuanetroOrder getNewOrder(int orderId, String dnStartTime) {
        IQuanetroOrder newOrder = new QuanetroOrder(orderId, dnStartTime);
        // Saving at creation overwrites whatever order was stored earlier under the same key.
        save(newOrder);

        return newOrder;
    }

    @Override
    public IQuanetroOrder getSavedOrder() {
        QuanetroOrder order = gsonMemoryCommunicator.get("COMMON__QUANETRO_ORDER_INFO", QuanetroOrder.class);

        // A missing entry yields a new empty order that is not stored; it is saved only once one
        // of this handler's setters is called with it.
        return order == null ? new QuanetroOrder() : order;
    }

    @Override
    public void setOrderFinishData(IQuanetroOrder orderObject, TQuanetroStopModelParameters parameters) {
        ((QuanetroOrder) orderObject).setOrderFinishData(parameters);
        save(orderObject);
    }

    @Override
    public void setStatus(IQuanetroOrder quanetroOrder, IQuanetroOrder.Status status) {
        ((QuanetroOrder) quanetroOrder).setStatus(status);
        save(quanetroOrder);
    }
}
