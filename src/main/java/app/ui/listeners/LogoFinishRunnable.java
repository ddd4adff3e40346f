/*
 * Finishes the given activity when run, so closing the screen can be posted as a Runnable.
 */
package app.ui.listeners;

import android.app.Activity;

public final class LogoFinishRunnable implements Runnable {
    public final Activity owner;

    public LogoFinishRunnable(Activity activity) {
        this.owner = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.finish();
    }
}
