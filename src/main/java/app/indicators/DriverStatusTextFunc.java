/*
 * Rx combining function that builds the driver status text: DriverStatusPresenter picks a format
 * string for the accumulated state, and the first argument plus one is the format argument.
 */
package app.indicators;

import com.telnelia.ui.StateIndicatorDataAccumulator;
import com.telnelia.ui.presenters.DriverStatusPresenter;
import com.telnelia.view.MTCAApplication;

import rx.functions.Func2;

public final class DriverStatusTextFunc implements Func2<Object, Object, String> {

    public static final DriverStatusTextFunc INSTANCE = new DriverStatusTextFunc();

    @Override
    public final String call(Object t1, Object t2) {
        Long l = (Long) t1;
        StateIndicatorDataAccumulator accumulator = (StateIndicatorDataAccumulator) t2;
        // Example: l = 0 formats as 1, so a zero-based counter is shown starting at one.
        return String.format(DriverStatusPresenter.getStatusString(MTCAApplication.getApplication(), accumulator), Long.valueOf(l + 1));
    }
}
