/*
 * Serves as a shared hub of RxJava 1 subjects. Producers push values into each subject through its
 * Observer or Subject getter, and consumers subscribe through its Observable getter.
 * BehaviorSubject fields replay their latest value to each new subscriber, while PublishSubject
 * fields deliver only values pushed after a subscriber attaches. The plain getters such as
 * getAutoAcceptState read the current value synchronously with getValue(). Most Observable getters
 * add onBackpressureLatest (a slow subscriber gets only the newest value) or onBackpressureBuffer
 * (every value is queued), and many move subscription onto the computation scheduler.
 */
package com.telnelia.storage.observables;

import android.location.Location;

import com.telnelia.model.Balance;
import com.telnelia.network.RPacket;
import com.telnelia.network.rx.models.ActionResponse;
import com.telnelia.network.rx.models.AutoAcceptState;
import com.telnelia.network.rx.models.DriverStatesEnum;
import com.telnelia.network.rx.models.DriversPerSectorDiff;
import com.telnelia.network.rx.models.IdleState;
import com.telnelia.network.rx.models.NewStatus;
import com.telnelia.storage.QueueInfo;
import com.telnelia.storage.RatingHistory;
import com.telnelia.storage.SectorsStorage;
import com.telnelia.storage.model.CurrentOrder;
import com.telnelia.storage.model.Message;
import com.telnelia.storage.model.Messages;
import com.telnelia.storage.model.Order;
import com.telnelia.storage.model.Orders;
import com.telnelia.quanetro.model.QuanetroData;
import com.telnelia.quanetro.model.implementations.Cheque;
import com.telnelia.quanetro.model.implementations.FinishData;
import com.telnelia.quanetro.model.implementations.IQuanetroOrder;
import com.telnelia.quanetro.model.implementations.QuanetroAction;
import com.telnelia.quanetro.model.implementations.QuanetroRecords;
import com.telnelia.quanetro.model.implementations.QuanetroTariffs;
import com.telnelia.quanetro.model.tariffs.Tariff;
import com.telnelia.ui.statusbar.GPSIndicator;

import java.util.ArrayList;

import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.Observable;
import rx.Observer;

/**
 * Holds one final stream field per kind of app data. Getters hand out the field itself, typed as
 * Observable, Observer, BehaviorSubject or PublishSubject, so every caller shares the same instance and the fields are never
 * replaced.
 */
public class DataSubjects {
	/**
	 * Has no seed, so a subscriber to getDriverStateObservable receives nothing until the first
	 * state is pushed through getDriverStateObserver.
	 */
	private final BehaviorSubject<DriverStatesEnum> driverStateSubject = BehaviorSubject.create();
	/**
	 * Fields made with create(value) get an initial value: a new model object, an empty sector array,
	 * NO_LOCATION, an empty string or false. Fields made with create() get no argument, so code reading
	 * one of them cannot count on a seeded value.
	 */
	private final BehaviorSubject<Balance> balanceSubject = BehaviorSubject.create(new Balance());

	/**
	 * Because of the seed, getAutoAcceptState returns a fresh AutoAcceptState rather than null
	 * until a producer pushes a replacement.
	 */
	private final BehaviorSubject<AutoAcceptState> autoAcceptStateSubject = BehaviorSubject.create(new AutoAcceptState());

	/**
	 * Seeded with a SectorsStorage built over a zero-length String array, so getSectorsStorage has
	 * an object to return before any sectors arrive.
	 */
	private final BehaviorSubject<SectorsStorage> sectorsSubject = BehaviorSubject.create(new SectorsStorage(new String[] {}));
	private final BehaviorSubject<GPSIndicator.GPSLocationState> gpsLocationStateSubject = BehaviorSubject.create(GPSIndicator.GPSLocationState.NO_LOCATION);
	/**
	 * Has no seed, which is why getGPSModuleState checks hasValue: in RxJava 1, getValue on an
	 * empty BehaviorSubject returns null.
	 */
	private final BehaviorSubject<Boolean> gpsModuleStateSubject = BehaviorSubject.create();

	private final BehaviorSubject<QueueInfo> queueInfoSubject = BehaviorSubject.create(new QueueInfo());

