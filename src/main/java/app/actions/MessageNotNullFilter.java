package app.actions;

import com.telnelia.storage.model.Message;
import com.telnelia.ui.activities.MessageActivity;

import k.v.e_2;

public final class MessageNotNullFilter
    implements e_2
{

    public MessageNotNullFilter()
    {
    }

    /**
     * Yields Boolean true for a non-null message and false for null, so null messages are dropped.
     */
    @Override
    public final Object call(Object obj)
    {
        obj = (Message)obj;
        boolean x = MessageActivity.debugWaitShow;
        return Boolean.valueOf(obj != null);
    }

    public static final MessageNotNullFilter INSTANCE = new MessageNotNullFilter();

}
