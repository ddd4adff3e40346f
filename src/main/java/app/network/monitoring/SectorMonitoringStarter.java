/*
 * An Observable.OnSubscribe that calls SectorMonitoringSender.startMonitoring once for every
 * subscription. It never signals the subscriber with items, completion or errors.
 */
package app.network.monitoring;

import com.telnelia.network.tx.senders.SectorMonitoringSender;

import rx.Observable;
import rx.Subscriber;

public final class SectorMonitoringStarter implements Observable.OnSubscribe<Subscriber> {
    public static final SectorMonitoringStarter instance = new SectorMonitoringStarter();

    @Override
    public void call(Subscriber subscriber) {
        SectorMonitoringSender.startMonitoring();
    }
}
