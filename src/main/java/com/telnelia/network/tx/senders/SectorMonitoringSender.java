package com.telnelia.network.tx.senders;

import app.common.util.helpers.ActionDispatcher;
import app.network.monitoring.SectorMonitoringStarter;

import k.a0.a_2;
import k.j_2;
import k.w.a.o0;

public class SectorMonitoringSender {

    public static j_2<Boolean> getSectorMonitoringObservable() {
        j_2 observable = j_2.g(SectorMonitoringStarter.INSTANCE)
                .H(a_2.a());
        // monitoring is stopped once the subscriber unsubscribes
        k.v.a_2 onUnsubscribe = SectorMonitoringSender::stopMonitoring;
        return observable.r(new o0<>(onUnsubscribe));
    }

    /**
     * Pairs with stopMonitoring; the two action codes must stay matched.
     */
    public static void startMonitoring() {
        ActionDispatcher.dispatchAction(63);
    }

    public static void stopMonitoring() {
        ActionDispatcher.dispatchAction(64);
    }
}
