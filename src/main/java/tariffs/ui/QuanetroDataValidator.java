/*
 * Filter function, shared through one instance, that passes data only when the data, its tariff
 * manager and its condition manager are all non-null.
 */
package tariffs.ui;

import com.telnelia.quanetro.model.QuanetroData;

import rx.functions.Func1;

public final class QuanetroDataValidator implements Func1<QuanetroData, Boolean> {

    public static final QuanetroDataValidator instance = new QuanetroDataValidator();

    @Override
    public final Boolean call(QuanetroData quanetroData) {
        return quanetroData != null && quanetroData.getTariffManager() != null && quanetroData.getConditionManager() != null;
    }
}