	/**
	 * The orders and messages subjects have no seed, and their getters buffer rather than drop, so
	 * each pushed snapshot reaches every subscriber in order.
	 */
	private final BehaviorSubject<Orders> ordersSubject = BehaviorSubject.create();
	private final BehaviorSubject<Messages> messagesSubject = BehaviorSubject.create();
	private final BehaviorSubject<NewStatus> newStatusSubject = BehaviorSubject.create(new NewStatus());

	private final BehaviorSubject<String> ratingCurrentInfoSubject = BehaviorSubject.create("");
	/**
	 * As a BehaviorSubject, this field replays the last order to late subscribers, whereas
	 * newOrderInfoSubject below is a PublishSubject that does not.
	 */
	private final BehaviorSubject<Order> newQuanetroOrderSubject = BehaviorSubject.create();

	private final BehaviorSubject<IQuanetroOrder> quanetroOrderSubject = BehaviorSubject.create();
	private final BehaviorSubject<QuanetroData> quanetroDataSubject = BehaviorSubject.create();
	private final BehaviorSubject<QuanetroAction> quanetroActionSubject = BehaviorSubject.create();
	private final BehaviorSubject<QuanetroRecords> quanetroRecordsSubject = BehaviorSubject.create();
	private final BehaviorSubject<QuanetroTariffs> quanetroTariffsSubject = BehaviorSubject.create();
	private final BehaviorSubject<Cheque> quanetroChequeSubject = BehaviorSubject.create();
	private final BehaviorSubject<Boolean> quanetroPaidSubject = BehaviorSubject.create();

	/**
	 * A PublishSubject, so a rating history pushed before a subscriber attaches is never delivered
	 * to that subscriber.
	 */
	private final PublishSubject<RatingHistory> ratingHistorySubject = PublishSubject.create();

	/**
	 * Seeded with false, so a new subscriber to getGPSProviderStateObservable immediately receives
	 * false if nothing has been pushed yet.
	 */
	private final BehaviorSubject<Boolean> gpsProviderStateSubject = BehaviorSubject.create(false);
	private final PublishSubject<RPacket> pingSubject = PublishSubject.create();
	private final PublishSubject<Order> newOrderInfoSubject = PublishSubject.create();
	private final PublishSubject<Message> newMessageSubject = PublishSubject.create();
	/**
	 * Carries an Integer per cancellation, and its getter buffers so that a burst of cancellations
	 * is not collapsed to the last one.
	 */
	private final PublishSubject<Integer> canceledOrderSubject = PublishSubject.create();
	/**
	 * Has no seed, so getGPSLocation returns null until the first Location is pushed through
	 * getGPSLocationObserver.
	 */
	private final BehaviorSubject<Location> gpsLocationSubject = BehaviorSubject.create();
	private final PublishSubject<DriversPerSectorDiff> driversPerSectorDiffSubject = PublishSubject.create();
	private final PublishSubject<Boolean> gpsDisabledSubject = PublishSubject.create();

	// Quanetro properties
	private final PublishSubject<Tariff.Type> quanetroSwitchActiveTariffSubject = PublishSubject.create();
	private final PublishSubject<Tariff.Type> quanetroSwitchDefaultTariffSubject = PublishSubject.create();
	private final BehaviorSubject<ArrayList<Tariff>> quanetroActiveTariffsSubject = BehaviorSubject.create();
	private final BehaviorSubject<Boolean> outOfCityTariffSubject = BehaviorSubject.create();
	private final PublishSubject<FinishData> quanetroFinishDataSubject = PublishSubject.create();
	/**
	 * A PublishSubject exposed whole by getQuanetroFinishOrderId, so the same reference both emits
	 * and subscribes, with no backpressure operator or scheduler applied.
	 */
	private final PublishSubject<Integer> quanetroFinishOrderId = PublishSubject.create();

	/**
	 * A PublishSubject, so a CurrentOrder pushed before a subscriber attaches is lost to that
	 * subscriber, unlike the BehaviorSubject-backed orders stream.
	 */
	private final PublishSubject<CurrentOrder> currentOrderSubject = PublishSubject.create();

	private final PublishSubject<Integer> checkedMapNavigationSubject = PublishSubject.create();

