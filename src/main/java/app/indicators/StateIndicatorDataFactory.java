/*
 * Rx combining function, shared through INSTANCE, that packs the received preferences' functional
 * permissions, connection state, driver state and status into one StateIndicatorDataAccumulator,
 * the type DriverStatusTextFunc formats.
 */
package app.indicators;

import com.telnelia.network.ConnectionStatesEnum;
import com.telnelia.network.rx.models.DriverStatesEnum;
import com.telnelia.network.rx.models.NewStatus;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.ui.StateIndicatorDataAccumulator;

import rx.functions.Func4;

public final class StateIndicatorDataFactory implements Func4<Object, Object, Object, Object, StateIndicatorDataAccumulator> {

    public static final StateIndicatorDataFactory INSTANCE = new StateIndicatorDataFactory();

    @Override
    public final StateIndicatorDataAccumulator call(Object t1, Object t2, Object t3, Object t4) {
        // Arguments must arrive in this order: preferences, connection state, driver state,
        // status; a mismatch fails with ClassCastException, and null preferences throw
        // NullPointerException.
        ReceivedPreferences preferences = (ReceivedPreferences) t1;
        ConnectionStatesEnum cse = (ConnectionStatesEnum) t2;
        DriverStatesEnum dse = (DriverStatesEnum) t3;
        NewStatus status = (NewStatus) t4;
        return new StateIndicatorDataAccumulator(preferences.getFunctionalPermissions(), cse, dse, status);
    }
}
