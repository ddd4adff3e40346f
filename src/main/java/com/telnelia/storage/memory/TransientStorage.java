package com.telnelia.storage.memory;

import app.orders.packets.ConnectedStateMatcher;
import app.orders.packets.EtherClearDoneCheck;
import app.orders.packets.Packet60Check;

import com.telnelia.filters.FilterManager;
import com.telnelia.interfaces.IObserverContainer;
import com.telnelia.network.NetworkSettings;
import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.impl.SocketReader;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.rx.models.NewStatus;
import com.telnelia.network.rx.xml.parsers.EtherOrdersDiffXMLParser;
import com.telnelia.storage.IClearable;
import com.telnelia.storage.TakenEtherOrderID;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.util.cryptoutil.CryptoBlockStorage;

import k.b0.a_2;
import k.c0.b_2;
import k.j_2;
import k.k_2;

/**
 * Для переходных объектов, которые не намереваемся хранить в базе данных.
 */
public class TransientStorage implements IObserverContainer, IClearable {
    private final EtherOrdersStorage etherOrdersStorage = new EtherOrdersStorage();
    private final a_2<NetworkSettings> networkSettingsSubject = a_2.T(new NetworkSettings());
    private final a_2<Boolean> etherCleanSubject = a_2.T(true);
    private final TakenEtherOrderID takenEtherOrderID = new TakenEtherOrderID();
    private final CryptoBlockStorage cryptoBlockStorage = new CryptoBlockStorage();
    private int index;

    /**
     * The ether counts as clean only when the packet's clear-done counter equals the current
     * filter ID.
     */
    private void onEtherClearCounterReceived(RPacket packet) {
        final int etherClearDoneCounter = EtherOrdersDiffXMLParser.getEtherClearDoneCounter(packet.getVTDNav());
        etherCleanSubject.onNext(etherClearDoneCounter == FilterManager.getFilterId());
    }

    /**
     * The ether orders storage is not emptied here. Only status and the taken order ID are reset.
     */
    @Override
    public void clear() {
        NetService.getDataSubjects().getNewStatusObserver().onNext(new NewStatus());
        takenEtherOrderID.resetId();
    }

    public CryptoBlockStorage getCryptoBlockStorage() {
        return cryptoBlockStorage;
    }

    public a_2<Boolean> getEtherCleanSubject() {
        return etherCleanSubject;
    }

    public EtherOrdersStorage getEtherOrdersStorage() {
        return etherOrdersStorage;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public NetworkSettings getNetworkSettings() {
        return networkSettingsSubject.V();
    }

    public j_2<NetworkSettings> getNetworkSettingsObservable() {
        return networkSettingsSubject.x().H(k.a0.a_2.a());
    }

    public k_2<NetworkSettings> getNetworkSettingsObserver() {
        return networkSettingsSubject;
    }

    public TakenEtherOrderID getTakenEtherOrderID() {
        return takenEtherOrderID;
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, b_2 compositeSubscription) {
        // Any new order info resets the taken ether order ID.
        compositeSubscription.a(dataSubjects.getNewOrderInfoObservable().E(order -> takenEtherOrderID.resetId()));

        compositeSubscription.a(SocketReader.getRPacketObservable().H(k.a0.a_2.a()).l(EtherClearDoneCheck.INSTANCE)
                .E(this::onEtherClearCounterReceived));

        compositeSubscription.a(NetService.getConnectionManager().getConnectionStateObservable()
                .l(ConnectedStateMatcher.INSTANCE)
                .E(cse -> {
                    etherCleanSubject.onNext(true);
                }));

        compositeSubscription.a(SocketWriter.getTPacketObservable().l(Packet60Check.INSTANCE)
                .E(ignored -> {
                    etherCleanSubject.onNext(false);
                }));

        // The ether orders storage shares the same composite, so disposing it stops both sets of
        // subscriptions.
        etherOrdersStorage.subscribe(dataSubjects, compositeSubscription);
    }
}