	private final PublishSubject<ActionResponse> actionIdResponseObservable = PublishSubject.create();
	/**
	 * Has no seed. It is written through setIdleState or directly through getIdleStateSubject, and
	 * both paths reach the same subscribers.
	 */
	private final BehaviorSubject<IdleState> idleStateSubject = BehaviorSubject.create();

	/**
	 * This getter and getActionIdResponseSubject return the same object, typed two ways. Callers
	 * on the Observable side and the Observer side therefore work on one stream.
	 */
	public Observable<ActionResponse> getActionIdResponseObservable() {
		return actionIdResponseObservable;
	}

	public Observer<ActionResponse> getActionIdResponseSubject() {
		return actionIdResponseObservable;
	}

	public AutoAcceptState getAutoAcceptState() {
		// Returns whatever was pushed last, which is the seeded AutoAcceptState until a producer
		// replaces it.
		return autoAcceptStateSubject.getValue();
	}

	public Observable<AutoAcceptState> getAutoAcceptStateObservable() {
		// With subscribeOn on a BehaviorSubject, the replayed current value arrives on a
		// computation thread, but later values arrive on whichever thread calls onNext.
		return autoAcceptStateSubject.onBackpressureLatest().subscribeOn(rx.schedulers.Schedulers.computation());
	}

	public Observer<AutoAcceptState> getAutoAcceptStateObserver() {
		return autoAcceptStateSubject;
	}

	public Observable<Balance> getBalanceObservable() {
		return balanceSubject.onBackpressureLatest().subscribeOn(rx.schedulers.Schedulers.computation());
	}

	public Observer<Balance> getBalanceObserver() {
		return balanceSubject;
	}

	public Observable<Integer> getCanceledOrderObservable() {
		// Subscribing runs asynchronously on the computation scheduler. On this PublishSubject, an
		// id pushed right after subscribe() returns can fire before the subscriber is attached and
		// is then not delivered to it.
		return canceledOrderSubject.onBackpressureBuffer().subscribeOn(rx.schedulers.Schedulers.computation());
	}

	public Observer<Integer> getCanceledOrderObserver() {
		return canceledOrderSubject;
	}

	/**
	 * This and the other getters that return BehaviorSubject or PublishSubject expose the full field type rather than an
	 * Observable or Observer view of it.
	 */
	public PublishSubject<Integer> getCheckedMapNavigationSubject() {
		return checkedMapNavigationSubject;
	}

	public PublishSubject<CurrentOrder> getCurrentOrderSubject() {
		// The caller gets the subject itself, so values are received on the thread that calls
		// onNext, with no backpressure handling.
		return currentOrderSubject;
	}

	/**
	 * Unlike the other getters, this one builds a new Observable on every call. It drops repeated
	 * states, then applies subscribeOn like its siblings.
	 */
	public Observable<DriverStatesEnum> getDriverStateObservable() {
		Observable<DriverStatesEnum> source = driverStateSubject.onBackpressureLatest();
		// The distinctUntilChanged state lives in each subscription, so pushes A, A, B reach each
		// subscriber as A, B, and a new subscriber first sees the replayed latest value.
		return source.distinctUntilChanged().subscribeOn(rx.schedulers.Schedulers.computation());
	}

	public Observer<DriverStatesEnum> getDriverStateObserver() {
		return driverStateSubject;
	}

	/**
	 * Unlike most getters here, this one does not apply subscribeOn(computation()). The GPS location, GPS
	 * location state, GPS provider state and active-tariff switch getters also skip it. Adding or
	 * removing subscribeOn on any of them changes what their subscribers see.
	 */
	public Observable<DriversPerSectorDiff> getDriversPerSectorDiffObservable() {
		return driversPerSectorDiffSubject.onBackpressureBuffer();
	}

	public PublishSubject<DriversPerSectorDiff> getDriversPerSectorDiffObserver() {
		// Returned as PublishSubject rather than Observer, so holders can also subscribe directly
		// and bypass the onBackpressureBuffer added by getDriversPerSectorDiffObservable.
		return driversPerSectorDiffSubject;
	}

	public Location getGPSLocation() {
		return gpsLocationSubject.getValue();
	}

