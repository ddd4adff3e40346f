/*
 * Rx mapping function, shared through INSTANCE, that extracts the server extended filter version
 * from ReceivedPreferences' functional permissions via FunctionalPermissionsUtils; a null argument
 * throws NullPointerException.
 */
package app.actions;

import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.storage.ReceivedPreferences;

import rx.functions.Func1;

public final class RadiusExtendedFilterVersionCheck implements Func1<Object, Integer> {

    public static final RadiusExtendedFilterVersionCheck INSTANCE = new RadiusExtendedFilterVersionCheck();

    @Override
    public final Integer call(Object t1) {
        ReceivedPreferences preferences = (ReceivedPreferences) t1;
        return FunctionalPermissionsUtils.getServerExtendedFilterVersion(preferences.getFunctionalPermissions());
    }
}
