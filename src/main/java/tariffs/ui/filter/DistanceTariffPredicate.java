/*
 * Predicate over a pair of tariff list and any second value: a null second gives false; otherwise
 * the list is scanned in order and the first tariff that is minimum gives false, or a city or
 * out-of-city distance tariff gives true. A list with neither, or empty, gives false.
 */
package tariffs.ui.filter;

import androidx.core.util.Pair;

import com.telnelia.quanetro.model.tariffs.Tariff;

import java.util.ArrayList;

import rx.functions.Func1;

public final class DistanceTariffPredicate implements Func1<Pair<ArrayList<Tariff>, ?>, Boolean> {

    public static final DistanceTariffPredicate instance = new DistanceTariffPredicate();

    @Override
    public final Boolean call(Pair<ArrayList<Tariff>, ?> tariffList) {
        if (tariffList.second != null) {
            for (Tariff tariff : tariffList.first) {
                // The minimum check comes first, so a minimum tariff of distance type still gives
                // false.
                if (tariff.getIsMinimum()) {
                    return false;
                }

                if (tariff.getType() == Tariff.Type.DistanceCity || tariff.getType() == Tariff.Type.DistanceOutCity) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }
}