	public Observable<Location> getGPSLocationObservable() {
		// With no subscribeOn, the replayed last Location is delivered on the subscribing thread
		// during subscribe().
		return gpsLocationSubject.onBackpressureBuffer();
	}

	public Observer<Location> getGPSLocationObserver() {
		return gpsLocationSubject;
	}

	public Observable<GPSIndicator.GPSLocationState> getGPSLocationStateObservable() {
		// A subscriber that attaches before any push first receives the seeded NO_LOCATION.
		return gpsLocationStateSubject.onBackpressureLatest();
	}

	public Boolean getGPSModuleState() {
		// The value is read only when the subject holds one. Otherwise the answer is false.
		if (gpsModuleStateSubject.hasValue()) {
			return gpsModuleStateSubject.getValue();
		}
		return false;
	}

	public Observable<Boolean> getGPSModuleStateObservable() {
		// Unlike getGPSModuleState, which answers false when empty, this stream emits nothing
		// until the first push.
		return gpsModuleStateSubject.onBackpressureLatest().subscribeOn(rx.schedulers.Schedulers.computation());
	}

	public Observer<Boolean> getGPSModuleStateObserver() {
		return gpsModuleStateSubject;
	}

	public Observable<Boolean> getGPSProviderStateObservable() {
		return gpsProviderStateSubject.onBackpressureLatest();
	}

	public Observer<Boolean> getGPSProviderStateObserver() {
		return gpsProviderStateSubject;
	}

	public PublishSubject<Boolean> getGpsDisabledSubject() {
		return gpsDisabledSubject;
	}

	public Observer<GPSIndicator.GPSLocationState> getGpsLocationStateObserver() {
		return gpsLocationStateSubject;
	}

	public BehaviorSubject<IdleState> getIdleStateSubject() {
		return idleStateSubject;
	}

	public Observable<Messages> getMessagesObservable() {
		return messagesSubject.onBackpressureBuffer().subscribeOn(rx.schedulers.Schedulers.computation());
	}

	public Observer<Messages> getMessagesObserver() {
		return messagesSubject;
	}

	public Observable<Message> getNewMessageObservable() {
		return newMessageSubject.onBackpressureBuffer().subscribeOn(rx.schedulers.Schedulers.computation());
	}

	public Observer<Message> getNewMessageObserver() {
		return newMessageSubject;
	}

	public Observable<Order> getNewOrderInfoObservable() {
		// The order != null predicate keeps only non-null orders, and it runs after subscribeOn. Subscribers
		// here are therefore shielded from nulls pushed through getNewOrderInfoObserver.
		return newOrderInfoSubject.onBackpressureBuffer().subscribeOn(rx.schedulers.Schedulers.computation()).filter(order -> order != null);
	}

	public Observer<Order> getNewOrderInfoObserver() {
		return newOrderInfoSubject;
	}

	public Observable<NewStatus> getNewStatusObservable() {
		// Starts with the seeded NewStatus, so each subscriber gets one value immediately.
		return newStatusSubject.onBackpressureLatest().subscribeOn(rx.schedulers.Schedulers.computation());
	}

	public Observer<NewStatus> getNewStatusObserver() {
		return newStatusSubject;
	}

	public BehaviorSubject<Order> getNewQuanetroOrderSubject() {
		return newQuanetroOrderSubject;
	}

	public Observable<Orders> getOrdersObservable() {
		return ordersSubject.onBackpressureBuffer().subscribeOn(rx.schedulers.Schedulers.computation());
	}

	public Observer<Orders> getOrdersObserver() {
		return ordersSubject;
	}

	public Observable<Boolean> getOutOfCityTariffObservable() {
		// The out-of-city flag has no seed, so subscribers see nothing until a producer pushes
		// true or false.
		return outOfCityTariffSubject.onBackpressureBuffer().subscribeOn(rx.schedulers.Schedulers.computation());
	}

	public Observer<Boolean> getOutOfCityTariffObserver() {
		return outOfCityTariffSubject;
	}

	public PublishSubject<RPacket> getPingSubject() {
		return pingSubject;
	}

	public Observable<QueueInfo> getQueueInfoObservable() {
		return queueInfoSubject.onBackpressureLatest().subscribeOn(rx.schedulers.Schedulers.computation());
	}

