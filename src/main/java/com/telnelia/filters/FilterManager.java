package com.telnelia.filters;

import common.base.callbacks.CombinedFiltersPredicate;
import common.base.callbacks.ConnectionFiltersCombiner;
import common.base.callbacks.ConnectionStatePredicate;
import common.base.callbacks.ExitAppFiltersCombiner;
import common.base.callbacks.ExitAppFiltersPredicate;
import common.base.callbacks.ExitAppPredicate;
import common.base.callbacks.ResetFiltersAction;
import common.base.callbacks.ResetFiltersCombiner;
import common.base.callbacks.ResetFiltersPredicate;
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

import k.b0.a_2;
import k.b0.b_2;
import k.k_2;
import k.w.e.j_2;

public class FilterManager implements IObserverContainer {
    private final a_2<Filters> filterSubject = a_2.S();
    private final b_2<Integer> eFResetSubject = b_2.S();

    /**
     * Both counters are static, so all FilterManager instances share them; each starts at 0.
     */
    private static int filterID = 0;
    private static int autotakeFilterID = 0;
    public static final int SUPPORTED_VERSION_EXTENDED_FILTER = 3;
    public static final int SUPPORTED_VERSION_AUTO_ACCEPT = 3;

    public static int getFilterId() {
        return filterID;
    }

    /**
     * Increments before returning, so the first call yields 1, and getFilterId then reports that
     * same value.
     */
    public static int getIncrementedFilterId() {
        filterID++;
        return filterID;
    }

    public static int getAutotakeFilterId() {
        return autotakeFilterID;
    }

    /**
     * Same scheme as getIncrementedFilterId, but with its own separate counter.
     */
    public static int getAutotakeIncrementedFilterId() {
        autotakeFilterID++;
        return autotakeFilterID;
    }

    // Combines the connection state with the current filters and received preferences, then saves once.
    private void onConnectionStateUpdate(ConnectionStatesEnum cse) {
        k.j_2.c(
                j_2.S(cse),
                filterSubject,
                NetService.getPreferencesManager().getReceivedPreferencesObservable(),
                ConnectionFiltersCombiner.INSTANCE
        )
                .l(CombinedFiltersPredicate.INSTANCE)
                .J(1)
                .E(FilterUtils::save);
    }

    public k.j_2<Integer> getEFResetObservable() {
        return eFResetSubject
                .w()
                .H(k.a0.a_2.a());
    }

    public k_2<Integer> getEFResetObserver() {
        return eFResetSubject;
    }


    public Filters getFilters() {
        return filterSubject.V();
    }

    public k.j_2<Filters> getFiltersObservable() {
        return filterSubject
                .w()
                .H(k.a0.a_2.a());
    }

    public k_2<Filters> getFiltersObserver() {
        return filterSubject;
    }


    @Override
    public void subscribe(DataSubjects ds, k.c0.b_2 disp) {

        // filterID is read as each id arrives, so an id issued before a later increment no longer
        // matches and its reset is dropped.
        disp.a(
                eFResetSubject
                        .l(id -> id == filterID)
                        .Q(
                                filterSubject,
                                ResetFiltersCombiner.INSTANCE
                        )
                        .l(ResetFiltersPredicate.INSTANCE)
                        .E(ResetFiltersAction.INSTANCE)
        );

        // Each connection state that passes ConnectionStatePredicate starts its own combined save.
        disp.a(
                NetService.getConnectionManager().getConnectionStateObservable()
                        .l(ConnectionStatePredicate.INSTANCE)
                        .E(this::onConnectionStateUpdate)
        );

        disp.a(
                MTCAApplication.getExitAppObservable()
                        .l(ExitAppPredicate.INSTANCE)
                        .Q(filterSubject, ExitAppFiltersCombiner.INSTANCE)
                        .l(ExitAppFiltersPredicate.INSTANCE)
                        .E(FilterUtils::save)
        );

    }


    /**
     * AutoAccept needs a known, unpaused auto-accept state, at least one enabled condition and
     * both permission checks. ExtendedFilter ignores the auto-accept state. With no enabled
     * condition, both flags stay false.
     */
    public static CanChangeStatus GetCanChangeStatus(ExtendedFilterItem filter) {
        CanChangeStatus result = new CanChangeStatus();

        FunctionalPermissions functionalPermissions = NetService.getPreferencesManager().getReceivedPreferences().getFunctionalPermissions();
        AutoAcceptState autoAcceptState = NetService.getDataSubjects().getAutoAcceptState();
        boolean atLeastOneConditionEnabled = FilterUtils.isAtLeastOneConditionEnabled(filter);
        // The null check comes first, so isSetupPauseActive is never called on a null state.
        result.AutoAccept = autoAcceptState != null
                && !autoAcceptState.isSetupPauseActive()
                && atLeastOneConditionEnabled
                && FunctionalPermissionsUtils.isAutotakeAllowed(functionalPermissions)
                && FunctionalPermissionsUtils.doesServerSupportAutotake(functionalPermissions);
        result.ExtendedFilter = FunctionalPermissionsUtils.doesServerSupportExtendedFilter(functionalPermissions) && atLeastOneConditionEnabled;
        return result;
    }


    /**
     * This call does not save or send anything itself; SaveAndSendExtendedFilterAction does, using
     * the filters from getFiltersObservable.
     */
    public static void saveAndSendExtendedFilterToServerAsync(ExtendedFilterItem item) {
        NetService.getFilterManager().getFiltersObservable().J(1).E(new SaveAndSendExtendedFilterAction(item));
    }

    public static void sendFilterToServer(Filters newFilter) {
        FunctionalPermissions functionalPermissions = NetService.getPreferencesManager().getReceivedPreferences().getFunctionalPermissions();

        TAutoAcceptFilterModel autoAcceptFilterRequest = TAutoAcceptFilterModelBuilder.build(newFilter, functionalPermissions);
        // A null from the builder skips only the auto-accept request; the filter request below is
        // always queued, after the auto-accept one.
        if (autoAcceptFilterRequest != null) {
            SocketWriter.addRequest(autoAcceptFilterRequest);
        }

        SocketWriter.addRequest(TFilterBuilder.build(newFilter, functionalPermissions));

    }

    /**
     * Both flags default to false and are set only from the checks in GetCanChangeStatus.
     */
    public static class CanChangeStatus {
        public boolean AutoAccept = false;
        public boolean ExtendedFilter = false;
    }

}
