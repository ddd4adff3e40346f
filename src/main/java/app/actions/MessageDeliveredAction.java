/*
 * Rx action, shared through INSTANCE, that flags the received Message as delivered and then stores
 * it with MessagesUtils.add, so the flag is set before storing.
 */
package app.actions;

import com.telnelia.storage.MessagesUtils;
import com.telnelia.storage.model.Message;

import rx.functions.Action1;

public final class MessageDeliveredAction implements Action1 {

    public static final MessageDeliveredAction INSTANCE = new MessageDeliveredAction();

    @Override
    public final void call(Object o) {
        Message message = (Message) o;
        message.delivered();
        MessagesUtils.add(message);
    }
}
