/*
 * Rx action that ignores its argument and tells the new-design mandatory order activity that its
 * timer has stopped.
 */
package app.actions;

import com.telnelia.ui.activities.TakeMandatoryOrderActivityNewDesign;

import rx.functions.Action1;

public final class TimerStopErrorHandler
    implements Action1
{

    public final TakeMandatoryOrderActivityNewDesign activity;

    @Override
    public final void call(Object obj)
    {
        // The emitted value is discarded; obj is reused only to hold the activity before the call.
        obj = activity;
        ((TakeMandatoryOrderActivityNewDesign) (obj)).timerHasStopped();
    }

    public TimerStopErrorHandler(TakeMandatoryOrderActivityNewDesign takemandatoryorderactivitynewdesign)
    {
        activity = takemandatoryorderactivitynewdesign;
    }
}
