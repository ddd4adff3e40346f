/*
 * Rx action that ignores the emitted value and publishes the message the message activity
 * currently holds.
 */
package app.actions;

import com.telnelia.ui.activities.MessageActivity;

import rx.functions.Action1;

public final class MessagePublisher
    implements Action1
{

    public final MessageActivity activity;

    @Override
    public final void call(Object obj)
    {
        // The message field is read at call time, so its latest value is sent.
        activity.publishMessage(activity.message);
    }

    public MessagePublisher(MessageActivity messageactivity)
    {
        activity = messageactivity;
    }
}
