/*
 * Keeps the current filter set and a stream of reset ids in Rx subjects, and links them to
 * connection, exit and reset events once subscribe is called with a CompositeSubscription. In the
 * reset pipeline, an id equal to the current filter id is joined with the latest filters and
 * passed to DisableExtendedFilterAction. Each connection state that passes ConnectedStateCheck
 * starts one combined save, and an exit signal saves the latest filters. Static helpers decide
 * which filter options can change and queue filter requests on SocketWriter. Filter ids live in
 * static counters that every instance shares.
 */
package com.telnelia.filters;

import app.actions.DisableExtendedFilterAction;
import app.network.BooleanPassThrough;
import app.network.ConnectedStateCheck;
import app.rx.functions.NotNullPredicate;

import common.base.callbacks.ConnectionFiltersCombiner;
import common.base.callbacks.ExitAppFiltersCombiner;
import common.base.callbacks.ResetFiltersCombiner;
import common.base.callbacks.SaveAndSendExtendedFilterAction;

import com.telnelia.interfaces.IObserverContainer;
import com.telnelia.network.ConnectionStatesEnum;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.impl.SocketWriter;
import com.telnelia.network.rx.models.AutoAcceptState;
import com.telnelia.network.tx.models.TAutoAcceptFilterModel;
import com.telnelia.network.tx.models.builders.TAutoAcceptFilterModelBuilder;
import com.telnelia.network.tx.models.builders.TFilterBuilder;
import com.telnelia.storage.FunctionalPermissions;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.model.ExtendedFilterItem;
import com.telnelia.storage.model.Filters;
import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.view.MTCAApplication;

import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.Observer;
import rx.Observable;

public class FilterManager implements IObserverContainer {
    /**
     * Replays its latest Filters to new subscribers and holds no value until the first push
     * through getFiltersObserver.
     */
    private final BehaviorSubject<Filters> filterSubject = BehaviorSubject.create();
    /**
     * Has no replay, so ids pushed before subscribe runs never reach the reset pipeline.
     */
    private final PublishSubject<Integer> eFResetSubject = PublishSubject.create();

    /**
     * Static counters start at 0 and only grow through the incrementing getters.
     */
    private static int filterID = 0;
    private static int autotakeFilterID = 0;
    public static final int SUPPORTED_VERSION_EXTENDED_FILTER = 3;
    public static final int SUPPORTED_VERSION_AUTO_ACCEPT = 3;

    public static int getFilterId() {
        return filterID;
    }

    /**
     * Increments before returning, so the first call returns 1 and getFilterId then also returns
     * 1.
     */
    public static int getIncrementedFilterId() {
        filterID++;
        return filterID;
    }

    public static int getAutotakeFilterId() {
        return autotakeFilterID;
    }

    public static int getAutotakeIncrementedFilterId() {
        autotakeFilterID++;
        return autotakeFilterID;
    }

    // Combines the connection state with the current filters and received preferences, then saves once.
    private void onConnectionStateUpdate(ConnectionStatesEnum cse) {
        // The null filter runs before take(1), so null combinations are skipped and the first
        // non-null one is saved. If the filters or preferences never emit, nothing is saved.
        rx.Observable.combineLatest(
                Observable.just(cse),
                filterSubject,
                NetService.getPreferencesManager().getReceivedPreferencesObservable(),
                ConnectionFiltersCombiner.INSTANCE
        )
                .filter(NotNullPredicate.INSTANCE)
                .take(1)
                .subscribe(FilterUtils::save);
    }

    /**
     * Buffers every id for slow consumers and subscribes on the computation scheduler.
     */
    public rx.Observable<Integer> getEFResetObservable() {
        return eFResetSubject
                .onBackpressureBuffer()
                .subscribeOn(rx.schedulers.Schedulers.computation());
    }

    public Observer<Integer> getEFResetObserver() {
        return eFResetSubject;
    }


    /**
     * Returns null until filterSubject has received a value.
     */
    public Filters getFilters() {
        return filterSubject.getValue();
    }

