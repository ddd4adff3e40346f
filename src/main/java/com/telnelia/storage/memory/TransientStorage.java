/*
 * Holds session-only objects kept in memory: the exchange order store, the current network
 * settings, an ether-clean flag, the taken exchange order id, a crypto block store, and an index
 * and version string. The ether-clean flag starts true. It turns false when a Packet60Check packet
 * is written, returns to true on connecting, and on each clear-done packet is true only if the
 * received counter equals the current filter id. subscribe registers these rules and then passes
 * the same CompositeSubscription to the order store.
 */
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

import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;
import rx.Observer;

/**
 * Для переходных объектов, которые не намереваемся хранить в базе данных.
 */
public class TransientStorage implements IObserverContainer, IClearable {
    private final EtherOrdersStorage etherOrdersStorage = new EtherOrdersStorage();
    /**
     * Seeded with a default NetworkSettings, so getNetworkSettings has a value before any update
     * arrives.
     */
    private final BehaviorSubject<NetworkSettings> networkSettingsSubject = BehaviorSubject.create(new NetworkSettings());
    private final BehaviorSubject<Boolean> etherCleanSubject = BehaviorSubject.create(true);
    private final TakenEtherOrderID takenEtherOrderID = new TakenEtherOrderID();
    private final CryptoBlockStorage cryptoBlockStorage = new CryptoBlockStorage();
    private int index;
    private String sectorSpeakVersion;

    private void onEtherClearCounterReceived(RPacket packet) {
        final int etherClearDoneCounter = EtherOrdersDiffXMLParser.getEtherClearDoneCounter(packet.getVTDNav());
        // The flag is true only when the server's counter matches the current filter id, for
        // example a counter of 5 with filter id 5; any other counter gives false.
        etherCleanSubject.onNext(etherClearDoneCounter == FilterManager.getFilterId());
    }

    @Override
    public void clear() {
        NetService.getDataSubjects().getNewStatusObserver().onNext(new NewStatus());
        takenEtherOrderID.resetId();
    }

    public CryptoBlockStorage getCryptoBlockStorage() {
        return cryptoBlockStorage;
    }

    public BehaviorSubject<Boolean> getEtherCleanSubject() {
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

    public String getSectorSpeakVersion() {
        return sectorSpeakVersion;
    }

    public void setSectorSpeakVersion(String sectorSpeakVersion) {
        this.sectorSpeakVersion = sectorSpeakVersion;
    }

    public NetworkSettings getNetworkSettings() {
        return networkSettingsSubject.getValue();
    }

    public Observable<NetworkSettings> getNetworkSettingsObservable() {
        // Under backpressure only the latest settings are kept.
        return networkSettingsSubject.onBackpressureLatest().subscribeOn(rx.schedulers.Schedulers.computation());
    }

    /**
     * The subject itself is returned as an Observer, so values pushed here reach both
     * getNetworkSettings and the observable.
     */
    public Observer<NetworkSettings> getNetworkSettingsObserver() {
        return networkSettingsSubject;
    }

    public TakenEtherOrderID getTakenEtherOrderID() {
        return takenEtherOrderID;
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription compositeSubscription) {
        // Every new order info event resets the taken exchange order id.
        compositeSubscription.add(dataSubjects.getNewOrderInfoObservable().subscribe(order -> takenEtherOrderID.resetId()));

        compositeSubscription.add(SocketReader.getRPacketObservable().subscribeOn(rx.schedulers.Schedulers.computation()).filter(EtherClearDoneCheck.instance)
                .subscribe(this::onEtherClearCounterReceived));

        compositeSubscription.add(NetService.getConnectionManager().getConnectionStateObservable()
                .filter(ConnectedStateMatcher.instance)
                .subscribe(cse -> {
                    etherCleanSubject.onNext(true);
                }));

        compositeSubscription.add(SocketWriter.getTPacketObservable().filter(Packet60Check.instance)
                .subscribe(ignored -> {
                    etherCleanSubject.onNext(false);
                }));

        etherOrdersStorage.subscribe(dataSubjects, compositeSubscription);
    }
}
