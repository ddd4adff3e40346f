/*
 * Maps each item to true for a non-null QuanetroTariffs and false for null; another type throws
 * ClassCastException.
 */
package app.quanetro.ui.rx;

import com.telnelia.quanetro.model.implementations.QuanetroTariffs;

import rx.functions.Func1;

public final class QuanetroTariffsPresentFunc implements Func1 {
    public static final QuanetroTariffsPresentFunc instance = new QuanetroTariffsPresentFunc();

    @Override
    public final Object call(Object obj) {
        return Boolean.valueOf(((QuanetroTariffs) obj) != null);
    }
}
