package com.telnelia.quanetro.view.fragment.presenter;

import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.quanetro.model.implementations.QuanetroTariffs;

import k.a0.a_2;
import k.c0.b_2;
import k.j_2;

/**
 * Forwards tariff updates from DataSubjects to a TariffView. The view reference is never cleared
 * here, so it has to stay usable for as long as the subscriptions live.
 */
public class TariffPresenter {
    private TariffView view;

    public TariffPresenter(TariffView view) {
        this.view = view;
    }

    public void subscribe(DataSubjects dataSubjects, b_2 compositeSubscription) {
        compositeSubscription.a(dataSubjects.getQuanetroTariffsSubject()
                .l(NonNullTariffsPredicate.instance)
                .E(quanetroTariffs -> {
                    view.setTariffCurrent(quanetroTariffs.getActiveTariffName());

                    // While the active tariff is a pause, the tariff name still updates but the
                    // shown costs keep their last values.
                    if (!quanetroTariffs.isActiveTariffPause()) {
                        view.setCosts(quanetroTariffs);
                    }
                }));

        compositeSubscription.a(j_2.d(
                dataSubjects.getQuanetroActiveTariffsObservable(),
                dataSubjects.getOutOfCityTariffObservable(),
                b.h.i.b_2::new)
                .H(a_2.a())
                .l(DistanceTariffPredicate.instance)
                .E(new TariffSwitchNotifier(dataSubjects)));
    }

    public interface TariffView {

        void setTariffCurrent(String tariffName);

        void setCosts(QuanetroTariffs quanetroTariffs);

    }
}
