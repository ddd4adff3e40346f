/*
 * Runnable that sets the global MTCAApplication.isMinimization flag unless its task has been
 * cancelled by the time it runs.
 */
package app.ui.handlers;

import com.telnelia.view.MTCAApplication;

public final class MinimizationTask implements Runnable {
    public final MTCAApplication.Task task;

    @Override // java.lang.Runnable
    public final void run() {
        if (!this.task.isCancel) {
            MTCAApplication.isMinimization = true;
        }
    }

    public MinimizationTask(MTCAApplication.Task task) {
        this.task = task;
    }
}
