/*
 * Finishes the send-message-to-developer screen when its close control is clicked. Nothing is
 * queued or sent on this path.
 */
package app.ui.listeners;

import android.view.View;

import com.telnelia.view.impl.SendMessageToDeveloperActivity;

public final class SendMessageToDeveloperCloseClickListener implements View.OnClickListener {

    public final SendMessageToDeveloperActivity activity;

    public SendMessageToDeveloperCloseClickListener(SendMessageToDeveloperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

}
