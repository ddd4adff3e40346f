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

import k.b0.a_2;
import k.b0.b_2;
import k.j_2;
import k.k_2;
import k.w.a.e_2;
import k.w.a.n0;
import k.w.a.o;

/**
 * Holds one final stream field per kind of app data. Getters hand out the field itself, typed as
 * j_2, k_2, a_2 or b_2, so every caller shares the same instance and the fields are never
 * replaced.
 */
public class DataSubjects {
	private final a_2<DriverStatesEnum> driverStateSubject = a_2.S();
	/**
	 * Fields made with T get an initial value: a new model object, an empty sector array,
	 * NO_LOCATION, an empty string or false. Fields made with S get no argument, so code reading
	 * one of them cannot count on a seeded value.
	 */
	private final a_2<Balance> balanceSubject = a_2.T(new Balance());

	private final a_2<AutoAcceptState> autoAcceptStateSubject = a_2.T(new AutoAcceptState());

	private final a_2<SectorsStorage> sectorsSubject = a_2.T(new SectorsStorage(new String[] {}));
	private final a_2<GPSIndicator.GPSLocationState> gpsLocationStateSubject = a_2.T(GPSIndicator.GPSLocationState.NO_LOCATION);
	private final a_2<Boolean> gpsModuleStateSubject = a_2.S();

	private final a_2<QueueInfo> queueInfoSubject = a_2.T(new QueueInfo());

	private final a_2<Orders> ordersSubject = a_2.S();
	private final a_2<Messages> messagesSubject = a_2.S();
	private final a_2<NewStatus> newStatusSubject = a_2.T(new NewStatus());

	private final a_2<String> ratingCurrentInfoSubject = a_2.T("");
	private final a_2<Order> newQuanetroOrderSubject = a_2.S();

	private final a_2<IQuanetroOrder> quanetroOrderSubject = a_2.S();
	private final a_2<QuanetroData> quanetroDataSubject = a_2.S();
	private final a_2<QuanetroAction> quanetroActionSubject = a_2.S();
	private final a_2<QuanetroRecords> quanetroRecordsSubject = a_2.S();
	private final a_2<QuanetroTariffs> quanetroTariffsSubject = a_2.S();
	private final a_2<Cheque> quanetroChequeSubject = a_2.S();
	private final a_2<Boolean> quanetroPaidSubject = a_2.S();

	private final b_2<RatingHistory> ratingHistorySubject = b_2.S();

	private final a_2<Boolean> gpsProviderStateSubject = a_2.T(false);
	private final b_2<RPacket> pingSubject = b_2.S();
	private final b_2<Order> newOrderInfoSubject = b_2.S();
	private final b_2<Message> newMessageSubject = b_2.S();
	private final b_2<Integer> canceledOrderSubject = b_2.S();
	private final a_2<Location> gpsLocationSubject = a_2.S();
	private final b_2<DriversPerSectorDiff> driversPerSectorDiffSubject = b_2.S();
	private final b_2<Boolean> gpsDisabledSubject = b_2.S();

	// Quanetro properties
	private final b_2<Tariff.Type> quanetroSwitchActiveTariffSubject = b_2.S();
	private final b_2<Tariff.Type> quanetroSwitchDefaultTariffSubject = b_2.S();
	private final a_2<ArrayList<Tariff>> quanetroActiveTariffsSubject = a_2.S();
	private final a_2<Boolean> outOfCityTariffSubject = a_2.S();
	private final b_2<FinishData> quanetroFinishDataSubject = b_2.S();
	private final b_2<Integer> quanetroFinishOrderId = b_2.S();

	private final b_2<CurrentOrder> currentOrderSubject = b_2.S();

	private final b_2<Integer> checkedMapNavigationSubject = b_2.S();

	private final b_2<ActionResponse> actionIdResponseObservable = b_2.S();
	private final a_2<IdleState> idleStateSubject = a_2.S();

	/**
	 * This getter and getActionIdResponseSubject return the same object, typed two ways. Callers
	 * on the j_2 side and the k_2 side therefore work on one stream.
	 */
	public j_2<ActionResponse> getActionIdResponseObservable() {
		return actionIdResponseObservable;
	}

	public k_2<ActionResponse> getActionIdResponseSubject() {
		return actionIdResponseObservable;
	}

	public AutoAcceptState getAutoAcceptState() {
		return autoAcceptStateSubject.V();
	}

