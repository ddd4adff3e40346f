/*
 * Rx callback that finishes the first screen on any emission and ignores the emitted value.
 */
package app.ui.listeners;

import com.telnelia.view.impl.FirstActivity;

import rx.functions.Action1;

/**
 * Closes FirstActivity.
 */

public final class FirstActivityFinishAction implements Action1 {

    public final FirstActivity activity;

    public FirstActivityFinishAction(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object data) {
        this.activity.finish();
    }

}
