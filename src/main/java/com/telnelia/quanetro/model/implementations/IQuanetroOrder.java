package com.telnelia.quanetro.model.implementations;

import com.telnelia.network.tx.models.inner.TQuanetroStopModelParameters;

public interface IQuanetroOrder {

    public enum Status {
        NoOrder, Chosen, Active, Finishing
    }

    String getDescription();

    int getNumber();

    TQuanetroStopModelParameters getOrderFinishData();

    Status getStatus();

    /**
     * In QuanetroOrder this means status NoOrder. Number and description are not checked.
     */
    boolean isEmpty();

    boolean isOrderFinishDataEmpty();
}
