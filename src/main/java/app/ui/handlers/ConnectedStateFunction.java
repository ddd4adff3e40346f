/*
 * Predicate true only for the CONNECTED state; every other state, and a null value, yields false
 * because identity comparison is used.
 */
package app.ui.handlers;

import com.telnelia.network.ConnectionStatesEnum;

import rx.functions.Func1;

public final class ConnectedStateFunction implements Func1<Object, Boolean> {
    public static final ConnectedStateFunction INSTANCE = new ConnectedStateFunction();

    @Override // rx.functions.Func1
    public final Boolean call(Object e) {
        return ((ConnectionStatesEnum) e) == ConnectionStatesEnum.CONNECTED;
    }
}
