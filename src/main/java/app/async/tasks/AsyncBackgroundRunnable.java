/*
 * Runs the Async's background work on whichever thread executes this runnable, then posts the
 * resulting Message to that Async's handler; a null result sends nothing.
 */
package app.async.tasks;

import android.os.Message;

import com.telnelia.quanetro.test.async.Async;

public final class AsyncBackgroundRunnable implements Runnable {
    public final Async async;

    @Override
    public final void run() {
        Async async = this.async;
        Message runInBackground = async.runInBackground();
        if (runInBackground != null) {
            async.handler.sendMessage(runInBackground);
        }
    }

    public AsyncBackgroundRunnable(Async async) {
        this.async = async;
    }
}
