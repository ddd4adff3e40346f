/*
 * Pushes tariff data from shared reactive subjects into a view and triggers tariff-switch
 * handling. subscribe adds two subscriptions to the caller's CompositeSubscription, so the caller
 * owns their lifetime, and unsubscribing it stops both. The first sends each non-null tariff set
 * to the view. The second pairs the active-tariff and out-of-city streams and passes the pairs
 * that pass its filter to a notifier built from the same subjects.
 */
package com.telnelia.quanetro.view.fragment.presenter;

import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.quanetro.model.implementations.QuanetroTariffs;
import tariffs.ui.filter.DistanceTariffPredicate;
import tariffs.ui.filter.NonNullTariffsPredicate;
import tariffs.ui.filter.TariffSwitchNotifier;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;

public class TariffPresenter {
    private TariffView view;

    public TariffPresenter(TariffView view) {
        this.view = view;
    }

    public void subscribe(DataSubjects dataSubjects, CompositeSubscription compositeSubscription) {
        compositeSubscription.add(dataSubjects.getQuanetroTariffsSubject()
                .filter(NonNullTariffsPredicate.instance)
                .subscribe(quanetroTariffs -> {
                    view.setTariffCurrent(quanetroTariffs.getActiveTariffName());

                    // While the active tariff is paused, the costs shown stay as they were, but
                    // the tariff name above is still updated.
                    if (!quanetroTariffs.isActiveTariffPause()) {
                        view.setCosts(quanetroTariffs);
                    }
                }));

        // combineLatest emits only after both sources have emitted once. After that it emits on
        // each new value from either source, paired with the other source's latest value;
        // subscribeOn moves the subscription work onto the computation scheduler.
        compositeSubscription.add(Observable.combineLatest(
                dataSubjects.getQuanetroActiveTariffsObservable(),
                dataSubjects.getOutOfCityTariffObservable(),
                androidx.core.util.Pair::new)
                .subscribeOn(Schedulers.computation())
                .filter(DistanceTariffPredicate.instance)
                .subscribe(new TariffSwitchNotifier(dataSubjects)));
    }

    public interface TariffView {

        void setTariffCurrent(String tariffName);

        void setCosts(QuanetroTariffs quanetroTariffs);

    }
}
