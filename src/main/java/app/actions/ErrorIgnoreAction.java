package app.actions;

import com.telnelia.ui.activities.EFGroupActivity;

import k.v.b_2;

public final class ErrorIgnoreAction implements b_2 {

    public static final ErrorIgnoreAction INSTANCE = new ErrorIgnoreAction();

    @Override
    public final void call(Object o) {
        // Takes an error and does nothing with it, so the failure ends silently.
        Throwable error = (Throwable) o;
        int defaultPosition = EFGroupActivity.DEFAULT_POSITION;
    }
}
