/*
 * Sends quanetro start and finish requests over the socket and turns the server's reply into one
 * cached result that subscribers can join later. Each request zips a one-shot trigger, which
 * queues the outgoing model with SocketWriter, with a NetService data subject that carries the
 * reply. A timeout, one retry and a cache follow the zip. The two volatile fields hold the running
 * request and mark it as in progress until a subscriber sees it end. The resubscribe methods need
 * the matching request to still be running.
 */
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

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.BooleanSubscription;

public class QuanetroUseCases implements IQuanetroUseCases {

    /**
     * Non-null from the moment a start request is built until a subscriber of it sees completion
     * or error; volatile so the main thread and the threads that clear it see the same value.
     */
    private volatile Observable<QuanetroData> startRequestObservable;
    /**
     * Same lifecycle as the start field, for the finish request, which emits the Integer taken
     * from getQuanetroFinishOrderId.
     */
    private volatile Observable<Integer> finishRequestObservable;

    @Override
    public boolean isFinishInProgress() {
        return finishRequestObservable != null;
    }

    @Override
    public boolean isStartInProgress() {
        return startRequestObservable != null;
    }

    /**
     * While a finish request is running, this returns a new BooleanSubscription that is not
     * unsubscribed and does not attach the given subscriber, so that subscriber gets nothing;
     * callers reach the running result through resubscribeToFinish.
     */
    @Override
    public Subscription requestFinish(Subscriber<Integer> subscriber, TQuanetroStopModelParameters parameters) {
        if (isFinishInProgress()) {
            return new BooleanSubscription();
        }

        // Releases the shared request once it terminates, so a new one can be started
        Action0 clearFinishRequest = () -> finishRequestObservable = null;

        // Zip pairs the trigger's single item with the first value from the order-id subject and
        // then completes, so the result holds one Integer. The 4-second timeout runs on the
        // computation scheduler. On timeout, retry(1) subscribes upstream again, which queues the
        // stop model a second time. A second timeout reaches subscribers as an error about 8
        // seconds after the first send.
        finishRequestObservable = Observable.zip(
                                                Observable.create(new Observable.OnSubscribe<Observable<?>>() {
                                                          @Override
                                                          public void call(Subscriber<? super Observable<?>> subscriber) {
                                                              TQuanetroStopModel finishModel = new TQuanetroStopModel();
                                                              finishModel.setParameters(parameters);
                                                              // Queued inside the create body, so the stop model
                                                              // goes out on each upstream subscription: once on
                                                              // the first subscribe and once more if retry fires.
                                                              SocketWriter.addRequest(finishModel);

                                                              // This null is only a trigger. The combiner drops it
                                                              // and passes on the order id from
                                                              // getQuanetroFinishOrderId.
                                                              subscriber.onNext(null);
                                                              // Completing right after the single item lets zip
                                                              // finish after its first pair instead of waiting for
                                                              // more subject values.
                                                              subscriber.onCompleted();
                                                          }
                                                      }
                                                ),
                                                NetService.getDataSubjects().getQuanetroFinishOrderId(),
                                                (ignored, finishOrderId) -> finishOrderId
                                        ).timeout(4, TimeUnit.SECONDS, Schedulers.computation())
                .retry(1L)
                .cacheWithInitialCapacity(1)
                .doOnTerminate(clearFinishRequest)
                .observeOn(AndroidSchedulers.mainThread());

        // This subscribe starts the cached chain and queues the stop model; later subscribers get
        // the replayed result without a new send. Because doOnTerminate sits after the cache, it
        // runs for each subscriber that sees the end and clears the field.
        return finishRequestObservable.subscribe(subscriber);
    }

    @Override
    public Observable requestStart(int orderId) {
        // Reading the volatile field once into a local makes the null check and the return use the
        // same value, even if another thread clears the field in between.
        Observable<QuanetroData> runningStartRequest = startRequestObservable;
        if (runningStartRequest != null) {
            // A repeated call returns the running request whatever orderId it was given; the new
            // orderId is not sent.
            return runningStartRequest;
        }

        // Releases the shared request once it terminates, so a new one can be started
        Action0 clearStartRequest = () -> startRequestObservable = null;

        // Unlike requestFinish, nothing subscribes here. The field is set at once, so
        // isStartInProgress is true, but the start model is queued only when the caller first
        // subscribes. The field stays set until some subscriber sees the end. Timeout, single
        // retry and cache work as in requestFinish. doOnError logs each error a subscriber
        // receives, after doOnTerminate has cleared the field.
        startRequestObservable = Observable.zip(
                                                                Observable.create(new Observable.OnSubscribe<Observable<?>>() {
                                                                          @Override
                                                                          public void call(Subscriber<? super Observable<?>> subscriber) {
                                                                              TQuanetroStartModelParameters startModelParameters = new TQuanetroStartModelParameters();
                                                                              startModelParameters.setOrderID(orderId);
                                                                              // The tariff type is always QUANETRO; only the
                                                                              // order id changes between calls.
                                                                              startModelParameters.setType(QuanetroStartPacketProcessor.TariffType.QUANETRO);

                                                                              TQuanetroStartModel startModel = new TQuanetroStartModel();
                                                                              startModel.setParameters(startModelParameters);
                                                                              // Queued on each upstream subscription, so a retry
                                                                              // after a timeout sends the start model again with
                                                                              // the same orderId.
                                                                              SocketWriter.addRequest(startModel);

                                                                              // This null is only a trigger. The combiner drops it
                                                                              // and passes on data from getQuanetroDataSubject,
                                                                              // where null values are filtered out first.
                                                                              subscriber.onNext(null);
                                                                              subscriber.onCompleted();
                                                                          }
                                                                      }
                                                                ),
                                                                NetService.getDataSubjects().getQuanetroDataSubject().filter(
                                                                        data -> data != null
                                                                ),
                                                                (ignored, data) -> data
                                                        ).timeout(4, TimeUnit.SECONDS, Schedulers.computation())
                .retry(1L)
                .cacheWithInitialCapacity(1)
                .doOnTerminate(clearStartRequest)
                // Logs a failed start request
                .doOnError(throwable -> Logr.e(throwable))
                .observeOn(AndroidSchedulers.mainThread());

        return startRequestObservable;
    }

    @Override
    public Subscription resubscribeToFinish(Subscriber<Integer> subscriber) {
        Logr.d("resubscribe to stopRequest");
        // Requires a running finish request: once it has ended the field is null and this line
        // throws NullPointerException, so check isFinishInProgress first; while it runs, the
        // subscriber gets the cached Integer on the main thread.
        return finishRequestObservable.subscribe(subscriber);
    }

    @Override
    public Subscription resubscribeToStart(Subscriber<QuanetroData> subscriber) {
        Logr.d("resubscribe to startRequest");
        // Same precondition as resubscribeToFinish, checked with isStartInProgress; the subscriber
        // gets the cached QuanetroData or the error.
        return startRequestObservable.subscribe(subscriber);
    }

}
