/*
 * Keeps the in-memory map of exchange orders keyed by order id and publishes every change as an
 * EtherOrdersDiff. subscribe wires socket packets to handlers: Packet22Check packets merge updated
 * and removed orders, Packet89Check packets set one order's arrive distance, and Packet88Check
 * packets update a received preference. Entering the authorizing connection state empties the map
 * and reports every id as removed. A read-write lock guards the map. Changes reach
 * getDiffObservable subscribers, while getFullDiffObservable emits a cloned copy of the whole map.
 */
package com.telnelia.storage.memory;

import app.orders.packets.AuthorizingStateMatcher;
import app.orders.packets.Packet22Check;
import app.orders.packets.Packet88Check;
import app.orders.packets.Packet89Check;

import com.telnelia.interfaces.IObserverContainer;
import com.telnelia.model.impl.dao.EtherOrder;
import com.telnelia.network.RPacket;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.impl.SocketReader;
import com.telnelia.network.rx.proto.parsers.EtherArriveRadiusSettingProtoParser;
import com.telnelia.network.rx.proto.parsers.EtherOrdersProtoParser;
import com.telnelia.network.rx.proto.parsers.OrderArriveDistanceProtoParser;
import com.telnelia.network.rx.xml.parsers.EtherOrdersDiffXMLParser;
import com.telnelia.storage.IClearable;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.ui.model.EtherOrdersDiff;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntSet;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.Observable;

/**
 * Собственно хранилище заказов для биржи.
 */
public class EtherOrdersStorage implements IObserverContainer, IClearable {
    /**
     * Initial capacity of the map, not a limit; the map grows past it.
     */
    public static final int DEFAULT_ETHER_ORDER_STORAGE_CAPACITY = 1000;
    /**
     * A PublishSubject, so a subscriber only receives diffs emitted after it subscribes; a full
     * view needs getFullDiffObservable.
     */
    private final PublishSubject<EtherOrdersDiff> diffSubject = PublishSubject.create();
    private final Int2ObjectOpenHashMap<EtherOrder> orders = new Int2ObjectOpenHashMap<>(DEFAULT_ETHER_ORDER_STORAGE_CAPACITY);
    private final ReadWriteLock ordersLock = new ReentrantReadWriteLock();

    /**
     * The write lock makes the removal diff and the clear one step, so no other diff can fall
     * between them.
     */
    private void onAuthorizingClient() {
        ordersLock.writeLock().lock();
        try {
            IntSet newOrdersIds = orders.keySet();
            // The keySet is a live view of the map, so its IDs are copied into a list first;
            // otherwise the clear below would empty the list carried by the diff.
            IntArrayList removedOrdersIDs = new IntArrayList(newOrdersIds);
            EtherOrdersDiff ed = new EtherOrdersDiff(null, removedOrdersIDs);
            diffSubject.onNext(ed);
            orders.clear();
            // trim shrinks the backing arrays back down after the clear.
            orders.trim();
        } finally {
            ordersLock.writeLock().unlock();
        }
    }

    /**
     * Handles only protobuf packets. The distance of an order not in the map is ignored, and no
     * diff is emitted for it.
     */
    private void onEtherArriveDistanceOrder(RPacket p) {
        if (p.getProtoBytes() == null) return;
        final OrderArriveDistanceProtoParser parser = new OrderArriveDistanceProtoParser();
        parser.parseFrom(p);
        final int orderNo = parser.getOrderArriveDistance().getOrderNo();
        final int arriveDistanceMeters = parser.getOrderArriveDistance().getArriveDistanceMeters();
        ordersLock.readLock().lock();
        final EtherOrder order;
        try {
            if (orders.containsKey(orderNo)) {
                order = orders.get(orderNo);
            } else {
                return;
            }
            order.setArriveDistanceMeters(arriveDistanceMeters);
        } finally {
            ordersLock.readLock().unlock();
        }

        // The one-entry diff is built and emitted after the lock is released.
        final Int2ObjectOpenHashMap<EtherOrder> updated = new Int2ObjectOpenHashMap<>(1);
        updated.put(order.id, order);
        diffSubject.onNext(new EtherOrdersDiff(updated, null));
    }

    private void onEtherArriveRadiusSetting(RPacket p) {
        if (p.getProtoBytes() == null) return;

        final EtherArriveRadiusSettingProtoParser parser = new EtherArriveRadiusSettingProtoParser();
        parser.parseFrom(p);
        final ReceivedPreferences pref = NetService.getPreferencesManager().getReceivedPreferences();
        // The preferences object is changed in place and then pushed to the received-preferences
        // observer, so its listeners see the new radius.
        pref.setMaxRadiusToStartPointInEtherInMeters(parser.getSetting().getCalculatingMaxRadiusMeters());
        NetService.getPreferencesManager().getReceivedPreferencesObserver().onNext(pref);
    }

