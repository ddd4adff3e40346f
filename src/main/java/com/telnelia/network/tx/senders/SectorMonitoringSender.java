/*
 * Sends start and stop sector monitoring requests as empty packets that carry only a packet
 * number. It also exposes a monitoring stream built from the shared SectorMonitoringStarter
 * instance and subscribed on the computation scheduler.
 */
package com.telnelia.network.tx.senders;

import com.telnelia.model.impl.common.PacketNumbers;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.tx.models.TEmptyModel;
import app.network.monitoring.SectorMonitoringStarter;

import rx.Observable;
import rx.schedulers.Schedulers;

public class SectorMonitoringSender {

    public static Observable<Boolean> getSectorMonitoringObservable() {
        Observable observable = Observable.create(SectorMonitoringStarter.instance)
                .subscribeOn(Schedulers.computation());
        // monitoring is stopped once the subscriber unsubscribes
        rx.functions.Action0 onUnsubscribe = SectorMonitoringSender::stopMonitoring;
        return observable.doOnUnsubscribe(onUnsubscribe);
    }

    /**
     * The stream above never sends this request; only its unsubscribe path sends the stop request.
     */
    public static void startMonitoring() {
        SocketWriter.addRequest(new TEmptyModel(PacketNumbers.START_SECTOR_MONITORING));
    }

    public static void stopMonitoring() {
        SocketWriter.addRequest(new TEmptyModel(PacketNumbers.STOP_SECTOR_MONITORING));
    }
}
