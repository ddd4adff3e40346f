/*
 * Declares the start and finish requests for a quanetro order; the in-progress checks tell whether
 * a request is still running, and the resubscribe methods attach a new subscriber to that running
 * request.
 */
package com.telnelia.quanetro.interactor;

import com.telnelia.network.tx.models.inner.TQuanetroStopModelParameters;
import com.telnelia.quanetro.model.QuanetroData;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public interface IQuanetroUseCases {

    boolean isFinishInProgress();

    boolean isStartInProgress();

    Subscription requestFinish(Subscriber<Integer> subscriber, TQuanetroStopModelParameters parameters);

    Observable requestStart(int orderId);

    Subscription resubscribeToFinish(Subscriber<Integer> subscriber);

    Subscription resubscribeToStart(Subscriber<QuanetroData> subscriber);
}
