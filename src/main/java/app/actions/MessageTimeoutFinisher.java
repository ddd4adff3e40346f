/*
 * Runnable that, when run, hides the notification with id 3 and then finishes the timed message
 * activity.
 */
package app.actions;

import com.telnelia.ui.activities.MessageWithTimeoutActivity;

public final class MessageTimeoutFinisher
    implements Runnable
{

    public final MessageWithTimeoutActivity activity;

    @Override
    public final void run()
    {
        MessageWithTimeoutActivity messagewithtimeoutactivity = activity;
        // Hiding happens first, while the activity is still running, and only then does finish()
        // close it.
        messagewithtimeoutactivity.hideNotification(3);
        messagewithtimeoutactivity.finish();
    }

    public MessageTimeoutFinisher(MessageWithTimeoutActivity messagewithtimeoutactivity)
    {
        activity = messagewithtimeoutactivity;
    }
}
