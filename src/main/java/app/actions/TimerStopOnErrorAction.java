/*
 * Rx onError action that ignores the Throwable's contents and calls timerHasStopped on
 * TakeMandatoryOrderActivityMixedDesign, so any stream error is reported to the activity as a
 * stopped timer.
 */
package app.actions;

import com.telnelia.ui.activities.TakeMandatoryOrderActivityMixedDesign;

import rx.functions.Action1;

public final class TimerStopOnErrorAction implements Action1 {

    public final TakeMandatoryOrderActivityMixedDesign activity;

    public TimerStopOnErrorAction(TakeMandatoryOrderActivityMixedDesign activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object o) {
        Throwable error = (Throwable) o;
        this.activity.timerHasStopped();
    }
}
