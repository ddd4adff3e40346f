/*
 * On click, starts a long operation that shows the "sending" wait text. The operation runs the
 * no-op runnable as its task. It then runs the finish runnable, which closes the screen on the UI
 * thread.
 */
package app.ui.listeners;

import android.view.View;

import com.telnelia.R;
import com.telnelia.view.LongOperation;
import com.telnelia.view.impl.SendMessageToDeveloperActivity;

/**
 * Triggered when send button in 'Send message to developer' menu is clicked.
 */
public final class SendMessageToDeveloperSendClickListener implements View.OnClickListener {

    public final SendMessageToDeveloperActivity activity;

    public SendMessageToDeveloperSendClickListener(SendMessageToDeveloperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        SendMessageToDeveloperActivity activity = this.activity;

        SendMessageToDeveloperNoOpRunnable noOpRunnable = SendMessageToDeveloperNoOpRunnable.instance;
        SendMessageToDeveloperFinishRunnable finishRunnable = new SendMessageToDeveloperFinishRunnable(activity);
        // A new finish runnable is built on each click, because it holds this activity; the no-op
        // step has no state and is shared.
        LongOperation task = new LongOperation(noOpRunnable, finishRunnable, activity.getString(R.string.wait_it_is_sending));
        task.start(activity);
    }

}
