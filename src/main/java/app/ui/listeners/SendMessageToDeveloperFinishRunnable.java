package app.ui.listeners;

import com.telnelia.view.impl.SendMessageToDeveloperActivity;

/**
 * Called after the task is done.
 * Closes the activity on the UI thread.
 */
public final class SendMessageToDeveloperFinishRunnable implements Runnable {
    public final SendMessageToDeveloperActivity activity;

    public SendMessageToDeveloperFinishRunnable(SendMessageToDeveloperActivity sendMessageToDeveloperActivity) {
        this.activity = sendMessageToDeveloperActivity;
    }

    @Override
    public final void run() {
        // Posts finish to the UI thread, so this runnable can be called from any thread.
        this.activity.runOnUiThread(this.activity::finish);
    }
}