	public j_2<AutoAcceptState> getAutoAcceptStateObservable() {
		return autoAcceptStateSubject.x().H(k.a0.a_2.a());
	}

	public k_2<AutoAcceptState> getAutoAcceptStateObserver() {
		return autoAcceptStateSubject;
	}

	public j_2<Balance> getBalanceObservable() {
		return balanceSubject.x().H(k.a0.a_2.a());
	}

	public k_2<Balance> getBalanceObserver() {
		return balanceSubject;
	}

	public j_2<Integer> getCanceledOrderObservable() {
		return canceledOrderSubject.w().H(k.a0.a_2.a());
	}

	public k_2<Integer> getCanceledOrderObserver() {
		return canceledOrderSubject;
	}

	/**
	 * This and the other getters that return a_2 or b_2 expose the full field type rather than a
	 * j_2 or k_2 view of it.
	 */
	public b_2<Integer> getCheckedMapNavigationSubject() {
		return checkedMapNavigationSubject;
	}

	public b_2<CurrentOrder> getCurrentOrderSubject() {
		return currentOrderSubject;
	}

	/**
	 * Unlike the other getters, this one builds a new j_2 on every call. It wraps the source's j
	 * field with the operator, then applies H like its siblings.
	 */
	public j_2<DriverStatesEnum> getDriverStateObservable() {
		j_2<DriverStatesEnum> source = driverStateSubject.x();
		// n0.a_2.a is one shared instance, reused on every call rather than created each time.
		n0 operator = n0.a_2.a;
		// wraps the source subscription with the shared operator instance
		return j_2.O(new o<>(source.j, operator)).H(k.a0.a_2.a());
	}

	public k_2<DriverStatesEnum> getDriverStateObserver() {
		return driverStateSubject;
	}

	/**
	 * Unlike most getters here, this one does not apply H(k.a0.a_2.a()). The GPS location, GPS
	 * location state, GPS provider state and active-tariff switch getters also skip it. Adding or
	 * removing H on any of them changes what their subscribers see.
	 */
	public j_2<DriversPerSectorDiff> getDriversPerSectorDiffObservable() {
		return driversPerSectorDiffSubject.w();
	}

	public b_2<DriversPerSectorDiff> getDriversPerSectorDiffObserver() {
		return driversPerSectorDiffSubject;
	}

	public Location getGPSLocation() {
		return gpsLocationSubject.V();
	}

	public j_2<Location> getGPSLocationObservable() {
		return gpsLocationSubject.w();
	}

	public k_2<Location> getGPSLocationObserver() {
		return gpsLocationSubject;
	}

	public j_2<GPSIndicator.GPSLocationState> getGPSLocationStateObservable() {
		return gpsLocationStateSubject.x();
	}

	public Boolean getGPSModuleState() {
		// V is read only when e_2.f accepts the subject's k_3.j. Otherwise the answer is false, so
		// this method never returns the subject's value in that case.
		if (e_2.f(gpsModuleStateSubject.k_3.j)) {
			return gpsModuleStateSubject.V();
		}
		return false;
	}

	public j_2<Boolean> getGPSModuleStateObservable() {
		return gpsModuleStateSubject.x().H(k.a0.a_2.a());
	}

	public k_2<Boolean> getGPSModuleStateObserver() {
		return gpsModuleStateSubject;
	}

	public j_2<Boolean> getGPSProviderStateObservable() {
		return gpsProviderStateSubject.x();
	}

	public k_2<Boolean> getGPSProviderStateObserver() {
		return gpsProviderStateSubject;
	}

	public b_2<Boolean> getGpsDisabledSubject() {
		return gpsDisabledSubject;
	}

	public k_2<GPSIndicator.GPSLocationState> getGpsLocationStateObserver() {
		return gpsLocationStateSubject;
	}

	public a_2<IdleState> getIdleStateSubject() {
		return idleStateSubject;
	}

	public j_2<Messages> getMessagesObservable() {
		return messagesSubject.w().H(k.a0.a_2.a());
	}

	public k_2<Messages> getMessagesObserver() {
		return messagesSubject;
	}

	public j_2<Message> getNewMessageObservable() {
		return newMessageSubject.w().H(k.a0.a_2.a());
	}

	public k_2<Message> getNewMessageObserver() {
		return newMessageSubject;
	}

	public j_2<Order> getNewOrderInfoObservable() {
		// The order != null predicate keeps only non-null orders, and it runs after H. Subscribers
		// here are therefore shielded from nulls pushed through getNewOrderInfoObserver.
		return newOrderInfoSubject.w().H(k.a0.a_2.a()).l(order -> order != null);
	}

