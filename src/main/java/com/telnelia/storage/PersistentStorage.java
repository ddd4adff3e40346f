/*
 * Connects persisted data with the app's Rx streams in both directions. load first runs the four
 * legacy updaters, then pushes each stored value into its observer: messages, orders, filters, GPS
 * flag, driver state and network settings. subscribe goes the other way. Driver state and GPS
 * changes are written to MemoryCommunicator, new messages and order info are merged into storage
 * by key, and cancelled-order keys mark the stored order cancelled and save it again. All
 * subscriptions go into the caller's CompositeSubscription.
 */
package com.telnelia.storage;

import com.telnelia.interfaces.IObserverContainer;
import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.models.DriverStatesEnum;
import com.telnelia.network.rx.xml.parsers.DriverStateXMLParser;
import com.telnelia.storage.legacy.FiltersUpdater;
import com.telnelia.storage.legacy.MessagesStorageUpdater;
import com.telnelia.storage.legacy.NetworkSettingsUpdater;
import com.telnelia.storage.legacy.OrdersStorageUpdater;
import com.telnelia.storage.model.Order;
import com.telnelia.storage.observables.DataSubjects;

import rx.subscriptions.CompositeSubscription;

import org.joda.time.DateTime;

public class PersistentStorage implements IObserverContainer {
    public static void load(DataSubjects dataSubjects) {
        // The updaters run before any value is loaded, so the loads below read whatever state they
        // leave.
        new MessagesStorageUpdater().update();
        new OrdersStorageUpdater().update();
        new FiltersUpdater().update();
        new NetworkSettingsUpdater().update();

        dataSubjects.getMessagesObserver().onNext(new MessagesPersistentStorage().load());
        dataSubjects.getOrdersObserver().onNext(new OrdersPersistentStorage().load());
        NetService.getFilterManager().getFiltersObserver().onNext(new FilterPersistentStorage().load());
        // A missing GPS flag reads as false; the driver state is read under the same "DriverState"
        // key that onNewDriverState writes.
        dataSubjects.getGPSModuleStateObserver().onNext(MemoryCommunicator.getBoolean("gpsEnabled", false));
        dataSubjects.getDriverStateObserver().onNext(DriverStateXMLParser.convertStringToEnum(MemoryCommunicator.getString("DriverState")));
        NetService.getTransientStorage()
                .getNetworkSettingsObserver()
                .onNext(new NetworkSettingsPersistentStorage().load());
    }

    private static void onNewDriverState(DriverStatesEnum state){
        MemoryCommunicator.set("DriverState", state.getPacketValue());
    }

    private static void onNewGPSModuleState(Boolean state){
        MemoryCommunicator.set("gpsEnabled", state.booleanValue());
    }

    /**
     * Sets the flag and stamps the cancel time in milliseconds from the device clock; it runs in
     * doOnNext before OrdersUtils.add saves the order.
     */
    private static void processOrderCanceledUpdate(Order order) {
        order.setIsCanceled(true);
        order.setCanceledDate(DateTime.now().getMillis());
    }

    @Override
    public void subscribe(DataSubjects dataSubjects, CompositeSubscription subs) {
        subs.add(
                dataSubjects.getDriverStateObservable()
                        .subscribe(PersistentStorage::onNewDriverState)
        );

        subs.add(
                dataSubjects.getNewMessageObservable()
                        .subscribe(MessagesUtils::add)
        );

        subs.add(
                dataSubjects.getGPSModuleStateObservable()
                        .subscribe(PersistentStorage::onNewGPSModuleState)
        );

        // Null order info is dropped before OrdersUtils.add, which calls getKey on the order.
        subs.add(
                dataSubjects.getNewOrderInfoObservable()
                        .filter(order -> order != null)
                        .subscribe(OrdersUtils::add)
        );

        // Найденный по номеру заказ помечается отменённым и сохраняется заново
        subs.add(
                dataSubjects.getCanceledOrderObservable()
                        .map(OrdersUtils::get)
                        .filter(order -> order != null)
                        .doOnNext(PersistentStorage::processOrderCanceledUpdate)
                        .subscribe(OrdersUtils::add)
        );
    }
}