    public rx.Observable<Filters> getFiltersObservable() {
        return filterSubject
                .onBackpressureBuffer()
                .subscribeOn(rx.schedulers.Schedulers.computation());
    }

    public Observer<Filters> getFiltersObserver() {
        return filterSubject;
    }


    /**
     * All three subscriptions go into disp, so unsubscribing it stops the reset, connect-save and
     * exit-save handling together.
     */
    @Override
    public void subscribe(DataSubjects ds, rx.subscriptions.CompositeSubscription disp) {

        // Only ids equal to the current static filterID pass: with filterID at 2, an id of 1 is
        // dropped. withLatestFrom also drops ids that arrive before any filters exist.
        disp.add(
                eFResetSubject
                        .filter(id -> id == filterID)
                        .withLatestFrom(
                                filterSubject,
                                ResetFiltersCombiner.INSTANCE
                        )
                        .filter(NotNullPredicate.INSTANCE)
                        .subscribe(DisableExtendedFilterAction.INSTANCE)
        );

        // Each CONNECTED state starts its own combined save.
        disp.add(
                NetService.getConnectionManager().getConnectionStateObservable()
                        .filter(ConnectedStateCheck.instance)
                        .subscribe(this::onConnectionStateUpdate)
        );

        // Exit signals are paired with the latest filters and are dropped if no filters exist yet.
        disp.add(
                MTCAApplication.getExitAppObservable()
                        .filter(BooleanPassThrough.instance)
                        .withLatestFrom(filterSubject, ExitAppFiltersCombiner.INSTANCE)
                        .filter(NotNullPredicate.INSTANCE)
                        .subscribe(FilterUtils::save)
        );

    }


    /**
     * AutoAccept needs all five checks, and ExtendedFilter only needs server support and an
     * enabled condition. With the setup pause active, AutoAccept is false while ExtendedFilter can
     * still be true.
     */
    public static CanChangeStatus GetCanChangeStatus(ExtendedFilterItem filter) {
        CanChangeStatus result = new CanChangeStatus();

        FunctionalPermissions functionalPermissions = NetService.getPreferencesManager().getReceivedPreferences().getFunctionalPermissions();
        AutoAcceptState autoAcceptState = NetService.getDataSubjects().getAutoAcceptState();
        boolean atLeastOneConditionEnabled = FilterUtils.isAtLeastOneConditionEnabled(filter);
        // The null check comes first, so isSetupPauseActive is never called on null.
        result.AutoAccept = autoAcceptState != null
                && !autoAcceptState.isSetupPauseActive()
                && atLeastOneConditionEnabled
                && FunctionalPermissionsUtils.isAutotakeAllowed(functionalPermissions)
                && FunctionalPermissionsUtils.doesServerSupportAutotake(functionalPermissions);
        result.ExtendedFilter = FunctionalPermissionsUtils.doesServerSupportExtendedFilter(functionalPermissions) && atLeastOneConditionEnabled;
        return result;
    }


    public static void saveAndSendExtendedFilterToServerAsync(ExtendedFilterItem item) {
        // take(1) gets the current filters at once if they exist, or else the first ones to
        // arrive. The action then runs on the computation scheduler.
        NetService.getFilterManager().getFiltersObservable().take(1).subscribe(new SaveAndSendExtendedFilterAction(item));
    }

    public static void sendFilterToServer(Filters newFilter) {
        FunctionalPermissions functionalPermissions = NetService.getPreferencesManager().getReceivedPreferences().getFunctionalPermissions();

        TAutoAcceptFilterModel autoAcceptFilterRequest = TAutoAcceptFilterModelBuilder.build(newFilter, functionalPermissions);
        // The auto-accept request is queued only when the builder returns one, and always ahead of
        // the general filter request, which is always queued.
        if (autoAcceptFilterRequest != null) {
            SocketWriter.addRequest(autoAcceptFilterRequest);
        }

        SocketWriter.addRequest(TFilterBuilder.build(newFilter, functionalPermissions));

    }

    /**
     * Both flags default to false and can be set from outside, since the fields are public.
     */
    public static class CanChangeStatus {
        public boolean AutoAccept = false;
        public boolean ExtendedFilter = false;
    }

}
