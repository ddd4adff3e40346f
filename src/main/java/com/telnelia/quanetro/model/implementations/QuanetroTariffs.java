/*
 * Holds a read-only snapshot of the tariff setup for display: the tariffs converted to
 * TariffDetails, the name of the active tariff, the minimum, and whether the active tariff is a
 * pause. The constructor copies each Tariff's name, units and rate into a new list once. Later
 * changes to the Tariff objects therefore do not show here. Lookups of the active tariff match it
 * by name against that list. equals and hashCode cover all four fields, so two snapshots of the
 * same setup compare equal.
 */
package com.telnelia.quanetro.model.implementations;

import com.telnelia.quanetro.model.tariffs.Tariff;
import com.telnelia.quanetro.model.tariffs.TariffManager;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class QuanetroTariffs {

    private final String activeTariffName;
    private final boolean activeTariffPause;
    private final TariffManager.Minimum minimum;
    private final List<TariffDetails> tariffs;

    public QuanetroTariffs(List<Tariff> tariffs, String activeTariffName, TariffManager.Minimum minimum, boolean activeTariffPause) {
        this.activeTariffPause = activeTariffPause;

        Observable details = Observable
                .from(tariffs)
                .map(new Func1<Tariff, TariffDetails>() {
                    @Override
                    public TariffDetails call(Tariff tariff) {
                        return new TariffDetails(tariff.getName(), tariff.getUnits(), tariff.getRate());
                    }
                });
        Observable detailsList = details.toList();
        // Observable.from over a list emits synchronously, so toBlocking().first() returns at once
        // with the whole converted list in input order. An empty input gives an empty list.
        this.tariffs = (List) detailsList.toBlocking().first();

        this.activeTariffName = activeTariffName;
        this.minimum = minimum;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;

        QuanetroTariffs that = (QuanetroTariffs) o;

        if (activeTariffPause != that.activeTariffPause) return false;
        if (tariffs != null ? !tariffs.equals(that.tariffs) : that.tariffs != null) return false;
        if (activeTariffName != null ? !activeTariffName.equals(that.activeTariffName) : that.activeTariffName != null)
            return false;
        return !(minimum != null ? !minimum.equals(that.minimum) : that.minimum != null);
    }

    /**
     * Returns the first entry whose name equals activeTariffName, or null when none matches. With
     * duplicate names, the earlier entry wins.
     */
    public TariffDetails getActiveTariff() {
        TariffDetails activeTariff = Observable
                .from(tariffs)
                .filter(new Func1<TariffDetails, Boolean>() {
                    @Override
                    public Boolean call(TariffDetails tariff) {
                        return tariff.getName().equals(activeTariffName);
                    }
                })
                .toBlocking()
                .firstOrDefault(null);

        return activeTariff;
    }

    public String getActiveTariffName() {
        return activeTariffName;
    }

    public TariffManager.Minimum getMinimum() {
        return minimum;
    }

    /**
     * Emits the index of the first tariff named activeTariffName, or -1 when none matches. take(1)
     * keeps singleOrDefault from failing on duplicate names: names [A, B, B] with active B emit 1.
     */
    public Observable<Integer> getPositionOfActiveTariff() {
        int count = tariffs.size();
        // Range of indices 0..count-1
        Observable ints = Observable.range(0, count);
        return ints
                .filter(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer i) {
                        return tariffs.get(i).getName().equals(activeTariffName);
                    }
                })
                .take(1)
                .singleOrDefault(-1);

    }

    public List<TariffDetails> getTariffs() {
        return tariffs;
    }

    @Override
    public int hashCode() {
        int result = tariffs != null ? tariffs.hashCode() : 0;
        result = 31 * result + (activeTariffName != null ? activeTariffName.hashCode() : 0);
        result = 31 * result + (minimum != null ? minimum.hashCode() : 0);
        result = 31 * result + (activeTariffPause ? 1 : 0);
        return result;
    }

    public boolean isActiveTariffPause() {
        return activeTariffPause;
    }
}
