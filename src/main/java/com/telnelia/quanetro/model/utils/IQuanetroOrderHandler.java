/*
 * Contract for creating, persisting, updating and clearing one quanetro order: a new order is
 * built from an id and a start time, and finish data and status are applied to a given order.
 */
package com.telnelia.quanetro.model.utils;

import com.telnelia.network.tx.models.inner.TQuanetroStopModelParameters;
import com.telnelia.quanetro.model.implementations.IQuanetroOrder;

public interface IQuanetroOrderHandler {

    void clear(IQuanetroOrder quanetroOrder);

    IQuanetroOrder getNewOrder(int orderId, String dnStartTime);

    IQuanetroOrder getSavedOrder();

    void setOrderFinishData(IQuanetroOrder orderObject, TQuanetroStopModelParameters parameters);

    void setStatus(IQuanetroOrder quanetroOrder, IQuanetroOrder.Status status);
}
