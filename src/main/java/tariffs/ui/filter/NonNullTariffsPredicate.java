/*
 * Shared filter instance that passes any non-null tariffs object and drops null.
 */
package tariffs.ui.filter;

import com.telnelia.quanetro.model.implementations.QuanetroTariffs;

import rx.functions.Func1;

public final class NonNullTariffsPredicate implements Func1<QuanetroTariffs, Boolean> {

    public static final NonNullTariffsPredicate instance = new NonNullTariffsPredicate();

    @Override
    public final Boolean call(QuanetroTariffs quanetroTariffs) {
        return quanetroTariffs != null;
    }
}
