package com.telnelia.quanetro.interactor;

import com.telnelia.network.tx.models.inner.TQuanetroStopModelParameters;
import com.telnelia.quanetro.model.QuanetroData;

import k.j_2;
import k.s;
import k.t;

public interface IQuanetroUseCases {

    /**
     * True from the moment a finish request is created until its clear action sets the field back
     * to null.
     */
    boolean isFinishInProgress();

    boolean isStartInProgress();

    t requestFinish(s<Integer> subscriber, TQuanetroStopModelParameters parameters);

    j_2 requestStart(int orderId);

    /**
     * Joins the request already under way instead of sending a new one.
     */
    t resubscribeToFinish(s<Integer> subscriber);

    t resubscribeToStart(s<QuanetroData> subscriber);
}