	public k_2<Order> getNewOrderInfoObserver() {
		return newOrderInfoSubject;
	}

	public j_2<NewStatus> getNewStatusObservable() {
		return newStatusSubject.x().H(k.a0.a_2.a());
	}

	public k_2<NewStatus> getNewStatusObserver() {
		return newStatusSubject;
	}

	public a_2<Order> getNewQuanetroOrderSubject() {
		return newQuanetroOrderSubject;
	}

	public j_2<Orders> getOrdersObservable() {
		return ordersSubject.w().H(k.a0.a_2.a());
	}

	public k_2<Orders> getOrdersObserver() {
		return ordersSubject;
	}

	public j_2<Boolean> getOutOfCityTariffObservable() {
		return outOfCityTariffSubject.w().H(k.a0.a_2.a());
	}

	public k_2<Boolean> getOutOfCityTariffObserver() {
		return outOfCityTariffSubject;
	}

	public b_2<RPacket> getPingSubject() {
		return pingSubject;
	}

	public j_2<QueueInfo> getQueueInfoObservable() {
		return queueInfoSubject.x().H(k.a0.a_2.a());
	}

	public k_2<QueueInfo> getQueueInfoObserver() {
		return queueInfoSubject;
	}

	public j_2<String> getRatingCurrentInfoObservable() {
		return ratingCurrentInfoSubject.x().H(k.a0.a_2.a());
	}

	public k_2<String> getRatingCurrentInfoObserver() {
		return ratingCurrentInfoSubject;
	}

	public j_2<RatingHistory> getRatingHistoryObservable() {
		return ratingHistorySubject.x().H(k.a0.a_2.a());
	}

	public k_2<RatingHistory> getRatingHistoryObserver() {
		return ratingHistorySubject;
	}

	public SectorsStorage getSectorsStorage() {
		return sectorsSubject.V();
	}

	public j_2<SectorsStorage> getSectorsStorageObservable() {
		return sectorsSubject.w().H(k.a0.a_2.a());
	}

	public k_2<SectorsStorage> getSectorsStorageObserver() {
		return sectorsSubject;
	}

	public a_2<QuanetroAction> getQuanetroActionSubject() {
		return quanetroActionSubject;
	}

	public j_2<ArrayList<Tariff>> getQuanetroActiveTariffsObservable() {
		return quanetroActiveTariffsSubject.x().H(k.a0.a_2.a());
	}

	public k_2<ArrayList<Tariff>> getQuanetroActiveTariffsObserver() {
		return quanetroActiveTariffsSubject;
	}

	public a_2<Cheque> getQuanetroChequeSubject() {
		return quanetroChequeSubject;
	}

	public a_2<QuanetroData> getQuanetroDataSubject() {
		return quanetroDataSubject;
	}

	public b_2<FinishData> getQuanetroFinishDataSubject() {
		return quanetroFinishDataSubject;
	}

	public b_2<Integer> getQuanetroFinishOrderId() {
		return quanetroFinishOrderId;
	}

	public a_2<IQuanetroOrder> getQuanetroOrderSubject() {
		return quanetroOrderSubject;
	}

	public a_2<Boolean> getQuanetroPaidSubject() {
		return quanetroPaidSubject;
	}

	public a_2<QuanetroRecords> getQuanetroRecordsSubject() {
		return quanetroRecordsSubject;
	}

	public j_2<Tariff.Type> getQuanetroSwitchActiveTariffObservable() {
		return quanetroSwitchActiveTariffSubject.x();
	}

	public k_2<Tariff.Type> getQuanetroSwitchActiveTariffObserver() {
		return quanetroSwitchActiveTariffSubject;
	}

	public j_2<Tariff.Type> getQuanetroSwitchDefaultTariffObservable() {
		return quanetroSwitchDefaultTariffSubject.x().H(k.a0.a_2.a());
	}

	public k_2<Tariff.Type> getQuanetroSwitchDefaultTariffObserver() {
		return quanetroSwitchDefaultTariffSubject;
	}

	public a_2<QuanetroTariffs> getQuanetroTariffsSubject() {
		return quanetroTariffsSubject;
	}

	public void setIdleState(final IdleState state) {
		// This has the same effect as calling onNext on the object returned by
		// getIdleStateSubject.
		idleStateSubject.onNext(state);
	}
}