    /**
     * Decodes protobuf when the packet carries proto bytes and XML otherwise. In the XML branch,
     * new and updated orders are merged into one map, with updated entries overwriting new ones on
     * the same id.
     */
    private void onEtherOrderDiff(RPacket p) {
        final Int2ObjectOpenHashMap<EtherOrder> updatedOrders;
        final IntArrayList removedOrdersIDs;
        if (p.getProtoBytes() != null) {
            final EtherOrdersProtoParser parser = new EtherOrdersProtoParser();
            parser.parseFrom(p);
            updatedOrders = parser.updatedOrders;
            removedOrdersIDs = parser.removedOrdersIDs;
        } else {
            com.ximpleware.VTDNav vtdNav = p.getVTDNav();
            updatedOrders = EtherOrdersDiffXMLParser.getNewOrders(vtdNav);
            updatedOrders.putAll(EtherOrdersDiffXMLParser.getUpdatedOrders(vtdNav));
            removedOrdersIDs = EtherOrdersDiffXMLParser.getRemovedOrdersIDs(vtdNav);
        }

        ordersLock.writeLock().lock();
        try {
            for (EtherOrder order : updatedOrders.values()) {
                // put returns the replaced order. An old distance of 0 or more is copied onto the
                // incoming order, so a distance set by a Packet89Check packet survives later diffs
                // of the same order.
                EtherOrder oldOrder = orders.put(order.id, order);
                if (oldOrder != null && oldOrder.getArriveDistanceMeters() >= 0)
                    order.setArriveDistanceMeters(oldOrder.getArriveDistanceMeters());
            }
            // Removing through the keySet view deletes the entries from the map. Removals run
            // after updates, so an id that is both updated and removed ends up absent, although it
            // still appears in the emitted updatedOrders.
            final IntSet ordersIDs = orders.keySet();
            ordersIDs.removeAll(removedOrdersIDs);
        } finally {
            ordersLock.writeLock().unlock();
        }
        // The diff is emitted outside the lock, so subscribers never run while the lock is held.
        diffSubject.onNext(new EtherOrdersDiff(updatedOrders, removedOrdersIDs));
    }

    @Override
    public void clear() {
        ordersLock.writeLock().lock();
        try {
            orders.clear();
        } finally {
            ordersLock.writeLock().unlock();
        }
    }

    public Observable<EtherOrdersDiff> getDiffObservable() {
        // Subscription happens on the computation scheduler, and diffs are buffered rather than
        // dropped when a subscriber falls behind.
        return diffSubject.subscribeOn(Schedulers.computation()).onBackpressureBuffer();
    }

    /**
     * Returns null when no order has that id.
     */
    public EtherOrder getEtherOrder(int orderId) {
        ordersLock.readLock().lock();
        try {
            return orders.get(orderId);
        } finally {
            ordersLock.readLock().unlock();
        }
    }

    /**
     * @return Observable which emits EtherOrdersDiff upon subscription. EtherOrdersDiff is made by clone() from
     * orders under the read lock, so it can block the calling thread.
     */
    public Observable<EtherOrdersDiff> getFullDiffObservable() {
        // The clone is taken inside map, so the copy reflects the map when each subscriber
        // subscribes, not when this method is called.
        return rx.Observable.just(false).map(ignored -> {
            ordersLock.readLock().lock();
            try {
                return new EtherOrdersDiff(orders.clone(), null, true);
            } finally {
                ordersLock.readLock().unlock();
            }
        });
    }

    /**
     * Each handler gets its own subscription to the packet stream, and all of them go into the
     * caller's CompositeSubscription so the caller can drop them together.
     */
    @Override
    public void subscribe(DataSubjects dataSubjects, rx.subscriptions.CompositeSubscription compositeSubscription) {
        compositeSubscription.add(SocketReader.getRPacketObservable().subscribeOn(Schedulers.computation()).filter(Packet22Check.instance).subscribe(this::onEtherOrderDiff));

        compositeSubscription.add(SocketReader.getRPacketObservable().subscribeOn(Schedulers.computation()).filter(Packet88Check.instance).subscribe(this::onEtherArriveRadiusSetting));

        compositeSubscription.add(SocketReader.getRPacketObservable().subscribeOn(Schedulers.computation()).filter(Packet89Check.instance).subscribe(this::onEtherArriveDistanceOrder));

        compositeSubscription.add(NetService.getConnectionManager().getConnectionStateObservable().filter(AuthorizingStateMatcher.instance).subscribe((cse) -> this.onAuthorizingClient()));
    }
}
