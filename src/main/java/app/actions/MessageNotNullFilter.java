/*
 * Rx predicate, shared through one INSTANCE, that passes only non-null Message values; a value of
 * another type throws ClassCastException on the cast.
 */
package app.actions;

import com.telnelia.storage.model.Message;

import rx.functions.Func1;

public final class MessageNotNullFilter
    implements Func1<Object, Boolean>
{

    public MessageNotNullFilter()
    {
    }

    @Override
    public final Boolean call(Object obj)
    {
        obj = (Message)obj;
        return Boolean.valueOf(obj != null);
    }

    public static final MessageNotNullFilter INSTANCE = new MessageNotNullFilter();

}
