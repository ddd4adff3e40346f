/*
 * Rx mapper, shared through INSTANCE, that turns received preferences into the server's extended
 * filter version, read from their functional permissions through FunctionalPermissionsUtils.
 */
package app.actions;

import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.ReceivedPreferences;

import rx.functions.Func1;

public final class ServerFilterVersionMapper
    implements Func1<Object, Integer>
{

    public ServerFilterVersionMapper()
    {
    }

    @Override
    public final Integer call(Object obj)
    {
        // The emitted value must be a ReceivedPreferences; anything else throws
        // ClassCastException.
        return FunctionalPermissionsUtils.getServerExtendedFilterVersion(((ReceivedPreferences) (obj)).getFunctionalPermissions());
    }

    public static final ServerFilterVersionMapper INSTANCE = new ServerFilterVersionMapper();

}
