package app.network.monitoring;

import com.telnelia.network.tx.senders.SectorMonitoringSender;

import k.j_2;
import k.s;

public final class SectorMonitoringStarter implements j_2.a_2<s> {
    public static final SectorMonitoringStarter instance = new SectorMonitoringStarter();

    @Override
    public void call(s subscriber) {
        // Starts monitoring on each subscription; the subscriber itself is never notified here.
        SectorMonitoringSender.startMonitoring();
    }
}
