/*
 * Turns a tariff list and an out-of-city flag into at most one switch request. If the first tariff
 * already has the wanted distance type, nothing is sent; if it has the opposite distance type, the
 * active tariff is asked to switch; otherwise, if the second tariff has the opposite type, the
 * default tariff is asked to switch. Both requests carry the wanted type.
 */
package tariffs.ui.filter;

import androidx.core.util.Pair;

import com.telnelia.storage.observables.DataSubjects;
import com.telnelia.quanetro.model.tariffs.Tariff;

import java.util.ArrayList;

import rx.functions.Action1;

public final class TariffSwitchNotifier implements Action1<Pair<ArrayList<Tariff>, Boolean>> {

    public final DataSubjects dataSubjects;

    public TariffSwitchNotifier(DataSubjects dataSubjects) {
        this.dataSubjects = dataSubjects;
    }

    @Override
    public final void call(Pair<ArrayList<Tariff>, Boolean> tariffsInfo) {
        ArrayList<Tariff> tariffs = tariffsInfo.first;
        // The flag is unboxed, so the pair's second value must be non-null.
        boolean isOutOfCity = tariffsInfo.second;

        // The list needs at least one element, and a second one whenever the first is neither
        // distance type.
        if (isOutOfCity && tariffs.get(0).getType() == Tariff.Type.DistanceOutCity || !isOutOfCity && tariffs.get(0).getType() == Tariff.Type.DistanceCity) {
            // the active tariff already matches, nothing to switch
        } else if (isOutOfCity && tariffs.get(0).getType() == Tariff.Type.DistanceCity || !isOutOfCity && tariffs.get(0).getType() == Tariff.Type.DistanceOutCity) {
            // Example: out of city with a city tariff first sends DistanceOutCity to the
            // active-tariff observer.
            dataSubjects.getQuanetroSwitchActiveTariffObserver().onNext(isOutOfCity ? Tariff.Type.DistanceOutCity : Tariff.Type.DistanceCity);
        } else if (isOutOfCity && tariffs.get(1).getType() == Tariff.Type.DistanceCity || !isOutOfCity && tariffs.get(1).getType() == Tariff.Type.DistanceOutCity) {
            dataSubjects.getQuanetroSwitchDefaultTariffObserver().onNext(isOutOfCity ? Tariff.Type.DistanceOutCity : Tariff.Type.DistanceCity);
        }
    }
}
