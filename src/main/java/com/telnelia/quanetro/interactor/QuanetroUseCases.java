package com.telnelia.quanetro.interactor;

import com.telnelia.network.impl.NetService;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.rx.xml.processors.QuanetroStartPacketProcessor;
import com.telnelia.network.tx.models.TQuanetroStartModel;
import com.telnelia.network.tx.models.TQuanetroStopModel;
import com.telnelia.network.tx.models.inner.TQuanetroStartModelParameters;
import com.telnelia.network.tx.models.inner.TQuanetroStopModelParameters;
import com.telnelia.quanetro.logs.Logr;
import com.telnelia.quanetro.model.QuanetroData;

import java.util.concurrent.TimeUnit;

import k.c0.a_2;
import k.j_2;
import k.s;
import k.t;
import k.v.c_2;
import k.w.a.b_2;

/**
 * A non-null field marks a request under way. The clear actions passed into each chain set it back
 * to null, and that is what allows the next request.
 */
public class QuanetroUseCases implements IQuanetroUseCases {

    private j_2<QuanetroData> startRequestObservable;
    private j_2<Integer> finishRequestObservable;

    @Override
    public boolean isFinishInProgress() {
        return finishRequestObservable != null;
    }

    @Override
    public boolean isStartInProgress() {
        return startRequestObservable != null;
    }

    @Override
    public t requestFinish(s<Integer> subscriber, TQuanetroStopModelParameters parameters) {
        // While a finish is under way, no second stop packet is written and the given subscriber
        // is not attached here. resubscribeToFinish joins the running request.
        if (isFinishInProgress()) {
            return new a_2();
        }

        // Releases the shared request once it terminates, so a new one can be started
        k.v.a_2 clearFinishRequest = () -> finishRequestObservable = null;

        // The field is set before returning, so isFinishInProgress reports true as soon as this
        // call ends. The 4 passed with TimeUnit.SECONDS further down is read in seconds.
        finishRequestObservable = j_2.O(
                new k.w.a.j_2<>(
                        b_2.S(
                                k.w.a.s.b(
                                        j_2.R(
                                                j_2.g(new j_2.a_2<j_2<?>>() {
                                                          @Override
                                                          public void call(s<? super j_2<?>> subscriber) {
                                                              TQuanetroStopModel finishModel = new TQuanetroStopModel();
                                                              finishModel.setParameters(parameters);
                                                              SocketWriter.addRequest(finishModel);

                                                              // This null is only a trigger. The combiner drops it
                                                              // and passes on the order id from
                                                              // getQuanetroFinishOrderId.
                                                              subscriber.onNext(null);
                                                              subscriber.onCompleted();
                                                          }
                                                      }
                                                ),
                                                NetService.getDataSubjects().getQuanetroFinishOrderId(),
                                                (ignored, finishOrderId) -> finishOrderId
                                        ).L(4, TimeUnit.SECONDS, null, k.a0.a_2.a())
                                , 1L), 1),
                        new k.w.e.a_2<>(c_2.a, new c_2.a_2<>(clearFinishRequest), clearFinishRequest)
                )
        ).t(k.u.b.a_2.a());

        return j_2.D(subscriber, finishRequestObservable);
    }

    @Override
    public j_2 requestStart(int orderId) {
        // Unlike requestFinish, a repeat call returns the running request itself. Callers share
        // it, and no second start packet is written.
        if (isStartInProgress()) {
            return startRequestObservable;
        }

        // Releases the shared request once it terminates, so a new one can be started
        k.v.a_2 clearStartRequest = () -> startRequestObservable = null;

        startRequestObservable = j_2.O(
                new k.w.a.j_2<>(
                        j_2.O(
                                new k.w.a.j_2<>(
                                        b_2.S(
                                                k.w.a.s.b(
                                                        j_2.R(
                                                                j_2.g(new j_2.a_2<j_2<?>>() {
                                                                          @Override
                                                                          public void call(s<? super j_2<?>> subscriber) {
                                                                              TQuanetroStartModelParameters startModelParameters = new TQuanetroStartModelParameters();
                                                                              startModelParameters.setOrderID(orderId);
                                                                              // The tariff type is always QUANETRO; only the
                                                                              // order id changes between calls.
                                                                              startModelParameters.setType(QuanetroStartPacketProcessor.TariffType.QUANETRO);

                                                                              TQuanetroStartModel startModel = new TQuanetroStartModel();
                                                                              startModel.setParameters(startModelParameters);
                                                                              SocketWriter.addRequest(startModel);

                                                                              // This null is only a trigger. The combiner drops it
                                                                              // and passes on data from getQuanetroDataSubject,
                                                                              // where null values are filtered out first.
                                                                              subscriber.onNext(null);
                                                                              subscriber.onCompleted();
                                                                          }
                                                                      }
                                                                ),
                                                                NetService.getDataSubjects().getQuanetroDataSubject().l(
                                                                        data -> data != null
                                                                ),
                                                                (ignored, data) -> data
                                                        ).L(4, TimeUnit.SECONDS, null, k.a0.a_2.a())
                                                , 1L), 1),
                                        new k.w.e.a_2<>(c_2.a, new c_2.a_2<>(clearStartRequest), clearStartRequest)
                                )
                        ),
                        // Logs a failed start request
                        new k.w.e.a_2<>(c_2.a, throwable -> Logr.e(throwable), c_2.a)
                )
        ).t(k.u.b.a_2.a());

        return startRequestObservable;
    }

    @Override
    public t resubscribeToFinish(s<Integer> subscriber) {
        Logr.d("resubscribe to stopRequest");
        // The field is passed as it is, so it is null when no finish is under way.
        return j_2.D(subscriber, finishRequestObservable);
    }

    @Override
    public t resubscribeToStart(s<QuanetroData> subscriber) {
        Logr.d("resubscribe to startRequest");
        // The field is passed as it is, so it is null when no start is under way.
        return j_2.D(subscriber, startRequestObservable);
    }

}