	public Observer<QueueInfo> getQueueInfoObserver() {
		return queueInfoSubject;
	}

	public Observable<String> getRatingCurrentInfoObservable() {
		return ratingCurrentInfoSubject.onBackpressureLatest().subscribeOn(rx.schedulers.Schedulers.computation());
	}

	public Observer<String> getRatingCurrentInfoObserver() {
		return ratingCurrentInfoSubject;
	}

	public Observable<RatingHistory> getRatingHistoryObservable() {
		// This is backed by a PublishSubject, so onBackpressureLatest has no replay to offer: only
		// histories pushed while subscribed are seen.
		return ratingHistorySubject.onBackpressureLatest().subscribeOn(rx.schedulers.Schedulers.computation());
	}

	public Observer<RatingHistory> getRatingHistoryObserver() {
		return ratingHistorySubject;
	}

	public SectorsStorage getSectorsStorage() {
		// Returns the empty-array storage until a producer pushes another SectorsStorage through
		// getSectorsStorageObserver.
		return sectorsSubject.getValue();
	}

	public Observable<SectorsStorage> getSectorsStorageObservable() {
		return sectorsSubject.onBackpressureBuffer().subscribeOn(rx.schedulers.Schedulers.computation());
	}

	public Observer<SectorsStorage> getSectorsStorageObserver() {
		return sectorsSubject;
	}

	public BehaviorSubject<QuanetroAction> getQuanetroActionSubject() {
		return quanetroActionSubject;
	}

	public Observable<ArrayList<Tariff>> getQuanetroActiveTariffsObservable() {
		// This list has no seed, and with onBackpressureLatest a slow subscriber may skip
		// intermediate lists and receive only the newest.
		return quanetroActiveTariffsSubject.onBackpressureLatest().subscribeOn(rx.schedulers.Schedulers.computation());
	}

	public Observer<ArrayList<Tariff>> getQuanetroActiveTariffsObserver() {
		return quanetroActiveTariffsSubject;
	}

	public BehaviorSubject<Cheque> getQuanetroChequeSubject() {
		return quanetroChequeSubject;
	}

	public BehaviorSubject<QuanetroData> getQuanetroDataSubject() {
		return quanetroDataSubject;
	}

	public PublishSubject<FinishData> getQuanetroFinishDataSubject() {
		return quanetroFinishDataSubject;
	}

	public PublishSubject<Integer> getQuanetroFinishOrderId() {
		return quanetroFinishOrderId;
	}

	public BehaviorSubject<IQuanetroOrder> getQuanetroOrderSubject() {
		return quanetroOrderSubject;
	}

	public BehaviorSubject<Boolean> getQuanetroPaidSubject() {
		return quanetroPaidSubject;
	}

	public BehaviorSubject<QuanetroRecords> getQuanetroRecordsSubject() {
		return quanetroRecordsSubject;
	}

	public Observable<Tariff.Type> getQuanetroSwitchActiveTariffObservable() {
		// Lacks the subscribeOn(computation()) used by the default-tariff switch getter below, so
		// the two tariff-switch streams are subscribed on different threads.
		return quanetroSwitchActiveTariffSubject.onBackpressureLatest();
	}

	public Observer<Tariff.Type> getQuanetroSwitchActiveTariffObserver() {
		return quanetroSwitchActiveTariffSubject;
	}

	public Observable<Tariff.Type> getQuanetroSwitchDefaultTariffObservable() {
		return quanetroSwitchDefaultTariffSubject.onBackpressureLatest().subscribeOn(rx.schedulers.Schedulers.computation());
	}

	public Observer<Tariff.Type> getQuanetroSwitchDefaultTariffObserver() {
		return quanetroSwitchDefaultTariffSubject;
	}

	public BehaviorSubject<QuanetroTariffs> getQuanetroTariffsSubject() {
		return quanetroTariffsSubject;
	}

	public void setIdleState(final IdleState state) {
		// Equivalent to calling onNext on getIdleStateSubject. Current subscribers receive the
		// state, and later subscribers get it replayed until the next call.
		idleStateSubject.onNext(state);
	}
}
