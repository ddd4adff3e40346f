/*
 * Dispatches each packet read from the socket to a processor class chosen by its packet number.
 * The constructor fills a table from packet number to processor class, and subscribe attaches
 * onNewPacket to SocketReader's packet stream. For each packet with a registered number, a new
 * processor instance is created and its process method is called, while unregistered numbers are
 * ignored. Runtime failures in processors and errors of the stream are reported to the
 * communication-error observer.
 */
package com.telnelia.network.rx.xml.processors;

import android.util.SparseArray;

import com.telnelia.interfaces.IObserverContainer;
import com.telnelia.model.impl.common.PacketNumbers;
import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.impl.SocketReader;
import com.telnelia.storage.observables.DataSubjects;

import rx.subscriptions.CompositeSubscription;

public class XMLPacketProcessors implements IObserverContainer {
    private static final String LOG_TAG = "XMLPacketProcessors";
    /**
     * Holds classes rather than instances, so no processor state carries over from one packet to
     * the next.
     */
    private final SparseArray<Class<? extends BaseXMLPacketProcessor>> packetProcessors = new SparseArray<>();

    /**
     * SparseArray.append is fastest when keys rise, but it still stores keys correctly when they
     * do not. If the same number is registered twice, the later class replaces the earlier one.
     */
    public XMLPacketProcessors() {
        packetProcessors.append(PacketNumbers.LOGIN_REQUEST, LoginRequestPacketProcessor.class);
        packetProcessors.append(PacketNumbers.LOGIN_SUCCESS, LoginSuccessPacketProcessor.class);
        packetProcessors.append(PacketNumbers.LOGIN_FAILED, LoginFailedPacketProcessor.class);
        packetProcessors.append(PacketNumbers.PING, PingPacketProcessor.class);
        packetProcessors.append(PacketNumbers.MESSAGE, MessagePacketProcessor.class);
        packetProcessors.append(PacketNumbers.NEW_STATUS, NewStatusPacketProcessor.class);
        packetProcessors.append(PacketNumbers.COMMON_ORDER_INFO, OrderInfoPacketProcessor.class);
        packetProcessors.append(PacketNumbers.LOGIN_CAN_SYNC, LoginCanSyncRepositoryPacketProcessor.class);
        packetProcessors.append(PacketNumbers.SECTOR_SOUNDS_RESPONSE, SectorSoundsPacketProcessor.class);
        packetProcessors.append(PacketNumbers.SECTOR_SOUNDS_MP3_RESPONSE, SectorSoundsMP3PacketProcessor.class);
        packetProcessors.append(PacketNumbers.CONCRETE_SECTOR_MP3_RESPONSE, SectorSoundsConcreteSectorMP3PacketProcessor.class);
        packetProcessors.append(PacketNumbers.SECTOR_MONITORING, SectorMonitoringPacketProcessor.class);
        packetProcessors.append(PacketNumbers.QUANETRO_START_RESPONSE, QuanetroStartPacketProcessor.class);
        packetProcessors.append(PacketNumbers.QUANETRO_STOP_RESPONSE, QuanetroFinishPacketProcessor.class);
        packetProcessors.append(PacketNumbers.CHANGE_CRYPTO_KEY_REQUEST, ChangeCryptoKeyPacketProcessor.class);
        packetProcessors.append(PacketNumbers.RATING_CURRENT_INFO, RatingCurrentInfoPacketProcessor.class);
        packetProcessors.append(PacketNumbers.RATING_HISTORY_RESPONSE, RatingHistoryPacketProcessor.class);
        packetProcessors.append(PacketNumbers.ETHER_FILTER_RESET, ExtendedFilterResetPacketProcessor.class);
        packetProcessors.append(PacketNumbers.ORDER_AUTO_ACCEPT_STATUS, AutoTakeStatePacketProcessor.class);
        packetProcessors.append(PacketNumbers.DRIVER_STATE, DriverStatePacketProcessor.class);
        packetProcessors.append(PacketNumbers.SECTORS_LIST, SectorsListProcessor.class);
        packetProcessors.append(PacketNumbers.EXTENDED_FILTER_PREFERENCES, ExtendedFilterPreferencesPacketProcessor.class);
        packetProcessors.append(PacketNumbers.ACTION_RESPONSE, ActionResponseProcessor.class);
        packetProcessors.append(PacketNumbers.SERVER_TIME, ServerTimePacketProcessor.class);
        packetProcessors.append(PacketNumbers.IDLE_STATE, IdleStatePacketProcessor.class);
    }

    /**
     * Prints the stack trace and passes the throwable to the connection manager's
     * communication-error observer. It serves both processor runtime exceptions and errors of the
     * packet stream.
     */
    private static void onError(Throwable e) {
        e.printStackTrace();
        NetService.getConnectionManager().getCommunicationErrorObserver().onNext(e);
    }

    private void onNewPacket(RPacket packet) {
        // SparseArray.get returns null for an unregistered number, which ends handling of that
        // packet.
        final Class<? extends BaseXMLPacketProcessor> clazz = packetProcessors.get(packet.getPacketNumber());

        if (clazz == null)
            return;

        // a fresh processor instance handles each packet
        try {
            // Each processor needs an accessible no-argument constructor. Runtime exceptions thrown
            // by process itself are caught here so later packets are still handled.
            clazz.newInstance().process(packet);
        } catch (InstantiationException | IllegalAccessException e) {
            // Reflection failures are only printed and are not sent to the error observer.
            e.printStackTrace();
        } catch (RuntimeException e) {
            // Reported as before, without ending the subscription.
            onError(e);
        }
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription compositeSubscription) {
        // The subscription joins the given composite, so unsubscribing that composite ends it. An
        // error on the stream itself terminates the subscription, unlike runtime errors caught
        // inside onNewPacket.
        compositeSubscription.add(SocketReader.getRPacketObservable()
                .subscribe(this::onNewPacket, XMLPacketProcessors::onError));
    }
}
