/*
 * Returns true only for counters whose tariff is not a minimum tariff and whose pay is non-zero;
 * for example, pay 0 or a minimum tariff gives false.
 */
package app.tariff.filter;

import com.telnelia.quanetro.model.tariffs.TariffCounter;

import rx.functions.Func1;

public final class NonMinimumPaidFilter implements Func1 {
    public static final NonMinimumPaidFilter instance = new NonMinimumPaidFilter();

    @Override
    public final Object call(Object obj) {
        TariffCounter tariffCounter = (TariffCounter) obj;
        return (tariffCounter.getTariff().getIsMinimum() || tariffCounter.getPay() == 0.0f) ? false : true;
    }
}
