package com.telnelia.network.rx.xml.processors;

import android.util.SparseArray;

import com.telnelia.interfaces.IObserverContainer;
import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.impl.SocketReader;
import com.telnelia.storage.observables.DataSubjects;

import rx.subscriptions.CompositeSubscription;

public class XMLPacketProcessors implements IObserverContainer {
    private static final String LOG_TAG = "XMLPacketProcessors";
    /**
     * Maps packet number to processor class. Unlisted numbers are dropped.
     */
    private final SparseArray<Class<? extends BaseXMLPacketProcessor>> packetProcessors = new SparseArray<>();

    public XMLPacketProcessors() {
        // SparseArray.append is fastest with ascending keys. Out-of-order keys such as 87 and 62
        // are still stored correctly by falling back to put.
        packetProcessors.append(1, LoginRequestPacketProcessor.class);
        packetProcessors.append(3, LoginSuccessPacketProcessor.class);
        packetProcessors.append(4, LoginFailedPacketProcessor.class);
        packetProcessors.append(5, PingPacketProcessor.class);
        packetProcessors.append(11, MessagePacketProcessor.class);
        packetProcessors.append(14, NewStatusPacketProcessor.class);
        packetProcessors.append(27, OrderInfoPacketProcessor.class);
        packetProcessors.append(40, LoginCanSyncRepositoryPacketProcessor.class);
        packetProcessors.append(42, SectorSoundsPacketProcessor.class);
        packetProcessors.append(44, SectorSoundsMP3PacketProcessor.class);
        packetProcessors.append(46, SectorSoundsConcreteSectorMP3PacketProcessor.class);
        packetProcessors.append(65, SectorMonitoringPacketProcessor.class);
        packetProcessors.append(68, QuanetroStartPacketProcessor.class);
        packetProcessors.append(70, QuanetroFinishPacketProcessor.class);
        packetProcessors.append(72, ChangeCryptoKeyPacketProcessor.class);
        packetProcessors.append(74, RatingCurrentInfoPacketProcessor.class);
        packetProcessors.append(76, RatingHistoryPacketProcessor.class);
        packetProcessors.append(80, ExtendedFilterResetPacketProcessor.class);
        packetProcessors.append(85, AutoTakeStatePacketProcessor.class);
        packetProcessors.append(90, DriverStatePacketProcessor.class);
        packetProcessors.append(93, SectorsListProcessor.class);
        packetProcessors.append(87, ExtendedFilterPreferencesPacketProcessor.class);
        packetProcessors.append(99, ActionResponseProcessor.class);
        packetProcessors.append(62, ServerTimePacketProcessor.class);
        packetProcessors.append(110, IdleStatePacketProcessor.class);
    }

    /**
     * Logs the stream error and reports it as a communication error.
     */
    private static void onError(Throwable e) {
        e.printStackTrace();
        NetService.getConnectionManager().getCommunicationErrorObserver().onNext(e);
    }

    private void onNewPacket(RPacket packet) {
        final Class<? extends BaseXMLPacketProcessor> clazz = packetProcessors.get(packet.getPacketNumber());

        if (clazz == null)
            return;

        // a fresh processor instance handles each packet
        try {
            // Each processor needs an accessible no-argument constructor. Runtime exceptions thrown
            // by process itself are caught here so later packets are still handled.
            clazz.newInstance().process(packet);
        } catch (InstantiationException | IllegalAccessException e) {
            // A processor that cannot be created is only logged, and the packet is skipped.
            e.printStackTrace();
        } catch (RuntimeException e) {
            // Reported as before, without ending the subscription.
            onError(e);
        }
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription compositeSubscription) {
        compositeSubscription.add(SocketReader.getRPacketObservable()
                .subscribe(this::onNewPacket, XMLPacketProcessors::onError));
    }
}
